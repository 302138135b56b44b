/*
 * Shows arithmetic fill-in-the-blank records in a RecyclerView, one ArithmeticEquation per row.
 * onBindViewHolder writes the two operands, operator, comparator, result and answer into their
 * text views. It then uses blankPosition to replace one operand's text with its input field, so
 * the row asks for that operand. onClick uses the RecyclerView kept by onAttachedToRecyclerView to
 * map a clicked row to the position it logs.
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

import java.util.ArrayList;

import model.ArithmeticEquation;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> implements View.OnClickListener{

    public static final String TAG = "g";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Each element must be an ArithmeticEquation, which onBindViewHolder casts it to.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    /**
     * Pairs each operand's text view with an input field: countA with inputA for the first
     * operand, and countC with inputC for the second; after binding, exactly one view of each pair
     * is visible.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView countA;
        public TextView countC;
        public TextView flagView;
        public TextView valueG;
        public TextView textB;
        public TextView textD;
        public EditText inputA;
        public EditText inputC;

        public RecordHolder(View view) {
            super(view);
            titleView = view.findViewById(2131296790);
            countA = view.findViewById(2131296706);
            countC = view.findViewById(2131296711);
            flagView = view.findViewById(2131296718);
            textB = view.findViewById(2131296397);
            textD = view.findViewById(2131296427);
            inputA = view.findViewById(2131296705);
            inputC = view.findViewById(2131296710);
            valueG = view.findViewById(2131296909);
        }
    }

    public RecordAdapter(Context ctx, ArrayList lst) {
        this.context = ctx;
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
        this.items = lst;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(2131492933, parent, false);
        view.setOnClickListener(this);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        ArithmeticEquation equation = (ArithmeticEquation) items.get(position);
        holder.titleView.setText("答");
        // Operands, result and answer are converted with String.valueOf before setText.
        holder.countA.setText(String.valueOf(equation.firstOperand));
        holder.textB.setText(equation.operator);
        holder.countC.setText(String.valueOf(equation.secondOperand));
        holder.textD.setText(equation.comparator);
        // flagView shows result, and valueG shows answer.
        holder.flagView.setText(String.valueOf(equation.result));
        holder.valueG.setText(String.valueOf(equation.answer));
        // When blankPosition is 0, the first number's text and the second input are hidden. Any other
        // value hides the second number's text and the first input. The other text and input are
        // made visible again, since holders are reused.
        if (equation.blankPosition == 0) {
            holder.countA.setVisibility(View.GONE);
            holder.inputC.setVisibility(View.GONE);
            holder.countC.setVisibility(View.VISIBLE);
            holder.inputA.setVisibility(View.VISIBLE);
        } else {
            holder.countC.setVisibility(View.GONE);
            holder.inputA.setVisibility(View.GONE);
            holder.countA.setVisibility(View.VISIBLE);
            holder.inputC.setVisibility(View.VISIBLE);
        }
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
        // The position is only logged; it is -1 when the view is no longer tied to an adapter
        // position.
        int pos = recyclerView.getChildAdapterPosition(view);
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {}

    public interface OnItemClickListener{
    }
}
