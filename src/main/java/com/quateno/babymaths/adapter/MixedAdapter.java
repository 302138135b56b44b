/*
 * Renders LengthExercise.Question items in item_mixed rows, each of which holds two alternative
 * layouts. onBindViewHolder picks one by inputMode. Mode 0 fills five result texts from getKm
 * through getMm and hides each unit pair whose rightUnitValue field is 0. Any other mode fills a
 * comparison row with the left text, right text and comparator, and presets a spinner to index 3.
 * Both branches set the visibility of both layouts, which recycled holders need, and onClick maps
 * a tapped row to its position through the RecyclerView captured on attach and logs it.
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
import com.quateno.babymaths.exercise.LengthExercise;

import java.util.ArrayList;

public class MixedAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public static final String TAG = "y";
    public Context context;
    /**
     * Entries must be LengthExercise.Question, because onBindViewHolder casts each one.
     */
    public ArrayList items ;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;


    public interface OnItemClickListener {

    }

    public MixedAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for onClick's position lookup, so the adapter must be attached before any tap.
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =inflater.inflate(R.layout.item_mixed , parent , false);
        // Every row shares this adapter as its click listener.
        v.setOnClickListener(this);
        return new MixedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LengthExercise.Question item = (LengthExercise.Question) items.get(position);
        MixedViewHolder viewHolder = (MixedViewHolder)holder;
        // Mode 0 shows the per-unit inputs; any other mode shows the comparison row
        if(item.inputMode == 0){
            // Both layouts are set here, so a holder last bound in comparison mode switches back
            // fully.
            viewHolder.textLayout.setVisibility(View.GONE);
            viewHolder.headerLayout.setVisibility(View.VISIBLE);
            viewHolder.answerLabel.setText("答");
            viewHolder.questionText.setText(item.leftText);
            // All five result texts are filled before the checks below, so a unit hidden by a zero
            // value still holds its getter's text.
            viewHolder.firstResult.setText(item.getKm());
            viewHolder.secondResult.setText(item.getM());
            viewHolder.thirdResult.setText(item.getDm());
            viewHolder.fourthResult.setText(item.getCm());
            viewHolder.fifthResult.setText(item.getMm());
            // Each unit pair is shown or hidden by its own value. For example, rightUnitValue5 = 0
            // and rightUnitValue6 = 3 hide the et_result_km input and first_result but show the
            // second pair. Every check sets visibility both ways, so a recycled holder does not
            // keep a pair hidden from an earlier item.
            if(item.rightUnitValue5 == 0){
                viewHolder.firstInput.setVisibility(View.GONE);
                viewHolder.firstResult.setVisibility(View.GONE);
            } else {
                viewHolder.firstInput.setVisibility(View.VISIBLE);
                viewHolder.firstResult.setVisibility(View.VISIBLE);
            }
            if(item.rightUnitValue6 == 0){
                viewHolder.secondInput.setVisibility(View.GONE);
                viewHolder.secondResult.setVisibility(View.GONE);
            } else {
                viewHolder.secondInput.setVisibility(View.VISIBLE);
                viewHolder.secondResult.setVisibility(View.VISIBLE);
            }
            if(item.rightUnitValue7 == 0){
                viewHolder.thirdInput.setVisibility(View.GONE);
                viewHolder.thirdResult.setVisibility(View.GONE);
            } else {
                viewHolder.thirdInput.setVisibility(View.VISIBLE);
                viewHolder.thirdResult.setVisibility(View.VISIBLE);
            }
            if(item.rightUnitValue8 == 0){
                viewHolder.fourthInput.setVisibility(View.GONE);
                viewHolder.fourthResult.setVisibility(View.GONE);
            } else {
                viewHolder.fourthInput.setVisibility(View.VISIBLE);
                viewHolder.fourthResult.setVisibility(View.VISIBLE);
            }
            // The fifth pair, et_result_mm and fifth_result, follows rightUnitValue9 in the same
            // way.
            if(item.rightUnitValue9 == 0){
                viewHolder.fifthInput.setVisibility(View.GONE);
                viewHolder.fifthResult.setVisibility(View.GONE);
            } else {
                viewHolder.fifthInput.setVisibility(View.VISIBLE);
                viewHolder.fifthResult.setVisibility(View.VISIBLE);
            }
            // In this mode rightText goes to tv_result below the units, while the other mode puts
            // it in altValueText.
            viewHolder.explanationText.setText(item.rightText);
        } else {
            // Hiding headerLayout here undoes a mode-0 bind the recycled holder may still show.
            viewHolder.headerLayout.setVisibility(View.GONE);
            viewHolder.textLayout.setVisibility(View.VISIBLE);
            viewHolder.altAnswerLabel.setText("答");
            // Index 3 is set on every bind, which resets any choice the recycled spinner held.
            viewHolder.choiceSpinner.setSelection(3);
            viewHolder.altQuestionText.setText(item.leftText);
            viewHolder.altValueText.setText(item.rightText);
            // comparator is shown as the row's answer, in the correct_answer view.
            viewHolder.altResultText.setText(item.comparator);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        // The position comes from the clicked view through the RecyclerView stored at attach time.
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public static class MixedViewHolder extends RecyclerView.ViewHolder{

        public TextView answerLabel, questionText, firstResult, secondResult, thirdResult, fourthResult, fifthResult, explanationText ,
                altAnswerLabel, altQuestionText, altValueText, altResultText ;
        /**
         * Five inputs in unit order from et_result_km to et_result_mm, paired by position with
         * firstResult through fifthResult.
         */
        public EditText firstInput, secondInput, thirdInput, fourthInput, fifthInput;
        public Spinner choiceSpinner;
        /**
         * headerLayout is shown for mode 0 and textLayout for any other mode, so exactly one is
         * visible after each bind.
         */
        public LinearLayout headerLayout, textLayout;

        public MixedViewHolder(@NonNull View itemView) {
            super(itemView);

            // All lookups run once per holder, so binding only sets text, selection and
            // visibility.
            headerLayout = itemView.findViewById(R.id.header_layout);
            answerLabel = itemView.findViewById(R.id.mixed_answer_label);
            questionText = itemView.findViewById(R.id.mixed_question_text);
            firstInput = itemView.findViewById(R.id.et_result_km);
            secondInput = itemView.findViewById(R.id.et_result_m);
            thirdInput = itemView.findViewById(R.id.et_result_dm);
            fourthInput = itemView.findViewById(R.id.et_result_cm);
            fifthInput = itemView.findViewById(R.id.et_result_mm);
            firstResult = itemView.findViewById(R.id.first_result);
            secondResult = itemView.findViewById(R.id.second_result);
            thirdResult = itemView.findViewById(R.id.third_result);
            fourthResult = itemView.findViewById(R.id.fourth_result);
            fifthResult = itemView.findViewById(R.id.fifth_result);
            explanationText = itemView.findViewById(R.id.tv_result);
            answerLabel = itemView.findViewById(R.id.mixed_answer_label);
            textLayout = itemView.findViewById(R.id.mixed_text_layout);
            altAnswerLabel = itemView.findViewById(R.id.alt_answer_label);
            altQuestionText = itemView.findViewById(R.id.alt_question_text);
            // In this layout the spinner is found under the sp_result id.
            choiceSpinner = itemView.findViewById(R.id.sp_result);
            altValueText = itemView.findViewById(R.id.alt_value_text);
            altResultText = itemView.findViewById(R.id.correct_answer);
        }
    }
}
