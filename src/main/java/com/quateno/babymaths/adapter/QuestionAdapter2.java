/*
 * Lists the questions of a hundred-table exercise in a RecyclerView, one row per TableQuestion,
 * showing its prompt and its value next to an answer box. Items are cast at bind time from the
 * list passed in, which is kept by reference, so the row count follows that list's current size.
 * Rows send clicks to the adapter, which uses the RecyclerView recorded on attach to find the
 * clicked position.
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
import com.quateno.babymaths.exercise.HundredTableExercise;

import java.util.ArrayList;

public class QuestionAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "s";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;

    public void setOnItemClickListener(OnItemClickListener listener) {
    }
    public interface OnItemClickListener {
    }

    public RecyclerView recyclerView;

    public QuestionAdapter2(Context context, ArrayList data) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question2, parent, false);
        view.setOnClickListener(this);
        QuestionViewHolder holder = new QuestionViewHolder(view);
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
        QuestionViewHolder viewHolder = (QuestionViewHolder)holder;
        // No type filter is applied here, so every TableQuestion gets a row, including those the
        // number grid does not mark.
        HundredTableExercise.TableQuestion t = (HundredTableExercise.TableQuestion) items.get(position);
        // This label is set to 问, while the other row adapters here use 答.
        viewHolder.questionLabel.setText("问");
        viewHolder.questionText.setText(t.prompt);
        // String.valueOf turns a value of 37 into "37", which goes into the view with id
        // txt_right_answer.
        viewHolder.valueText.setText(String.valueOf(t.value));
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * questionLabel reads the view with id answerLabel. answerInput is looked up from txt_answer
     * but is given no text by onBindViewHolder.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionLabel;
        public TextView questionText;
        public TextView valueText;
        public EditText answerInput;
        public QuestionViewHolder(View view) {
            super(view);
            questionLabel = view.findViewById(R.id.answerLabel);
            questionText = view.findViewById(R.id.questionText);
            valueText = view.findViewById(R.id.txt_right_answer);
            answerInput = view.findViewById(R.id.txt_answer);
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
