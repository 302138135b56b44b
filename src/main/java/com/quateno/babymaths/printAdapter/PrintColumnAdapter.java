/*
 * Binds AreaExercise.AreaQuestion items into printable rows. Each item picks one of two layouts
 * through its own answerMode, and the adapter-wide mode then adjusts that layout for question or
 * answer printing. With answerMode 0 the top row shows the left expression and five cells filled
 * from kmUnit() through mmUnit(). Each cell is hidden together with its hint when the matching
 * rightPartOne count is zero. Other answerMode values use the alternate row with the left
 * expression, the right expression and the relation. A second pass on mode hides the answer texts
 * on question sheets, or switches to the answer views on answer sheets.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.AreaExercise;

import java.util.ArrayList;

public class PrintColumnAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "a";
    public Context    context;
    public ArrayList  items;
    public LayoutInflater inflater;
    public int mode = 0; //0 问题  1 答案
    public RecyclerView recyclerView;
    @Override
    public void onAttachedToRecyclerView(final RecyclerView rView) {
        super.onAttachedToRecyclerView(rView);
        recyclerView = rView;    //获得 Recyclerview 的引用
    }
    @Override
    public void onClick(View v) {
        // Works only after onAttachedToRecyclerView has stored recyclerView; the result is only
        // logged.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position);
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public PrintColumnAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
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
        View view = this.inflater.inflate(R.layout.print_column_item, viewGroup, false);
        // All rows share this adapter as their click listener.
        view.setOnClickListener(this);
        return new ColumnViewHolder(view);
    }

    public static class ColumnViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout topRow;
        public LinearLayout bottomRow;
        public TextView indexText, titleText, subtitleText, cellCHint, cellC, cellDHint, cellD, cellBHint, cellB, cellAHint, cellA, cellE, cellEHint, answerText;
        public LinearLayout questionRow;
        public TextView indexTextAlt, textAlt, hiddenText, secondText,thirdText;

        public ColumnViewHolder(View v) {
            super(v);
            this.topRow = v.findViewById(R.id.topRow);
            // bottomRow is only touched in the answer-sheet path for answerMode 0, which hides it.
            this.bottomRow = v.findViewById(R.id.tubeRow);
            this.indexText = v.findViewById(R.id.numberIndex);
            this.titleText = v.findViewById(R.id.expressionText);
            this.subtitleText = v.findViewById(R.id.answerText);
            cellE = v.findViewById(R.id.cellE);
            cellD = v.findViewById(R.id.cellD);
            cellC = v.findViewById(R.id.cellC);
            cellB = v.findViewById(R.id.cellB);
            cellA = v.findViewById(R.id.cellA);
            cellEHint = v.findViewById(R.id.cellEHint);
            cellDHint = v.findViewById(R.id.cellDHint);
            cellCHint = v.findViewById(R.id.cellCHint);
            cellBHint = v.findViewById(R.id.cellBHint);
            cellAHint = v.findViewById(R.id.cellAHint);
            // answerText carries the item's right expression and is made visible only on answer
            // sheets.
            answerText = v.findViewById(R.id.seekbarProgressText);
            questionRow = v.findViewById(R.id.seekbarRow);
            indexTextAlt = v.findViewById(R.id.progressBarIndex);
            textAlt = v.findViewById(R.id.expressionTextAlt);
            // hiddenText is only ever hidden, in the answer-sheet path of the alternate layout.
            hiddenText = v.findViewById(R.id.valueText);
            secondText = v.findViewById(R.id.seekBar2);
            thirdText = v.findViewById(R.id.seekBarProgressTextAlt);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        ColumnViewHolder viewHolder = (ColumnViewHolder)holder;
        // Every entry must be an AreaExercise.AreaQuestion, or the cast throws ClassCastException.
        AreaExercise.AreaQuestion item = (AreaExercise.AreaQuestion)this.items.get(index);
        // All five cells are filled before any branch, so their text is current even when they are
        // hidden afterwards.
        viewHolder.cellC.setText(item.kmUnit());
        viewHolder.cellD.setText(item.mUnit());
        viewHolder.cellB.setText(item.dmUnit());
        viewHolder.cellA.setText(item.cmUnit());
        viewHolder.cellE.setText(item.mmUnit());
        // answerMode picks the layout for each item, separately from the adapter-wide mode handled
        // further down.
        if (item.answerMode == 0) {
            viewHolder.questionRow.setVisibility(View.GONE);
            viewHolder.topRow.setVisibility(View.VISIBLE);
            viewHolder.indexText.setText((index + 1) + ")");
            viewHolder.titleText.setText(item.leftExpression);
            // All five cells and their hints are first made visible, so a recycled holder does not
            // keep cells that an earlier item hid. The zero-count checks below then hide the
            // unneeded ones. For example, with km and mm counts of zero and the rest non-zero,
            // only cells D, B and A stay shown.
            viewHolder.cellCHint.setVisibility(View.VISIBLE);
            viewHolder.cellC.setVisibility(View.VISIBLE);
            viewHolder.cellDHint.setVisibility(View.VISIBLE);
            viewHolder.cellD.setVisibility(View.VISIBLE);
            viewHolder.cellBHint.setVisibility(View.VISIBLE);
            viewHolder.cellB.setVisibility(View.VISIBLE);
            viewHolder.cellAHint.setVisibility(View.VISIBLE);
            viewHolder.cellA.setVisibility(View.VISIBLE);
            viewHolder.cellEHint.setVisibility(View.VISIBLE);
            viewHolder.cellE.setVisibility(View.VISIBLE);
            if (item.rightPartOneKmCount == 0) {
                viewHolder.cellCHint.setVisibility(View.GONE);
                viewHolder.cellC.setVisibility(View.GONE);
            }
            if (item.rightPartOneMCount == 0) {
                viewHolder.cellDHint.setVisibility(View.GONE);
                viewHolder.cellD.setVisibility(View.GONE);
            }
            if (item.rightPartOneDmCount == 0) {
                viewHolder.cellBHint.setVisibility(View.GONE);
                viewHolder.cellB.setVisibility(View.GONE);
            }
            if (item.rightPartOneCmCount == 0) {
                viewHolder.cellAHint.setVisibility(View.GONE);
                viewHolder.cellA.setVisibility(View.GONE);
            }
            if (item.rightPartOneMmCount == 0) {
                viewHolder.cellEHint.setVisibility(View.GONE);
                viewHolder.cellE.setVisibility(View.GONE);
            }
            // The right expression is stored here but kept hidden; the mode pass below shows it
            // only on answer sheets.
            viewHolder.answerText.setText(item.rightExpression);
            viewHolder.answerText.setVisibility(View.GONE);
        } else {
            // The alternate layout starts with the relation hidden; only the answer-sheet pass
            // reveals it.
            viewHolder.topRow.setVisibility(View.GONE);
            viewHolder.questionRow.setVisibility(View.VISIBLE);
            viewHolder.indexTextAlt.setText((index + 1) + ")");
            viewHolder.textAlt.setText(item.leftExpression);
            viewHolder.secondText.setText(item.rightExpression);
            viewHolder.thirdText.setText(item.relation);
            viewHolder.thirdText.setVisibility(View.GONE);
        }
        // On question sheets the answer views stay hidden, matching what each layout branch
        // already set.
        if (this.mode == 0) {
            if (item.answerMode == 0) {
                viewHolder.answerText.setVisibility(View.GONE);
            }else {
                 viewHolder.thirdText.setVisibility(View.GONE);
            }
        } else {
            // On answer sheets with the question layout, the alternate and bottom rows are hidden
            // and the right expression is shown. The top row with its unit cells stays as it was
            // bound above.
            if (item.answerMode == 0) {
                viewHolder.questionRow.setVisibility(View.GONE);
                viewHolder.bottomRow.setVisibility(View.GONE);
                viewHolder.answerText.setVisibility(View.VISIBLE);
            } else {
                // On answer sheets with the alternate layout, the question texts are hidden, so
                // only the index and the relation remain visible.
                viewHolder.topRow.setVisibility(View.GONE);
                viewHolder.indexTextAlt.setText((index + 1) + ")");
                viewHolder.textAlt.setVisibility(View.GONE);
                viewHolder.secondText.setVisibility(View.GONE);
                viewHolder.hiddenText.setVisibility(View.GONE);
                viewHolder.thirdText.setVisibility(View.VISIBLE);  //答案模式露出第3部分
            }
        }
    }
}
