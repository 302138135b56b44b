/*
 * Prints comparison items from KnowWithin10000Exercise.NumberComparison. Each row shows an index
 * label, the two compared texts and a box between them that holds the relation. In question mode
 * both sides are shown, and the relation box is emptied and given one background so it reads as a
 * blank to fill. In answer mode only the relation is shown, on a different background. Rows are
 * created, bound and clicked the same way as in the other print adapters, with
 * onAttachedToRecyclerView supplying the RecyclerView that onClick reads.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.KnowWithin10000Exercise;

import java.util.ArrayList;

public class ChoicePrintAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "t";
    public LayoutInflater inflater;
    public ArrayList items;
    // 0 prints the questions, any other value prints the answers
    public int mode = 0;
    public RecyclerView recyclerView;
    public Context context;
    public ChoicePrintAdapter(Context c, ArrayList list, int mode) {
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
        View v = inflater.inflate(2131492881, parent, false);
        v.setOnClickListener(this);
        return new ChoiceViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder viewHolder = (ChoiceViewHolder) holder;
        KnowWithin10000Exercise.NumberComparison cmp = (KnowWithin10000Exercise.NumberComparison) items.get(position);
        viewHolder.questionText.setText(cmp.firstText);
        viewHolder.answerText.setText(cmp.secondText);
        viewHolder.blankText.setText(cmp.relation);
        viewHolder.indexLabel.setText((position+1)+")");
        // Each branch sets the box's text and its background together. A recycled row keeps the
        // previous item's background, and setting only one of the two would mix the blank style
        // with the answer style.
        if(mode == 0){
            viewHolder.questionText.setVisibility(View.VISIBLE);
            viewHolder.answerText.setVisibility(View.VISIBLE);
            // Clearing the relation text leaves the box empty on the question sheet.
            viewHolder.blankText.setText("");
            viewHolder.blankText.setBackgroundResource(2131231015);
        }else {
            viewHolder.questionText.setVisibility(View.GONE);
            viewHolder.answerText.setVisibility(View.GONE);
            // In answer mode a row shows only its index and the relation box, for example "4)"
            // beside the relation; both compared texts are hidden.
            viewHolder.blankText.setText(cmp.relation);
            viewHolder.blankText.setBackgroundResource(2131230959);
        }
    }

    @Override
    public void onClick(View v){
        // This relies on recyclerView having been stored by onAttachedToRecyclerView.
        final int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position);
    }


    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView answerText;
        public TextView blankText;
        public TextView indexLabel;
        public ChoiceViewHolder(View v) {
            super(v);
            // The answerText field holds the second compared text and blankText holds the relation
            // box, matching how onBindViewHolder fills them.
            indexLabel = v.findViewById(2131296752);
            questionText = v.findViewById(2131296703);
            answerText = v.findViewById(2131296718);
            blankText = v.findViewById(2131296345);
        }
    }

    public interface ChoiceClickListener {
    }

    public void setOnItemClickListener(final ChoiceClickListener listener) {

    }


}
