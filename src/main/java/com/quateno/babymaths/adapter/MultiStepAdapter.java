/*
 * Shows AreaExercise.AreaQuestion entries in rows inflated from linear_multi_step, where each row
 * holds two layouts and only one is visible at a time. When answerMode is 0, the main row shows
 * the left expression, up to five input and unit pairs, and the right expression. Any other
 * answerMode shows the alternate row, with the left expression, a spinner and two text terms. The
 * constructor keeps the list and a LayoutInflater, and onAttachedToRecyclerView keeps the host
 * RecyclerView. Every row forwards clicks to onClick, which turns the view back into a position
 * and logs it.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.AreaExercise;

import java.util.ArrayList;

public class MultiStepAdapter extends RecyclerView.Adapter<MultiStepAdapter.ViewHolder>
implements View.OnClickListener{

    public static final String TAG = "c";
    public LayoutInflater inflater;
    /**
     * Raw list whose elements onBindViewHolder casts to AreaQuestion; another element type throws
     * ClassCastException at bind time, and getItemCount follows the list's current size.
     */
    public ArrayList items;
    public Context context;
    /**
     * Set on attachment and read by onClick to look up positions; with several attached
     * RecyclerViews only the last is kept.
     */
    public RecyclerView recyclerView;

    public MultiStepAdapter(Context context, ArrayList items){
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
    public MultiStepAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.linear_multi_step,
                parent, false);
        // Registering the adapter as the row's listener means one onClick serves every row.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiStepAdapter.ViewHolder holder, int position) {
        AreaExercise.AreaQuestion list = (AreaExercise.AreaQuestion) items.get(position);
        if (list.answerMode == 0) {
            // Each branch hides the other row first, so a recycled holder that last showed the
            // alternate row never shows both rows.
            holder.alternateRow.setVisibility(View.GONE);
            holder.rowLayout.setVisibility(View.VISIBLE);
            holder.answerLabel.setText("答");
            holder.questionText.setText(list.leftExpression);
            // Unit labels fill slots 1 to 5 in the order km, m, dm, cm, mm, matching the
            // rightPartOne count fields checked below.
            holder.valueText1.setText(list.kmUnit());
            holder.valueText2.setText(list.mUnit());
            holder.valueText3.setText(list.dmUnit());
            holder.valueText4.setText(list.cmUnit());
            holder.valueText5.setText(list.mmUnit());

            //set units visibility
            holder.input1.setVisibility(View.VISIBLE);
            holder.valueText1.setVisibility(View.VISIBLE);
            holder.input2.setVisibility(View.VISIBLE);
            holder.valueText2.setVisibility(View.VISIBLE);
            holder.input3.setVisibility(View.VISIBLE);
            holder.valueText3.setVisibility(View.VISIBLE);
            holder.input4.setVisibility(View.VISIBLE);
            holder.valueText4.setVisibility(View.VISIBLE);
            holder.input5.setVisibility(View.VISIBLE);
            holder.valueText5.setVisibility(View.VISIBLE);
            // Every pair was just made visible, so these checks only hide, and a pair disappears
            // when its count is 0. For example, counts km 0, m 3, dm 0, cm 5, mm 0 leave only the
            // m and cm pairs showing.
            if (list.rightPartOneKmCount == 0) {
                holder.input1.setVisibility(View.GONE);
                holder.valueText1.setVisibility(View.GONE);
            }
            if (list.rightPartOneMCount == 0) {
                holder.input2.setVisibility(View.GONE);
                holder.valueText2.setVisibility(View.GONE);
            }

            if (list.rightPartOneDmCount == 0) {
                holder.input3.setVisibility(View.GONE);
                holder.valueText3.setVisibility(View.GONE);
            }
            if (list.rightPartOneCmCount == 0) {
                holder.input4.setVisibility(View.GONE);
                holder.valueText4.setVisibility(View.GONE);
            }
            if (list.rightPartOneMmCount == 0) {
                holder.input5.setVisibility(View.GONE);
                holder.valueText5.setVisibility(View.GONE);
            }

            holder.resultText.setText(list.rightExpression);

        } else {
            // The main row's inputs and units keep whatever visibility they had, which does not
            // matter while the whole row is GONE; the main branch resets them the next time it
            // runs.
            holder.rowLayout.setVisibility(View.GONE);
            holder.alternateRow.setVisibility(View.VISIBLE);
            holder.alternateLabel.setText("答");
            // The spinner is reset to index 3 on every bind, so a recycled row does not carry over
            // a choice made on another item.
            holder.optionSpinner.setSelection(3);
            holder.alternateText.setText(list.leftExpression);
            // The right expression and the relation text fill the two terms beside the spinner.
            holder.alternateTerm1.setText((list.rightExpression));
            holder.alternateTerm2.setText(list.relation);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) when the tapped view has no
        // current position.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position );
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(
            MultiStepAdapter.OnItemClickListener onItemClickListener) {
    }

    /**
     * Caches the views of both rows, because a holder can be bound in either mode during its life.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //main display row
        public LinearLayout rowLayout;
        public TextView answerLabel;
        public TextView questionText;
        public EditText input1;
        public EditText input2;
        public EditText input3;
        public EditText input4;
        public EditText input5;
        public TextView valueText1;
        public TextView valueText2;
        public TextView valueText3;
        public TextView valueText4;
        public TextView valueText5;
        public TextView resultText;

        //alternate display row
        public LinearLayout alternateRow;
        public TextView alternateLabel;
        public TextView alternateText;
        public Spinner optionSpinner;
        public TextView alternateTerm1;
        public TextView alternateTerm2;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rowLayout = itemView.findViewById(R.id.mainRow);
            this.answerLabel = itemView.findViewById(R.id.multistepAnswerLabel);
            this.questionText = itemView.findViewById(R.id.leftexp);
            this.input1 = itemView.findViewById(R.id.multiInputA);
            this.input2 = itemView.findViewById(R.id.multiInputB);
            this.input3 = itemView.findViewById(R.id.multiInputC);
            this.input4 = itemView.findViewById(R.id.multiInputD);
            this.input5 = itemView.findViewById(R.id.multiInputE);

            this.valueText1 = itemView.findViewById(R.id.unitA);
            this.valueText2 = itemView.findViewById(R.id.unitB);
            this.valueText3 = itemView.findViewById(R.id.unitC);
            this.valueText4 = itemView.findViewById(R.id.unitD);
            this.valueText5 = itemView.findViewById(R.id.unitE);
            this.resultText = itemView.findViewById(R.id.valueResult);

            this.answerLabel = itemView.findViewById(R.id.multistepAnswerLabel);

            this.alternateRow = itemView.findViewById(R.id.alternateDisplayRow);
            this.alternateLabel = itemView.findViewById(R.id.multistepAnswerLabel2);
            this.alternateText = itemView.findViewById(R.id.leftexp2);
            // The catchKey id in linear_multi_step is assigned as a Spinner; any other view type
            // under that id would throw ClassCastException here.
            this.optionSpinner = itemView.findViewById(R.id.catchKey);
            this.alternateTerm1 = itemView.findViewById(R.id.alternateValue1);
            this.alternateTerm2 = itemView.findViewById(R.id.alternateValue2);
        }
    }
}
