/*
 * Binds DoubleHalfExercise.DoubleHalfEquation items into rows that show left, the phrase and
 * right, then hides one number and one input according to side. Each bind first makes all four
 * number and input views visible, then applies the side case. The side case also writes the hidden
 * number into valueLabel. Row clicks only log the adapter position.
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

import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.DoubleHalfExercise;

import java.util.ArrayList;

/**
 * Shows DoubleHalfExercise equations as "left relation right" with one side as the answer.
 * side decides which number is hidden behind an input and which is shown as the answer.
 */
public class LeftRightAnswerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String TAG = "m";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public RecyclerView recyclerView;

    public LeftRightAnswerAdapter(Context c, ArrayList arr) {
        this.context = c;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = arr;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        LeftRightAnswerAdapter.LeftRightAnswerHolder choiceHolder = (LeftRightAnswerAdapter.LeftRightAnswerHolder)holder;
        // Every item must be a DoubleHalfEquation, and its left and right numbers are turned into
        // text with String.valueOf.
        DoubleHalfExercise.DoubleHalfEquation equation = (DoubleHalfExercise.DoubleHalfEquation)items.get(pos);
        choiceHolder.answerLabel.setText("答");
        choiceHolder.leftValue.setText(String.valueOf(equation.left));
        choiceHolder.resultLabel.setText(equation.phrase);
        choiceHolder.rightValue.setText(String.valueOf(equation.right));
        // The side branches only ever hide views. Without these resets, a recycled holder would
        // keep the views an earlier item had hidden.
        choiceHolder.leftValue.setVisibility(View.VISIBLE);
        choiceHolder.rightValue.setVisibility(View.VISIBLE);
        choiceHolder.leftInput.setVisibility(View.VISIBLE);
        choiceHolder.rightInput.setVisibility(View.VISIBLE);

        // 处理问题类型
        if(equation.side == ItemCatalog.Side.LEFT){
            choiceHolder.leftValue.setVisibility(View.GONE);
            choiceHolder.rightInput.setVisibility(View.GONE);
            choiceHolder.valueLabel.setText(String.valueOf(equation.left));
        }
        // RIGHT is the mirror case. If side is neither side, both numbers and both inputs
        // stay visible and valueLabel is not set.
        if(equation.side == ItemCatalog.Side.RIGHT){
            // With the same 6 and 3, RIGHT shows 6, the phrase and an input, and valueLabel holds
            // 3.
            choiceHolder.leftInput.setVisibility(View.GONE);
            choiceHolder.rightValue.setVisibility(View.GONE);
            choiceHolder.valueLabel.setText(String.valueOf(equation.right));
        }
    }

    @Override
    public void onClick(View v) {
        // The position is used only for logging, and the click has no other effect.
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.listitem_left_right_answer, parent, false);
        view.setOnClickListener(this);

        // Every row uses the same layout, so only onBindViewHolder decides which number is hidden.
        return new LeftRightAnswerAdapter.LeftRightAnswerHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
    }

    /**
     * Keeps the number labels, the inputs and the answer label of one row, and the bind toggles
     * their visibility.
     */
    public static class LeftRightAnswerHolder extends RecyclerView.ViewHolder {
        public TextView answerLabel;
        public TextView leftValue, rightValue, resultLabel, valueLabel;
        public EditText leftInput, rightInput;

        public LeftRightAnswerHolder(@NonNull View itemView) {
            super(itemView);

            // The layout ID answer_lable is used as spelled. valueLabel is the
            // tv_leftright_answer view.
            answerLabel = itemView.findViewById(R.id.answer_lable);
            leftValue = itemView.findViewById(R.id.left_value);
            leftInput = itemView.findViewById(R.id.et_editnumber_dialog_left);
            resultLabel = itemView.findViewById(R.id.result);
            rightValue = itemView.findViewById(R.id.right_value);
            rightInput = itemView.findViewById(R.id.et_editnumber_dialog_right);
            valueLabel = itemView.findViewById(R.id.tv_leftright_answer);
        }
    }

    public interface OnItemClickListener{
    }
}
