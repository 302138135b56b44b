/*
 * Binds CompareNumbersExercise.Comparison items into rows that show two expressions, the
 * relationship text and a spinner reset to index 3. Row clicks only log the adapter position.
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
import com.quateno.babymaths.exercise.CompareNumbersExercise;

import java.util.ArrayList;

public class SpinnerAnswerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String TAG = "n0";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public RecyclerView recyclerView;

    public SpinnerAnswerAdapter(Context c, ArrayList items) {
        this.context = c;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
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
        SpinnerAnswerAdapter.SpinnerAnswerHolder listHolder = (SpinnerAnswerAdapter.SpinnerAnswerHolder)holder;
        // Every item must be a Comparison, or this cast throws ClassCastException.
        CompareNumbersExercise.Comparison comparisonObj = (CompareNumbersExercise.Comparison)items.get(pos);
        listHolder.numberLabel.setText("答");
        // The values arrive already as text (exprA, exprB) and are shown as given.
        listHolder.firstValue.setText(comparisonObj.exprA);
        listHolder.secondValue.setText(comparisonObj.exprB);
        // The relationship text goes to the view with ID correct_answer.
        listHolder.resultLabel.setText(comparisonObj.relationship);
        // Resets the spinner on every bind so a recycled row does not keep a choice made on an
        // earlier item.
        listHolder.spinner.setSelection(3);
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        // The position is used only for logging, and no listener is notified.
        Log.e(TAG, "onClick: " + pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.listitem_number_comparison, parent, false);
        // Each row gets this adapter as its click listener.
        view.setOnClickListener(this);

        return new SpinnerAnswerAdapter.SpinnerAnswerHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
    }

    /**
     * Holds one row's fixed label, the two expression views, the relationship view and the
     * spinner.
     */
    public static class SpinnerAnswerHolder extends RecyclerView.ViewHolder {

        public TextView numberLabel;
        public TextView firstValue;
        public TextView secondValue;
        public TextView resultLabel;
        public Spinner spinner;

        public SpinnerAnswerHolder(@NonNull View itemView) {
            super(itemView);

            // Field names differ from the view IDs: numberLabel is answer_lable, resultLabel is
            // correct_answer, and the spinner is answer.
            numberLabel = itemView.findViewById(R.id.answer_lable);
            firstValue = itemView.findViewById(R.id.first_value);
            secondValue = itemView.findViewById(R.id.second_value);
            resultLabel = itemView.findViewById(R.id.correct_answer);
            spinner = itemView.findViewById(R.id.answer);
        }
    }

    public interface OnItemClickListener{
    }
}
