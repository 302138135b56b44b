/*
 * Lists KnowWithin10000Exercise.NumberComparison items in item_score rows. Each row shows a fixed
 * answer label, leftDisplay and rightDisplay in the operand and operator texts, and relation in
 * the result text, with a spinner reset to index 3. The RecyclerView stored in
 * onAttachedToRecyclerView lets onClick turn a tapped row into its position, which it logs.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.KnowWithin10000Exercise;

import java.util.ArrayList;

public class ScoreAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public static final String TAG = "w";
    public Context context;
    /**
     * Entries must be KnowWithin10000Exercise.NumberComparison, because onBindViewHolder casts
     * each one.
     */
    public ArrayList items ;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;


    public interface OnItemClickListener {

    }

    public ScoreAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Needed by onClick; a tap before attach would find this field null.
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =inflater.inflate(R.layout.item_score , parent , false);
        // Every row uses this adapter as its click listener.
        v.setOnClickListener(this);
        return new ScoreViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KnowWithin10000Exercise.NumberComparison item = (KnowWithin10000Exercise.NumberComparison) items.get(position);
        ScoreViewHolder viewHolder = (ScoreViewHolder)holder;
        viewHolder.answerLabel.setText("答");
        viewHolder.operandText.setText(item.leftDisplay);
        // rightDisplay goes into the view held as operatorText, which is found under
        // operator_text.
        viewHolder.operatorText.setText(item.rightDisplay);
        viewHolder.resultText.setText(item.relation);
        // Set on each bind, so a recycled spinner drops the selection left from its earlier item.
        viewHolder.choiceSpinner.setSelection(3);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder{

        public TextView operandText, operatorText, resultText, answerLabel;
        /**
         * Found under the answer_input id in item_score.
         */
        public Spinner choiceSpinner;

        public ScoreViewHolder(@NonNull View itemView) {
            super(itemView);

            // Found once per holder, so each bind only sets text and selection.
            answerLabel = itemView.findViewById(R.id.answer_label);
            operandText = itemView.findViewById(R.id.operand_text);
            operatorText = itemView.findViewById(R.id.operator_text);
            resultText = itemView.findViewById(R.id.question_result);
            choiceSpinner = itemView.findViewById(R.id.answer_input);
        }
    }
}
