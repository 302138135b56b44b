/*
 * Runs the level-4 exercise pages through SessionHost the way the level-3 tests do, answering
 * right and then wrong where a page takes input. Level3PagesTest.wordProblems and shapeIdentify
 * are reused for pages that only show worked answers or ask for a shape. Rows are filled from
 * their own hidden answer views, the check result is asserted on the first row, and the view
 * returned by check is the page answered next. plantingArithmetic skips the dialog and builds
 * items straight from the view model's length templates, recomputing each answer from the numbers
 * in its question.
 */
package com.quateno.babymaths.exercise;

import static com.quateno.babymaths.exercise.Level3PagesTest.wordProblems;
import static com.quateno.babymaths.exercise.SessionHost.answerRows;
import static com.quateno.babymaths.exercise.SessionHost.assertMarked;
import static com.quateno.babymaths.exercise.SessionHost.assertWrong;
import static com.quateno.babymaths.exercise.SessionHost.numbers;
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
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import model.ListCopier;

/** Level 4 pages in the exercise dialog, answered right and then wrong where they take answers. */
@RunWith(RobolectricTestRunner.class)
public class Level4PagesTest {
    /**
     * A new host is made for each test instance.
     */
    private final SessionHost host = new SessionHost();

    @Test
    public void continuousDivision() {
        View page = host.open(4, R.string.ContinuousDivisionExercisename);
        host.checkBlank(page, R.id.check);
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.rv_equationlist); i++) {
                View row = row(page, R.id.rv_equationlist, i);
                // Every question must have exactly two × or ÷ operators and a trailing "= ", as in
                // "84 ÷ 4 × 2 = ".
                assertTrue(text(row, R.id.questionText).matches("\\d+ [×÷] \\d+ [×÷] \\d+ = "));
                // The hidden result is parsed as an int and raised by one for the wrong pass.
                type(row, R.id.catchKey, Integer.parseInt(text(row, R.id.resultText)) + (right ? 0 : 1));
            }
            View next = host.check(page, R.id.check, R.id.next, right);
            if (right) assertMarked(row(page, R.id.rv_equationlist, 0), R.id.answerLabel, true);
            else assertWrong(row(page, R.id.rv_equationlist, 0), R.id.answerLabel, R.id.resultText);
            page = next;
        }
    }

    /** The six names share one path: a division name, remainders where they fall. */
    @Test
    public void mclDiv() {
        View page = host.open(4, R.string.MclDivExercisename5);
        // The first row of this name must be a division.
        String question = text(row(page, R.id.equationList, 0), R.id.question_text);
        assertTrue(question, question.contains("÷"));
        host.checkBlank(page, R.id.submit_button);
        for (boolean right : new boolean[]{true, false}) {
            // answerRows gets the list, the hidden answer view, the answer input, the operation
            // layout and the value input, and fills every row for the given pass.
            answerRows(page, R.id.equationList, R.id.question_result, R.id.answer_input, R.id.operation_layout, R.id.value_input, right);
            View next = host.check(page, R.id.submit_button, R.id.return_button, right);
            if (right) assertMarked(row(page, R.id.equationList, 0), R.id.answer_label, true);
            else assertWrong(row(page, R.id.equationList, 0), R.id.answer_label, R.id.question_result);
            page = next;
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
                // Rows showing a spinner are answered by picking; all other rows take typed text.
                if (row.findViewById(R.id.answer_spinner).getVisibility() == View.VISIBLE) {
                    pick(row, R.id.answer_spinner, answer, right);
                } else {
                    // The wrong pass appends "1" to the answer text, so "31" becomes "311".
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
        // The template page shows exactly two questions.
        assertEquals(2, wordProblems(host, page, R.id.recyclerView, R.id.check, R.id.next));
    }

    @Test
    public void shapeIdentify() {
        // level 4 asks for the isosceles or the equilateral triangle
        Level3PagesTest.shapeIdentify(host, host.open(4, R.string.ShapeIdentifyExercisename2), 3);
    }

    @Test
    public void areaCalc() {
        View page = host.open(4, R.string.AreaCalcExercisename);
        // The area page shows exactly two questions.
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
        // The story title must be non-empty and contain no run of three lowercase ASCII letters.
        assertTrue(story, !story.isEmpty() && !story.matches("(?s).*[a-z]{3,}.*"));
        // This page may show more than two questions, so only a lower bound is asserted.
        assertTrue(wordProblems(host, page, R.id.recyclerview, R.id.next_btn, R.id.submit_btn) >= 2);
    }

    @Test
    public void plantingWordProblem() {
        View page = host.open(4, R.string.WordProblemExercisename4_2);
        // The planting page shows exactly two questions.
        assertEquals(2, wordProblems(host, page, R.id.recyclerview, R.id.next_btn, R.id.submit_btn));
    }

    /** Flags with neither end planted are length÷gap−1, stairs count floors less one, the corridor gap is exact. */
    @Test
    public void plantingArithmetic() {
        WordProblemExercise3 plant = new WordProblemExercise3(host.activity, "plant");
        // Each length template is drawn ten times.
        for (WordProblemViewModel.ProblemItem template : host.viewModel.lengthProblems) {
            for (int i = 0; i < 10; i++) {
                // The item is held as a ListCopier, which supplies the question, answer and
                // solution fields read below.
                ListCopier item = plant.new ArithmeticItem(template);
                List<Integer> n = numbers(item.question);
                int answer = numbers(item.answer).get(0);
                // The solution must end with the answer, so an answer of 9 needs a solution ending
                // in "=9".
                assertTrue(item.solution, item.solution.endsWith("=" + answer));
                // Integer division: a length of 50 with a gap of 5 gives 50/5 - 1 = 9 flags.
                if (item.question.contains("彩旗")) assertEquals(item.solution, n.get(0) / n.get(1) - 1, answer);
                // With 3, 5 and 6 in the question this gives (5-1)*6/(3-1) = 12.
                if (item.question.contains("台阶")) assertEquals(item.solution, (n.get(1) - 1) * n.get(2) / (n.get(0) - 1), answer);
                // Checked by multiplying back, so the gap must divide the length exactly; the cast
                // unboxes the Integer so the numeric assertEquals is chosen and values are
                // compared.
                if (item.question.contains("走廊")) assertEquals(item.solution, (int) n.get(0), answer * (n.get(1) - 1));
            }
        }
    }

    @Test
    public void periodicShape() {
        View page = host.open(4, R.string.PeriodicShapeExercisename);
        GridView shapes = page.findViewById(R.id.grid_view);
        // The grid must show at least six shapes.
        assertTrue(shapes.getCount() >= 6);
        // The intro must start with the fixed counting sentence carrying a number.
        assertTrue(text(page, R.id.question_intro).matches("观察上图,从左往右数，共有\\d+个形状。.*"));
        // Exactly two questions follow the shapes.
        assertEquals(2, wordProblems(host, page, R.id.recycler_view, R.id.button_result, R.id.button_next));
    }

    /** The level 1 page as level 4 opens it: kilometres and metres, metres, decimetres and centimetres. */
    @Test
    public void length() {
        View page = host.open(4, R.string.LengthExercisename2);
        host.checkBlank(page, R.id.check_button);
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.question_recycler_view); i++) {
                View row = row(page, R.id.question_recycler_view, i);
                // Mixed rows are answered from the spinner, and continue skips the unit inputs.
                if (row.findViewById(R.id.mixed_text_layout).getVisibility() == View.VISIBLE) {
                    pick(row, R.id.sp_result, text(row, R.id.correct_answer), right);
                    continue;
                }
                // the hidden answer writes one amount per shown unit, largest first
                List<Integer> amounts = numbers(text(row, R.id.tv_result));
                int next = 0;
                // Inputs are tried largest unit first to line up with the hidden amounts; for
                // example, with km and m shown and amounts 3 and 40, the wrong pass types 4 and
                // 41.
                for (int input : new int[]{R.id.et_result_km, R.id.et_result_m, R.id.et_result_dm, R.id.et_result_cm, R.id.et_result_mm}) {
                    if (row.findViewById(input).getVisibility() == View.VISIBLE) type(row, input, amounts.get(next++) + (right ? 0 : 1));
                }
            }
            View next = host.check(page, R.id.check_button, R.id.next_button, right);
            View first = row(page, R.id.question_recycler_view, 0);
            // Unit rows are marked on result_tick against tv_result, and mixed rows on
            // correct_tick against correct_answer.
            boolean units = first.findViewById(R.id.mixed_text_layout).getVisibility() != View.VISIBLE;
            if (right) assertMarked(first, units ? R.id.result_tick : R.id.correct_tick, true);
            else assertWrong(first, units ? R.id.result_tick : R.id.correct_tick, units ? R.id.tv_result : R.id.correct_answer);
            page = next;
        }
    }
}
