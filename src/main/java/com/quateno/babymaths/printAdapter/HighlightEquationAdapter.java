/*
 * Binds ArithmeticEquation items into rows built from the colored_equation_item layout. In
 * question mode it marks one of three places, the first operand, the second operand or the result,
 * with white text on a pink ellipse. Rather than storing default styles in the holder,
 * onBindViewHolder resets all three candidates to equalsText's colors with no background before
 * applying the highlight. Each bind therefore starts from a neutral row. In answer mode only
 * rangeText, holding the item's answer, stays visible, and onClick maps a tapped row to its
 * position through the RecyclerView saved on attach.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;

import model.ArithmeticEquation;

import java.util.ArrayList;

/**
 * 打印算式，问题模式下标出第一个数、第二个数或结果
 */
public class HighlightEquationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = HighlightEquationAdapter.class.getSimpleName();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list; each element is cast to ArithmeticEquation in onBindViewHolder.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public int mode = 0; // 显示模式，0问题、1答案

    public HighlightEquationAdapter(Context context, ArrayList items, int mode) {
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
        ArithmeticEquation item = (ArithmeticEquation) items.get(position);
        // Numbering is 1-based, e.g. position 4 shows "5)".
        itemViewHolder.indexText.setText((position + 1) + ")");
        itemViewHolder.firstText.setText(String.valueOf(item.firstOperand));
        itemViewHolder.operatorText.setText(item.operator);
        itemViewHolder.secondText.setText(String.valueOf(item.secondOperand));
        itemViewHolder.equalsText.setText("=");
        itemViewHolder.resultText.setText(String.valueOf(item.result));
        itemViewHolder.rangeText.setText(String.valueOf(item.answer));

        // Both branches set every view's visibility, so a recycled row never keeps the other
        // mode's layout.
        if (mode == 0) {
            itemViewHolder.firstText.setVisibility(View.VISIBLE);
            itemViewHolder.operatorText.setVisibility(View.VISIBLE);
            itemViewHolder.secondText.setVisibility(View.VISIBLE);
            itemViewHolder.equalsText.setVisibility(View.VISIBLE);
            itemViewHolder.resultText.setVisibility(View.VISIBLE);
            itemViewHolder.rangeText.setVisibility(View.GONE);
            // blankPosition 0 marks the first operand and 1 marks the second. Any other value marks
            // the result.
            itemViewHolder.firstText.setTextColor(itemViewHolder.equalsText.getTextColors());
            itemViewHolder.secondText.setTextColor(itemViewHolder.equalsText.getTextColors());
            itemViewHolder.resultText.setTextColor(itemViewHolder.equalsText.getTextColors());
            // Background resource 0 removes any drawable, clearing an ellipse that a recycled
            // holder may carry from an earlier item; the color reset above does the same for the
            // white text.
            itemViewHolder.firstText.setBackgroundResource(0);
            itemViewHolder.secondText.setBackgroundResource(0);
            itemViewHolder.resultText.setBackgroundResource(0);
            if (item.blankPosition == 0) {
                itemViewHolder.firstText.setTextColor(Color.WHITE);
                itemViewHolder.firstText.setBackgroundResource(R.drawable.pink_ellipse);
            } else if ( item.blankPosition == 1) {
                itemViewHolder.secondText.setTextColor(Color.WHITE);
                itemViewHolder.secondText.setBackgroundResource(R.drawable.pink_ellipse);
            } else  {
                itemViewHolder.resultText.setTextColor(Color.WHITE);
                itemViewHolder.resultText.setBackgroundResource(R.drawable.pink_ellipse);
            }
        } else {
            // Highlight styling is not reset in answer mode; the styled views are hidden, so it
            // has no visible effect.
            itemViewHolder.firstText.setVisibility(View.GONE);
            itemViewHolder.operatorText.setVisibility(View.GONE);
            itemViewHolder.secondText.setVisibility(View.GONE);
            itemViewHolder.equalsText.setVisibility(View.GONE);
            itemViewHolder.resultText.setVisibility(View.GONE);
            itemViewHolder.rangeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the colored_equation_item layout, so the holder looks up the same view ids as the
        // two-way highlighting rows.
        View view = inflater.inflate(R.layout.colored_equation_item, parent, false);
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        // A view with no current adapter position yields RecyclerView.NO_POSITION (-1), which is
        // logged unchanged.
        int position = recyclerView.getChildAdapterPosition(view);
        Log.e(TAG, "onClick: " + position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public interface OnItemClickListener {
    }

    /**
     * Keeps no recorded default styles; onBindViewHolder uses equalsText's colors as the neutral
     * text color instead.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView firstText;
        public TextView operatorText;
        public TextView secondText;
        public TextView equalsText;
        public TextView resultText;
        public TextView rangeText;

        public ItemViewHolder(View view) {
            super(view);

            indexText = view.findViewById(R.id.textIndex);
            firstText = view.findViewById(R.id.textFirst);
            operatorText = view.findViewById(R.id.textOperator);
            secondText = view.findViewById(R.id.textSecond);
            equalsText = view.findViewById(R.id.textEquals);
            resultText = view.findViewById(R.id.textResult);
            rangeText = view.findViewById(R.id.textRange);
        }
    }
}
