/*
 * Lists GeneralEquation items, each row showing the equation text followed by " =" and the stored
 * result value. The remainder is appended only when it is non-zero. The remainder also decides
 * whether rowLayout is shown, so rows without a remainder collapse that part of the layout. Every
 * bind logs the equation and its values, and clicks are logged with the row position taken from
 * the RecyclerView captured on attach.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.GeneralEquation;
import com.quateno.babymaths.R;

import java.util.ArrayList;

public class ResultRowAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "r";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;

    public void setOnItemClickListener(OnItemClickListener listener) {
    }
    public interface OnItemClickListener {
    }

    public RecyclerView recyclerView;

    public ResultRowAdapter(Context context, ArrayList data) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_result_row, parent, false);
        view.setOnClickListener(this);
        ResultViewHolder holder = new ResultViewHolder(view);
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
        ResultViewHolder viewHolder = (ResultViewHolder) holder;
        GeneralEquation e = (GeneralEquation) items.get(position);
        viewHolder.answerLabel.setText("答");
        // The question text is the equation's toString plus a space and "=".
        viewHolder.expressionText.setText(e.toString() + " =");
        Log.e("onBindViewHolder", e.toString() + "=" + e.mResultAtNum.value + "……" + e.mReminder.value);
        // A remainder of exactly 0 hides rowLayout, and any other value, including a negative one,
        // shows it.
        if (e.mReminder.value == 0) {
            viewHolder.rowLayout.setVisibility(View.GONE);
        } else {
            viewHolder.rowLayout.setVisibility(View.VISIBLE);
        }
        // A result of 3 with remainder 2 gives "3……2". A result of 4 with remainder 0 gives just
        // "4".
        viewHolder.resultText.setText(String.valueOf(e.mResultAtNum.value) + (e.mReminder.value == 0 ? "" : "……" + e.mReminder.value));
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * rowLayout is toggled by the remainder. firstInput and secondInput map to answerInput and
     * remainderInput and are not filled by onBindViewHolder.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView answerLabel;
        public TextView expressionText;
        public TextView resultText;
        public EditText firstInput;
        public EditText secondInput;
        public LinearLayout rowLayout;
        public ResultViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.rowLayout);
            answerLabel = view.findViewById(R.id.answerLabel);
            expressionText = view.findViewById(R.id.questionText);
            resultText = view.findViewById(R.id.valueText);
            firstInput = view.findViewById(R.id.answerInput);
            secondInput = view.findViewById(R.id.remainderInput);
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
