/*
 * Binds MoneyComparisonExercise.MoneyEquation items into one row layout that holds two alternative
 * sub-layouts, and the item's kind picks which one is shown. With kind 0, rowLayout shows the
 * first amount as a label for each non-zero yuan, jiao and fen part. It also shows an input plus
 * unit view for each non-zero part of the second amount and writes the second amount as text into
 * totalLabel. With any other kind, detailLayout shows both amounts as labels, puts the operator
 * text in detailTotalLabel and resets the spinner to index 3. Row clicks are only logged.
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
import com.quateno.babymaths.exercise.MoneyComparisonExercise;

import java.util.ArrayList;

public class ExerciseRecordAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String TAG = "m0";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public RecyclerView recyclerView;

    public ExerciseRecordAdapter(Context c, ArrayList items) {
        this.context = c;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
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
        ExerciseRecordAdapter.ExerciseRecordHolder listHolder = (ExerciseRecordAdapter.ExerciseRecordHolder)holder;
        // Every item must be a MoneyEquation, or this cast throws ClassCastException.
        MoneyComparisonExercise.MoneyEquation comparisonObj = (MoneyComparisonExercise.MoneyEquation)items.get(pos);
        // Both branches set the visibility of both sub-layouts and of each part view. A recycled
        // holder may last have been bound to an item of the other kind, or to one with different
        // zero parts.
        if(comparisonObj.kind == 0){
            listHolder.detailLayout.setVisibility(View.GONE);
            listHolder.rowLayout.setVisibility(View.VISIBLE);
            listHolder.answerLabel.setText("答");
            // A zero part is hidden instead of being shown as "0元". For example, yuan 3, jiao 0
            // and fen 5 show "3元" and "5分", and the jiao label is gone.
            if(comparisonObj.yuan == 0){
                listHolder.yuanLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.yuanLabel.setVisibility(View.VISIBLE);
                listHolder.yuanLabel.setText(comparisonObj.yuan + "元");
            }

            if(comparisonObj.jiao == 0){
                listHolder.jiaoLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.jiaoLabel.setVisibility(View.VISIBLE);
                listHolder.jiaoLabel.setText(comparisonObj.jiao + "角");
            }

            if(comparisonObj.fen == 0){
                listHolder.fenLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.fenLabel.setVisibility(View.VISIBLE);
                listHolder.fenLabel.setText(comparisonObj.fen + "分");
            }

            // An input and the view after it stay visible only when the second amount has that
            // unit. With secondYuan 0, yuanInput and the coins_unit view are hidden.
            if(comparisonObj.secondYuan == 0){
                listHolder.yuanInput.setVisibility(View.GONE);
                listHolder.yuanUnitLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.yuanInput.setVisibility(View.VISIBLE);
                listHolder.yuanUnitLabel.setVisibility(View.VISIBLE);
            }

            if(comparisonObj.secondJiao == 0){
                listHolder.jiaoInput.setVisibility(View.GONE);
                listHolder.jiaoUnitLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.jiaoInput.setVisibility(View.VISIBLE);
                listHolder.jiaoUnitLabel.setVisibility(View.VISIBLE);
            }

            if(comparisonObj.secondFen == 0){
                listHolder.fenInput.setVisibility(View.GONE);
                listHolder.fenUnitLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.fenInput.setVisibility(View.VISIBLE);
                listHolder.fenUnitLabel.setVisibility(View.VISIBLE);
            }

            // Builds the second amount as text from its non-zero parts in yuan, jiao, fen order.
            // secondYuan 2, secondJiao 0 and secondFen 7 give "2元7分", and three zeros give an
            // empty string.
            String operator = "";
            if(comparisonObj.secondYuan == 0){
                operator += "";
            }
            else{
                operator += (comparisonObj.secondYuan + "元");
            }
            if(comparisonObj.secondJiao == 0){
                operator += "";
            }
            else{
                operator += (comparisonObj.secondJiao + "角");
            }
            if(comparisonObj.secondFen == 0){
                operator += "";
            }
            else{
                operator += (comparisonObj.secondFen + "分");
            }
            // totalLabel is the view with ID hint, so the written-out second amount appears beside
            // the inputs that stand for it.
            listHolder.totalLabel.setText(operator);
        }
        else{
            // Every kind other than 0 lands here, including negative values.
            listHolder.rowLayout.setVisibility(View.GONE);
            listHolder.detailLayout.setVisibility(View.VISIBLE);
            listHolder.detailAnswerLabel.setText("答");
            // Resets the spinner on each bind so a recycled row drops a choice made on an earlier
            // item. The same index is set again just before the operator text.
            listHolder.detailSpinner.setSelection(3);

            if(comparisonObj.yuan == 0){
                listHolder.detailYuanLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.detailYuanLabel.setVisibility(View.VISIBLE);
                listHolder.detailYuanLabel.setText(comparisonObj.yuan + "元");
            }

            if(comparisonObj.jiao == 0){
                listHolder.detailJiaoLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.detailJiaoLabel.setVisibility(View.VISIBLE);
                listHolder.detailJiaoLabel.setText(comparisonObj.jiao + "角");
            }

            if(comparisonObj.fen == 0){
                listHolder.detailFenLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.detailFenLabel.setVisibility(View.VISIBLE);
                listHolder.detailFenLabel.setText(comparisonObj.fen + "分");
            }

            // Unlike the kind 0 branch, this one shows the second amount as value labels, one per
            // non-zero part, instead of as inputs.
            if(comparisonObj.secondYuan == 0){
                listHolder.detailYuanValue.setVisibility(View.GONE);
            }
            else{
                listHolder.detailYuanValue.setVisibility(View.VISIBLE);
                listHolder.detailYuanValue.setText(comparisonObj.secondYuan + "元");
            }

            if(comparisonObj.secondJiao == 0){
                listHolder.detailJiaoValue.setVisibility(View.GONE);
            }
            else{
                listHolder.detailJiaoValue.setVisibility(View.VISIBLE);
                listHolder.detailJiaoValue.setText(comparisonObj.secondJiao + "角");
            }

            if(comparisonObj.secondFen == 0){
                listHolder.detailFenValue.setVisibility(View.GONE);
            }
            else{
                listHolder.detailFenValue.setVisibility(View.VISIBLE);
                listHolder.detailFenValue.setText(comparisonObj.secondFen + "分");
            }

            listHolder.detailSpinner.setSelection(3);
            // The operator string is shown exactly as stored. In the kind 0 branch, totalLabel is
            // composed from the second amount instead.
            listHolder.detailTotalLabel.setText(comparisonObj.operator);
        }
    }

    @Override
    public void onClick(View v) {
        // The position is computed only for the log message, and nothing else happens on a click.
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.listitem_money_comparison, parent, false);
        // Each row gets this adapter as its click listener, so every tap goes to onClick.
        view.setOnClickListener(this);

        return new ExerciseRecordAdapter.ExerciseRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
    }

    /**
     * Holds the views of both sub-layouts so onBindViewHolder can switch between them without
     * looking them up again on each bind.
     */
    public static class ExerciseRecordHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView answerLabel, yuanLabel, jiaoLabel, fenLabel;
        public TextView totalLabel;
        public EditText yuanInput;
        public TextView yuanUnitLabel;
        public EditText jiaoInput;
        public TextView jiaoUnitLabel;
        public EditText fenInput;
        public TextView fenUnitLabel;

        public LinearLayout detailLayout;
        public TextView detailAnswerLabel, detailYuanLabel, detailJiaoLabel, detailFenLabel;
        public Spinner detailSpinner;
        public TextView detailYuanValue;
        public TextView detailJiaoValue;
        public TextView detailFenValue;
        public TextView detailTotalLabel;

        public ExerciseRecordHolder(View v) {
            super(v);

            // The rowLayout sub-layout comes from the view with ID question_layout, and its unit
            // labels come from the coins_, angle_ and score_ IDs.
            rowLayout = v.findViewById(R.id.question_layout);
            answerLabel = v.findViewById(R.id.answer_label);
            yuanLabel = v.findViewById(R.id.coins_label);
            jiaoLabel = v.findViewById(R.id.angle_label);
            fenLabel = v.findViewById(R.id.score_label);
            yuanInput = v.findViewById(R.id.yuanInput);
            // Field names and view IDs differ here: yuanUnitLabel is coins_unit, jiaoUnitLabel
            // is score_unit, and fenUnitLabel is score_text. The bind code pairs inputs with
            // these views.
            yuanUnitLabel = v.findViewById(R.id.coins_unit);
            jiaoInput = v.findViewById(R.id.jiaoInput);
            jiaoUnitLabel = v.findViewById(R.id.score_unit);
            fenUnitLabel = v.findViewById(R.id.score_text);
            fenInput = v.findViewById(R.id.fenInput);
            totalLabel = v.findViewById(R.id.hint);
            answerLabel = v.findViewById(R.id.answer_label);

            // The second sub-layout's views use detail_ IDs, except for the spinner and for
            // detailTotalLabel, which is hint2.
            detailLayout = v.findViewById(R.id.detail_layout);
            detailAnswerLabel = v.findViewById(R.id.detail_answer_label);
            detailYuanLabel = v.findViewById(R.id.detail_coins_label);
            detailJiaoLabel = v.findViewById(R.id.detail_angle_label);
            detailFenLabel = v.findViewById(R.id.detail_score_label);
            // The detail spinner is found under answer, not under a detail_ ID.
            detailSpinner = v.findViewById(R.id.answer);
            detailYuanValue = v.findViewById(R.id.detail_coins_value);
            detailJiaoValue = v.findViewById(R.id.detail_angle_value);
            detailFenValue = v.findViewById(R.id.detail_score_value);
            detailTotalLabel = v.findViewById(R.id.hint2);
        }
    }

    public interface OnItemClickListener{
    }
}
