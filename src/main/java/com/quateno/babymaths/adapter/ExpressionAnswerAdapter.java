/*
 * Shows a list of ArithmeticEquation items in a RecyclerView, one row per item. Each row prints
 * both operands, the operator, and the stored result and remainder beside two input boxes. The
 * list given to the constructor is kept by reference, so getItemCount and onBindViewHolder read
 * its current contents, and an element that is not an ArithmeticEquation makes the cast in
 * onBindViewHolder throw. Every inflated row registers the adapter as its click listener.
 * onAttachedToRecyclerView stores the host list, which onClick needs to turn a row view back into
 * a position.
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

public class ExpressionAnswerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Log tag written by onClick.
     */
    public static final String TAG = "n";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list whose elements are cast to ArithmeticEquation at bind time.
     */
    public ArrayList items;

    public void setOnItemClickListener(OnItemClickListener listener) {
    }
    public interface OnItemClickListener {
    }

    /**
     * Stays null until onAttachedToRecyclerView runs, and onClick reads it, so the adapter must be
     * attached before a row can be clicked.
     */
    public RecyclerView recyclerView;

    public ExpressionAnswerAdapter(Context context, ArrayList data) {
        this.context = context;
        // The inflater is fetched once from the context's system service and reused for every row.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_numeric_expression, parent, false);
        // A single listener, the adapter itself, serves all rows, and onClick works out which row
        // was clicked from the view.
        view.setOnClickListener(this);
        ExpressionViewHolder holder = new ExpressionViewHolder(view);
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
        ExpressionViewHolder viewHolder = (ExpressionViewHolder)holder;
        ArithmeticEquation e = (ArithmeticEquation)items.get(position);
        viewHolder.answerLabel.setText("答");
        viewHolder.operandA.setText(String.valueOf(e.firstOperand));
        viewHolder.expressionText.setText(e.operator);
        viewHolder.operandB.setText(String.valueOf(e.secondOperand));
        viewHolder.equalsLabel.setText("=");
        // The remainder is always written, so a remainder of 0 shows as "0". An item with operands
        // 17 and 5, result 3 and remainder 2 fills the row with 17, the operator text, 5, "=", 3
        // and 2.
        viewHolder.resultLeft.setText(String.valueOf(e.result));
        viewHolder.resultRight.setText(String.valueOf(e.remainder));
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks each child view up by id once per inflated row, so a rebind only sets text.
     */
    public static class ExpressionViewHolder extends RecyclerView.ViewHolder {
        public TextView operandA;
        public TextView expressionText;
        public TextView operandB;
        public TextView resultLeft;
        public TextView resultRight;
        public TextView noteText;
        public TextView answerLabel;
        public TextView equalsLabel;
        public EditText firstInput;
        public EditText secondInput;
        public ExpressionViewHolder(View view) {
            super(view);
            answerLabel = view.findViewById(R.id.answerLabel);
            operandA = view.findViewById(R.id.operandA);
            expressionText = view.findViewById(R.id.operatorText);
            operandB = view.findViewById(R.id.operandB);
            equalsLabel = view.findViewById(R.id.equalsLabel);
            firstInput = view.findViewById(R.id.ed_answer);
            secondInput = view.findViewById(R.id.ed_remainder);
            resultLeft = view.findViewById(R.id.tv_answer);
            resultRight = view.findViewById(R.id.tv_remainder_answer);
            noteText = view.findViewById(R.id.tv_remainder);
        }
    }


    // 实现OnClickListener接口重写的方法
    @Override
    public void onClick(View v) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view has no valid
        // adapter position, and the value is only logged.
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + itemPosition);
    }
}
