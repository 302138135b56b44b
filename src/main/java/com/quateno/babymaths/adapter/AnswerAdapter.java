/*
 * Shows a list of InferentialCountExercise.Equation items in a RecyclerView, one item_answer row
 * each. The constructor keeps the list and an inflater, onAttachedToRecyclerView keeps the
 * RecyclerView, and onBindViewHolder fills each recycled AnswerViewHolder with the equation text
 * and its result. A tapped row goes to onClick, which finds the row's position through the stored
 * RecyclerView and logs it. The adapter must therefore be attached before any row is clicked.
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
import com.quateno.babymaths.exercise.InferentialCountExercise;

import java.util.ArrayList;

public class AnswerAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public static final String TAG = "u";
    public Context context;
    /**
     * Every entry must be an InferentialCountExercise.Equation, or onBindViewHolder throws
     * ClassCastException. The list reference itself is stored, so later changes to it show once
     * the adapter is notified.
     */
    public ArrayList items ;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;


    public interface OnItemClickListener {

    }

    public AnswerAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onClick can map a clicked row view back to its adapter position.
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =inflater.inflate(R.layout.item_answer , parent , false);
        // The adapter itself is the click listener of every row it creates.
        v.setOnClickListener(this);
        return new AnswerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InferentialCountExercise.Equation item = (InferentialCountExercise.Equation)items.get(position);
        AnswerViewHolder viewHolder = (AnswerViewHolder)holder;
        viewHolder.answerLabel.setText("答");
        viewHolder.questionText.setText(item.text);
        // String.valueOf converts result to its text form, so a result of 12 shows as "12".
        viewHolder.countText.setText(String.valueOf(item.result));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The position comes from the RecyclerView saved at attach time and the clicked view, not
        // from a bound holder.
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder{

        public TextView questionText, countText, answerLabel;
        public EditText answerInput;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each lookup runs once per created holder, so binding reuses these references instead
            // of searching the view tree again.
            answerLabel = itemView.findViewById(R.id.answer_label);
            questionText = itemView.findViewById(R.id.question_text);
            countText = itemView.findViewById(R.id.textview_answer);
            answerInput = itemView.findViewById(R.id.edittext_answer);

        }
    }
}
