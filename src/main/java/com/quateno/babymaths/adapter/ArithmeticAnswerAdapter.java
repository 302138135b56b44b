/*
 * Shows a list of MulDivExercise.MulDivQuestion entries in RecyclerView rows inflated from
 * linear_mul_div_final_answer, each with question text, answer text and an operator row. The
 * constructor keeps the list and a LayoutInflater. onAttachedToRecyclerView keeps the host
 * RecyclerView, so the single click handler can map a tapped row view back to its adapter
 * position. onCreateViewHolder makes the adapter the click listener of every row, and
 * onBindViewHolder fills the holder's cached views and decides whether the operator row shows.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.MulDivExercise;

import java.util.ArrayList;

public class ArithmeticAnswerAdapter extends RecyclerView.Adapter<ArithmeticAnswerAdapter.ViewHolder> implements View.OnClickListener {

    public static final String TAG = "a0";

    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list read by index; onBindViewHolder casts each element to MulDivQuestion, so an element
     * of another type throws ClassCastException when its row binds.
     */
    public ArrayList items;
    /**
     * Set in onAttachedToRecyclerView; if the adapter is attached to more than one RecyclerView,
     * only the last one is kept.
     */
    public RecyclerView recyclerView;

    /**
     * Creates the adapter for the given questions.
     * @param context The Context
     * @param items The data
     */
    public ArithmeticAnswerAdapter(Context context, ArrayList items){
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.linear_mul_div_final_answer,
                parent, false);
        // Every row shares this one listener, so onClick has to work out from the view itself
        // which row was tapped.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MulDivExercise.MulDivQuestion list = (MulDivExercise.MulDivQuestion) items.get(position);
        holder.answerLabel.setText("答");
        holder.questionText.setText(list.questionText);
        holder.resultText.setText(list.answerText);
        ItemCatalog.OperatorKind mValue = list.calcMode;
        // The operator row is hidden only for MCL, or for DIV with a remainder of 0. Every other
        // mode shows the row.
        if((mValue == ItemCatalog.OperatorKind.MCL) ||
                (mValue ==  ItemCatalog.OperatorKind.DIV && list.remainder == 0)){
            // Both branches set visibility because holders are recycled. A DIV item with remainder
            // 0 hides the row, and a later DIV item with remainder 2 bound to the same holder must
            // show it again.
            holder.operatorRow.setVisibility(View.GONE);
        } else {
            holder.operatorRow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView answerLabel;
        public TextView questionText;
        public EditText inputA;
        public EditText inputB;
        public TextView resultText;

        public LinearLayout operatorRow;

        public ViewHolder(View itemView) {
            super(itemView);

            this.answerLabel = itemView.findViewById(R.id.answerLabel);
            this.questionText = itemView.findViewById(R.id.questionText);
            this.resultText = itemView.findViewById(R.id.resultText);

            this.inputA = itemView.findViewById(R.id.catchKey);
            this.inputB = itemView.findViewById(R.id.catchKey2);

            this.operatorRow = itemView.findViewById(R.id.operatorRow);

        }
    }

    @Override
    public void onClick(View v) {
        // Yields RecyclerView.NO_POSITION (-1) when the view has no current adapter position.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position );
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

}
