/*
 * Binds LengthExercise.Question items into exercise_detail_item rows that have two alternative
 * layouts. When inputMode is 0, the row uses a top block with a run of unit cells; for any other
 * inputMode, it uses a step block with prompt, hint and result text. onBindViewHolder works in two
 * passes. The first pass fills the unit cells, picks a block by inputMode and hides each cell pair
 * whose matching rightUnitValue is 0. The second pass then applies the question or answer mode
 * given at construction. The second pass overrides visibilities set by the first, so the two
 * passes must run in that order.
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
import com.quateno.babymaths.exercise.LengthExercise;

import java.util.ArrayList;

/**
 * 打印分格填写的习题，按输入方式显示不同的布局块
 */
public class ExerciseDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = ExerciseDetailAdapter.class.getSimpleName();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list; each element is cast to LengthExercise.Question when bound, so any other type
     * throws ClassCastException.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public int mode = 0; // 显示模式，0问题、1答案

    public ExerciseDetailAdapter(Context context, ArrayList items, int mode) {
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
        LengthExercise.Question item = (LengthExercise.Question) items.get(position);

        // The cells are filled from the getters whatever the inputMode; cellTwo, cellFour, cellSix
        // and cellNine never get text from this method.
        itemViewHolder.cellOne.setText(item.getKm());
        itemViewHolder.cellThree.setText(item.getM());
        itemViewHolder.cellFive.setText(item.getDm());
        itemViewHolder.cellSeven.setText(item.getCm());
        itemViewHolder.cellEight.setText(item.getMm());


        // inputMode 0 selects the top block; any other value selects the step block.
        if(item.inputMode == 0) {
            itemViewHolder.stepBlock.setVisibility(View.GONE);
            itemViewHolder.topBlock.setVisibility(View.VISIBLE);

            itemViewHolder.indexText.setText((position + 1) + ")");
            itemViewHolder.promptText.setText(item.leftText);
            // Every cell is first made visible so that a recycled row which hid some cells for an
            // earlier item starts from the full set.
            itemViewHolder.sumText.setVisibility(View.VISIBLE);
            itemViewHolder.cellOne.setVisibility(View.VISIBLE);
            itemViewHolder.cellTwo.setVisibility(View.VISIBLE);
            itemViewHolder.cellThree.setVisibility(View.VISIBLE);
            itemViewHolder.cellFour.setVisibility(View.VISIBLE);
            itemViewHolder.cellFive.setVisibility(View.VISIBLE);
            itemViewHolder.cellSix.setVisibility(View.VISIBLE);
            itemViewHolder.cellSeven.setVisibility(View.VISIBLE);
            itemViewHolder.cellNine.setVisibility(View.VISIBLE);
            itemViewHolder.cellEight.setVisibility(View.VISIBLE);
            // Each rightUnitValue of 0 hides one pair of views. For example, rightUnitValue5 = 0
            // and rightUnitValue6 = 0 remove sumText, cellOne, cellTwo and cellThree, so the
            // visible run starts at the cellFour/cellFive pair.
            if(0 == item.rightUnitValue5) {
                itemViewHolder.sumText.setVisibility(View.GONE);
                itemViewHolder.cellOne.setVisibility(View.GONE);
            }
            if(0 == item.rightUnitValue6) {
                itemViewHolder.cellTwo.setVisibility(View.GONE);
                itemViewHolder.cellThree.setVisibility(View.GONE);
            }
            if(0 == item.rightUnitValue7) {
                itemViewHolder.cellFour.setVisibility(View.GONE);
                itemViewHolder.cellFive.setVisibility(View.GONE);
            }
            if(0 == item.rightUnitValue8) {
                itemViewHolder.cellSix.setVisibility(View.GONE);
                itemViewHolder.cellSeven.setVisibility(View.GONE);
            }
            if(0 == item.rightUnitValue9) {
                itemViewHolder.cellNine.setVisibility(View.GONE);
                itemViewHolder.cellEight.setVisibility(View.GONE);
            }
            // The answer text is loaded here but stays hidden until the mode pass below decides
            // whether to show it.
            itemViewHolder.resultText.setText(item.rightText);
            itemViewHolder.resultText.setVisibility(View.GONE);
        } else {
            itemViewHolder.topBlock.setVisibility(View.GONE);
            itemViewHolder.stepBlock.setVisibility(View.VISIBLE);

            itemViewHolder.stepIndexText.setText((position + 1) + ")");
            itemViewHolder.stepPromptText.setText(item.leftText);
            itemViewHolder.stepHintText.setText(item.rightText);
            // In the step layout, rightText becomes the hint and the answer shown is the
            // comparator field.
            itemViewHolder.stepResultText.setText(item.comparator);

            itemViewHolder.stepResultText.setVisibility(View.GONE);
        }

        // Question mode only re-hides the answer view the first pass already hid, so the first
        // pass's layout stands unchanged.
        if (mode == 0) {
            if(item.inputMode == 0) {
                itemViewHolder.resultText.setVisibility(View.GONE);
            } else {
                itemViewHolder.stepResultText.setVisibility(View.GONE);
            }
        } else {
            // Answer mode for inputMode 0 hides bottomBlock and the step block and reveals
            // resultText; topBlock keeps the visibility the first pass gave it, so the cells stay
            // on show beside the answer.
            if(item.inputMode == 0) {
                itemViewHolder.stepBlock.setVisibility(View.GONE);
                itemViewHolder.bottomBlock.setVisibility(View.GONE);
                itemViewHolder.resultText.setVisibility(View.VISIBLE);
            } else {
                // For the step layout only the index and the comparator remain visible;
                // stepIndexText is set again with the same 1-based number.
                itemViewHolder.topBlock.setVisibility(View.GONE);
                itemViewHolder.stepIndexText.setText((position + 1) + ")");
                itemViewHolder.stepPromptText.setVisibility(View.GONE);
                itemViewHolder.stepHintText.setVisibility(View.GONE);
                // stepValueText is touched only in this branch, so its visibility elsewhere is
                // whatever the layout or an earlier bind left.
                itemViewHolder.stepValueText.setVisibility(View.GONE);
                itemViewHolder.stepResultText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.exercise_detail_item, parent, false);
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

    /**
     * Resolves the views of both blocks up front, so either layout can be bound onto any recycled
     * holder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout topBlock;
        public TextView indexText;
        public TextView promptText;
        public TextView hintText;
        public TextView sumText;
        public TextView cellOne;
        public TextView cellTwo;
        public TextView cellThree;
        public TextView cellFour;
        public TextView cellFive;
        public TextView cellSix;
        public TextView cellSeven;
        public TextView cellEight;
        public TextView cellNine;
        public TextView resultText;

        public LinearLayout bottomBlock;

        public LinearLayout stepBlock;
        public TextView stepIndexText;
        public TextView stepPromptText;
        public TextView stepValueText;
        public TextView stepHintText;
        public TextView stepResultText;

        public ItemViewHolder(View view) {
            super(view);

            topBlock = view.findViewById(R.id.block_top);
            bottomBlock = view.findViewById(R.id.block_bottom);
            indexText = view.findViewById(R.id.textLengthIndex);
            promptText = view.findViewById(R.id.textPrompt);
            hintText = view.findViewById(R.id.textHint);
            sumText = view.findViewById(R.id.textSum);
            cellOne = view.findViewById(R.id.textCell_1);
            cellTwo = view.findViewById(R.id.textCell_2);
            cellThree = view.findViewById(R.id.textCell_3);
            cellFour = view.findViewById(R.id.textCell_4);
            cellFive = view.findViewById(R.id.textCell_5);
            cellSix = view.findViewById(R.id.textCell_6);
            cellSeven = view.findViewById(R.id.textCell_7);
            cellEight = view.findViewById(R.id.textCell_8);
            cellNine = view.findViewById(R.id.textCell_9);

            resultText = view.findViewById(R.id.textLengthResult);

            stepBlock= view.findViewById(R.id.block_bottom_step);
            stepIndexText = view.findViewById(R.id.textStepIndex);
            stepPromptText = view.findViewById(R.id.textStepPrompt);
            // stepValueText is the view with id textRange.
            stepValueText = view.findViewById(R.id.textRange);
            stepHintText = view.findViewById(R.id.textStepHint);
            stepResultText = view.findViewById(R.id.textStepResult);
        }
    }
}
