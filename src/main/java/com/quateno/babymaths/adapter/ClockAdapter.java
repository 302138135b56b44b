/*
 * Shows clock exercises in a RecyclerView, one row per ClockExercise.ClockTime in the list given
 * to the constructor. onCreateViewHolder inflates each row, looks up its child views once through
 * ClockHolder, and makes the adapter the row's click listener. onBindViewHolder then fills in the
 * title, the zero-padded digital time and the analogue ClockView for that position. onClick turns
 * a clicked row back into a position using the RecyclerView saved by onAttachedToRecyclerView, so
 * clicks can only be resolved after the adapter has been attached.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.customView.ClockView;
import com.quateno.babymaths.exercise.ClockExercise;

import java.util.ArrayList;

public class ClockAdapter extends RecyclerView.Adapter<ClockAdapter.ClockHolder> implements View.OnClickListener{

    public static final String TAG = "f";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Every element is cast to ClockExercise.ClockTime in onBindViewHolder, so an element of any
     * other type throws a ClassCastException when its row is bound.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    /**
     * Caches the row's child views so that binding does not search the view tree again; this
     * adapter looks up the two EditText fields but never fills them.
     */
    public static class ClockHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ClockView clockView;
        public EditText inputHour;
        public EditText inputMinute;
        public TextView timeText;

        public ClockHolder(View view) {
            super(view);
            titleView = view.findViewById(2131296790);
            clockView = view.findViewById(2131296423);
            inputHour = view.findViewById(2131296641);
            inputMinute = view.findViewById(2131296345);
            timeText = view.findViewById(2131296909);
        }
    }

    public ClockAdapter(Context ctx, ArrayList lst) {
        this.context = ctx;
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
        this.items = lst;
    }

    @Override
    public ClockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(2131492930, parent, false);
        view.setOnClickListener(this);
        return new ClockHolder(view);
    }

    @Override
    public void onBindViewHolder(ClockHolder holder, int position) {
        ClockExercise.ClockTime time = (ClockExercise.ClockTime) items.get(position);
        holder.titleView.setText("答");

        // Each part below 10 gets a leading "0", so hour 7 and minute 5 show as "07:05", while
        // hour 12 and minute 30 show as "12:30".
        holder.timeText.setText(
                (time.hour < 10 ? "0" + time.hour : time.hour) + ":"
                + (time.minute < 10 ? "0" + time.minute : time.minute));

        // set clock view
        holder.clockView.setTime(time.hour, time.minute);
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
    public void onClick(View view) {
        // Returns RecyclerView.NO_POSITION (-1) when the view is no longer tied to an adapter
        // position; the position is only logged.
        int pos = recyclerView.getChildAdapterPosition(view);
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {}

    public interface OnItemClickListener{
    }
}
