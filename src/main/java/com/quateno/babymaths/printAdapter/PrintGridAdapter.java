/*
 * Binds ArithmeticEquation items into printable grid rows. Each row has the first operand,
 * operator, second operand, comparator and result, plus a separate answer cell. In question mode
 * (mode 0) the five grid cells are shown and one operand is highlighted, chosen by blankPosition.
 * In answer mode only the answer cell is shown. GridViewHolder records the default colours and
 * backgrounds of both operand cells when it is built, so each bind can restore the operand that is
 * not highlighted.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;

import java.util.ArrayList;

import model.ArithmeticEquation;

public class PrintGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "d";
    public Context     context;
    public ArrayList items;
    public LayoutInflater inflater;
    public int mode = 0; //0 问题  1 答案
    public RecyclerView recyclerView;
    @Override
    public void onAttachedToRecyclerView(final RecyclerView rView) {
        // Keeps the RecyclerView so clicks can be mapped back to adapter positions.
        super.onAttachedToRecyclerView(rView);
        recyclerView = rView;    //获得 Recyclerview 的引用
    }
    @Override
    public void onClick(View v) {

        // Depends on the adapter being attached first; the position is only logged.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position);
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public PrintGridAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        // The inflater is fetched once and reused by onCreateViewHolder.
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.print_grid_item, viewGroup, false);
        // All rows route clicks to this adapter.
        view.setOnClickListener(this);
        return new GridViewHolder(view);
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        /**
         * valueG shows item.answer and is the only value cell visible on answer sheets.
         */
        public TextView valueA, valueB, valueC, valueD, valueE, valueG;
        /**
         * These are captured in the constructor before any bind changes the cells. They are the
         * baseline used to undo the highlight when a reused holder highlights the other operand.
         */
        private ColorStateList defaultColorsA, defaultColorsC;
        private Drawable defaultBackgroundA, defaultBackgroundC;

        public GridViewHolder(View v) {
            super(v);
            this.indexText = v.findViewById(R.id.indexText);
            this.valueA = v.findViewById(R.id.gridA);
            this.valueB = v.findViewById(R.id.gridB);
            this.valueC = v.findViewById(R.id.gridC);
            this.valueD = v.findViewById(R.id.gridD);
            this.valueE = v.findViewById(R.id.gridE);
            this.valueG = v.findViewById(R.id.valueText);
            this.defaultColorsA = this.valueA.getTextColors();
            this.defaultColorsC = this.valueC.getTextColors();
            this.defaultBackgroundA = this.valueA.getBackground();
            this.defaultBackgroundC = this.valueC.getBackground();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        GridViewHolder viewHolder = (GridViewHolder)holder;
        // Every entry must be an ArithmeticEquation, or the cast throws ClassCastException.
        ArithmeticEquation item = (ArithmeticEquation)this.items.get(index);
        viewHolder.indexText.setText((index + 1) + ")");
        // All texts are set on every bind in either mode, so the two sheets differ only in
        // visibility and highlight.
        viewHolder.valueA.setText(String.valueOf(item.firstOperand));
        viewHolder.valueB.setText(item.operator);
        viewHolder.valueC.setText(String.valueOf(item.secondOperand));
        viewHolder.valueD.setText(item.comparator);
        viewHolder.valueE.setText(String.valueOf(item.result));
        viewHolder.valueG.setText(String.valueOf(item.answer));
        if (this.mode == 0) {
            viewHolder.valueA.setVisibility(View.VISIBLE);
            viewHolder.valueB.setVisibility(View.VISIBLE);
            viewHolder.valueC.setVisibility(View.VISIBLE);
            viewHolder.valueD.setVisibility(View.VISIBLE);
            viewHolder.valueE.setVisibility(View.VISIBLE);
            viewHolder.valueG.setVisibility(View.GONE);
            // blankPosition 0 highlights the first operand, and any other value highlights the
            // second. Each branch first restores the other operand. So a row that last highlighted
            // valueA and now gets blankPosition 1 ends with valueA back to its default look and
            // valueC in white on select_item_background.
            if (item.blankPosition == 0) {
                viewHolder.valueC.setTextColor(viewHolder.defaultColorsC);
                viewHolder.valueC.setBackground(viewHolder.defaultBackgroundC);
                viewHolder.valueA.setTextColor(Color.WHITE);
                viewHolder.valueA.setBackgroundResource(R.drawable.select_item_background);
            }else {
                viewHolder.valueA.setTextColor(viewHolder.defaultColorsA);
                viewHolder.valueA.setBackground(viewHolder.defaultBackgroundA);
                viewHolder.valueC.setTextColor(Color.WHITE);
                viewHolder.valueC.setBackgroundResource(R.drawable.select_item_background);
            }
        } else {
            // Answer mode changes only visibility, so whatever highlight the operand cells carry
            // stays on them while they are hidden.
            viewHolder.valueA.setVisibility(View.GONE);
            viewHolder.valueB.setVisibility(View.GONE);
            viewHolder.valueC.setVisibility(View.GONE);
            viewHolder.valueD.setVisibility(View.GONE);
            viewHolder.valueE.setVisibility(View.GONE);
            viewHolder.valueG.setVisibility(View.VISIBLE);
        }
    }
}
