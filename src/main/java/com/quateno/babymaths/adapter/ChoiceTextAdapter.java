/*
 * Lists CharSequence items as single text rows and colors the row at selectedPosition purple_200
 * and every other row gray_000. Each inflated row gets this adapter as its click listener. onClick
 * turns the clicked view into an adapter position through the RecyclerView saved when the adapter
 * is attached, then passes that position to the registered OnItemClickListener.
 * setSelectedPosition only stores the index and does not ask the list to redraw, so rows already
 * bound keep their old color until they are bound again.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;

import java.util.ArrayList;

public class ChoiceTextAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String TAG = "j";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public OnItemClickListener listener;
    public RecyclerView recyclerView;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = 0;
    public int mode;

    public ChoiceTextAdapter(Context c, ArrayList items, int i) {
        this.context = c;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        mode = i;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ChoiceTextAdapter.TextHolder textHolder = (ChoiceTextAdapter.TextHolder)holder;
        // Every element of items must be a CharSequence, or this cast throws ClassCastException
        // when the row is bound.
        CharSequence text = (CharSequence)items.get(pos);
        textHolder.label.setText(text);

        // Both branches set a color because a recycled holder would otherwise keep the color of
        // the row it showed before.
        if(pos == selectedPosition){
            textHolder.label.setTextColor(context.getResources().getColor(R.color.purple_200, context.getTheme()));
        }
        else{
            textHolder.label.setTextColor(context.getResources().getColor(R.color.gray_000, context.getTheme()));
        }
    }

    @Override
    public void onClick(View v) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view no longer tied
        // to an item, and that value is passed on unchanged.
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);

        // With no registered listener the click is only logged.
        if(listener != null){
            listener.onItemClick(pos, v);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_choice_text, parent, false);
        view.setOnClickListener(this);

        return new TextHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public LinearLayout container;

        public TextHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            label = itemView.findViewById(R.id.label);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View v);
    }
}
