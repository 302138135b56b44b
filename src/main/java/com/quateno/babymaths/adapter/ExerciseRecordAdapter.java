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

/**
 * Shows MoneyComparisonExercise.MoneyEquation items. One layout holds two forms: kind 0 shows the
 * row form with inputs, and any other kind shows the detail form with a spinner.
 */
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
        MoneyComparisonExercise.MoneyEquation comparisonObj = (MoneyComparisonExercise.MoneyEquation)items.get(pos);
        // Amounts are split into yuan, jiao and fen. A part equal to 0 is hidden rather than shown
        // as "0元".
        if(comparisonObj.kind == 0){
            listHolder.detailLayout.setVisibility(View.GONE);
            listHolder.rowLayout.setVisibility(View.VISIBLE);
            listHolder.answerLabel.setText("答");
            // For example, yuan 3, jiao 0 and fen 5 show "3元" and "5分", and the jiao label is
            // hidden.
            if(comparisonObj.yuan == 0){
                listHolder.coinsLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.coinsLabel.setVisibility(View.VISIBLE);
                listHolder.coinsLabel.setText(comparisonObj.yuan + "元");
            }

            if(comparisonObj.jiao == 0){
                listHolder.angleLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.angleLabel.setVisibility(View.VISIBLE);
                listHolder.angleLabel.setText(comparisonObj.jiao + "角");
            }

            if(comparisonObj.fen == 0){
                listHolder.scoreLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.scoreLabel.setVisibility(View.VISIBLE);
                listHolder.scoreLabel.setText(comparisonObj.fen + "分");
            }

            // An input and the view after it stay visible only when the second amount has that
            // unit. With secondYuan 0, coinsInput and the coins_unit view are hidden.
            if(comparisonObj.secondYuan == 0){
                listHolder.coinsInput.setVisibility(View.GONE);
                listHolder.angleUnitLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.coinsInput.setVisibility(View.VISIBLE);
                listHolder.angleUnitLabel.setVisibility(View.VISIBLE);
            }

            if(comparisonObj.secondJiao == 0){
                listHolder.angleInput.setVisibility(View.GONE);
                listHolder.scoreUnitLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.angleInput.setVisibility(View.VISIBLE);
                listHolder.scoreUnitLabel.setVisibility(View.VISIBLE);
            }

            if(comparisonObj.secondFen == 0){
                listHolder.scoreInput.setVisibility(View.GONE);
                listHolder.scoreUnitText.setVisibility(View.GONE);
            }
            else{
                listHolder.scoreInput.setVisibility(View.VISIBLE);
                listHolder.scoreUnitText.setVisibility(View.VISIBLE);
            }

            // Builds the second amount as text from its nonzero parts, e.g. 2, 0, 5 gives "2元5分".
            // All zeros give "".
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
            listHolder.totalLabel.setText(operator);
        }
        else{
            // For any nonzero kind, the row form is hidden and the detail form shows both amounts
            // as text.
            listHolder.rowLayout.setVisibility(View.GONE);
            listHolder.detailLayout.setVisibility(View.VISIBLE);
            listHolder.detailAnswerLabel.setText("答");
            // The spinner starts at index 3 on every bind, so a recycled row does not keep an
            // earlier selection.
            listHolder.detailSpinner.setSelection(3);

            if(comparisonObj.yuan == 0){
                listHolder.detailCoinsLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.detailCoinsLabel.setVisibility(View.VISIBLE);
                listHolder.detailCoinsLabel.setText(comparisonObj.yuan + "元");
            }

            if(comparisonObj.jiao == 0){
                listHolder.detailAngleLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.detailAngleLabel.setVisibility(View.VISIBLE);
                listHolder.detailAngleLabel.setText(comparisonObj.jiao + "角");
            }

            if(comparisonObj.fen == 0){
                listHolder.detailScoreLabel.setVisibility(View.GONE);
            }
            else{
                listHolder.detailScoreLabel.setVisibility(View.VISIBLE);
                listHolder.detailScoreLabel.setText(comparisonObj.fen + "分");
            }

            // The second amount follows the same rule: zero parts are hidden, and nonzero parts
            // are shown with 元, 角 or 分.
            if(comparisonObj.secondYuan == 0){
                listHolder.detailCoinsValue.setVisibility(View.GONE);
            }
            else{
                listHolder.detailCoinsValue.setVisibility(View.VISIBLE);
                listHolder.detailCoinsValue.setText(comparisonObj.secondYuan + "元");
            }

            if(comparisonObj.secondJiao == 0){
                listHolder.detailAngleValue.setVisibility(View.GONE);
            }
            else{
                listHolder.detailAngleValue.setVisibility(View.VISIBLE);
                listHolder.detailAngleValue.setText(comparisonObj.secondJiao + "角");
            }

            if(comparisonObj.secondFen == 0){
                listHolder.detailScoreValue.setVisibility(View.GONE);
            }
            else{
                listHolder.detailScoreValue.setVisibility(View.VISIBLE);
                listHolder.detailScoreValue.setText(comparisonObj.secondFen + "分");
            }

            listHolder.detailSpinner.setSelection(3);
            // The detail form puts the equation's operator in its last label, whereas the row form
            // shows the composed second amount there.
            listHolder.detailTotalLabel.setText(comparisonObj.operator);
        }
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.listitem_money_comparison, parent, false);
        view.setOnClickListener(this);

        return new ExerciseRecordAdapter.ExerciseRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
    }

    public static class ExerciseRecordHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView answerLabel, coinsLabel, angleLabel, scoreLabel;
        public TextView totalLabel;
        public EditText coinsInput;
        public TextView angleUnitLabel;
        public EditText angleInput;
        public TextView scoreUnitLabel;
        public EditText scoreInput;
        public TextView scoreUnitText;

        public LinearLayout detailLayout;
        public TextView detailAnswerLabel, detailCoinsLabel, detailAngleLabel, detailScoreLabel;
        public Spinner detailSpinner;
        public TextView detailCoinsValue;
        public TextView detailAngleValue;
        public TextView detailScoreValue;
        public TextView detailTotalLabel;

        public ExerciseRecordHolder(View v) {
            super(v);

            rowLayout = v.findViewById(R.id.question_layout);
            answerLabel = v.findViewById(R.id.answer_label);
            coinsLabel = v.findViewById(R.id.coins_label);
            angleLabel = v.findViewById(R.id.angle_label);
            scoreLabel = v.findViewById(R.id.score_label);
            coinsInput = v.findViewById(R.id.yuanInput);
            // Field names and view IDs differ here: angleUnitLabel is coins_unit, scoreUnitLabel
            // is score_unit, and scoreUnitText is score_text. The bind code pairs inputs with
            // these views.
            angleUnitLabel = v.findViewById(R.id.coins_unit);
            angleInput = v.findViewById(R.id.jiaoInput);
            scoreUnitLabel = v.findViewById(R.id.score_unit);
            scoreUnitText = v.findViewById(R.id.score_text);
            scoreInput = v.findViewById(R.id.fenInput);
            totalLabel = v.findViewById(R.id.hint);
            answerLabel = v.findViewById(R.id.answer_label);

            detailLayout = v.findViewById(R.id.detail_layout);
            detailAnswerLabel = v.findViewById(R.id.detail_answer_label);
            detailCoinsLabel = v.findViewById(R.id.detail_coins_label);
            detailAngleLabel = v.findViewById(R.id.detail_angle_label);
            detailScoreLabel = v.findViewById(R.id.detail_score_label);
            // The detail spinner is found under answer, not under a detail_ ID.
            detailSpinner = v.findViewById(R.id.answer);
            detailCoinsValue = v.findViewById(R.id.detail_coins_value);
            detailAngleValue = v.findViewById(R.id.detail_angle_value);
            detailScoreValue = v.findViewById(R.id.detail_score_value);
            detailTotalLabel = v.findViewById(R.id.hint2);
        }
    }

    public interface OnItemClickListener{
    }
}
