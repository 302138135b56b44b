/*
 * Shows word problems in a RecyclerView, where each row holds a question and keeps its solution
 * and answer hidden until the question text is tapped. onBindViewHolder fills the label and
 * question text from a ListCopier item, sets the solution and answer text, and hides the answer
 * area again. The click listener it puts on the question text calls showAnswer to reveal that
 * area. Row clicks go through onClick, which uses the RecyclerView saved in
 * onAttachedToRecyclerView to find the position and log it.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.ListCopier;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> implements View.OnClickListener{

    public static final String TAG = "e";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Each element must be a ListCopier; onBindViewHolder casts it and reads its question,
     * solution and answer.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public TextView questionLabel;
        public TextView questionText;
        public LinearLayout answerLayout;
        public TextView hintView;
        public TextView titleText;
        public TextView answerText;

        public QuestionHolder(View view) {
            super(view);
            questionLabel = view.findViewById(2131296800);
            questionText = view.findViewById(2131296795);
            answerLayout = view.findViewById(2131296345);
            hintView = view.findViewById(2131296790);
            titleText = view.findViewById(2131296500);
            answerText = view.findViewById(2131296928);
        }
    }

    public QuestionAdapter(Context ctx, ArrayList lst) {
        this.context = ctx;
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
        this.items = lst;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(2131492928, parent, false);
        view.setOnClickListener(this);
        return new QuestionHolder(view);
    }

    // method of showing answer
    public static void showAnswer(RecyclerView.ViewHolder holder, View v) {
        ((QuestionHolder) holder).answerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        ListCopier question = (ListCopier) items.get(position);
        holder.questionLabel.setText("问");
        holder.questionText.setText(question.question);
        // The lambda captures this holder, so a tap reveals the answer area of whichever item the
        // holder is bound to at the time of the tap.
        holder.questionText.setOnClickListener(v -> {
                showAnswer(holder, v);
        });
        holder.titleText.setText(question.solution);
        // For an answer of 5, the text reads "答：5".
        holder.answerText.setText("答：" + question.answer);
        // The answer is hidden on every bind because holders are reused; without this, a row
        // revealed earlier would show the answer of the next question bound to it.
        holder.answerLayout.setVisibility(View.GONE);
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
        // getChildAdapterPosition resolves the clicked row to its current adapter position; the
        // result is only logged.
        int pos = recyclerView.getChildAdapterPosition(view);
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {}

    public interface OnItemClickListener{
    }

}
