/*
 * Binds CountWallExercise.WallModel items into printable rows of ten cells. The cells map one to
 * one to the model fields a through j. In question mode (mode 0), onBindViewHolder clears all ten
 * cells and then fills only the cells named in answerSlots, leaving the rest blank. In answer mode
 * it fills all ten. rowLayout visibility depends only on wallFloors. clearHolder has to run before
 * bindFormulaCells, because the latter writes only the named cells and a recycled holder would
 * otherwise keep earlier values.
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
import com.quateno.babymaths.exercise.CountWallExercise;

import java.util.ArrayList;

public class PrintFormulaAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "e";
    public Context     context;
    public ArrayList   items;
    public LayoutInflater inflater;
    public int mode = 0;   // 0 为问题   1 为答案
    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(final RecyclerView rView) {
        super.onAttachedToRecyclerView(rView);
        recyclerView = rView;    //获得 Recyclerview 的引用
    }
    @Override
    public void onClick(View v) {

        // recyclerView must already be set by attachment; clicks only produce a log line.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position);
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public PrintFormulaAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        // The inflater is looked up once and reused for every row.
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
        View view = this.inflater.inflate(R.layout.print_formula_item, viewGroup, false);
        // Every row reports clicks to this adapter's onClick.
        view.setOnClickListener(this);
        return new FormulaViewHolder(view);
    }

    public static class FormulaViewHolder extends RecyclerView.ViewHolder {
        public TextView   cell1;
        public TextView   cell2;
        public TextView   cell3;
        public TextView   cell4;
        public TextView   cell5;
        public TextView   cell6;
        public TextView   cell7;
        public TextView   cell8;
        public TextView   cell9;
        public TextView   cell10;
        public LinearLayout rowLayout;

        public FormulaViewHolder(View v) {
            super(v);
            this.cell1 = v.findViewById(R.id.cell1);
            this.cell2 = v.findViewById(R.id.cell2);
            this.cell3 = v.findViewById(R.id.cell3);
            this.cell4 = v.findViewById(R.id.cell4);
            this.cell5 = v.findViewById(R.id.cell5);
            this.cell6 = v.findViewById(R.id.cell6);
            this.cell7 = v.findViewById(R.id.cell7);
            this.cell8 = v.findViewById(R.id.cell8);
            this.cell9 = v.findViewById(R.id.cell9);
            this.cell10 = v.findViewById(R.id.cell10);
            // rowLayout is found through the toomotoRow id and is the only view whose visibility
            // depends on wallFloors.
            this.rowLayout = v.findViewById(R.id.toomotoRow);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        FormulaViewHolder viewHolder = (FormulaViewHolder)holder;
        // Each item must be a CountWallExercise.WallModel, or the cast throws ClassCastException.
        CountWallExercise.WallModel item = (CountWallExercise.WallModel)this.items.get(index);
        // Only a 3-floor wall hides rowLayout; any other floor count shows it.
        if (item.wallFloors == 3) {
            viewHolder.rowLayout.setVisibility(View.GONE);
        } else {
            viewHolder.rowLayout.setVisibility(View.VISIBLE);
        }
        if (this.mode == 0) {
            // bindFormulaCells writes only the slots it names, so without this reset a reused row
            // would show answers from an earlier item in the other cells.
            this.clearHolder(viewHolder);
            this.bindFormulaCells(viewHolder, item);
        } else {
            // Answer mode overwrites all ten cells, so no clearing is needed first.
            this.bindFormulaValues(viewHolder, item);
        }
    }

    /**
     * 清空ViewHolder文字
     * @param viewHolder ViewHolder
     */
    public final void clearHolder(FormulaViewHolder viewHolder) {
        // Sets all ten cells to an empty string; visibility and layout are left untouched.
        viewHolder.cell1.setText("");
        viewHolder.cell2.setText("");
        viewHolder.cell3.setText("");
        viewHolder.cell4.setText("");
        viewHolder.cell5.setText("");
        viewHolder.cell6.setText("");
        viewHolder.cell7.setText("");
        viewHolder.cell8.setText("");
        viewHolder.cell9.setText("");
        viewHolder.cell10.setText("");
    }

    /**
     * 绑定答案值
     * @param viewHolder  viewHolder
     * @param item  模型
     */
    public final void bindFormulaValues(FormulaViewHolder viewHolder, CountWallExercise.WallModel item) {
        // Writes fields a through j into cell1 through cell10 in order, each converted with
        // String.valueOf.
        viewHolder.cell1.setText(String.valueOf(item.a));
        viewHolder.cell2.setText(String.valueOf(item.b));
        viewHolder.cell3.setText(String.valueOf(item.c));
        viewHolder.cell4.setText(String.valueOf(item.d));
        viewHolder.cell5.setText(String.valueOf(item.e));
        viewHolder.cell6.setText(String.valueOf(item.f));
        viewHolder.cell7.setText(String.valueOf(item.g));
        viewHolder.cell8.setText(String.valueOf(item.h));
        viewHolder.cell9.setText(String.valueOf(item.i));
        viewHolder.cell10.setText(String.valueOf(item.j));
    }

    /**
     * 按给出的位置绑定数值
     * @param viewHolder viewHolder
     * @param item 模型
     */
    public final void bindFormulaCells(FormulaViewHolder viewHolder, CountWallExercise.WallModel item) {
        // Walks answerSlots in order, and each entry names the field to print into its matching
        // cell. For example, slots {"a","d","j"} fill cell1, cell4 and cell10 and leave the other
        // seven blank after clearHolder. A repeated slot rewrites the same cell, and an empty
        // array writes nothing.
        for(int i = 0; i < item.answerSlots.length; ++i) {
            // A switch on a String compares with equals, and a null entry makes it throw
            // NullPointerException.
            switch(item.answerSlots[i]) {
                case "a":
                    viewHolder.cell1.setText(String.valueOf(item.a));
                    break;
                case "b":
                    viewHolder.cell2.setText(String.valueOf(item.b));
                    break;
                case "c":
                    viewHolder.cell3.setText(String.valueOf(item.c));
                    break;
                case "d":
                    viewHolder.cell4.setText(String.valueOf(item.d));
                    break;
                case "e":
                    viewHolder.cell5.setText(String.valueOf(item.e));
                    break;
                case "f":
                    viewHolder.cell6.setText(String.valueOf(item.f));
                    break;
                case "g":
                    viewHolder.cell7.setText(String.valueOf(item.g));
                    break;
                case "h":
                    viewHolder.cell8.setText(String.valueOf(item.h));
                    break;
                case "i":
                    viewHolder.cell9.setText(String.valueOf(item.i));
                    break;
                case "j":
                    viewHolder.cell10.setText(String.valueOf(item.j));
                    break;
                // Any other string, including upper-case letters, is logged and skipped without
                // touching a cell.
                default:
                    Log.e(TAG, "unsupport position:" + item.answerSlots[i]);
            }
        }
    }
}
