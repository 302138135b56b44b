/*
 * Binds EquationExercise.Equation items into fill_blank_item rows. Each row shows result, factor,
 * multiplicand and an optional remainder in four numbered slots, one of which is blanked out as a
 * pink ellipse. onBindViewHolder chooses the blank slot from hiddenSlot and builds the answer
 * string for that slot. It handles the remainder slot on its own before the construction-time mode
 * decides whether the line block or the answer text shows. The RecyclerView stored in
 * onAttachedToRecyclerView is what onClick uses to log a tapped row's position.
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

import com.quateno.babymaths.R;
import com.quateno.babymaths.exercise.EquationExercise;

import java.util.ArrayList;

/**
 * 打印填空题，问题模式下空位用粉色椭圆标出，答案模式下显示空位的值
 */
public class FillBlankAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = FillBlankAdapter.class.getSimpleName();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list; each element is cast to EquationExercise.Equation when its row is bound.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public int mode = 0; // 显示模式，0问题、1答案

    public FillBlankAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.mode = mode;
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        EquationExercise.Equation item = (EquationExercise.Equation) items.get(position);
        itemViewHolder.indexText.setText((position + 1) + ")");

        // Slot order is result, factor, multiplicand, remainder; e.g. result 17, factor 5,
        // multiplicand 3 and remainder 2 fill 17, 5, 3, 2 before any slot is blanked.
        itemViewHolder.firstText.setText(String.valueOf(item.result));
        itemViewHolder.secondText.setText(String.valueOf(item.factor));
        itemViewHolder.thirdText.setText(String.valueOf(item.multiplicand));
        itemViewHolder.fourthText.setText(String.valueOf(item.remainder));
        // hiddenSlot 0 blanks the multiplicand; any other value blanks the factor. The other
        // slot's background is cleared with resource 0 so that a recycled row does not keep an old
        // ellipse.
        if(item.hiddenSlot == 0) {
            itemViewHolder.thirdText.setText("");
            itemViewHolder.thirdText.setBackgroundResource(R.drawable.pink_ellipse);
            itemViewHolder.secondText.setBackgroundResource(0);

            // The answer is the hidden value, followed by a comma and the remainder when the
            // remainder is nonzero; e.g. multiplicand 3 with remainder 2 gives "3,2", while
            // remainder 0 gives "3".
            itemViewHolder.resultText.setText(item.multiplicand + ( (item.remainder == 0) ? "" : ("," + item.remainder)));
        } else {
            itemViewHolder.secondText.setText("");
            itemViewHolder.secondText.setBackgroundResource(R.drawable.pink_ellipse);
            itemViewHolder.thirdText.setBackgroundResource(0);

            itemViewHolder.resultText.setText(item.factor + ( (item.remainder == 0) ? "" : ("," + item.remainder)));
        }
        // A zero remainder hides both its slot and symbolText. Otherwise the remainder slot is
        // blanked and both are made visible again, since a recycled row may have hidden them.
        if(item.remainder == 0) {
            itemViewHolder.fourthText.setVisibility(View.GONE);
            itemViewHolder.symbolText.setVisibility(View.GONE);
        } else {
            itemViewHolder.fourthText.setText("");
            itemViewHolder.fourthText.setBackgroundResource(R.drawable.pink_ellipse);
            itemViewHolder.fourthText.setVisibility(View.VISIBLE);
            itemViewHolder.symbolText.setVisibility(View.VISIBLE);
        }

        // Mode 0 shows lineBlock and hides the answer; any other mode does the reverse.
        if (mode == 0) {
            itemViewHolder.lineBlock.setVisibility(View.VISIBLE);
            itemViewHolder.resultText.setVisibility(View.GONE);
        } else {
            itemViewHolder.lineBlock.setVisibility(View.GONE);
            itemViewHolder.resultText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fill_blank_item, parent, false);
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        Log.e(TAG, "onClick: " + position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public interface OnItemClickListener {
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
        public TextView symbolText;
        public TextView resultText;
        public LinearLayout lineBlock;

        public ItemViewHolder(View view) {
            super(view);

            indexText = view.findViewById(R.id.textIndex);
            firstText = view.findViewById(R.id.textNumber_1);
            secondText = view.findViewById(R.id.textNumber_2);
            thirdText = view.findViewById(R.id.textNumber_3);
            fourthText = view.findViewById(R.id.textNumber_4);
            symbolText = view.findViewById(R.id.textSymbol);
            resultText = view.findViewById(R.id.textRange);
            lineBlock = view.findViewById(R.id.block_bottom_line);
        }
    }
}
