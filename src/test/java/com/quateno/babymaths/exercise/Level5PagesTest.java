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

/** Level 5 pages as the exercise dialog builds them, answered right and then wrong. */
@RunWith(RobolectricTestRunner.class)
public class Level5PagesTest {
    private final PageHost host = new PageHost(5);

    private void answer(AreaExercise page, LinearLayout layout, int shift) {
        for (int i = 0; i < page.questions.size(); i++) {
            AreaExercise.AreaQuestion question = page.questions.get(i);
            View row = host.row(layout, R.id.number_step_list, i);
            if (question.answerMode == 0) {
                if (question.rightPartOneMCount != 0) type(row, R.id.multiInputB, question.rightPartOneMCount + shift);
                if (question.rightPartOneDmCount != 0) type(row, R.id.multiInputC, question.rightPartOneDmCount + shift);
                if (question.rightPartOneCmCount != 0) type(row, R.id.multiInputD, question.rightPartOneCmCount + shift);
            } else if (shift == 0) {
                pick(row, R.id.catchKey, question.relation);
            } else {
                pickOther(row, R.id.catchKey, question.relation);
            }
        }
    }

    @Test
    public void area() {
        AreaExercise page = host.bind(new AreaExercise(host.activity));
        LinearLayout layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        answer(page, layout, 0);
        host.check(layout, R.id.btn_check, page, true);
        assertRight(host.row(layout, R.id.number_step_list, 0),
                page.questions.get(0).answerMode == 0 ? R.id.multistepAnswerLabel : R.id.multistepAnswerLabel2);
        assertEquals(1, host.nextCount);

        page = host.bind(new AreaExercise(host.activity));
        layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        answer(page, layout, 1);
        host.check(layout, R.id.btn_check, page, false);
        boolean blanks = page.questions.get(0).answerMode == 0;
        assertWrong(host.row(layout, R.id.number_step_list, 0),
                blanks ? R.id.multistepAnswerLabel : R.id.multistepAnswerLabel2, blanks ? R.id.valueResult : R.id.alternateValue2);
        host.assertNextShown(layout, R.id.btn_next_show, 1);
    }

    @Test
    public void compositeArea() {
        CompositeAreaExercise page = host.bind(new CompositeAreaExercise(host.activity));
        LinearLayout layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        CompositeAreaExercise.CompositeAreaProblem problem = (CompositeAreaExercise.CompositeAreaProblem) page.problems.get(0);
        assertEquals(problem.question, text(layout, R.id.question));
        host.checkBlank(layout, R.id.complete_button, page);
        type(layout, R.id.answer, problem.area);
        host.check(layout, R.id.complete_button, page, true);
        assertRight(layout, R.id.result);
        assertEquals(1, host.nextCount);

        page = host.bind(new CompositeAreaExercise(host.activity));
        layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        type(layout, R.id.answer, ((CompositeAreaExercise.CompositeAreaProblem) page.problems.get(0)).area + 1);
        host.check(layout, R.id.complete_button, page, false);
        assertWrong(layout, R.id.result, R.id.correctAnswer);
        host.assertNextShown(layout, R.id.next_button, 1);
    }

    private void answer(FractionExercise page, LinearLayout layout, int shift) {
        for (int i = 0; i < page.questions.size(); i++) {
            FractionExercise.FractionQuestion question = page.questions.get(i);
            View row = host.row(layout, R.id.recyclerViewArithmeticAnswerList, i);
            assertEquals("$$ \\frac{" + question.numerator + "}{" + question.denominator + "} $$", text(row, R.id.richText));
            type(row, R.id.numeratorInput, question.numerator);
            type(row, R.id.denominatorInput, question.denominator + shift);
        }
    }

    @Test
    public void fraction() {
        FractionExercise page = host.bind(new FractionExercise(host.activity, 6));
        LinearLayout layout = host.show(page.buildView(host.activity.getLayoutInflater(), host.fragments));
        host.checkBlank(layout, R.id.buttonArithmeticAnswerRequestMark, page);
        answer(page, layout, 0);
        host.check(layout, R.id.buttonArithmeticAnswerRequestMark, page, true);
        assertRight(host.row(layout, R.id.recyclerViewArithmeticAnswerList, 0), R.id.answerLabel);
        assertEquals(1, host.nextCount);

        page = host.bind(new FractionExercise(host.activity, 6));
        layout = host.show(page.buildView(host.activity.getLayoutInflater(), host.fragments));
        answer(page, layout, 1);
        host.check(layout, R.id.buttonArithmeticAnswerRequestMark, page, false);
        assertWrong(host.row(layout, R.id.recyclerViewArithmeticAnswerList, 0), R.id.answerLabel, R.id.valueText);
        host.assertNextShown(layout, R.id.buttonArithmeticAnswerFinish, 1);
    }
}
