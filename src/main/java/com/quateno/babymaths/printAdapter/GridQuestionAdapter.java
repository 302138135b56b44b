/*
 * Shows CompositeAreaProblem items as RecyclerView rows. Each row gets a GridView filled by a
 * NumberGridAdapter over problem.grid, the question text after two literal substring replacements,
 * and the explanation. displayMode 0 shows the grid layout and question and hides the explanation;
 * any other value shows only the explanation. The RecyclerView captured on attach lets onClick log
 * the clicked row's position.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.CompositeAreaExercise;

import java.util.ArrayList;

/**
 * 自定义的RecyclerView的适配器
 */
public class GridQuestionAdapter extends RecyclerView.Adapter<GridQuestionAdapter.GridQuestionViewHolder>
        implements View.OnClickListener {
    public static final String TAG = "n";
    public Context context;
    public ArrayList<CompositeAreaExercise.CompositeAreaProblem> items;
    public int displayMode = 0;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;

    public GridQuestionAdapter(Context context, ArrayList<CompositeAreaExercise.CompositeAreaProblem> items, int displayMode) {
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
    public void onBindViewHolder(GridQuestionViewHolder holder, int position) {
        CompositeAreaExercise.CompositeAreaProblem problem = items.get(position);
        // A new grid adapter on each bind. NumberGridAdapter always reports 100 cells, so
        // problem.grid must hold at least 100 entries.
        NumberGridAdapter adapter = new NumberGridAdapter(context, problem.grid);
        holder.gridView.setAdapter(adapter);
        // Both replacements are literal and cover every occurrence, with the second applied to the
        // output of the first. A question that contains neither substring is shown unchanged.
        String question = problem.question.replace("\u4e0b\u9762","\u5de6\u8fb9")
                .replace("\u5f69\u8272","\u586b\u5145");
        holder.questionText.setText(question);
        // Set on every bind; only visibility differs between modes.
        holder.answerText.setText(problem.explanation);
        // All three views are set in both branches because recycled holders keep the visibility of
        // a previous row.
        if (displayMode==0) {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.GONE);
        }else {
            holder.contentLayout.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.VISIBLE);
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
    public GridQuestionAdapter.GridQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(2131492864, parent, false);//转换视图
        view.setOnClickListener(this);//动态设置监听
        GridQuestionViewHolder holder = new GridQuestionViewHolder(view);//实例化viewholder
        return holder;
    }

    public static class GridQuestionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public GridView gridView;
        public TextView questionText;
        public TextView answerText;

        /**
         * Caches the four views once per holder.
         */
        public GridQuestionViewHolder(View itemView) {
            super(itemView);
            contentLayout=itemView.findViewById(2131296873);
            gridView=itemView.findViewById(2131296496);
            questionText=itemView.findViewById(2131296795);
            answerText=itemView.findViewById(2131296909);

        }
    }
}
