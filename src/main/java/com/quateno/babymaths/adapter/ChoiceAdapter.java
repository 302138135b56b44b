/*
 * Lists plain strings as choice rows and reports taps to a registered listener. Each item_choice
 * row gets the string at its position and the choice_text colour. onClick turns the tapped view
 * into a position through the RecyclerView captured on attach and logs it. If an
 * OnItemClickListener is set, onClick also passes it the position, the view and the string.
 * setOnItemClickListener can be called at any time, and taps before it are only logged.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;

import java.util.ArrayList;

public class ChoiceAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public static final String TAG = "v";
    public Context context;
    /**
     * Entries must be Strings, because binding casts them to CharSequence and onClick casts them
     * to String.
     */
    public ArrayList items ;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;

    /**
     * Stays null until setOnItemClickListener runs, which is why onClick checks it first.
     */
    public OnItemClickListener listener ;

    public interface OnItemClickListener {
        void onItemClick(int position, View v, String item);
    }

    public int selectedIndex = 0 ;

    public ChoiceAdapter(Context context, ArrayList items , int selectedIndex) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_choice , parent , false);
        v.setOnClickListener(this);
        return new ChoiceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder viewHolder = (ChoiceViewHolder)holder;
        viewHolder.itemText.setText((CharSequence)items.get(position));
        // The colour is set again on every bind, so a recycled row shows choice_text whatever
        // colour its view had before. It is resolved against the context's theme.
        viewHolder.itemText.setTextColor(context.getResources().getColor(R.color.choice_text, context.getTheme()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
        if(listener != null){
            // The item is read by the position just looked up, so it matches the row as it is
            // currently laid out.
            listener.onItemClick(pos , v , (String)items.get(pos));
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder{

        public TextView itemText;

        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);

            itemText = itemView.findViewById(R.id.choice_item_text);
        }
    }
}
