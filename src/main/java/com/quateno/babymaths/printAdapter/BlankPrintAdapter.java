/*
 * Fills printable rows from ContinuousDivisionExercise.DivisionEquation items. Each row has a
 * one-based index label plus a question text and an answer text, and the mode shows only one of
 * the two texts. As in the other print adapters, RecyclerView inflates a row in onCreateViewHolder
 * and fills it in onBindViewHolder. The RecyclerView stored by onAttachedToRecyclerView lets
 * onClick map a clicked row to its position for logging. Every list element must be a
 * DivisionEquation.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.ContinuousDivisionExercise;

import java.util.ArrayList;

public class BlankPrintAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "x";
    public LayoutInflater inflater;
    public ArrayList items;
    // 0 prints the questions, any other value prints the answers
    public int mode = 0;
    public RecyclerView recyclerView;
    public Context context;
    public BlankPrintAdapter(Context c, ArrayList list, int mode) {
        this.context = c;
        this.inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items=list;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The size is logged on every call, and RecyclerView can call this many times during a
        // single layout pass.
        Log.e(TAG,"getItemCount = "+items.size()  );
        return items.size();
    }

    // Create new views
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131492865, parent, false);
        v.setOnClickListener(this);
        return new BlankViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlankViewHolder viewHolder = (BlankViewHolder) holder;
        ContinuousDivisionExercise.DivisionEquation equation = (ContinuousDivisionExercise.DivisionEquation) items.get(position);
        viewHolder.questionText.setText(equation.questionText);
        // String.valueOf turns the stored answer into text before it is shown.
        viewHolder.answerText.setText(String.valueOf(equation.answerText));
        // The index label stays visible in both modes, so the question sheet and the answer sheet
        // line up by number; the third item reads "3)" on both.
        viewHolder.indexLabel.setText((position+1)+")");
        // Only the question and answer texts swap visibility. Both are set in each branch so that
        // a recycled row never shows both texts or neither.
        if(mode == 0){
            viewHolder.questionText.setVisibility(View.VISIBLE);
            viewHolder.answerText.setVisibility(View.GONE);
        }else {
            viewHolder.questionText.setVisibility(View.GONE);
            viewHolder.answerText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v){
        // recyclerView is only set once onAttachedToRecyclerView has run.
        final int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position);
    }


    public static class BlankViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView answerText;
        public TextView indexLabel;
        public BlankViewHolder(View v) {
            super(v);
            // The label, question and answer views are fetched once, when the holder is built.
            indexLabel = v.findViewById(2131296752);
            questionText = v.findViewById(2131296795);
            answerText = v.findViewById(2131296345);
        }
    }

    public interface BlankClickListener {
    }

    public void setOnItemClickListener(final BlankClickListener listener) {

    }


}
