/*
 * Binds String[] pairs into rows as a question and its answer. Each bind puts the fixed label "问"
 * before the question and "答" before the answer. Row clicks only log the adapter position.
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

import java.util.ArrayList;

public class QuestionAnswerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String TAG = "k";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public RecyclerView recyclerView;

    public QuestionAnswerAdapter(Context c, ArrayList items) {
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
        QuestionAnswerAdapter.QuestionAnswerHolder choiceHolder = (QuestionAnswerAdapter.QuestionAnswerHolder)holder;
        // Every item must be a String[] with at least two elements. Index 0 is the question and
        // index 1 the answer, and a shorter array throws ArrayIndexOutOfBoundsException.
        String question = ((String[])items.get(pos))[0];
        String answer = ((String[])items.get(pos))[1];
        // Both labels are written on every bind as fixed characters, so they do not depend on the
        // item.
        choiceHolder.questionLabel.setText("问");
        choiceHolder.questionText.setText(question);
        choiceHolder.answerLabel.setText("答");
        choiceHolder.answerText.setText(answer);
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        // Clicks only log the position, and no listener is notified.
        Log.e(TAG, "onClick: " + pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.listitem_answer_question, parent, false);
        // Each row gets this adapter as its click listener.
        view.setOnClickListener(this);

        return new QuestionAnswerAdapter.QuestionAnswerHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
    }

    public static class QuestionAnswerHolder extends RecyclerView.ViewHolder {
        public TextView questionLabel, answerLabel, questionText;
        public TextView answerText;
        public EditText answerInput;

        public QuestionAnswerHolder(@NonNull View itemView) {
            super(itemView);

            questionLabel = itemView.findViewById(R.id.question_label);
            questionText = itemView.findViewById(R.id.question_text);
            // answerLabel is the view with ID answer_lable, and answerText is the one with ID
            // answer.
            answerLabel = itemView.findViewById(R.id.answer_lable);
            answerText = itemView.findViewById(R.id.answer);
            answerInput = itemView.findViewById(R.id.input_block);
        }
    }

    public interface OnItemClickListener{
    }
}
