/*
 * Lays out each model.ArithmeticEquation as a printable row: first operand, operator, second
 * operand, equals sign and result. One of the three numbers is highlighted as the blank to fill.
 * In answer mode the row instead shows a single text holding the answer and any remainder. Each
 * ColumnViewHolder captures its number views' default text colours and backgrounds when it is
 * built, and onBindViewHolder restores those defaults before applying the highlight. This keeps a
 * recycled row from carrying the previous item's highlight. Rows are created and clicked as in the
 * other print adapters, and every list element must be an ArithmeticEquation.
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

import model.ArithmeticEquation;

import java.util.ArrayList;

public class ColumnPrintAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "w";
    public LayoutInflater inflater;
    public ArrayList items;
    // 0 prints the questions, any other value prints the answers
    public int mode = 0;
    public RecyclerView recyclerView;
    public Context context;
    public ColumnPrintAdapter(Context c, ArrayList list, int mode) {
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
        View v = inflater.inflate(2131492867, parent, false);
        v.setOnClickListener(this);
        return new ColumnViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnViewHolder viewHolder = (ColumnViewHolder) holder;
        ArithmeticEquation cmp = (ArithmeticEquation) items.get(position);
        // The index is one-based, so position 0 prints as "1)".
        viewHolder.indexLabel.setText((position+1)+")");
        viewHolder.firstValue.setText(String.valueOf(cmp.firstOperand));
        viewHolder.operator.setText(cmp.operator);
        viewHolder.secondValue.setText(String.valueOf(cmp.secondOperand));
        viewHolder.equalsSign.setText("=");
        // Every part is filled in both modes and only visibility differs, so changing mode needs
        // nothing more than a rebind.
        viewHolder.resultValue.setText(String.valueOf(cmp.result));
        // "..." and the remainder are appended only when the remainder is non-zero. Answer 7 with
        // remainder 2 prints "7...2"; with remainder 0 it prints just "7".
        viewHolder.expressionText.setText(cmp.answer +(cmp.remainder==0?"":"..."+cmp.remainder));
        if(mode == 0){
            viewHolder.firstValue.setVisibility(View.VISIBLE);
            viewHolder.operator.setVisibility(View.VISIBLE);
            viewHolder.secondValue.setVisibility(View.VISIBLE);
            viewHolder.equalsSign.setVisibility(View.VISIBLE);
            viewHolder.resultValue.setVisibility(View.VISIBLE);
            viewHolder.expressionText.setVisibility(View.GONE);

            // The defaults are restored first. Without this, a row that last highlighted its first
            // operand would keep the white text and highlight background after being recycled for
            // an item blanked somewhere else.
            viewHolder.firstValue.setTextColor(viewHolder.firstColors);
            viewHolder.firstValue.setBackground(viewHolder.firstBackground);
            viewHolder.secondValue.setTextColor(viewHolder.secondColors);
            viewHolder.secondValue.setBackground(viewHolder.secondBackground);
            viewHolder.resultValue.setTextColor(viewHolder.resultColors);

            // mark the value that is left blank
            if(cmp.blankPosition==0){
                // blankPosition 0 highlights the first operand with white text on the highlight
                // background. The value is still printed and only its styling changes.
                viewHolder.firstValue.setTextColor(Color.WHITE);
                viewHolder.firstValue.setBackgroundResource(2131231054);
            }else if(cmp.blankPosition ==1){
                // blankPosition 1 gives the second operand the same white text on the highlight
                // background.
                viewHolder.secondValue.setTextColor(Color.WHITE);
                viewHolder.secondValue.setBackgroundResource(2131231054);
            }else{
                // Any blankPosition other than 0 or 1 lands here and marks the result. Only its
                // text colour changes, and its background stays as laid out.
                viewHolder.resultValue.setTextColor(Color.WHITE);
            }
        }else {
            // Answer mode hides all five equation parts and shows only the answer text built
            // above.
            viewHolder.firstValue.setVisibility(View.GONE);
            viewHolder.operator.setVisibility(View.GONE);
            viewHolder.secondValue.setVisibility(View.GONE);
            viewHolder.equalsSign.setVisibility(View.GONE);
            viewHolder.resultValue.setVisibility(View.GONE);
            viewHolder.expressionText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v){
        // This needs the recyclerView stored by onAttachedToRecyclerView.
        final int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position);
    }


    public static class ColumnViewHolder extends RecyclerView.ViewHolder {
        public TextView indexLabel;
        public TextView firstValue;
        public TextView secondValue;
        public TextView operator;
        public TextView resultValue;
        public TextView equalsSign;
        public TextView expressionText;
        private ColorStateList firstColors;
        private ColorStateList secondColors;
        private ColorStateList resultColors;
        private Drawable firstBackground;
        private Drawable secondBackground;

        public ColumnViewHolder(View v) {
            super(v);
            indexLabel = v.findViewById(2131296752);
            firstValue = v.findViewById(2131296704);
            operator = v.findViewById(2131296397);
            secondValue = v.findViewById(2131296709);
            equalsSign = v.findViewById(2131296427);
            resultValue = v.findViewById(2131296718);
            expressionText = v.findViewById(2131296345);
            // The defaults are read right after the lookups, before any bind changes them. That is
            // what lets onBindViewHolder undo an earlier highlight.
            firstColors = firstValue.getTextColors();
            secondColors = secondValue.getTextColors();
            resultColors = resultValue.getTextColors();
            firstBackground = firstValue.getBackground();
            secondBackground = secondValue.getBackground();
        }
    }

    public interface ColumnClickListener {
    }

    public void setOnItemClickListener(final ColumnClickListener listener) {

    }


}
