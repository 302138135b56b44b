/*
 * Turns each OddEvenExercise.OddEvenQuestion into a nested_grid_item row with a title and two
 * nested three-column grids. The question grid is built by passing "question" to
 * NumberGridAdapter, and the answer grid by passing "answer". onBindViewHolder gives each nested
 * RecyclerView a fresh GridLayoutManager and adapter on every bind. The mode from construction
 * then makes exactly one of the two grids visible. Row clicks are logged with the position found
 * through the RecyclerView stored on attach.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.NumberGridAdapter;
import com.quateno.babymaths.exercise.OddEvenExercise;

import java.util.ArrayList;

/**
 * 每道题用两个三列网格分别显示问题和答案
 */
public class NestedGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = NestedGridAdapter.class.getSimpleName();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list; each element is cast to OddEvenExercise.OddEvenQuestion when bound.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public int mode = 0; // 显示模式，0问题、1答案

    public NestedGridAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        OddEvenExercise.OddEvenQuestion item = (OddEvenExercise.OddEvenQuestion) items.get(position);

        itemViewHolder.titleText.setText(item.title);

        // A new manager and adapter on each bind means a recycled row drops the previous item's
        // grids entirely; 3 spans with vertical orientation lay the cells out three per line, top
        // to bottom.
        LinearLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        itemViewHolder.questionList.setLayoutManager(manager);
        NumberGridAdapter questionAdapter = new NumberGridAdapter(context, item, "question", 1);
        itemViewHolder.questionList.setAdapter(questionAdapter);

        LinearLayoutManager manager2 = new GridLayoutManager(context, 3);
        manager2.setOrientation(RecyclerView.VERTICAL);
        itemViewHolder.answerList.setLayoutManager(manager2);
        // Both grids are built in either mode; only their visibility below depends on mode.
        NumberGridAdapter answerAdapter = new NumberGridAdapter(context, item, "answer", 1);
        itemViewHolder.answerList.setAdapter(answerAdapter);
        // Mode 0 shows the question grid; any other value shows the answer grid instead.
        if (mode == 0) {
            itemViewHolder.questionList.setVisibility(View.VISIBLE);
            itemViewHolder.answerList.setVisibility(View.GONE);
        } else {
            itemViewHolder.questionList.setVisibility(View.GONE);
            itemViewHolder.answerList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nested_grid_item, parent, false);
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        // Yields RecyclerView.NO_POSITION (-1) if the view has no current adapter position.
        int position = recyclerView.getChildAdapterPosition(view);
        Log.e(TAG, "onClick: " + position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public interface OnItemClickListener {
    }

    /**
     * Holds the title and the two nested lists that onBindViewHolder fills with fresh adapters.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public RecyclerView questionList;
        public RecyclerView answerList;

        public ItemViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.textTitle);
            questionList = view.findViewById(R.id.questionList);
            answerList = view.findViewById(R.id.answerList);
        }
    }
}
