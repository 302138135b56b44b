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

/** Level 4 pages as the exercise dialog builds them, answered right and then wrong. */
@RunWith(RobolectricTestRunner.class)
public class Level4PagesTest {
    private final PageHost host = new PageHost(4);

    private void answer(ContinuousDivisionExercise page, LinearLayout layout, int shift) {
        for (int i = 0; i < page.equations.size(); i++) {
            View row = host.row(layout, R.id.rv_equationlist, i);
            assertEquals(page.equations.get(i).questionText, text(row, R.id.questionText));
            type(row, R.id.catchKey, page.equations.get(i).result + shift);
        }
    }

    @Test
    public void continuousDivision() {
        ContinuousDivisionExercise page = host.bind(new ContinuousDivisionExercise(host.activity));
        LinearLayout layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        host.checkBlank(layout, R.id.check, page);
        answer(page, layout, 0);
        host.check(layout, R.id.check, page, true);
        assertRight(host.row(layout, R.id.rv_equationlist, 0), R.id.answerLabel);
        assertEquals(1, host.nextCount);

        page = host.bind(new ContinuousDivisionExercise(host.activity));
        layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        answer(page, layout, 1);
        host.check(layout, R.id.check, page, false);
        assertWrong(host.row(layout, R.id.rv_equationlist, 0), R.id.answerLabel, R.id.resultText);
        host.assertNextShown(layout, R.id.next, 1);
    }

    private void answer(DateExercise page, LinearLayout layout, boolean right) {
        for (int i = 0; i < page.questions.size(); i++) {
            DateExercise.DateQuestion question = page.questions.get(i);
            View row = host.row(layout, R.id.equations_list, i);
            assertEquals(question.question, text(row, R.id.question_text));
            if (question.answerType.equals("editText")) {
                type(row, R.id.input_result, right ? question.answer : question.answer + "1");
            } else if (right) {
                pick(row, R.id.answer_spinner, question.answer);
            } else {
                pickOther(row, R.id.answer_spinner, question.answer);
            }
        }
    }

    @Test
    public void date() {
        DateExercise page = host.bind(new DateExercise(host.activity));
        LinearLayout layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        host.checkBlank(layout, R.id.check, page);
        answer(page, layout, true);
        host.check(layout, R.id.check, page, true);
        assertRight(host.row(layout, R.id.equations_list, 0), R.id.answer_label);
        assertEquals(1, host.nextCount);

        page = host.bind(new DateExercise(host.activity));
        layout = host.show(page.createView(host.activity.getLayoutInflater(), host.fragments));
        answer(page, layout, false);
        host.check(layout, R.id.check, page, false);
        assertWrong(host.row(layout, R.id.equations_list, 0), R.id.answer_label, R.id.question_result);
        host.assertNextShown(layout, R.id.next, 1);
    }
}
