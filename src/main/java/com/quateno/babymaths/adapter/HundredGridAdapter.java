/*
 * Supplies 100 cell views to an AdapterView, one for each of the first 100 entries in the given
 * list. Each cell's background is chosen from its string and from the colour setting held in the
 * shared WordProblemViewModel. A cell marked "o" gets one background. Every other cell gets one of
 * two backgrounds, depending on whether the view model's base colour equals its default colour.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;

public class HundredGridAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public WordProblemViewModel viewModel;

    public static class CellHolder {
        public TextView cell;
    }

    public HundredGridAdapter(Context ctx, ArrayList lst) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.items = lst;

        // obtain the view model from the context's ViewModelStore
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context)
                .get(WordProblemViewModel.class);
    }

    @Override
    public int getCount() {
        // The count is fixed at 100, so the list must hold at least 100 entries, or getView throws
        // IndexOutOfBoundsException.
        return 100;
    }

    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int positon, View view, ViewGroup parent) {
        CellHolder holder;

        // A recycled view already carries its CellHolder as its tag, so the child lookup only runs
        // for newly inflated cells.
        if (view == null) {
            view = inflater.inflate(2131492980, null);
            holder = new CellHolder();
            holder.cell = view.findViewById(2131296748);
            view.setTag(holder);
        } else {
            holder = (CellHolder) view.getTag();
        }

        // add cell background based on the position
        String content = (String) items.get(positon);
        // Entries must be non-null Strings; a null entry throws a NullPointerException here.
        if (content.equals("o")) {
            holder.cell.setBackgroundResource(2131230881);
        } else {
            int base_color = viewModel.getBaseColorResValue();
            int default_color = viewModel.getDefaultColorRes();
            if (base_color == default_color) {
                holder.cell.setBackgroundResource(2131230857);
            } else {
                holder.cell.setBackgroundResource(2131230855);
            }
        }
        return view;
    }
}
