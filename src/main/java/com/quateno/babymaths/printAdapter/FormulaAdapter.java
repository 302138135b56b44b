/*
 * Renders TimeComparison items into rows of one layout that holds two alternative row layouts.
 * answerType 0 fills the "top" set of views and any other value fills the "bottom" set. Each of
 * leftMajor, rightMajor, leftMinor and rightMinor contributes its toString text only when its
 * value is non-zero. After the row is filled, displayMode picks either the question view (second
 * row layout) or the answer (summaryText or answerHint).
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.exercise.TimeComparisonExercise;

import java.util.ArrayList;

/**
 * 自定义的RecyclerView的适配器
 */
public class FormulaAdapter extends RecyclerView.Adapter<FormulaAdapter.FormulaViewHolder>
        implements View.OnClickListener {
    public static final String TAG = "p";
    public Context context;
    public ArrayList<TimeComparisonExercise.TimeComparison> items;
    public int displayMode = 0;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;

    public FormulaAdapter(Context context, ArrayList<TimeComparisonExercise.TimeComparison> items, int displayMode) {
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
    public void onBindViewHolder(FormulaViewHolder holder, int position) {
        TimeComparisonExercise.TimeComparison formula = items.get(position);
        // answerType 0 hides the bottom row layout and fills the top one, including a unit box for
        // each non-zero minor part.
        if(formula.answerType==0){
            holder.bottomRowLayoutA.setVisibility(View.GONE);
            holder.topRowLayoutA.setVisibility(View.VISIBLE);
            holder.numberLabel.setText((position+1)+")");

            // Zero parts are left out of the joined text. If leftMajor is 0 and rightMajor is
            // non-zero, only rightMajor's text appears; if both are 0, the text is empty.
            String value=formula.leftMajor.value==0? "":formula.leftMajor.toString();
            value+=formula.rightMajor.value==0? "":formula.rightMajor.toString();
            holder.valueTextA.setText(value);

            String summary="";
            // A non-zero leftMinor shows its unit box with a background and its unit symbol, and
            // adds its text to the summary. A zero leftMinor hides both views, so the row has no
            // empty slot.
            if(formula.leftMinor.value==0) {
                holder.unitLayoutA.setVisibility(View.GONE);
                holder.unitTextA.setVisibility(View.GONE);
            }else{
                holder.unitLayoutA.setVisibility(View.VISIBLE);
                holder.unitTextA.setVisibility(View.VISIBLE);
                // Both the shown and hidden states are set on every bind because recycled holders
                // keep the visibility of the previous row.
                holder.unitLayoutA.setBackgroundResource(2131231054);
                holder.unitTextA.setText(formula.leftMinor.getUnitSymbol());
                summary+=formula.leftMinor.toString();
            }
            // Same rule as leftMinor, applied to the second unit box.
            if(formula.rightMinor.value==0) {
                holder.unitLayoutB.setVisibility(View.GONE);
                holder.unitTextB.setVisibility(View.GONE);
            }else{
                holder.unitLayoutB.setVisibility(View.VISIBLE);
                holder.unitTextB.setVisibility(View.VISIBLE);
                holder.unitLayoutB.setBackgroundResource(2131231054);
                holder.unitTextB.setText(formula.rightMinor.getUnitSymbol());
                summary+=formula.rightMinor.toString();
            }
            // The summary holds only the minor parts and is revealed in answer mode.
            holder.summaryText.setText(summary);
        }else {
            // Any other answerType uses the bottom row. It has no unit boxes, and the answer is
            // the comparison sign.
            holder.topRowLayoutA.setVisibility(View.GONE);
            holder.bottomRowLayoutA.setVisibility(View.VISIBLE);
            holder.numberLabelB.setText((position+1)+")");

            String value=formula.leftMajor.value==0? "":formula.leftMajor.toString();
            value+=formula.rightMajor.value==0? "":formula.rightMajor.toString();
            holder.valueTextB.setText(value);

            String summary="";
            // Built with the same non-zero rule as the value text. For example, leftMinor 0 and
            // rightMinor non-zero gives just rightMinor's text.
            summary+=formula.leftMinor.value==0? "":formula.leftMinor.toString();
            summary+=formula.rightMinor.value==0? "":formula.rightMinor.toString();
            holder.summaryTextB.setText(summary);
            // Holds the answer; the displayMode block below decides whether it is seen.
            holder.answerHint.setText(formula.comparisonSign);
        }
        // Only the views of the row chosen above are touched. The other row's parent layout is
        // already GONE, so its inner views do not matter.
        if (displayMode==0) { //question
            if(formula.answerType==0){
                holder.topRowLayoutB.setVisibility(View.VISIBLE);
                holder.summaryText.setVisibility(View.GONE);
            }else {
                holder.bottomRowLayoutB.setVisibility(View.VISIBLE);
                holder.answerHint.setVisibility(View.GONE);
            }
        }else {                  //answer
            // Answer mode hides the second row layout and shows the answer text for the active
            // row.
            if (formula.answerType==0) {
                holder.topRowLayoutB.setVisibility(View.GONE);
                holder.summaryText.setVisibility(View.VISIBLE);
            }else {
                holder.bottomRowLayoutB.setVisibility(View.GONE);
                holder.answerHint.setVisibility(View.VISIBLE);
            }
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
    public FormulaAdapter.FormulaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(2131492868, parent, false);//转换视图
        view.setOnClickListener(this);//动态设置监听
        FormulaViewHolder holder = new FormulaViewHolder(view);//实例化viewholder
        return holder;
    }

    /**
     * Two field groups, one per answerType. The second group's names end in B or sit under the
     * bottom layouts.
     */
    public static class FormulaViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout topRowLayoutA;
        public LinearLayout topRowLayoutB;
        public TextView numberLabel;
        public TextView valueTextA;
        public TextView unitLayoutA;
        public TextView unitLayoutB;
        public TextView unitTextA;
        public TextView unitTextB;
        public TextView summaryText;

        public LinearLayout bottomRowLayoutA;
        public LinearLayout bottomRowLayoutB;
        public TextView numberLabelB;
        public TextView valueTextB;
        public TextView extraText;
        public TextView summaryTextB;
        public TextView answerHint;


        /**
         * Looks up every view once so binds only set text and visibility.
         */
        public FormulaViewHolder(View itemView) {
            super(itemView);
            topRowLayoutA=itemView.findViewById(2131297001);
            topRowLayoutB=itemView.findViewById(2131297002);
            numberLabel=itemView.findViewById(2131296753);
            valueTextA=itemView.findViewById(2131296596);
            unitLayoutA=itemView.findViewById(2131296723);
            unitTextA=itemView.findViewById(2131296720);
            unitLayoutB=itemView.findViewById(2131296729);
            unitTextB=itemView.findViewById(2131296726);
            summaryText=itemView.findViewById(2131296918);

            bottomRowLayoutA=itemView.findViewById(2131297003);
            bottomRowLayoutB=itemView.findViewById(2131297004);
            numberLabelB=itemView.findViewById(2131296754);
            valueTextB=itemView.findViewById(2131296597);
            extraText=itemView.findViewById(2131296345);
            summaryTextB=itemView.findViewById(2131296832);
            answerHint=itemView.findViewById(2131296919);

        }
    }
}
