/*
 * Builds a repeating-pattern exercise. A random cycle of 3 or 5 geometry shapes is repeated a few
 * times in a picture grid, and two questions follow: how many of one shape appear among
 * totalNumber items, and which shape stands at a later position. The constructor's steps depend on
 * each other: it fixes the period, sizes the shown run, picks the cycle, then appends the count
 * question and the position question to items. createView later hands items to the question list.
 * Both answers come from dividing a count or position by the period, so the shown run must start
 * at the cycle's first shape.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.PictureAdapter;
import com.quateno.babymaths.adapter.QuestionAdapter;

import java.util.ArrayList;

import model.ListCopier;

public class PeriodicShapeExercise extends ExerciseBase {
    public ArrayList shapePool = ItemCatalog.getGeometryShapes();
    public ItemCatalog.Side direction = ItemCatalog.Side.LEFT;
    /**
     * The literal words "shape", "questionNumber" and "totalNumber" in these templates are
     * placeholders swapped in by String.replace, so renaming them means changing the matching
     * replace calls too.
     */
    public String countQuestionTemplate = "shape一共有多少个？";
    public String positionQuestionTemplate = "从左往右数，第questionNumber个是什么形状？";
    public String selectedShape;
    public ArrayList items = new ArrayList();
    public String introText = "观察上图,从左往右数，共有totalNumber个形状。";
    /**
     * Field initializers run after the ExerciseBase constructor, so the inherited random can be
     * used here; the range is 50 to 249.
     */
    public int totalNumber  = random.nextInt(200) + 50;
    public ItemCatalog.Category category = ItemCatalog.Category.GEOMETRY;

    // 周期为3到5个
    public int period = random.nextInt(3) + 3;
    public int showNumber;
    public int questionNumber;
    public ArrayList periodShapes;
    public ArrayList shownShapes;

    public PeriodicShapeExercise(Context context) {
        super(context);
        // 限制周期为3或5个
        if (period == 4) {
            int rndBool = random.nextBoolean()?1:0;
            if (rndBool == 1) {
                period = 3;
            } else {
                period = 5;
            }
        }
        // 显示周期的2到3倍
        int showPeriod = random.nextInt(2) + 2;
        // Example: period 5 and showPeriod 3 give 15 plus 0 to 4, so 15 to 19 shapes are shown;
        // across all cases showNumber lies between 6 and 19.
        showNumber = showPeriod * period +random.nextInt(period);
        // 问题的数字比显示的数量至少大2倍
        questionNumber = random.nextInt(totalNumber - 2 * showNumber) + 2 * showNumber;
        // periodShapes must be set before repeatShapes and both build methods, since all of them
        // index into it.
        periodShapes = pickShapes(shapePool, period);
        shownShapes = repeatShapes(periodShapes, showNumber);
        Log.e("PeriodicProblem_5", "periodicNumber = " + period + ",showNumber = " + showNumber + ",questionNumber = " + questionNumber
                                    + ",shapeList = " + shownShapes.toString());
        // The count question is appended before the position question, so items holds these two
        // entries in that order.
        buildCountProblem();
        buildPositionProblem();
        introText = introText.replace("totalNumber", String.valueOf(totalNumber));
    }

    public LinearLayout createView(LayoutInflater layoutInflater, FragmentManager manager) {
        // Each call inflates a fresh layout that shows the shownShapes and items already built by
        // the constructor.
        LinearLayout layoutContainer = (LinearLayout) layoutInflater.inflate(R.layout.fragment_question, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutContainer.setLayoutParams(params);
        LinearLayout layoutShow = layoutContainer.findViewById(R.id.container_show);
        applyBackground(layoutShow);
        PictureAdapter adapter = new PictureAdapter(context, shownShapes, category);
        GridView gridView = layoutContainer.findViewById(R.id.grid_view);
        gridView.setAdapter(adapter);
        TextView introView = layoutContainer.findViewById(R.id.question_intro);
        introView.setText(introText + "(点击问题看参考答案)");
        RecyclerView recyclerList = layoutContainer.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerList.setLayoutManager(linearLayoutManager);
        QuestionAdapter recyclerAdapter = new QuestionAdapter(context, items);
        recyclerList.setAdapter(recyclerAdapter);
        Button buttonNext = layoutContainer.findViewById(R.id.button_next);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after createView still fires;
                // with none set, the click does nothing.
                OnNextListener listener = PeriodicShapeExercise.this.self.nextListener;
                if(listener != null) {
                    listener.onNext();
                }
            }
        });

        Button buttonResult = layoutContainer.findViewById(R.id.button_result);
        buttonResult.setOnClickListener((v)-> {
            // The button is hidden first so it cannot be tapped again to start a second result
            // playback.
            buttonResult.setVisibility(View.GONE);
            playResultAt(buttonNext, items.size(), manager);
        });
        return layoutContainer;
    }

    public ArrayList pickShapes(ArrayList idList, int count) {
        ArrayList resultList = new ArrayList();
        ArrayList inputList = new ArrayList();
        inputList.addAll(idList);
        // Draws are made with replacement, so one shape can appear several times within a cycle.
        for (int i = 0; i < count; i++) {
            int rndId = inputList.size();
            rndId = random.nextInt(rndId);
            String rndValue = (String) inputList.get(rndId);
            resultList.add(rndValue);
        }
        // amount is 1 plus the number of picks that differ from the first pick, so it stays 1 only
        // when every pick is the same shape.
        int amount = 1;
        String value0 = (String) resultList.get(0);
        for (int i = 0; i < resultList.size(); i++) {
            String value = (String) resultList.get(i);
            if (!value.equals(value0)) amount++;
        }
        if (amount == 1) {
            // Removes one occurrence of the repeated shape from the copy, then overwrites a random
            // slot with a draw from what remains.
            inputList.remove(value0);
            resultList.set(random.nextInt(resultList.size()), (String)inputList.get(random.nextInt(inputList.size())));
        }
        return resultList;
    }

    public void buildCountProblem() {
        ListCopier q = new ListCopier();
            // 先从周期的列表中随机挑选一种图形,再回去检查一共有几个这个图形,有几个零散的这个图形
        selectedShape = (String) periodShapes.get(random.nextInt(periodShapes.size()));
        q.question = countQuestionTemplate.replace("shape", selectedShape);
        int wholePeriodNumber = totalNumber / period;
        int wholePeriodLeft = totalNumber % period;
        int foundNumberInPeriod = 0;
        int foundNumberInLeft = 0;
        int foundNumber;
        for (int i = 0; i < periodShapes.size(); i++) {
            String value = (String) periodShapes.get(i);
            if(value.equals(selectedShape)) {
                foundNumberInPeriod++;
            }
        }
        // Example: totalNumber 50, period 3, cycle [A,B,A], shape A. That gives 16 groups with 2
        // left over. A occurs twice per group and once in the first 2 leftovers, so 16×2+1=33.
        for (int i = 0; i < wholePeriodLeft; i++) {
            String value = (String) periodShapes.get(i);
            if(value.equals(selectedShape)) {
                foundNumberInLeft++;
            }
        }
        foundNumber = wholePeriodNumber * foundNumberInPeriod + foundNumberInLeft;
        String divisionSolution = totalNumber + "÷" + period + "=" + wholePeriodNumber + "（组）" + (wholePeriodLeft == 0?"":"……" + wholePeriodLeft + "（个）");
        q.solution = divisionSolution;
        q.solution += "\n";
        q.solution += wholePeriodNumber + "×" + foundNumberInPeriod + (foundNumberInLeft != 0 ? ("+" + foundNumberInLeft) : "") + "=" + foundNumber + "（个）";
        // The answer reuses the question text, putting the count in place of "多少" and a full stop
        // in place of the full-width question mark.
        q.answer = q.question.replace("多少", String.valueOf(foundNumber)).replace("？","。");
        items.add(q);
    }

    public void buildPositionProblem() {
        ListCopier q = new ListCopier();
        q.question = positionQuestionTemplate.replace("questionNumber", String.valueOf(questionNumber));
        int wholePeriodNumber = questionNumber / period;
        int wholePeriodLeft = questionNumber % period;
        // A remainder of 0 means the position ends a whole cycle and maps to the last shape; any
        // other remainder r maps to index r-1. With period 3, position 42 gives index 2 and
        // position 40 gives index 0.
        int index = (wholePeriodLeft == 0?periodShapes.size() - 1:wholePeriodLeft - 1);
        String answerShape = (String) periodShapes.get(index);
        String divisionSolution = questionNumber + "÷" + period + "=" + wholePeriodNumber + "（组）" + (wholePeriodLeft == 0?"":"..." + wholePeriodLeft + "（个）");
        q.solution = divisionSolution;
        q.answer = q.question.replace("什么形状", answerShape).replace("？","。");
        items.add(q);

    }

// 按idList的顺序循环取图形,得到outPutCount个图形的列表
    public ArrayList repeatShapes(ArrayList idList, int outPutCount) {
        ArrayList resultList = new ArrayList();
        for (int i = 0; i < outPutCount; i++) {
            // i % size restarts the cycle every idList.size() items, so shown item i matches the
            // cycle index that the questions use.
            int rndId = i % idList.size();
            String rndValue = (String) idList.get(rndId);
            resultList.add(rndValue);
        }
        return resultList;
    }

    public void applyBackground(LinearLayout layoutContainer) {
        // The cast requires the container's background to be a GradientDrawable; any other
        // drawable throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) layoutContainer.getBackground();
        int theme = viewModel.getBaseColorResValue();
        int id = R.color.light_green;
        // The panel is light yellow when the base colour equals the primary colour, and light
        // green otherwise.
        if(theme == viewModel.getPrimaryColorRes()) {
            id = R.color.light_yellow;
        }
        int color = context.getResources().getColor(id, null);
        drawable.setColor(color);
        layoutContainer.setBackground(drawable);
    }
}
