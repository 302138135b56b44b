/*
 * Shows TimeComparison items in a RecyclerView, where each row holds two layouts and only one is
 * visible. answerType 0 shows questionRow, and any other value shows answerRow. Each side of a
 * comparison has a major and a minor quantity. Every view tied to a quantity whose value is 0 is
 * hidden, so a side may show one quantity, both, or neither. Both branches set the visibility of
 * each view they show conditionally, because holders are reused between items of either type. The
 * host RecyclerView is kept on attach so onClick can resolve the clicked row's position.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.TimeComparisonExercise;

import java.util.ArrayList;

public class MixedExerciseAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "o0";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Elements are cast to TimeComparisonExercise.TimeComparison at bind time.
     */
    public ArrayList items;

    public void setOnItemClickListener(OnItemClickListener listener) {
    }
    public interface OnItemClickListener {
    }

    public RecyclerView recyclerView;

    public MixedExerciseAdapter(Context context, ArrayList data) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mixed_exercise, parent, false);
        view.setOnClickListener(this);
        MixedViewHolder holder = new MixedViewHolder(view);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, final int position) {
        MixedViewHolder viewHolder = (MixedViewHolder)holder;
        TimeComparisonExercise.TimeComparison e = (TimeComparisonExercise.TimeComparison)items.get(position);
        // The other row is hidden first, so a holder last used for the opposite answerType shows
        // none of its old layout.
        if (e.answerType == 0) {
            viewHolder.answerRow.setVisibility(View.GONE);
            viewHolder.questionRow.setVisibility(View.VISIBLE);
            viewHolder.answerLabel.setText("答");
            // Joins the toString forms of the non-zero minor quantities with nothing between them,
            // and gives an empty string when both are 0. Example: a leftMinor of value 0 and a
            // rightMinor of value 30 produce only rightMinor's text.
            String expr = (e.leftMinor.value == 0 ? "" : e.leftMinor.toString()) + (e.rightMinor.value == 0 ? "" : e.rightMinor.toString());
            viewHolder.expressionText.setText(expr);
            // A zero major quantity removes its term entirely instead of printing a zero.
            if (e.leftMajor.value == 0) {
                viewHolder.firstTermText.setVisibility(View.GONE);
            } else {
                viewHolder.firstTermText.setVisibility(View.VISIBLE);
                viewHolder.firstTermText.setText(e.leftMajor.toString());
            }
            if (e.rightMajor.value == 0) {
                viewHolder.secondTermText.setVisibility(View.GONE);
            } else {
                viewHolder.secondTermText.setVisibility(View.VISIBLE);
                viewHolder.secondTermText.setText(e.rightMajor.toString());
            }
            // The input box and its unit label appear or disappear together, keyed on the minor
            // quantity. The label takes that quantity's unit symbol, so a visible box always has
            // the unit of leftMinor beside it.
            if (e.leftMinor.value == 0) {
                viewHolder.firstInput.setVisibility(View.GONE);
                viewHolder.firstResultText.setVisibility(View.GONE);
            } else {
                viewHolder.firstInput.setVisibility(View.VISIBLE);
                viewHolder.firstResultText.setVisibility(View.VISIBLE);
                viewHolder.firstResultText.setText(e.leftMinor.getUnitSymbol());
            }

            // Same rule for the right side, keyed on rightMinor.
            if (e.rightMinor.value == 0) {
                viewHolder.secondInput.setVisibility(View.GONE);
                viewHolder.secondResultText.setVisibility(View.GONE);
            } else {
                viewHolder.secondInput.setVisibility(View.VISIBLE);
                viewHolder.secondResultText.setVisibility(View.VISIBLE);
                viewHolder.secondResultText.setText(e.rightMinor.getUnitSymbol());
            }
        } else {
            viewHolder.questionRow.setVisibility(View.GONE);
            viewHolder.answerRow.setVisibility(View.VISIBLE);
            viewHolder.answerText.setText("答");
            // promptText shows the item's comparisonSign. The spinner is reset to position 3 on
            // every bind, so a choice made in a recycled row does not carry over to the next item.
            viewHolder.promptText.setText(e.comparisonSign);
            viewHolder.operatorSpinner.setSelection(3);
            // Each of the four quantities drives one text view and hides it when its value is 0.
            // The majors go to firstBlankText and secondBlankText, and the minors go to
            // firstValueText and secondValueText.
            if (e.leftMajor.value == 0) {
                viewHolder.firstBlankText.setVisibility(View.GONE);
            } else {
                viewHolder.firstBlankText.setVisibility(View.VISIBLE);
                viewHolder.firstBlankText.setText(e.leftMajor.toString());
            }

            if (e.rightMajor.value == 0) {
                viewHolder.secondBlankText.setVisibility(View.GONE);
            } else {
                viewHolder.secondBlankText.setVisibility(View.VISIBLE);
                viewHolder.secondBlankText.setText(e.rightMajor.toString());
            }

            if (e.leftMinor.value == 0) {
                viewHolder.firstValueText.setVisibility(View.GONE);
            } else {
                viewHolder.firstValueText.setVisibility(View.VISIBLE);
                viewHolder.firstValueText.setText(e.leftMinor.toString());
            }

            if (e.rightMinor.value == 0) {
                viewHolder.secondValueText.setVisibility(View.GONE);
            } else {
                viewHolder.secondValueText.setVisibility(View.VISIBLE);
                viewHolder.secondValueText.setText(e.rightMinor.toString());
            }
        }
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds views from both layouts of item_mixed_exercise, so one holder type serves either
     * answerType.
     */
    public static class MixedViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout questionRow;
        public LinearLayout answerRow;
        public TextView firstTermText;
        public TextView secondTermText;
        public TextView firstResultText;
        public TextView secondResultText;
        public EditText firstInput;
        public EditText secondInput;
        public TextView answerLabel;
        public TextView expressionText;
        public TextView answerText;
        public TextView firstBlankText;
        public TextView secondBlankText;
        public TextView promptText;
        public Spinner operatorSpinner;
        public TextView firstValueText;
        public TextView secondValueText;
        public MixedViewHolder(View view) {
            super(view);
            questionRow = view.findViewById(R.id.questionRow);
            answerRow = view.findViewById(R.id.answerRow);
            answerLabel = view.findViewById(R.id.blankAnswerLabel);
            firstTermText = view.findViewById(R.id.firstTermText);
            secondTermText = view.findViewById(R.id.secondTermText);
            firstInput = view.findViewById(R.id.firstUnitInput);
            secondInput = view.findViewById(R.id.secondUnitInput);
            firstResultText = view.findViewById(R.id.firstResultText);
            secondResultText = view.findViewById(R.id.secondResultText);
            expressionText = view.findViewById(R.id.expressionText);
        
            answerText = view.findViewById(R.id.answerText);
            firstBlankText = view.findViewById(R.id.firstBlankText);
            secondBlankText = view.findViewById(R.id.secondBlankText);
            operatorSpinner = view.findViewById(R.id.operatorSpinner);
            firstValueText = view.findViewById(R.id.firstValueText);
            secondValueText = view.findViewById(R.id.secondValueText);
            promptText = view.findViewById(R.id.promptText);
        }
    }


    // 实现OnClickListener接口重写的方法
    @Override
    public void onClick(View v) {
        // Maps the clicked row view to its adapter position, -1 if it has none, and logs it.
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + itemPosition);
    }
}
