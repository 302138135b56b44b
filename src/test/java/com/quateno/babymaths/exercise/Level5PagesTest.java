/*
 * Drives each level-5 exercise page through SessionHost. A test opens a session for one page name
 * and clicks check on a blank page to see the reminder. It then answers every row right and
 * checks, and answers the next page wrong and checks, asserting the first row's mark each time.
 * Answers are read back from text the page holds (hint labels, the explanation, the fraction
 * label) with numbers(), so the tests follow whatever values the page generated. Marks are
 * asserted on the old page after host.check has returned the next one, and page is then replaced
 * so the wrong pass runs on a fresh page.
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

import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Level 5 pages in the exercise dialog, answered right and then wrong where they take answers. */
@RunWith(RobolectricTestRunner.class)
public class Level5PagesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, view model
     * and list of created players.
     */
    private final SessionHost host = new SessionHost();

    /** Pages of ResultRowAdapter rows: quotient and, where shown, remainder. */
    private void resultRows(int name, int listId, int checkId, int nextId) {
        View page = host.open(5, name);
        host.checkBlank(page, checkId);
        for (boolean right : new boolean[]{true, false}) {
            // valueText holds "quotient" or "quotient……remainder". On the wrong pass only the
            // quotient is raised by one: a hint of "7……2" types 8 and 2. The remainder is typed
            // only where rowLayout is visible.
            answerRows(page, listId, R.id.valueText, R.id.answerInput, R.id.rowLayout, R.id.remainderInput, right);
            View next = host.check(page, checkId, nextId, right);
            // Only the first row is inspected. On the wrong pass its hidden answer in valueText
            // must also become visible.
            if (right) assertMarked(row(page, listId, 0), R.id.answerLabel, true);
            else assertWrong(row(page, listId, 0), R.id.answerLabel, R.id.valueText);
            page = next;
        }
    }

    /**
     * Calculator and mixed operations differ only in their view ids, so both go through
     * resultRows.
     */
    @Test
    public void calculator() {
        resultRows(R.string.CalculatorExercisename, R.id.recyclerview_allquestions, R.id.button_check, R.id.button_finish);
    }

    @Test
    public void mixedOperations() {
        resultRows(R.string.MixedOperationsExercisename, R.id.problem_list, R.id.check_answer_btn, R.id.go_back_btn);
    }

    @Test
    public void area() {
        View page = host.open(5, R.string.AreaExercisename);
        host.checkBlank(page, R.id.btn_check);
        for (boolean right : new boolean[]{true, false}) {
            // A row is one of two kinds. Where mainRow is visible, a unit count goes into
            // whichever of inputs B to D are shown. Otherwise a spinner must be set to the text
            // held in alternateValue2.
            for (int i = 0; i < rowCount(page, R.id.number_step_list); i++) {
                View row = row(page, R.id.number_step_list, i);
                if (row.findViewById(R.id.mainRow).getVisibility() == View.VISIBLE) {
                    // one unit is asked for; the hidden right side holds its count
                    int count = numbers(text(row, R.id.valueResult)).get(0);
                    for (int input : new int[]{R.id.multiInputB, R.id.multiInputC, R.id.multiInputD}) {
                        // The same count goes into every shown input, and one more on the wrong
                        // pass: a count of 3 becomes 4.
                        if (row.findViewById(input).getVisibility() == View.VISIBLE) type(row, input, count + (right ? 0 : 1));
                    }
                } else {
                    pick(row, R.id.catchKey, text(row, R.id.alternateValue2), right);
                }
            }
            View next = host.check(page, R.id.btn_check, R.id.btn_next_show, right);
            View first = row(page, R.id.number_step_list, 0);
            // The first row's kind decides which label carries the mark and which hidden answer
            // must be revealed.
            boolean blanks = first.findViewById(R.id.mainRow).getVisibility() == View.VISIBLE;
            if (right) assertMarked(first, blanks ? R.id.multistepAnswerLabel : R.id.multistepAnswerLabel2, true);
            else assertWrong(first, blanks ? R.id.multistepAnswerLabel : R.id.multistepAnswerLabel2, blanks ? R.id.valueResult : R.id.alternateValue2);
            page = next;
        }
    }

    @Test
    public void compositeArea() {
        View page = host.open(5, R.string.CompositeAreaExercisename);
        host.checkBlank(page, R.id.complete_button);
        for (boolean right : new boolean[]{true, false}) {
            // The drawing grid must hold 100 cells on both passes.
            assertEquals(100, ((GridView) page.findViewById(R.id.grid)).getCount());
            // "参考答案：8×7-3×2=50(平方米）": the area follows the last "="
            String explanation = text(page, R.id.correctAnswer);
            // Cutting at the last '=' leaves "=50(平方米）", whose first number, 50, is typed, or 51
            // on the wrong pass.
            List<Integer> numbers = numbers(explanation.substring(explanation.lastIndexOf('=')));
            type(page, R.id.answer, numbers.get(0) + (right ? 0 : 1));
            View next = host.check(page, R.id.complete_button, R.id.next_button, right);
            if (right) assertMarked(page, R.id.result, true);
            else assertWrong(page, R.id.result, R.id.correctAnswer);
            page = next;
        }
    }

    @Test
    public void speedWordProblem() {
        View page = host.open(5, R.string.StdWordProblemExercisename);
        // Level3PagesTest.wordProblems walks this page with its list and button ids and must
        // return 2.
        assertEquals(2, wordProblems(host, page, R.id.equationList, R.id.submit_button, R.id.return_button));
    }

    /** The six names share one path: a division name, remainders where they fall. */
    @Test
    public void mulDiv() {
        View page = host.open(5, R.string.MulDivExercisename_5);
        // The first row must show a division before any answers are typed.
        String question = text(row(page, R.id.recyclerViewArithmeticAnswerList, 0), R.id.questionText);
        assertTrue(question, question.contains("÷"));
        host.checkBlank(page, R.id.buttonArithmeticAnswerRequestMark);
        for (boolean right : new boolean[]{true, false}) {
            // Same rule as resultRows, with resultText as the hint, catchKey and catchKey2 as
            // inputs, and operatorRow deciding whether a remainder is typed.
            answerRows(page, R.id.recyclerViewArithmeticAnswerList, R.id.resultText, R.id.catchKey, R.id.operatorRow, R.id.catchKey2, right);
            View next = host.check(page, R.id.buttonArithmeticAnswerRequestMark, R.id.buttonArithmeticAnswerFinish, right);
            View first = row(page, R.id.recyclerViewArithmeticAnswerList, 0);
            if (right) assertMarked(first, R.id.answerLabel, true);
            else assertWrong(first, R.id.answerLabel, R.id.resultText);
            page = next;
        }
    }

    @Test
    public void fraction() {
        View page = host.open(5, R.string.FractionExercisename);
        host.checkBlank(page, R.id.buttonArithmeticAnswerRequestMark);
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.recyclerViewArithmeticAnswerList); i++) {
                View row = row(page, R.id.recyclerViewArithmeticAnswerList, i);
                // valueText holds numerator then denominator, so a 3/4 row gives [3, 4].
                List<Integer> fraction = numbers(text(row, R.id.valueText));
                // The rich text must be the LaTeX fraction built from those two numbers, and the
                // image grid must have one cell per part of the denominator.
                assertEquals("$$ \\frac{" + fraction.get(0) + "}{" + fraction.get(1) + "} $$", text(row, R.id.richText));
                assertEquals((int) fraction.get(1), ((GridView) row.findViewById(R.id.imageGrid)).getCount());
                type(row, R.id.numeratorInput, fraction.get(0));
                // Only the denominator is wrong on the second pass, so 3/4 is typed as 3/5.
                type(row, R.id.denominatorInput, fraction.get(1) + (right ? 0 : 1));
            }
            View next = host.check(page, R.id.buttonArithmeticAnswerRequestMark, R.id.buttonArithmeticAnswerFinish, right);
            if (right) assertMarked(row(page, R.id.recyclerViewArithmeticAnswerList, 0), R.id.answerLabel, true);
            else assertWrong(row(page, R.id.recyclerViewArithmeticAnswerList, 0), R.id.answerLabel, R.id.valueText);
            page = next;
        }
    }

    @Test
    public void perimeterAndAreaWordProblems() {
        // Both perimeter and area names share the same list and button ids, and each must yield 2.
        assertEquals(2, wordProblems(host, host.open(5, R.string.PerimeterAreaExercisename1), R.id.recyclerview, R.id.next_btn, R.id.submit_btn));
        assertEquals(2, wordProblems(host, host.open(5, R.string.PerimeterAreaExercisename2), R.id.recyclerview, R.id.next_btn, R.id.submit_btn));
    }

    @Test
    public void multiStepWordProblem() {
        host.open(5, R.string.WordProblemExercisename4_3);
        int shown = 0;
        // Each round reads whatever page the dialog currently shows, so one round's progress
        // carries into the next. Only a positive total is required, since a round may count none.
        for (int i = 0; i < 3; i++) {
            shown += wordProblems(host, host.dialog.currentExerciseView, R.id.question_recycler_view, R.id.check_button, R.id.next_button);
        }
        assertTrue(shown > 0);
    }

    /** A drawn (a-b)×c is told as the station story: a at platform one, b fewer at two, c times that in all. */
    @Test
    public void multiStepStationStory() {
        // Drops every item whose question does not start with 火车站, so each drawn multi-step item
        // is the station story. The elements are cast because the list is not typed as
        // ProblemItem.
        host.viewModel.multiStepItems.removeIf(t -> !((WordProblemViewModel.ProblemItem) t).questionText.startsWith("火车站"));
        // A session of 200 pages leaves room to skip up to 150 pages without rows before one with
        // rows must appear.
        host.viewModel.sessionSize = 200;
        View page = host.open(5, R.string.WordProblemExercisename4_3);
        // Pages with an empty question list are checked as right and skipped until one with rows
        // appears.
        for (int i = 0; rowCount(page, R.id.question_recycler_view) == 0; i++) {
            assertTrue(i < 150);
            page = host.check(page, R.id.check_button, R.id.next_button, true);
        }
        View row = row(page, R.id.question_recycler_view, 0);
        List<Integer> story = numbers(text(row, R.id.question));
        // For a story of 30, 5 and 4 the total is (30-5)×4 = 100. The equation must then read 30,
        // 5, 4, 100 in that order, and the answer must be just 100.
        int total = (story.get(0) - story.get(1)) * story.get(2);
        assertEquals(List.of(story.get(0), story.get(1), story.get(2), total), numbers(text(row, R.id.equationAnswer)));
        assertEquals(List.of(total), numbers(text(row, R.id.stringAnswer)));
    }
}
