/*
 * Asks the user to read one or two marked values off a number ray. The constructor picks distinct
 * integers from 1 to 50 and a counting direction. createView passes them to the ruler view and
 * words the prompt for that direction. It then sorts the list ascending for left-to-right or
 * descending for right-to-left and shows one input row per number. The complete button checks all
 * rows for empty input, then compares each input numerically with that row's correct-answer text
 * and locks the inputs.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.NumberListAdapter;
import com.quateno.babymaths.customView.RulerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NumberRayExercise extends ExerciseBase {
    /**
     * One or two distinct Integer values in 1–50, sorted in place by createView.
     */
    public ArrayList numbers = new ArrayList();
    /**
     * Template whose direction and anti placeholders createView replaces with the starting side
     * and the opposite side.
     */
    public String prompt = "从direction往anti数，红色线条标出的数字依次是?";

    /**
     * Chosen once per exercise; it picks the prompt wording and the sort order of numbers.
     */
    public ItemCatalog.Side direction = random.nextInt(2) == 1 ? ItemCatalog.Side.LEFT : ItemCatalog.Side.RIGHT;
    /**
     * 射线上填上一些空白的格子，填数字
     */
    public NumberRayExercise(Context context) {
        super(context);

        //随机生成几个数
        int totalNumber = random.nextInt(2) + 1;
        int count = 0;
        // Keeps drawing until the list holds totalNumber distinct values; contains compares the
        // boxed Integer by value, so a repeated draw is discarded and retried.
        while (count < totalNumber) {
            int num = random.nextInt(50) + 1;
            Log.e("CountRay_1", "num=" + num);
            if (!numbers.contains(num)) {
                numbers.add(num);
                Log.e("CountRay_1", "numberList=" + numbers);
                count++;
            }
        }
    }

    private void goNext(View view) {
        ExerciseBase.OnNextListener listener = self.nextListener;
        if (listener != null) {
            listener.onNext();
        }
    }

    public LinearLayout createView (LayoutInflater mInflater, FragmentManager fragmentManager) {
        LinearLayout contentView = (LinearLayout) mInflater.inflate(R.layout.exercise_number_ray, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout questionLayout = contentView.findViewById(R.id.question_layout);
        applyBackground (questionLayout);

        RulerView rulerView = contentView.findViewById(R.id.ruler);
        // The ruler is given the list before the sort below, which then reorders that same list
        // object in place.
        rulerView.setNumbers(numbers);
        rulerView.invalidate();

        TextView questionTextView = contentView.findViewById(R.id.question_text);
        // With LEFT the prompt reads 从左边往右边数，红色线条标出的数字依次是?, and with RIGHT the two sides swap.
        questionTextView.setText(prompt.replace("direction", (direction == ItemCatalog.Side.LEFT ? "左边" : "右边")).replace("anti", (direction == ItemCatalog.Side.LEFT ? "右边" : "左边")));
        // The list order becomes the answer order: for numbers 37 and 12, LEFT yields [12, 37] and
        // RIGHT yields [37, 12].
        if (direction == ItemCatalog.Side.LEFT) {
            Collections.sort(numbers);
        } else {
            //反向排序
            Collections.sort(numbers, new Comparator() {
                @Override
                public int compare(Object object1, Object object2) {
                    // Subtracting the first value from the second gives descending order; for
                    // values in 1–50 the difference cannot overflow.
                    return ((int)object2 - (int)object1);
                }
            });
        }

        Log.e("CountRay_1", "direction = " + direction + ",numberList SORT = " + numbers);

        RecyclerView listView = contentView.findViewById(R.id.exer_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(new NumberListAdapter(context, numbers));

        Button complete_button = contentView.findViewById(R.id.complete_button);
        Button next_button = contentView.findViewById(R.id.next_button);

        // First pass collects trimmed inputs. It stops with the empty-answer hint at the first
        // blank row, or just logs if a row has not been laid out; nothing is graded until every
        // row has text.
        complete_button.setOnClickListener(v -> {
            ArrayList answers = new ArrayList();
            for (int i = 0;i < numbers.size();i++) {
                View view = layoutManager.findViewByPosition(i);
                if(view == null) {
                        Log.e("CountRay_1", "numberList,i=" + i);
                    return;
                }

                EditText answerTextView = view.findViewById(R.id.answer);
                answers.add(answerTextView.getText().toString().trim());
                if(answerTextView.getText().toString().trim().equals("")){
                    //输入栏不能为空
                    AppUtils.showHintDialog ("empty_answer", fragmentManager);
                    return;
                }
            }

            for (int i = 0;i < answers.size();i++) {
                View view = layoutManager.findViewByPosition(i);
                if(view == null) {
                    Log.e("CountRay_1", "numberList,i=" + i);
                    return;
                }
                TextView resultImage = view.findViewById(R.id.result);
                TextView answerTextView = view.findViewById(R.id.correctAnswer);
                EditText inputAnswerTextView = view.findViewById(R.id.answer);
                //检查答题是否错误
                inputAnswerTextView.setFocusableInTouchMode(false);
                inputAnswerTextView.setFocusable(false);

                // Both sides are parsed as integers, so an input of "012" matches 12.
                if (Integer.parseInt((String) answers.get(i)) == Integer.parseInt(answerTextView.getText().toString().trim())) {
                    markCorrect(resultImage);

                } else {
                    markWrongHint(resultImage, null, answerTextView);
                }

            }
            complete_button.setVisibility(View.GONE);
            //答题结束，播放结果音频文件
            playResult(next_button, fragmentManager);
        });

        next_button.setOnClickListener(view -> {
            //进入下一题
            goNext(view);
        });

        return contentView;
    }

    /**
     * Recolours the layout's existing background in place, so that background must be a
     * GradientDrawable for the cast to hold.
     */
    public void applyBackground (LinearLayout questionLayout) {
        GradientDrawable shape = (GradientDrawable)questionLayout.getBackground();
        // The default (dark) theme takes the light question colour, the other theme the dark one.
        int colorId = (viewModel.getBaseColorResValue() == viewModel.getDefaultColorRes()) ? R.color.exer_question_bg_light : R.color.exer_question_bg_dark;
        // getColor with a null theme resolves the colour resource without theme attributes.
        shape.setColor(context.getResources().getColor(colorId, null));

        questionLayout.setBackground(shape);
    }
}
