/*
 * Shows model.ArithmeticEquation entries in rows inflated from linear_problem_row, the same layout
 * and view ids that ProblemRowAdapter uses. Each row is an equation of three terms, with one term
 * swapped for an input. onBindViewHolder writes every term, the operator and the answer, resets
 * all visibilities, then hides views according to blankPosition. The RecyclerView captured on
 * attachment lets the one click listener shared by all rows find the tapped position.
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

import model.ArithmeticEquation;

import java.util.ArrayList;

public class ProblemRowWithOptionsAdapter extends RecyclerView.Adapter<ProblemRowWithOptionsAdapter.ViewHolder>
        implements View.OnClickListener{

    public static final String TAG = "e0";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list read by index; elements must be ArithmeticEquation or binding throws
     * ClassCastException.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public ProblemRowWithOptionsAdapter(Context context, ArrayList items){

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
    public ProblemRowWithOptionsAdapter.ViewHolder onCreateViewHolder
            (@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate (R.layout.linear_problem_row,
                parent, false);
        // Every row gets this adapter as its listener, so onClick has to derive the row from the
        // view.
        view.setOnClickListener(this);
        return new ProblemRowWithOptionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemRowWithOptionsAdapter.ViewHolder holder,
                                 int position) {
        ArithmeticEquation list = (ArithmeticEquation) items.get(position);
        holder.answerLabel.setText("答");
        holder.firstTerm.setText(String.valueOf(list.firstOperand));
        holder.label.setText(list.operator);
        holder.secondTerm.setText(String.valueOf(list.secondOperand));
        holder.equalsSign.setText("=");
        holder.thirdTerm.setText(String.valueOf(list.result));
        // resultText carries the answer field, which is separate from the result field shown as
        // the third term.
        holder.resultText.setText(String.valueOf(list.answer));

        // Reset before hiding, because a recycled holder may still have views hidden from an item
        // with a different blankPosition.
        holder.firstTerm.setVisibility(View.VISIBLE);
        holder.secondTerm.setVisibility(View.VISIBLE);
        holder.thirdTerm.setVisibility(View.VISIBLE);
        holder.firstInput.setVisibility(View.VISIBLE);
        holder.secondInput.setVisibility(View.VISIBLE);
        holder.thirdInput.setVisibility(View.VISIBLE);
        if (list.blankPosition == 0) {
            // Blank first term: its text and the other two inputs hide, e.g. ? - 2 = 5 shows the
            // first input, "2" and "5".
            holder.firstTerm.setVisibility(View.GONE);
            holder.secondInput.setVisibility(View.GONE);
            holder.thirdInput.setVisibility(View.GONE);
        } else if(list.blankPosition == 1){
            // Blank second term: the second input is the only input left, e.g. 9 - ? = 5 shows
            // "9", the second input and "5".
            holder.secondTerm.setVisibility(View.GONE);
            holder.firstInput.setVisibility(View.GONE);
            holder.thirdInput.setVisibility(View.GONE);
        } else {
            // Reached for any blankPosition other than 0 or 1, which blanks the third term.
            holder.thirdTerm.setVisibility(View.GONE);
            holder.firstInput.setVisibility(View.GONE);
            holder.secondInput.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Gives RecyclerView.NO_POSITION (-1) when the view has no current adapter position.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position );

    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(
            ProblemRowWithOptionsAdapter.OnItemClickListener onItemClickListener) {
    }

    /**
     * Looks up each view once per row by the linear_problem_row ids; binding changes only the
     * visibility of the inputs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView answerLabel;
        public TextView firstTerm;
        public EditText firstInput;
        public TextView secondTerm;
        public EditText secondInput;
        public TextView thirdTerm;
        public EditText thirdInput;
        public TextView label;
        public TextView equalsSign;
        public TextView resultText;

        public ViewHolder(View itemView) {
            super(itemView);

            this.answerLabel = itemView.findViewById(R.id.answerLabel);
            this.firstTerm = itemView.findViewById(R.id.addNumberAText);
            this.secondTerm = itemView.findViewById(R.id.addNumberBText);
            this.thirdTerm = itemView.findViewById(R.id.addNumberCText);

            this.label = itemView.findViewById(R.id.addSymbol);
            this.equalsSign = itemView.findViewById(R.id.addEqualsSign);

            this.firstInput = itemView.findViewById(R.id.addNumberAEdit);
            this.secondInput = itemView.findViewById(R.id.addNumberBEdit);
            this.thirdInput = itemView.findViewById(R.id.addNumberCEdit);

            this.resultText = itemView.findViewById(R.id.resultText);


        }
    }
}
