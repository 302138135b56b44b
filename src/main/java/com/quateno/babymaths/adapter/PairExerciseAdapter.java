/*
 * Shows EquationExercise.Equation entries in rows inflated from linear_pair_exercise. Each bind
 * writes four numbers from the equation into text views. hiddenSlot then picks which number and
 * input pair is shown. remainder decides whether a third input appears and whether summaryText
 * keeps one value or two. The remainder step reads back the text written by the hiddenSlot step,
 * so the two steps must stay in this order. Clicks on any row reach the shared onClick through the
 * RecyclerView kept on attachment.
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
import com.quateno.babymaths.exercise.EquationExercise;

import java.util.ArrayList;

public class PairExerciseAdapter extends RecyclerView.Adapter<PairExerciseAdapter.ViewHolder>
        implements View.OnClickListener {

    public static final String TAG = "d0";
    public LayoutInflater inflater;
    public ArrayList items;
    public RecyclerView recyclerView;
    public Context context;

    public PairExerciseAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.linear_pair_exercise,
                parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EquationExercise.Equation list = (EquationExercise.Equation) items.get(position);
        holder.answerLabel.setText("答");
        // Field to view mapping: numberA gets result, numberB gets factor, resultLabel gets
        // multiplicand and resultText gets remainder.
        holder.numberA.setText(String.valueOf(list.result));
        holder.numberB.setText(String.valueOf(list.factor));
        holder.resultLabel.setText(String.valueOf(list.multiplicand));
        holder.resultText.setText(String.valueOf(list.remainder));

        // 0 selects this layout; any other value, not just 1, falls into the else branch.
        if(list.hiddenSlot == 0){
            holder.inputA.setVisibility(View.GONE);
            holder.resultLabel.setVisibility(View.GONE);
            holder.numberB.setVisibility(View.VISIBLE);
            holder.inputB.setVisibility(View.VISIBLE);
            // Two values are joined with a comma, e.g. multiplicand 6 and remainder 2 give "6,2".
            String groupData = list.multiplicand + "," + list.remainder;
            holder.summaryText.setText(groupData);
        } else {
            holder.numberB.setVisibility(View.GONE);
            holder.inputB.setVisibility(View.GONE);
            holder.inputA.setVisibility(View.VISIBLE);
            holder.resultLabel.setVisibility(View.VISIBLE);
            // For example, factor 4 and remainder 1 give "4,1".
            String groupData = list.factor + "," + list.remainder;
            holder.summaryText.setText(groupData);
        }

        // With no remainder, only the first value is kept and the third input hides. With any
        // other remainder, negative included, the input and the full two-value text stay.
        if(list.remainder == 0){
            holder.summaryLabel.setVisibility(View.GONE);
            holder.inputC.setVisibility(View.GONE);
            String groupData = holder.summaryText.getText().toString();
            // Integers joined by concatenation contain no comma of their own, so index 0 is the
            // first value: "6,0" becomes "6".
            String[] columnData = groupData.split(",");
            holder.summaryText.setText(columnData[0]);
        } else {
            // Shown again explicitly because a recycled holder may still have them hidden from a
            // remainder-0 item.
            holder.summaryLabel.setVisibility(View.VISIBLE);
            holder.inputC.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once; binding changes only the visibility of the three EditTexts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView answerLabel;
        public TextView numberA;
        public EditText inputA;
        public TextView numberB;
        public EditText inputB;
        public TextView summaryLabel;
        public EditText inputC;
        public TextView resultLabel;
        public TextView summaryText;
        public TextView resultText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.answerLabel = itemView.findViewById(R.id.answer_text);
            this.numberA = itemView.findViewById(R.id.pairNumAText);
            this.inputA = itemView.findViewById(R.id.answer1);
            this.numberB = itemView.findViewById(R.id.pairNumBText);
            this.inputB = itemView.findViewById(R.id.answer2);
            this.summaryLabel = itemView.findViewById(R.id.pairEqualsSign);
            this.inputC = itemView.findViewById(R.id.answer3);
            this.resultLabel = itemView.findViewById(R.id.pairResultInputLabel);
            this.summaryText = itemView.findViewById(R.id.correctAnswer1);
            this.resultText = itemView.findViewById(R.id.correctAnswer2);

        }
    }

    @Override
    public void onClick(View v) {
        // Gives RecyclerView.NO_POSITION (-1) if the view has no current position.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position);
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(
            PairExerciseAdapter.OnItemClickListener onItemClickListener) {
    }

}
