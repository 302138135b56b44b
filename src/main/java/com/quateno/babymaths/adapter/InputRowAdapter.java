/*
 * Binds ArithmeticEquation items to rows in a RecyclerView. Every row first receives both
 * operands, the operator, the result and the stored answer. Visibility toggles then swap one
 * operand's TextView for the EditText in its place. The list is kept by reference and each element
 * is cast to ArithmeticEquation at bind time. Clicks are reported through the RecyclerView stored
 * when the adapter is attached.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;

import java.util.ArrayList;

import model.ArithmeticEquation;

/**
 * Lists ArithmeticEquation items in which one operand is left blank. blankPosition chooses which
 * operand is replaced by an input box.
 */
public class InputRowAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "o";
    public Context context;
    public LayoutInflater inflater;
    /**
     * getItemCount reads this list's size each time it is called, and each element must be an
     * ArithmeticEquation.
     */
    public ArrayList items;

    public void setOnItemClickListener(OnItemClickListener listener) {
    }
    public interface OnItemClickListener {
    }

    /**
     * Null until onAttachedToRecyclerView runs, and onClick depends on it.
     */
    public RecyclerView recyclerView;

    public InputRowAdapter(Context context, ArrayList data) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_input_row, parent, false);
        view.setOnClickListener(this);
        InputViewHolder holder = new InputViewHolder(view);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, final int position) {
        InputViewHolder viewHolder = (InputViewHolder)holder;
        ArithmeticEquation e = (ArithmeticEquation)items.get(position);
        viewHolder.answerLabel.setText("答");
        // Both operands are set even though one is hidden below, so a reused holder only needs
        // visibility changes when blankPosition differs.
        viewHolder.operandA.setText(String.valueOf(e.firstOperand));
        viewHolder.operatorText.setText(e.operator);
        viewHolder.operandB.setText(String.valueOf(e.secondOperand));
        viewHolder.equalsLabel.setText("=");
        viewHolder.resultText.setText(String.valueOf(e.result));
        // expressionText is bound to R.id.row_answer_tv and shows e.answer, not an expression.
        viewHolder.expressionText.setText(String.valueOf(e.answer));
        // When blankPosition is 0, operandA is hidden and firstInput stays visible in its place.
        // Any other value hides operandB and leaves secondInput visible.
        if (e.blankPosition == 0) {
            // All four views are set in each branch, not just the two that change. A recycled
            // holder last bound with the other blank position would otherwise keep that branch's
            // visibility.
            viewHolder.operandA.setVisibility(View.GONE);
            viewHolder.secondInput.setVisibility(View.GONE);
            viewHolder.operandB.setVisibility(View.VISIBLE);
            viewHolder.firstInput.setVisibility(View.VISIBLE);
        } else {
            viewHolder.operandB.setVisibility(View.GONE);
            viewHolder.firstInput.setVisibility(View.GONE);
            viewHolder.operandA.setVisibility(View.VISIBLE);
            viewHolder.secondInput.setVisibility(View.VISIBLE);
        }
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks views up once per inflated row. firstInput and secondInput sit in the operand slots
     * and are only shown or hidden by onBindViewHolder.
     */
    public static class InputViewHolder extends RecyclerView.ViewHolder {
        public TextView operandA;
        public TextView operandB;
        public TextView operatorText;
        public TextView answerLabel;
        public TextView equalsLabel;
        public TextView expressionText;
        public EditText firstInput;
        public EditText secondInput;
        public TextView resultText;
        public InputViewHolder(View view) {
            super(view);
            answerLabel = view.findViewById(R.id.answerLabel);
            operandA = view.findViewById(R.id.operandA);
            operandB = view.findViewById(R.id.operandB);
            operatorText = view.findViewById(R.id.operatorText);
            expressionText = view.findViewById(R.id.row_answer_tv);
            equalsLabel = view.findViewById(R.id.equalsLabel);
            firstInput = view.findViewById(R.id.expression_blank_left_box_et);
            secondInput = view.findViewById(R.id.expression_blank_right_box_et);
            resultText = view.findViewById(R.id.resultText);
        }
    }


    // 实现OnClickListener接口重写的方法
    @Override
    public void onClick(View v) {
        // Converts the clicked row view to its adapter position, -1 if it has none, and logs it.
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + itemPosition);
    }
}
