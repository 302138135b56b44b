/*
 * Shows MclDivExercise.ArithmeticItem entries in item_operation rows with a fixed answer label,
 * the expression and the result text. onBindViewHolder also shows or hides the operation row based
 * on calcMode and remainder. It sets that row both ways, so recycled holders always match their
 * current item. The RecyclerView captured in onAttachedToRecyclerView lets onClick convert a
 * tapped row view into its adapter position, which it logs.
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
import com.quateno.babymaths.exercise.MclDivExercise;

import java.util.ArrayList;

public class OperationAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public static final String TAG = "z";
    public Context context;
    /**
     * Entries must be MclDivExercise.ArithmeticItem, since each is cast in onBindViewHolder.
     */
    public ArrayList items ;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;


    public interface OnItemClickListener {

    }

    public OperationAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept only so onClick can look up positions; it is null until the adapter is attached.
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =inflater.inflate(R.layout.item_operation , parent , false);
        // The adapter is the click listener for every row.
        v.setOnClickListener(this);
        return new OperationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MclDivExercise.ArithmeticItem item = (MclDivExercise.ArithmeticItem)items.get(position);
        OperationViewHolder viewHolder = (OperationViewHolder)holder;
        viewHolder.answerLabel.setText("答");
        viewHolder.questionText.setText(item.expression);
        // resultText is text already stored on the item, so the adapter does no arithmetic.
        viewHolder.resultText.setText(item.resultText);
        // The operation row is hidden for MCL items, and for DIV items only when remainder is 0.
        // Every other item keeps it. For example, DIV with remainder 0 hides it, while DIV with
        // remainder 4 shows it.
        if(item.calcMode == ItemCatalog.OperatorKind.MCL || (item.calcMode == ItemCatalog.OperatorKind.DIV && item.remainder == 0)){
            viewHolder.operatorLayout.setVisibility(View.GONE);
        } else {
            // Needed so a holder that hid the row for an earlier item shows it again.
            viewHolder.operatorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Depends on recyclerView being set at attach, and looks up the clicked view rather than a
        // bound position.
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public static class OperationViewHolder extends RecyclerView.ViewHolder{

        public TextView questionText, resultText, answerLabel;
        /**
         * Wraps the operation row whose visibility follows calcMode and remainder.
         */
        public LinearLayout operatorLayout;
        public EditText answerInput, valueInput;

        public OperationViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are found once when the holder is built, so binding only sets text and
            // visibility.
            answerLabel = itemView.findViewById(R.id.answer_label);
            questionText = itemView.findViewById(R.id.question_text);
            resultText = itemView.findViewById(R.id.question_result);
            answerInput = itemView.findViewById(R.id.answer_input);
            valueInput = itemView.findViewById(R.id.value_input);
            operatorLayout = itemView.findViewById(R.id.operation_layout);
        }
    }
}
