/*
 * Prints GeneralEquation items as numbered rows. The question text is the equation's string form
 * plus "=", and the answer text is the result with an optional remainder; the mode picks which one
 * is shown. It inflates the same row layout resource as BlankPrintAdapter and fills the same three
 * views: index label, question and answer. Row creation, binding and click logging follow the same
 * pattern as the other print adapters.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.GeneralEquation;

import java.util.ArrayList;

public class ProblemPrintAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "s";
    public LayoutInflater inflater;
    public ArrayList items;
    // 0 prints the questions, any other value prints the answers
    public int mode = 0;
    public RecyclerView recyclerView;
    public Context context;
    public ProblemPrintAdapter(Context c, ArrayList list, int mode) {
        this.context = c;
        this.inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items=list;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Create new views
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131492865, parent, false);
        v.setOnClickListener(this);
        return new ProblemViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder viewHolder = (ProblemViewHolder) holder;
        GeneralEquation equation = (GeneralEquation) items.get(position);
        // Appending "=" leaves the result position empty on the question sheet, ready to be
        // written in.
        viewHolder.questionText.setText(equation.toString()+"=");
        // The remainder is added only when it is non-zero. Result 3 with remainder 2 prints
        // "3...2"; with remainder 0 it prints just "3".
        viewHolder.answerText.setText(equation.mResultAtNum.value+(equation.mReminder.value==0?"":"..."+equation.mReminder.value));
        // The one-based label stays visible in both modes, so the question and answer sheets match
        // by number.
        viewHolder.indexLabel.setText((position+1)+")");
        // Both visibilities are set in each branch because a recycled row keeps its earlier state.
        if(mode == 0){
            viewHolder.questionText.setVisibility(View.VISIBLE);
            viewHolder.answerText.setVisibility(View.GONE);
        }else {
            viewHolder.questionText.setVisibility(View.GONE);
            viewHolder.answerText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v){
        // This needs onAttachedToRecyclerView to have stored recyclerView first.
        final int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position);
    }


    public static class ProblemViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView answerText;
        public TextView indexLabel;
        public ProblemViewHolder(View v) {
            super(v);
            // The three views are looked up once per holder rather than on every bind.
            indexLabel = v.findViewById(2131296752);
            questionText = v.findViewById(2131296795);
            answerText = v.findViewById(2131296345);
        }
    }

    public interface ProblemClickListener {
    }

    public void setOnItemClickListener(final ProblemClickListener listener) {

    }


}
