package com.quateno.babymaths.exercise;

import static com.quateno.babymaths.exercise.PageHost.assertRight;
import static com.quateno.babymaths.exercise.PageHost.assertWrong;
import static com.quateno.babymaths.exercise.PageHost.pick;
import static com.quateno.babymaths.exercise.PageHost.pickOther;
import static com.quateno.babymaths.exercise.PageHost.text;
import static com.quateno.babymaths.exercise.PageHost.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import com.quateno.babymaths.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 3 pages as the exercise dialog builds them, answered right and then wrong. */
@RunWith(RobolectricTestRunner.class)
public class Level3PagesTest {
    private final PageHost host = new PageHost(3);

    private LinearLayout open(KnowWithin10000Exercise page) {
        return host.show(host.bind(page).createView(host.activity.getLayoutInflater(), host.fragments));
    }

    @Test
    public void knowWithin10000() {
        KnowWithin10000Exercise page = new KnowWithin10000Exercise(host.activity);
        LinearLayout layout = open(page);
        host.checkBlank(layout, R.id.btn_checkAnswer, page);
        for (int i = 0; i < page.questions.size(); i++) {
            KnowWithin10000Exercise.NumberComparison question = (KnowWithin10000Exercise.NumberComparison) page.questions.get(i);
            View row = host.row(layout, R.id.mRecyclerView, i);
            assertEquals(question.leftDisplay, text(row, R.id.operand_text));
            pick(row, R.id.answer_input, question.relation);
        }
        host.check(layout, R.id.btn_checkAnswer, page, true);
        assertRight(host.row(layout, R.id.mRecyclerView, 0), R.id.answer_label);
        assertEquals(1, host.nextCount);

        page = new KnowWithin10000Exercise(host.activity);
        layout = open(page);
        for (int i = 0; i < page.questions.size(); i++) {
            View row = host.row(layout, R.id.mRecyclerView, i);
            pickOther(row, R.id.answer_input, ((KnowWithin10000Exercise.NumberComparison) page.questions.get(i)).relation);
        }
        host.check(layout, R.id.btn_checkAnswer, page, false);
        assertWrong(host.row(layout, R.id.mRecyclerView, 0), R.id.answer_label, R.id.question_result);
        host.assertNextShown(layout, R.id.btn_back, 1);
    }

    private static void answer(LinearLayout layout, int target, int shift) {
        type(layout, R.id.tvTarget, target + shift);
        type(layout, R.id.tvNeighbours_1, target - 1);
        type(layout, R.id.tvNeighbours_2, target + 1 + shift);
        type(layout, R.id.tvTens_1, target / 10 * 10 + 10);
        type(layout, R.id.tvTens_2, target / 10 * 10);
        type(layout, R.id.tvRounded_1, target % 10 > 5 ? target / 10 * 10 + 10 : target / 10 * 10);
    }

    @Test
    public void consecutiveNumbers() {
        ConsecutiveNumbersExercise page = host.bind(new ConsecutiveNumbersExercise(host.activity));
        LinearLayout layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        host.checkBlank(layout, R.id.check, page);
        answer(layout, page.target, 0);
        host.check(layout, R.id.check, page, true);
        assertRight(layout, R.id.tvTargetResult);
        assertRight(layout, R.id.tvNeighboursResult);
        assertRight(layout, R.id.tvTensResult);
        assertRight(layout, R.id.tvRoundedResult);
        assertEquals(1, host.nextCount);

        page = host.bind(new ConsecutiveNumbersExercise(host.activity));
        layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        answer(layout, page.target, 2);
        host.check(layout, R.id.check, page, false);
        assertWrong(layout, R.id.tvTargetResult, R.id.tvTargetQues);
        assertWrong(layout, R.id.tvNeighboursResult, R.id.tvNeighboursQues);
        assertRight(layout, R.id.tvTensResult);
        host.assertNextShown(layout, R.id.next, 1);
    }

    @Test
    public void shapeIdentify() {
        ShapeIdentifyExercise page = host.bind(new ShapeIdentifyExercise(host.activity));
        LinearLayout layout = host.show(page.createLayout(host.activity.getLayoutInflater(), host.fragments));
        // level 3 asks for one of the angles, triangles and polygons, not the level 4 triangles
        assertEquals(9, page.shapeOptions.size());
        host.checkBlank(layout, R.id.button_check, page);
        pick(layout, R.id.spinner_shape_choices, page.getShapeName(page.targetShape));
        host.check(layout, R.id.button_check, page, true);
        assertRight(layout, R.id.text_mark);
        assertEquals(1, host.nextCount);

        page = host.bind(new ShapeIdentifyExercise(host.activity));
        layout = host.show(page.createLayout(host.activity.getLayoutInflater(), host.fragments));
        pickOther(layout, R.id.spinner_shape_choices, page.getShapeName(page.targetShape));
        host.check(layout, R.id.button_check, page, false);
        assertWrong(layout, R.id.text_mark, R.id.text_real_answer);
        host.assertNextShown(layout, R.id.button_next, 1);
    }

    private void answer(TimeComparisonExercise page, LinearLayout layout, int shift) {
        for (int i = 0; i < page.comparisons.size(); i++) {
            TimeComparisonExercise.TimeComparison comparison = page.comparisons.get(i);
            View row = host.row(layout, R.id.RecyclerViewForEquations, i);
            if (comparison.answerType == 0) {
                if (comparison.leftMinor.value != 0) type(row, R.id.firstUnitInput, comparison.leftMinor.value + shift);
                if (comparison.rightMinor.value != 0) type(row, R.id.secondUnitInput, comparison.rightMinor.value + shift);
            } else if (shift == 0) {
                pick(row, R.id.operatorSpinner, comparison.comparisonSign);
            } else {
                pickOther(row, R.id.operatorSpinner, comparison.comparisonSign);
            }
        }
    }

    @Test
    public void timeComparison() {
        TimeComparisonExercise page = host.bind(new TimeComparisonExercise(host.activity));
        LinearLayout layout = host.show(page.createLayout(host.activity.getLayoutInflater(), host.fragments));
        answer(page, layout, 0);
        host.check(layout, R.id.button_check, page, true);
        TimeComparisonExercise.TimeComparison first = page.comparisons.get(0);
        assertRight(host.row(layout, R.id.RecyclerViewForEquations, 0), first.answerType == 0 ? R.id.blankAnswerLabel : R.id.answerText);
        assertEquals(1, host.nextCount);

        page = host.bind(new TimeComparisonExercise(host.activity));
        layout = host.show(page.createLayout(host.activity.getLayoutInflater(), host.fragments));
        answer(page, layout, 1);
        host.check(layout, R.id.button_check, page, false);
        first = page.comparisons.get(0);
        assertWrong(host.row(layout, R.id.RecyclerViewForEquations, 0),
                first.answerType == 0 ? R.id.blankAnswerLabel : R.id.answerText, first.answerType == 0 ? R.id.expressionText : R.id.promptText);
        host.assertNextShown(layout, R.id.button_next, 1);
    }
}
