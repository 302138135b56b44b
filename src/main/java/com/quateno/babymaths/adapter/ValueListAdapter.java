/*
 * Binds a list of AppUtils.Equation entries to rows inflated from linear_continuous_division, one
 * row per element. The constructor keeps the list and a LayoutInflater. onAttachedToRecyclerView
 * keeps the host RecyclerView, which onClick needs to map a tapped row view back to its position.
 * onCreateViewHolder makes the adapter the click listener of every row, and onBindViewHolder fills
 * a fixed label plus the left and right texts.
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

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;

import java.util.ArrayList;

/**
 * Lists AppUtils.Equation items in the continuous-division row layout. The left text comes from
 * the entry's toString() and the right text from its result field.
 */
public class ValueListAdapter extends RecyclerView.Adapter<ValueListAdapter.ViewHolder> implements View.OnClickListener{

    public static final String TAG = "a";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list read by index; its current size is the row count.
     */
    public ArrayList items;
    /**
     * Set on attachment; with more than one attached RecyclerView, only the last is kept.
     */
    public RecyclerView recyclerView;

    public ValueListAdapter(Context context, ArrayList items){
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
        View view = inflater.inflate(R.layout.linear_continuous_division,
                parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any element that is not an AppUtils.Equation throws ClassCastException here.
        AppUtils.Equation list =
                (AppUtils.Equation) items.get(position);
        holder.answerLabel.setText("答");
        // Whatever Equation.toString() returns is shown as-is, so changing that method changes
        // this row.
        holder.leftText.setText(list.toString());
        // String.valueOf turns the result into text, e.g. a result of 12 shows as "12".
        holder.valueText.setText(String.valueOf(list.result));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once; the right text goes into the view with id hint1, and the answer
     * input is found but never written by binding.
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
            this.valueText = itemView.findViewById(R.id.hint1);
            this.input = itemView.findViewById(R.id.answer);

        }
    }

    @Override
    public void onClick(View v) {
        // Gives RecyclerView.NO_POSITION (-1) when the view has no current adapter position.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position );
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }
}
