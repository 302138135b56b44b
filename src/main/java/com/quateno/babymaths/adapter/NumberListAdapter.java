/*
 * Shows each element of a list as plain text in rows inflated from linear_number_list, beside a
 * fixed label and an answer input. Unlike the typed adapters in this package, binding converts the
 * element with String.valueOf instead of casting it, so the list may hold any type. The host
 * RecyclerView is kept on attachment, so the shared click listener can log the tapped position.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;

import java.util.ArrayList;

public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.ViewHolder>
        implements View.OnClickListener{

    public static final String TAG = "b";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Elements of any type; a null element shows as the text "null".
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public NumberListAdapter(Context context, ArrayList items){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    @NonNull
    @Override
    public NumberListAdapter.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.linear_number_list,
                parent, false);
        view.setOnClickListener(this);
        return new NumberListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NumberListAdapter.ViewHolder holder, int position) {
        // String.valueOf(Object) uses the element's toString(), so an Integer 42 shows as "42".
        holder.valueText.setText(String.valueOf(items.get(position)));
        holder.answerLabel.setText("答");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Returns RecyclerView.NO_POSITION (-1) if the view has no current adapter position.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position );
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    /**
     * Holds the three child views, found once per row; the answer input is looked up, but binding
     * never writes to it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView answerLabel;
        public EditText input;
        public TextView valueText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.answerLabel = itemView.findViewById(R.id.answerLabel);
            this.valueText = itemView.findViewById(R.id.correctAnswer);
            this.input = itemView.findViewById(R.id.answer);

        }
    }
}
