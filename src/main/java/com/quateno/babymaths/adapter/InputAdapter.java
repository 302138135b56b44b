/*
 * Binds each DateExercise.DateQuestion in items to an item_input row. Each row gets fixed question
 * and answer labels, the question text, the unit and the stored answer. onBindViewHolder first
 * resets the recycled spinner's selection, then shows either the text-entry layout or the spinner,
 * so a reused holder never keeps an earlier item's mode. The RecyclerView saved in
 * onAttachedToRecyclerView lets onClick turn a tapped row back into a position, which it logs.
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
import com.quateno.babymaths.exercise.DateExercise;

import java.util.ArrayList;

/**
 * Lists DateExercise.DateQuestion rows. Each row is answered either with a text field or with a
 * spinner, chosen per item by answerType.
 */
public class InputAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public static final String TAG = "x";
    public Context context;
    /**
     * Each entry must be a DateExercise.DateQuestion, since onBindViewHolder casts without
     * checking.
     */
    public ArrayList items ;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;


    public interface OnItemClickListener {

    }

    public InputAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =inflater.inflate(R.layout.item_input , parent , false);
        // Clicks on every row go to this adapter's onClick.
        v.setOnClickListener(this);
        return new InputViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateExercise.DateQuestion item = (DateExercise.DateQuestion) items.get(position);
        InputViewHolder viewHolder = (InputViewHolder)holder;
        viewHolder.questionLabel.setText("问");
        viewHolder.answerLabel.setText("答");
        viewHolder.questionText.setText(item.question);
        // valueText is bound to the result_unit view and shows the item's unit.
        viewHolder.valueText.setText(item.unit);
        // The index is the last position of the toggleValues array, read from resources on each
        // bind; an array of 3 entries selects index 2. Setting it on every bind clears a choice
        // left over from the holder's earlier item.
        viewHolder.choiceSpinner.setSelection(context.getResources().getStringArray(R.array.toggleValues).length - 1);
        // Text-input questions hide the spinner, the others hide the input row
        if(item.answerType.equals("editText")){
            viewHolder.choiceSpinner.setVisibility(View.GONE);
            viewHolder.inputLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.inputLayout.setVisibility(View.GONE);
            viewHolder.choiceSpinner.setVisibility(View.VISIBLE);
        }
        // The stored answer is written into question_result whichever input is visible.
        viewHolder.resultText.setText(item.answer);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Relies on recyclerView having been set in onAttachedToRecyclerView before the first tap.
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public static class InputViewHolder extends RecyclerView.ViewHolder{

        public TextView questionText, valueText, resultText, questionLabel, answerLabel;
        public LinearLayout inputLayout;
        public EditText answerInput;
        public Spinner choiceSpinner;

        public InputViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are found once when the holder is made, so each bind only sets text, selection
            // and visibility.
            questionLabel = itemView.findViewById(R.id.question_label);
            answerLabel = itemView.findViewById(R.id.answer_label);
            questionText = itemView.findViewById(R.id.question_text);
            answerInput = itemView.findViewById(R.id.input_result);
            valueText = itemView.findViewById(R.id.result_unit);
            choiceSpinner = itemView.findViewById(R.id.answer_spinner);
            resultText = itemView.findViewById(R.id.question_result);
            inputLayout = itemView.findViewById(R.id.input_layout);
        }
    }
}
