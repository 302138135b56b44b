/*
 * Fills a grid with the numbers 1 to 100 and replaces the numbers that are blanks in a
 * hundred-table exercise with their question label. Each cell first gets its plain number and the
 * cell_shape_red background. The whole question list is then scanned, and a TableQuestion of type
 * 0 whose value equals the cell's number overwrites the text. That cell also gets a background
 * chosen from the shared WordProblemViewModel's colour state. The constructor's context must be a
 * ViewModelStoreOwner, such as an activity, because it is cast to obtain that view model.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.HundredTableExercise;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;

public class NumberGridAdapter2 extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public WordProblemViewModel viewModel;
    public ArrayList items;
    public NumberGridAdapter2(Context context, ArrayList data){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        // The cast throws ClassCastException unless the context is a ViewModelStoreOwner.
        // ViewModelProvider returns the same WordProblemViewModel instance to every caller using
        // that owner.
        viewModel =  new ViewModelProvider((ViewModelStoreOwner)this.context).get(WordProblemViewModel.class);
    }
    @Override
    public int getCount() {
        // Always 100 cells, one per number from 1 to 100, whatever the size of items.
        return 100;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Uses cell_shape when the view model's base colour resource equals its default, and
     * cell_shape_green otherwise. The values are read on every call, so a colour change appears
     * once the grid rebinds its views.
     */
    public void applyCellBackground(TextView numberView) {
        if (viewModel.getBaseColorResValue() == viewModel.getDefaultColorRes()) {
            numberView.setBackgroundResource(R.drawable.cell_shape);
        } else {
            numberView.setBackgroundResource(R.drawable.cell_shape_green);
        }
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NumberViewHolder holder = null;
        if (view == null) {
            // 获取view
            view = inflater.inflate(R.layout.item_numberview, null);
            // 初始化ViewHolder
            holder = new NumberViewHolder();
            // 将convertView的子控件的id，映射到holder的属性
            holder.numberView = view.findViewById(R.id.number);
            // Saves the layout's own text colours before any setTextColor call, so recycled cells
            // can be restored to them.
            holder.defaultTextColors = holder.numberView.getTextColors();

            view.setTag(holder);

        } else {
            holder = (NumberViewHolder) view.getTag();
        }
        holder.numberView.setText(String.valueOf(position + 1));
        // The background is reset on every bind because a recycled view may still carry a label
        // cell's background.
        holder.numberView.setBackgroundResource(R.drawable.cell_shape_red);
        int digit = position + 1;
        // Positions 0, 4 and 9 are the cells for 1, 5 and 10, and they get black text. Every other
        // cell gets the saved colours back, which a recycled view needs after it has been one of
        // those three.
        if (position == 0 || position == 4 || position == 9) {
            holder.numberView.setTextColor(Color.BLACK);
        } else {
            holder.numberView.setTextColor(holder.defaultTextColors);
        }
        // 待填空的数字显示为题目标签
        for (int i = 0; i < items.size(); i++) {
            HundredTableExercise.TableQuestion t = (HundredTableExercise.TableQuestion) items.get(i);
            if (t.type == 0 && t.value == digit) {
                holder.numberView.setText(t.label);
                applyCellBackground(holder.numberView);
            }
        }
        return view;
    }
    public static class NumberViewHolder {
        public TextView numberView;
        public ColorStateList defaultTextColors;
    }
}
