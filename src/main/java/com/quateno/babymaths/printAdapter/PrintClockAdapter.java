/*
 * Binds ClockExercise.ClockTime items into numbered printable RecyclerView rows. Each row shows
 * either a clock face or a zero-padded "HH:MM" text, and the adapter-wide mode set at construction
 * chooses which one. The constructor stores the context, the list and the mode. onCreateViewHolder
 * inflates each row and makes this adapter its click listener, and onBindViewHolder fills the row.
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
import com.quateno.babymaths.customView.ClockView;
import com.quateno.babymaths.exercise.ClockExercise;

import java.util.ArrayList;

public class PrintClockAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "c";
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

        // recyclerView is only set once the adapter is attached, so this depends on
        // onAttachedToRecyclerView having run; the position is only logged.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position);
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public PrintClockAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        // The inflater is fetched once here and reused by every onCreateViewHolder call.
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
        View view = this.inflater.inflate(R.layout.print_clock_item, viewGroup, false);
        // Every row shares this adapter as its click listener, so all row clicks end in onClick
        // above.
        view.setOnClickListener(this);
        return new ClockViewHolder(view);
    }

    public static class ClockViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public LinearLayout clockRow;
        public ClockView clockView;
        public TextView timeText;

        public ClockViewHolder(View v) {
            super(v);
            this.indexText = v.findViewById(R.id.indexText);
            this.clockRow = v.findViewById(R.id.questionText);
            this.clockView = v.findViewById(R.id.clockView);
            this.timeText = v.findViewById(R.id.valueText);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        ClockViewHolder viewHolder = (ClockViewHolder)holder;
        // Each entry must be a ClockExercise.ClockTime, or this cast throws ClassCastException.
        ClockExercise.ClockTime item = (ClockExercise.ClockTime)this.items.get(index);
        viewHolder.clockView.setTime(item.hour, item.minute);
        // Only single-digit values get a leading zero, e.g. hour 7 and minute 5 give "07:05",
        // while 12 and 30 give "12:30".
        String h_fill = item.hour < 10 ? "0" + item.hour : item.hour + "";
        String m_fill = item.minute < 10 ? "0" + item.minute : item.minute + "";
        String ht = h_fill + ":" + m_fill;
        viewHolder.timeText.setText(ht);
        viewHolder.indexText.setText((index + 1) + ")");
        // Both views get their visibility set in each branch, so a recycled holder never keeps the
        // state from an earlier bind.
        if (this.mode == 0) {
            viewHolder.clockRow.setVisibility(View.VISIBLE);
            viewHolder.timeText.setVisibility(View.GONE);
        } else {
            viewHolder.clockRow.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.VISIBLE);
        }
    }
}
