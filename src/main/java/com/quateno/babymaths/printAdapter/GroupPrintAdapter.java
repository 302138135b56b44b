/*
 * Prints WordProblemExercise3.MqProblemSet items as numbered groups. Each group has a title line
 * with the set's text and a nested vertical list of its questions, rendered by
 * PrintQuestionAdapter with the same mode. In question mode the title shows the number and the
 * text; in answer mode only the number remains, and the nested adapter decides what each question
 * row shows. Rows are created and clicked as in the other print adapters.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.WordProblemExercise3;

import java.util.ArrayList;

public class GroupPrintAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "v";
    public LayoutInflater inflater;
    public ArrayList items;
    // 0 prints the questions, any other value prints the answers
    public int mode = 0;
    public RecyclerView recyclerView;
    public Context context;
    public GroupPrintAdapter(Context c, ArrayList list, int mode) {
        this.context = c;
        this.inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items=list;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The size is logged every time RecyclerView asks for it, under a tag that differs from
        // TAG.
        Log.e("MQAdapter","list.size = "+items.size());
        return items.size();
    }

    // Create new views
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131492876, parent, false);
        v.setOnClickListener(this);
        return new GroupViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        Log.e("MQAdapter","onBindViewHolder position = "+position);
        WordProblemExercise3.MqProblemSet mqProblemSet = (WordProblemExercise3.MqProblemSet) items.get(position);
        viewHolder.titleText.setText((position+1)+"、 "+mqProblemSet.text);
        // The nested list gets a new vertical layout manager and adapter on every bind, so a
        // recycled row shows the current set's questions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.groupList.setLayoutManager(layoutManager);
        // The set's questions and the mode go to the nested adapter, so each group's answers
        // appear inside its own row.
        PrintQuestionAdapter adapter = new PrintQuestionAdapter(context, mqProblemSet.questions,mode);
        viewHolder.groupList.setAdapter(adapter);
        // The final title text is decided here. Position 1 gives "2、 " plus the set text in
        // question mode, and only "2、 " in answer mode.
        if(mode ==0){
            viewHolder.titleText.setText((position+1)+"、 "+mqProblemSet.text);
        }else {
            viewHolder.titleText.setText((position+1)+"、 ");
        }
    }

    @Override
    public void onClick(View v){
        // This relies on the recyclerView stored by onAttachedToRecyclerView.
        final int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position);
    }


    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RecyclerView groupList;
        public GroupViewHolder(View v) {
            super(v);
            // The title view and the nested list are looked up once per holder.
            titleText = v.findViewById(2131296795);
            groupList = v.findViewById(2131296821);
        }
    }

    public interface GroupClickListener {
    }

    public void setOnItemClickListener(final GroupClickListener listener) {

    }


}
