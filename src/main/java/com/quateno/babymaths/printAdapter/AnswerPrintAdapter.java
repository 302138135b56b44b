/*
 * Turns a list of DateExercise.DateQuestion items into RecyclerView rows for a printable sheet.
 * Each row holds both a numbered question and a numbered answer, and the mode passed to the
 * constructor decides which of the two is shown. RecyclerView calls onCreateViewHolder to inflate
 * a row and make this adapter its click listener, then calls onBindViewHolder to fill it.
 * onAttachedToRecyclerView stores the RecyclerView so that onClick can map a clicked row back to
 * its position. Every list element must be a DateQuestion, or binding throws a ClassCastException.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.DateExercise;

import java.util.ArrayList;

public class AnswerPrintAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "u";
    public LayoutInflater inflater;
    public ArrayList items;
    // 0 prints the questions, any other value prints the answers
    public int mode = 0;
    public RecyclerView recyclerView;
    public Context context;
    /**
     * The inflater comes from the context's system service. Mode is stored once and read on every
     * bind, so switching between the question sheet and the answer sheet needs a changed field
     * followed by a rebind, or a new adapter.
     */
    public AnswerPrintAdapter(Context c, ArrayList list, int mode) {
        this.context = c;
        this.inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items=list;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Create new views
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but lets
        // RecyclerView add the row itself.
        View v = inflater.inflate(2131492883, parent, false);
        v.setOnClickListener(this);
        return new AnswerViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerViewHolder viewHolder = (AnswerViewHolder) holder;
        DateExercise.DateQuestion equation = (DateExercise.DateQuestion) items.get(position);
        // Numbering is one-based, so position 0 prints as "1) " followed by the question text.
        viewHolder.questionText.setText((position+1)+") "+equation.question);
        // unit is appended directly after the answer with no space between them.
        viewHolder.answerText.setText((position+1)+") 答："+equation.answer+equation.unit);
        // Both texts are always filled before this branch. Each branch sets all three visibilities
        // because a recycled row keeps whatever its previous bind left. The separator appears only
        // with the question.
        if(mode == 0){
            viewHolder.questionText.setVisibility(View.VISIBLE);
            viewHolder.answerText.setVisibility(View.GONE);
            viewHolder.separator.setVisibility(View.VISIBLE);
        }else {
            viewHolder.questionText.setVisibility(View.GONE);
            viewHolder.answerText.setVisibility(View.VISIBLE);
            viewHolder.separator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v){
        // This needs onAttachedToRecyclerView to have run first. The position can be
        // RecyclerView.NO_POSITION if the view is no longer bound.
        final int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position);
    }


    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView answerText;
        public View separator;
        public AnswerViewHolder(View v) {
            super(v);
            // The three child views are looked up once per holder, so binding does not search the
            // view tree again.
            questionText = v.findViewById(2131296795);
            answerText = v.findViewById(2131296345);
            separator = v.findViewById(2131296383);
        }
    }

    public interface AnswerClickListener {
    }

    public void setOnItemClickListener(final AnswerClickListener listener) {

    }


}
