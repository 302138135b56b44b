/*
 * Lays out the numbers of an odd/even question as a grid of tappable cells in a RecyclerView. The
 * numbers come from the question's tableNumbers. In "answer" mode, cells whose number appears in
 * the question's answers are highlighted; in any other mode, every cell keeps the default
 * background. layoutKind chooses between two cell layouts when cells are created. A click is
 * turned into a position through the RecyclerView saved on attachment, then passed with the number
 * at that position to the listener registered through setOnItemClickListener.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.OddEvenExercise;

import java.util.ArrayList;

public class NumberGridAdapter extends RecyclerView.Adapter<NumberGridAdapter.NumberHolder> implements View.OnClickListener{

    public static final String TAG = "h0";
    public Context context;
    public LayoutInflater inflater;
    public OddEvenExercise.OddEvenQuestion exercise;
    public ArrayList numbers;
    public RecyclerView recyclerView;
    /**
     * Only the exact value "answer" turns on highlighting, and any other string behaves like
     * question mode; a null mode passed to the constructor throws in onBindViewHolder.
     */
    public String mode = "question";
    public OnItemClickListener listener;
    /**
     * 0 selects one cell layout; any other value selects the alternative.
     */
    public int layoutKind = 0;

    public static class NumberHolder extends RecyclerView.ViewHolder {
        public TextView numberText;

        public NumberHolder(View view) {
            super(view);
            numberText = view.findViewById(2131296748);
        }
    }

    public NumberGridAdapter(Context ctx, OddEvenExercise.OddEvenQuestion exercise, String mode, int kind) {
        this.context = ctx;
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
        this.exercise = exercise;
        this.numbers = exercise.tableNumbers;
        this.mode = mode;
        this.layoutKind = kind;
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = layoutKind == 0
                ? 2131493058
                : 2131492878;
        View view = this.inflater.inflate(layoutId, parent, false);
        view.setOnClickListener(this);
        return new NumberHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NumberHolder holder, int position) {
        // Entries are unboxed from Integer, so a null entry throws a NullPointerException.
        int number = (int) numbers.get(position);
        holder.numberText.setText(String.valueOf(number));

        // default background; answer numbers are highlighted in answer mode
        holder.numberText.setBackgroundResource(2131230881);
        if (mode.equals("answer")) {
            // For example, with numbers 3, 4 and 7 and answers 3 and 7, indexOf finds 3 and 7, so
            // those two cells are highlighted and 4 keeps the default.
            int index = exercise.answers.indexOf(Integer.valueOf(number));
            if (index != -1) {
                // change number background color if the number is part of the answer
                holder.numberText.setBackgroundResource(2131230883);
            }
        }
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        int pos = recyclerView.getChildAdapterPosition(view);
        Log.e(TAG, "onClick: " + pos);
        // Without a registered listener, the click is only logged.
        if (listener != null) {
            int number = (int) numbers.get(pos);
            listener.onItemClick(pos, view, number);
        }
    }

    // callback for getting data out of the adapter.
    public interface OnItemClickListener{
        void onItemClick(int position, View v, int number);
    }
}
