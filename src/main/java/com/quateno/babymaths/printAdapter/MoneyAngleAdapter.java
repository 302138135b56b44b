/*
 * Renders MoneyEquation items. kind 0 uses row A and any other value uses row B. Each amount is
 * split into yuan, jiao and fen fields. A zero part is hidden, and a non-zero part shows its
 * number followed by a unit character. In kind 0, the second amount appears as blank blocks with
 * hints, and its full text goes into summaryText. In other kinds, the second amount is written out
 * and the operator goes into answerText. displayMode then keeps the answer hidden (0) or hides the
 * question views and shows the answer.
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

import com.quateno.babymaths.exercise.MoneyComparisonExercise;

import java.util.ArrayList;

/**
 * 自定义的RecyclerView的适配器
 */
public class MoneyAngleAdapter extends RecyclerView.Adapter<MoneyAngleAdapter.MoneyAngleViewHolder>
        implements View.OnClickListener {
    public static final String TAG = "l";
    public Context context;
    public ArrayList<MoneyComparisonExercise.MoneyEquation> items;
    public int displayMode = 0;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;

    public MoneyAngleAdapter(Context context, ArrayList<MoneyComparisonExercise.MoneyEquation> items, int displayMode) {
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
    public void onBindViewHolder(MoneyAngleViewHolder holder, int position) {
        MoneyComparisonExercise.MoneyEquation money = items.get(position);
        // kind 0 fills row A: the first amount as text and the second amount as blanks to fill.
        if (money.kind == 0) {
            holder.rowLayoutA.setVisibility(View.VISIBLE);
            holder.rowLayoutB.setVisibility(View.GONE);
            holder.numberLabel.setText((position+1)+")");
            // Zero parts disappear. For yuan 3, jiao 0 and fen 5, only "3元" and "5分" show. Each
            // part sets both states because recycled holders keep the previous row's visibility.
            if(money.yuan==0)
                holder.yuanValue.setVisibility(View.GONE);
            else {
                holder.yuanValue.setText(money.yuan+"元");
                holder.yuanValue.setVisibility(View.VISIBLE);
            }
            if(money.jiao==0)
                holder.jiaoValue.setVisibility(View.GONE);
            else {
                holder.jiaoValue.setText(money.jiao+"角");
                holder.jiaoValue.setVisibility(View.VISIBLE);
            }
            if(money.fen==0)
                holder.fenValue.setVisibility(View.GONE);
            else {
                holder.fenValue.setText(money.fen+"分");
                holder.fenValue.setVisibility(View.VISIBLE);
            }
            // Only visibility is toggled here, so a blank block and its hint appear for each unit
            // the second amount actually uses.
            if(money.secondYuan==0){
                holder.yuanBlock.setVisibility(View.GONE);
                holder.yuanBlockHint.setVisibility(View.GONE);
            } else {
                holder.yuanBlock.setVisibility(View.VISIBLE);
                holder.yuanBlockHint.setVisibility(View.VISIBLE);
            }
            if(money.secondJiao==0){
                holder.jiaoBlock.setVisibility(View.GONE);
                holder.jiaoBlockHint.setVisibility(View.GONE);
            } else {
                holder.jiaoBlock.setVisibility(View.VISIBLE);
                holder.jiaoBlockHint.setVisibility(View.VISIBLE);
            }
            if(money.secondFen==0){
                holder.fenBlock.setVisibility(View.GONE);
                holder.fenBlockHint.setVisibility(View.GONE);
            } else {
                holder.fenBlock.setVisibility(View.VISIBLE);
                holder.fenBlockHint.setVisibility(View.VISIBLE);
            }
            // For secondYuan 2, secondJiao 0 and secondFen 7 this gives "2元7分". If all three are
            // zero it is empty.
            String summary =(money.secondYuan==0?"":(money.secondYuan+"元"))
                    +(money.secondJiao==0?"":(money.secondJiao+"角"))
                    +(money.secondFen==0?"":(money.secondFen+"分"));
            holder.summaryText.setText(summary);
            // Hidden while filling; answer mode shows it again further down.
            holder.summaryText.setVisibility(View.GONE);
        } else {
            // Other kinds fill row B, where both amounts are written out and the operator is the
            // answer.
            holder.rowLayoutA.setVisibility(View.GONE);
            holder.rowLayoutB.setVisibility(View.VISIBLE);
            holder.numberLabelB.setText((position+1)+")");
            if(money.yuan==0)
                holder.yuanValueB.setVisibility(View.GONE);
            else {
                holder.yuanValueB.setText(money.yuan+"元");
                holder.yuanValueB.setVisibility(View.VISIBLE);
            }
            if(money.jiao==0)
                holder.jiaoValueB.setVisibility(View.GONE);
            else {
                holder.jiaoValueB.setText(money.jiao+"角");
                holder.jiaoValueB.setVisibility(View.VISIBLE);
            }
            if(money.fen==0)
                holder.fenValueB.setVisibility(View.GONE);
            else {
                holder.fenValueB.setText(money.fen+"分");
                holder.fenValueB.setVisibility(View.VISIBLE);
            }
            // Unlike kind 0, the second amount's parts carry text here, using the same zero-hides
            // rule.
            if(money.secondYuan==0)
                holder.yuanBlockB.setVisibility(View.GONE);
            else {
                holder.yuanBlockB.setText(money.secondYuan+"元");
                holder.yuanBlockB.setVisibility(View.VISIBLE);
            }
            if(money.secondJiao==0)
                holder.jiaoBlockB.setVisibility(View.GONE);
            else {
                holder.jiaoBlockB.setText(money.secondJiao+"角");
                holder.jiaoBlockB.setVisibility(View.VISIBLE);
            }
            if(money.secondFen==0)
                holder.fenBlockB.setVisibility(View.GONE);
            else {
                holder.fenBlockB.setText(money.secondFen+"分");
                holder.fenBlockB.setVisibility(View.VISIBLE);
            }
            // The operator is stored now and revealed only in answer mode.
            holder.answerText.setText(money.operator);
            holder.answerText.setVisibility(View.GONE);
        }
        // Question mode repeats the hiding done above, so the answer stays hidden.
        if (displayMode==0) { //question
            if(money.kind==0)
                holder.summaryText.setVisibility(View.GONE);
            else
                holder.answerText.setVisibility(View.GONE);
        }else {                  //answer
            // Answer mode for kind 0 hides every amount and block view and yuanTag. What remains
            // is the number label and the summary of the second amount.
            if (money.kind==0) {
                holder.rowLayoutB.setVisibility(View.GONE);
                holder.yuanValue.setVisibility(View.GONE);
                holder.jiaoValue.setVisibility(View.GONE);
                holder.fenValue.setVisibility(View.GONE);
                holder.yuanTag.setVisibility(View.GONE);
                holder.yuanBlock.setVisibility(View.GONE);
                holder.yuanBlockHint.setVisibility(View.GONE);
                holder.jiaoBlock.setVisibility(View.GONE);
                holder.jiaoBlockHint.setVisibility(View.GONE);
                holder.fenBlock.setVisibility(View.GONE);
                holder.fenBlockHint.setVisibility(View.GONE);
                holder.summaryText.setVisibility(View.VISIBLE);
            }else {
                // Answer mode for other kinds rewrites the same label and hides both amounts and
                // spareText. What remains is the number label and the operator.
                holder.numberLabelB.setText((position+1)+")");
                holder.yuanValueB.setVisibility(View.GONE);
                holder.jiaoValueB.setVisibility(View.GONE);
                holder.fenValueB.setVisibility(View.GONE);
                holder.spareText.setVisibility(View.GONE);
                holder.yuanBlockB.setVisibility(View.GONE);
                holder.jiaoBlockB.setVisibility(View.GONE);
                holder.fenBlockB.setVisibility(View.GONE);
                holder.answerText.setVisibility(View.VISIBLE);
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
    public MoneyAngleAdapter.MoneyAngleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(2131492880, parent, false);//转换视图
        view.setOnClickListener(this);//动态设置监听
        MoneyAngleViewHolder holder = new MoneyAngleViewHolder(view);//实例化viewholder
        return holder;
    }

    /**
     * One field group for row A (kind 0) and one for row B; binding touches only the group
     * matching the item's kind.
     */
    public static class MoneyAngleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayoutA;
        public TextView numberLabel;
        public TextView yuanValue;
        public TextView jiaoValue;
        public TextView fenValue;
        public TextView yuanTag;
        public TextView yuanBlock;
        public TextView yuanBlockHint;
        public TextView jiaoBlock;
        public TextView jiaoBlockHint;
        public TextView fenBlock;
        public TextView fenBlockHint;
        public TextView summaryText;

        public LinearLayout rowLayoutB;
        public TextView numberLabelB;
        public TextView yuanValueB;
        public TextView jiaoValueB;
        public TextView fenValueB;
        public TextView spareText;
        public TextView yuanBlockB;
        public TextView jiaoBlockB;
        public TextView fenBlockB;
        public TextView answerText;


        /**
         * All views are looked up once here so binds only set text and visibility.
         */
        public MoneyAngleViewHolder(View itemView) {
            super(itemView);
            rowLayoutA=itemView.findViewById(2131297001);
            numberLabel=itemView.findViewById(2131296753);
            yuanValue=itemView.findViewById(2131296707);
            jiaoValue=itemView.findViewById(2131296712);
            fenValue=itemView.findViewById(2131296714);
            yuanTag=itemView.findViewById(2131296499);
            yuanBlock=itemView.findViewById(2131296723);
            yuanBlockHint=itemView.findViewById(2131296720);
            jiaoBlock=itemView.findViewById(2131296729);
            jiaoBlockHint=itemView.findViewById(2131296726);
            fenBlock=itemView.findViewById(2131296734);
            fenBlockHint=itemView.findViewById(2131296732);
            summaryText=itemView.findViewById(2131296918);

            rowLayoutB=itemView.findViewById(2131297003);
            numberLabelB=itemView.findViewById(2131296754);
            yuanValueB=itemView.findViewById(2131296708);
            jiaoValueB=itemView.findViewById(2131296713);
            fenValueB=itemView.findViewById(2131296715);
            spareText=itemView.findViewById(2131296345);
            yuanBlockB=itemView.findViewById(2131296724);
            jiaoBlockB=itemView.findViewById(2131296730);
            fenBlockB=itemView.findViewById(2131296735);
            answerText=itemView.findViewById(2131296919);
        }
    }
}
