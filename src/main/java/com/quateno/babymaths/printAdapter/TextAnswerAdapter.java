/*
 * Binds Comparison items into rows that show a 1-based number label, two expressions and an answer
 * box. displayMode 0 shows both expressions and leaves the answer box empty on one background. Any
 * other value hides the expressions and shows the relationship on another background. The
 * RecyclerView captured on attach lets onClick log the clicked position.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.CompareNumbersExercise;

import java.util.ArrayList;

/**
 * 自定义的RecyclerView的适配器
 */
public class TextAnswerAdapter extends RecyclerView.Adapter<TextAnswerAdapter.TextAnswerViewHolder>
        implements View.OnClickListener {
    public static final String TAG = "m";
    public Context context;
    public ArrayList<CompareNumbersExercise.Comparison> items;
    public int displayMode = 0;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;

    public TextAnswerAdapter(Context context, ArrayList<CompareNumbersExercise.Comparison> items, int displayMode) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.displayMode = displayMode;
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
    public void onBindViewHolder(TextAnswerViewHolder holder, int position) {
        CompareNumbersExercise.Comparison comparison = items.get(position);
        holder.firstText.setText(comparison.exprA);
        holder.secondText.setText(comparison.exprB);
        // Overwritten in both branches below, so only the branch result is seen.
        holder.answerText.setText(comparison.relationship);
        holder.numberLabel.setText((position+1)+")");
        // Text, visibility and background are set in both branches because recycled holders keep
        // the previous row's state.
        if (displayMode==0) {
            holder.firstText.setVisibility(View.VISIBLE);
            holder.secondText.setVisibility(View.VISIBLE);
            // Question mode clears the relationship so the box is left blank to fill in.
            holder.answerText.setText("");
            holder.answerText.setBackgroundResource(2131231015);
        }else {
            holder.firstText.setVisibility(View.GONE);
            holder.secondText.setVisibility(View.GONE);
            // Answer mode writes the relationship back and changes the background to mark the box
            // as answered.
            holder.answerText.setText(comparison.relationship);
            holder.answerText.setBackgroundResource(2131230959);
        }

    }

    public interface ItemClickListener {
    }

    public void setOnItemClickListener(ItemClickListener listener) {
    }

    @Override//设置点击监听事件
    public void onClick(View v) {
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position );
    }

    @Override  //为列表的每个item创建视图holder
    public TextAnswerAdapter.TextAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(2131492881, parent, false);//转换视图
        view.setOnClickListener(this);//动态设置监听
        TextAnswerViewHolder holder = new TextAnswerViewHolder(view);//实例化viewholder
        return holder;
    }

    public static class TextAnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView numberLabel;
        public TextView firstText;
        public TextView secondText;
        public TextView answerText;

        /**
         * Looks each of the four views up once per holder.
         */
        public TextAnswerViewHolder(View itemView) {
            super(itemView);
            numberLabel=itemView.findViewById(2131296752);
            firstText=itemView.findViewById(2131296703);
            secondText=itemView.findViewById(2131296718);
            answerText=itemView.findViewById(2131296345);
        }
    }
}
