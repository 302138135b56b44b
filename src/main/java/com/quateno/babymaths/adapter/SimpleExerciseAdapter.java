/*
 * Shows ContinuousDivisionExercise.DivisionEquation entries in rows inflated from
 * linear_div_final_answer. Each row shows the equation's question text and answer text as they
 * are, next to a fixed label. The constructor keeps the list and a LayoutInflater, and the
 * RecyclerView kept on attachment lets the shared click listener log which row was tapped.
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
import com.quateno.babymaths.exercise.ContinuousDivisionExercise;

import java.util.ArrayList;

public class SimpleExerciseAdapter extends RecyclerView.Adapter<SimpleExerciseAdapter.ViewHolder>
implements View.OnClickListener{
    public static final String TAG = "b0";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list; each element is cast to DivisionEquation at bind time, so another type throws
     * ClassCastException.
     */
    public ArrayList items;
    /**
     * Set in onAttachedToRecyclerView; only the most recently attached RecyclerView is kept.
     */
    public RecyclerView recyclerView;

    public SimpleExerciseAdapter(Context context, ArrayList items){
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
    public SimpleExerciseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.linear_div_final_answer,
                parent, false);
        // All rows share this listener, so onClick derives the row from the view.
        view.setOnClickListener(this);
        return new SimpleExerciseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleExerciseAdapter.ViewHolder holder, int position) {
        ContinuousDivisionExercise.DivisionEquation list =
                (ContinuousDivisionExercise.DivisionEquation) items.get(position);
        holder.answerLabel.setText("答");
        // questionText goes to the left view and answerText to resultText, with no formatting
        // applied.
        holder.leftText.setText(list.questionText);
        holder.valueText.setText(list.answerText);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // RecyclerView.NO_POSITION (-1) comes back if the view has no current position.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position );
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(
            SimpleExerciseAdapter.OnItemClickListener onItemClickListener) {
    }

    /**
     * Looks up the row's views once; the input under catchKey is found, but binding never writes
     * to it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView answerLabel;
        public TextView leftText;
        public EditText input;
        public TextView valueText;

        public ViewHolder(View itemView) {
            super(itemView);

            this.answerLabel = itemView.findViewById(R.id.answerLabel);
            this.leftText = itemView.findViewById(R.id.questionText);
            this.valueText = itemView.findViewById(R.id.resultText);
            this.input = itemView.findViewById(R.id.catchKey);

        }
    }
}
