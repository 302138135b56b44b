/*
 * Binds ListCopier items into numbered printable rows. Each bind builds two texts: the question
 * line, and an answer line that joins the solution's lines with ", " and appends the answer after
 * "答：". The mode field then shows either the question with its hint view, or the answer line
 * alone.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;

import java.util.ArrayList;

import model.ListCopier;

public class PrintQuestionAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "a0";
    public Context    context;
    public ArrayList  items;
    public LayoutInflater inflater;
    public int mode = 0; //0 问题  1 答案
    public RecyclerView recyclerView;
    @Override
    public void onAttachedToRecyclerView(final RecyclerView rView) {
        // Keeps the RecyclerView so onClick can map a row view to its adapter position.
        super.onAttachedToRecyclerView(rView);
        recyclerView = rView;    //获得 Recyclerview 的引用
    }
    @Override
    public void onClick(View v) {
        // recyclerView is set only after attachment, so this depends on onAttachedToRecyclerView;
        // the position is only logged.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + position);
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    /**
     * 构造函数
     * @param context  上下文
     * @param items    列表数组
     * @param mode     模式
     */
    public PrintQuestionAdapter(Context context, ArrayList  items, int mode) {
        this.context = context;
        // The inflater is fetched once here and reused for every row.
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.print_question_item, viewGroup, false);
        // All rows share this adapter as click listener.
        view.setOnClickListener(this);
        return new QuestionViewHolder(view);
    }

    /**
     * ViewHolder
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView answerText;
        /**
         * hintView accompanies the question and is visible only on question sheets.
         */
        public View   hintView;
        public QuestionViewHolder(View v) {
            super(v);
            this.questionText = v.findViewById(R.id.questionText);
            this.answerText = v.findViewById(R.id.valueText);
            this.hintView = v.findViewById(R.id.hintView);
        }
    }

    /**
     * 绑定ViewHolder
     * @param holder  ViewHolder
     * @param index   索引
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        QuestionViewHolder viewHolder = ( QuestionViewHolder)holder;
        ListCopier item = (ListCopier)this.items.get(index);
        // Every bind writes a log line with the position at error level.
        Log.e("onBindViewHolder", "position = " + index);
        //题目
        viewHolder.questionText.setText((index + 1) + ") " + item.question);
        // Newlines in the solution become ", ". For example, solution "3+4=7\n7-2=5" with answer 5
        // at position 0 gives "1) 3+4=7, 7-2=5  答：5". item.solution must be non-null, or replace
        // throws.
        String answer = (index + 1) + ") " + item.solution.replace("\n", ", ") + "  答：" + item.answer;
        viewHolder.answerText.setText(answer);
        //显示问题
        if (this.mode == 0) {
            // All three views are set in each branch, so reused holders match the current mode.
            viewHolder.questionText.setVisibility(View.VISIBLE);
            viewHolder.answerText.setVisibility(View.GONE);
            viewHolder.hintView.setVisibility(View.VISIBLE);
        } else { //显示答案
            viewHolder.questionText.setVisibility(View.GONE);
            viewHolder.answerText.setVisibility(View.VISIBLE);
            viewHolder.hintView.setVisibility(View.GONE);
        }
    }
}
