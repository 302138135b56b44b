/*
 * Binds AppUtils.Equation items into numbered printable rows. In question mode (mode 0) each row
 * shows the equation's toString text. In answer mode it shows only its result, and the 1-based
 * index is shown in both modes. Construction, inflation and click logging follow the same pattern
 * as the other print adapters.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;

import java.util.ArrayList;

public class PrintListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "b";
    public Context    context;
    public ArrayList  items;
    public LayoutInflater inflater;
    public int mode = 0; //0 问题  1 答案
    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(final RecyclerView rView) {
        // Keeps the RecyclerView so onClick can map a clicked row view to its position.
        super.onAttachedToRecyclerView(rView);
        recyclerView = rView;    //获得 Recyclerview 的引用
    }

    @Override
    public void onClick(View v) {

        // Requires the adapter to be attached first; the position is only logged.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position);
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    /**
     * 带参数的构造函数
     * @param context
     * @param items
     * @param mode
     */
    public PrintListAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        // The inflater is fetched once and used for every row.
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
        View view = this.inflater.inflate(R.layout.print_list_item, viewGroup, false);
        // Each row reports clicks to this adapter.
        view.setOnClickListener(this);
        return new ListViewHolder(view);
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public TextView itemText;
        public TextView valueText;

        public ListViewHolder(View v) {
            super(v);
            this.indexText = v.findViewById(R.id.indexText);
            this.itemText = v.findViewById(R.id.questionText);
            this.valueText = v.findViewById(R.id.valueText);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        ListViewHolder viewHolder = (ListViewHolder)holder;
        // Each entry must be an AppUtils.Equation, or the cast throws ClassCastException.
        AppUtils.Equation item = (AppUtils.Equation)this.items.get(index);
        // Both texts are set on every bind, so switching between sheets only needs visibility
        // changes.
        viewHolder.itemText.setText(item.toString());
        viewHolder.valueText.setText(String.valueOf(item.result));
        // Numbering is position plus one, so the first row reads "1)".
        viewHolder.indexText.setText((index + 1) + ")");
        // Both views are set in each branch, so a recycled holder never keeps the other mode's
        // visibility.
        if (this.mode == 0) {
            viewHolder.itemText.setVisibility(View.VISIBLE);
            viewHolder.valueText.setVisibility(View.GONE);
        } else {
            viewHolder.itemText.setVisibility(View.GONE);
            viewHolder.valueText.setVisibility(View.VISIBLE);
        }
    }
}
