/*
 * Renders PeriodicShapeExercise items. Each item is a block with an intro title, a single-row grid
 * of shape images and a nested vertical list of sub-questions. On every bind it builds an
 * ImageChoiceAdapter2 over the exercise's shownShapes and category, and a PrintQuestionAdapter
 * over its items. The same mode is passed down, so the nested list decides for itself what to
 * show. In answer mode the container and the title are hidden, and only the nested list remains
 * visible.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.PeriodicShapeExercise;

import java.util.ArrayList;

public class GridPrintAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "z";
    public LayoutInflater inflater;
    public ArrayList items;
    // 0 prints the questions, any other value prints the answers
    public int mode = 0;
    public RecyclerView recyclerView;
    public Context context;
    public GridPrintAdapter(Context c, ArrayList list, int mode) {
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
        View v = inflater.inflate(2131492879, parent, false);
        v.setOnClickListener(this);
        return new GridViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder viewHolder = (GridViewHolder) holder;
        PeriodicShapeExercise cmp = (PeriodicShapeExercise) items.get(position);
        // A fresh image adapter is built on every bind, so a recycled row shows the current item's
        // shapes rather than those of its previous item.
        ImageChoiceAdapter2 imageAdapter = new ImageChoiceAdapter2(context,cmp.shownShapes, cmp.category);
        // The column count equals the number of shapes, which puts every shape on one row; five
        // shapes give five columns.
        viewHolder.gridView.setNumColumns(cmp.shownShapes.size());
        viewHolder.gridView.setAdapter(imageAdapter);
        viewHolder.titleText.setText(cmp.introText);

        // The nested RecyclerView gets a new vertical LinearLayoutManager on each bind. A
        // RecyclerView needs a layout manager before it can lay out any rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.itemList.setLayoutManager(layoutManager);
        // Passing mode through makes the nested rows follow the same question or answer choice as
        // this adapter.
        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, cmp.items,mode);
        viewHolder.itemList.setAdapter(adapter);

        // Only the container and the title are toggled; the nested list stays visible in both
        // modes.
        if(mode == 0){
            viewHolder.container.setVisibility(View.VISIBLE);
            viewHolder.titleText.setVisibility(View.VISIBLE);
        }else {
            viewHolder.container.setVisibility(View.GONE);
            viewHolder.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v){
        // This needs the recyclerView stored by onAttachedToRecyclerView.
        final int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position);
    }


    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView titleText;
        public GridView gridView;
        public RecyclerView itemList;
        public GridViewHolder(View v) {
            super(v);
            // The views are fetched once per holder. container is the view that is hidden together
            // with the title in answer mode.
            container = v.findViewById(2131296873);
            gridView = v.findViewById(2131296496);
            titleText = v.findViewById(2131296803);
            itemList = v.findViewById(2131296821);
        }
    }

    public interface GridClickListener {
    }

    public void setOnItemClickListener(final GridClickListener listener) {

    }


}
