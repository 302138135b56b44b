package com.quateno.babymaths.exercise;

import static com.quateno.babymaths.exercise.Level3PagesTest.wordProblems;
import static com.quateno.babymaths.exercise.SessionHost.answerRows;
import static com.quateno.babymaths.exercise.SessionHost.assertMarked;
import static com.quateno.babymaths.exercise.SessionHost.assertWrong;
import static com.quateno.babymaths.exercise.SessionHost.pick;
import static com.quateno.babymaths.exercise.SessionHost.row;
import static com.quateno.babymaths.exercise.SessionHost.rowCount;
import static com.quateno.babymaths.exercise.SessionHost.text;
import static com.quateno.babymaths.exercise.SessionHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.quateno.babymaths.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 4 pages in the exercise dialog, answered right and then wrong where they take answers. */
@RunWith(RobolectricTestRunner.class)
public class Level4PagesTest {
    private final SessionHost host = new SessionHost();

    @Test
    public void continuousDivision() {
        View page = host.open(4, R.string.ContinuousDivisionExercisename);
        host.checkBlank(page, R.id.check);
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.rv_equationlist); i++) {
                View row = row(page, R.id.rv_equationlist, i);
                assertTrue(text(row, R.id.questionText).matches("\\d+ [×÷] \\d+ [×÷] \\d+ = "));
                type(row, R.id.catchKey, Integer.parseInt(text(row, R.id.resultText)) + (right ? 0 : 1));
            }
            View next = host.check(page, R.id.check, R.id.next, right);
            if (right) assertMarked(row(page, R.id.rv_equationlist, 0), R.id.answerLabel, true);
            else assertWrong(row(page, R.id.rv_equationlist, 0), R.id.answerLabel, R.id.resultText);
            page = next;
        }
    }

    /** All six: products and quotients of the name's digit count, remainders where they fall. */
    @Test
    public void mclDiv() {
        int[] names = {R.string.MclDivExercisename1, R.string.MclDivExercisename2, R.string.MclDivExercisename3,
                R.string.MclDivExercisename4, R.string.MclDivExercisename5, R.string.MclDivExercisename6};
        for (int n = 0; n < names.length; n++) {
            View page = host.open(4, names[n]);
            String question = text(row(page, R.id.equationList, 0), R.id.question_text);
            assertTrue(question, question.contains(n < 3 ? "×" : "÷"));
            if (n == 0) host.checkBlank(page, R.id.submit_button);
            for (boolean right : n == 0 ? new boolean[]{true, false} : new boolean[]{true}) {
                answerRows(page, R.id.equationList, R.id.question_result, R.id.answer_input, R.id.operation_layout, R.id.value_input, right);
                View next = host.check(page, R.id.submit_button, R.id.return_button, right);
                if (right) assertMarked(row(page, R.id.equationList, 0), R.id.answer_label, true);
                else assertWrong(row(page, R.id.equationList, 0), R.id.answer_label, R.id.question_result);
                page = next;
            }
        }
    }

    @Test
    public void date() {
        View page = host.open(4, R.string.DateExercisename);
        host.checkBlank(page, R.id.check);
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.equations_list); i++) {
                View row = row(page, R.id.equations_list, i);
                String answer = text(row, R.id.question_result);
                if (row.findViewById(R.id.answer_spinner).getVisibility() == View.VISIBLE) {
                    pick(row, R.id.answer_spinner, answer, right);
                } else {
                    type(row, R.id.input_result, right ? answer : answer + "1");
                }
            }
            View next = host.check(page, R.id.check, R.id.next, right);
            if (right) assertMarked(row(page, R.id.equations_list, 0), R.id.answer_label, true);
            else assertWrong(row(page, R.id.equations_list, 0), R.id.answer_label, R.id.question_result);
            page = next;
        }
    }

    @Test
    public void template() {
        View page = host.open(4, R.string.TemplateExercisename);
        assertEquals(2, wordProblems(host, page, R.id.recyclerView, R.id.check, R.id.next));
    }

    @Test
    public void shapeIdentify() {
        View page = host.open(4, R.string.ShapeIdentifyExercisename2);
        // level 4 asks for the isosceles or the equilateral triangle
        assertEquals(3, ((android.widget.Spinner) page.findViewById(R.id.spinner_shape_choices)).getCount());
        host.checkBlank(page, R.id.button_check);
        for (boolean right : new boolean[]{true, false}) {
            pick(page, R.id.spinner_shape_choices, text(page, R.id.text_real_answer), right);
            View next = host.check(page, R.id.button_check, R.id.button_next, right);
            if (right) assertMarked(page, R.id.text_mark, true);
            else assertWrong(page, R.id.text_mark, R.id.text_real_answer);
            page = next;
        }
    }

    @Test
    public void areaCalc() {
        View page = host.open(4, R.string.AreaCalcExercisename);
        assertEquals(2, wordProblems(host, page, R.id.recyclerViewArithmeticAnswerList,
                R.id.buttonArithmeticAnswerRequestMark, R.id.buttonArithmeticAnswerFinish));
    }

    @Test
    public void fourMixedOperations() {
        View page = host.open(4, R.string.FourMixedOperationsExercisename);
        host.checkBlank(page, R.id.check);
        for (boolean right : new boolean[]{true, false}) {
            answerRows(page, R.id.rv_equationlist, R.id.valueText, R.id.answerInput, R.id.rowLayout, R.id.remainderInput, right);
            View next = host.check(page, R.id.check, R.id.next, right);
            if (right) assertMarked(row(page, R.id.rv_equationlist, 0), R.id.answerLabel, true);
            else assertWrong(row(page, R.id.rv_equationlist, 0), R.id.answerLabel, R.id.valueText);
            page = next;
        }
    }

    @Test
    public void multiQuestionWordProblem() {
        View page = host.open(4, R.string.WordProblemExercisename4_1);
        String story = text(page, R.id.title);
        assertTrue(story, !story.isEmpty() && !story.matches("(?s).*[a-z]{3,}.*"));
        assertTrue(wordProblems(host, page, R.id.recyclerview, R.id.next_btn, R.id.submit_btn) >= 2);
    }

    @Test
    public void plantingWordProblem() {
        View page = host.open(4, R.string.WordProblemExercisename4_2);
        assertEquals(2, wordProblems(host, page, R.id.recyclerview, R.id.next_btn, R.id.submit_btn));
    }

    @Test
    public void periodicShape() {
        View page = host.open(4, R.string.PeriodicShapeExercisename);
        GridView shapes = page.findViewById(R.id.grid_view);
        assertTrue(shapes.getCount() >= 6);
        assertTrue(text(page, R.id.question_intro).matches("观察上图,从左往右数，共有\\d+个形状。.*"));
        assertEquals(2, wordProblems(host, page, R.id.recycler_view, R.id.button_result, R.id.button_next));
    }
}
