/*
 * Shows model.ArithmeticEquation entries as one-line equations in rows inflated from
 * linear_problem_row. Each row holds a first term, an operator, a second term, an equals sign and
 * a third term, with one of the three terms replaced by an input. blankPosition picks that term,
 * and the stored answer is written to a separate result view. The host RecyclerView is kept on
 * attachment, so the click listener shared by all rows can turn a tapped view into its position.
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

public class ProblemRowAdapter extends RecyclerView.Adapter<ProblemRowAdapter.ViewHolder>
        implements View.OnClickListener{
    public static final String TAG = "c0";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list; onBindViewHolder casts each element to ArithmeticEquation, so another type throws
     * ClassCastException when its row binds.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public ProblemRowAdapter(Context context, ArrayList items){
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
        View view = inflater.inflate(R.layout.linear_problem_row,
                parent, false);
        // One listener serves all rows; onClick works out the row from the view.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ArithmeticEquation list = (ArithmeticEquation) items.get(position);
        holder.answerLabel.setText("答");
        holder.firstTerm.setText(String.valueOf(list.firstOperand));
        holder.label.setText(list.operator);
        holder.secondTerm.setText(String.valueOf(list.secondOperand));
        holder.equalsSign.setText("=");
        // The third term shows the equation's result field, while resultText shows its separate
        // answer field.
        holder.thirdTerm.setText(String.valueOf(list.result));
        holder.resultText.setText(String.valueOf(list.answer));
        // All six views are made visible before the branch below hides three, since a recycled
        // holder may still have views hidden for a different blankPosition.
        holder.firstTerm.setVisibility(View.VISIBLE);
        holder.secondTerm.setVisibility(View.VISIBLE);
        holder.thirdTerm.setVisibility(View.VISIBLE);
        holder.firstInput.setVisibility(View.VISIBLE);
        holder.secondInput.setVisibility(View.VISIBLE);
        holder.thirdInput.setVisibility(View.VISIBLE);

        // Hide the text of the blank term and the inputs of the other terms
        if (list.blankPosition == 0) {
            // For example, with blankPosition 0 for ? + 3 = 8, the row shows the first input, "3"
            // and "8".
            holder.firstTerm.setVisibility(View.GONE);
            holder.secondInput.setVisibility(View.GONE);
            holder.thirdInput.setVisibility(View.GONE);
        } else if(list.blankPosition == 1){
            holder.secondTerm.setVisibility(View.GONE);
            holder.firstInput.setVisibility(View.GONE);
            holder.thirdInput.setVisibility(View.GONE);
        } else {
            // Any value other than 0 or 1, including negative ones, lands here and blanks the
            // third term.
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
        // RecyclerView.NO_POSITION (-1) is returned when the view has no current adapter position.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position );
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(
            ProblemRowAdapter.OnItemClickListener onItemClickListener) {
    }

    /**
     * Finds each view once; every term has both a text view and an input, so blanking a term only
     * changes visibility.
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
