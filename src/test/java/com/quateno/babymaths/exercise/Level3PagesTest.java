/*
 * Drives each level-3 exercise page opened through one SessionHost: every row is filled from the
 * page's own hidden answer text, either exactly or changed so it is wrong, then check is pressed
 * and the mark on the first row is asserted. Each test runs a right pass and then a wrong pass,
 * and the view returned by check replaces the current page, so the wrong pass answers a fresh
 * page. wordProblems and shapeIdentify are static so the level-4 tests reuse them with other view
 * ids and choice counts.
 */
package com.quateno.babymaths.exercise;

import static com.quateno.babymaths.exercise.SessionHost.assertMarked;
import static com.quateno.babymaths.exercise.SessionHost.assertWrong;
import static com.quateno.babymaths.exercise.SessionHost.numbers;
import static com.quateno.babymaths.exercise.SessionHost.pick;
import static com.quateno.babymaths.exercise.SessionHost.row;
import static com.quateno.babymaths.exercise.SessionHost.rowCount;
import static com.quateno.babymaths.exercise.SessionHost.text;
import static com.quateno.babymaths.exercise.SessionHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.MixedExerciseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Level 3 pages in the exercise dialog: a blank check shows the reminder, a right answer plays
 * success and opens the next page, a wrong one plays fail and shows the next button.
 */
@RunWith(RobolectricTestRunner.class)
public class Level3PagesTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts from its own host and
     * dialog.
     */
    private final SessionHost host = new SessionHost();

    /**
     * Word problems: every question is filled in and its worked answer shows on a tap; check plays
     * success and opens the next page. Returns how many questions the page showed.
     */
    static int wordProblems(SessionHost host, View page, int listId, int checkId, int nextId) {
        for (int i = 0; i < rowCount(page, listId); i++) {
            View row = row(page, listId, i);
            String question = text(row, R.id.question);
            // Rejects an empty question and any run of three or more lowercase ASCII letters, such
            // as "abc"; (?s) lets the pattern look across line breaks.
            assertFalse(question, question.isEmpty() || question.matches("(?s).*[a-z]{3,}.*"));
            row.findViewById(R.id.question).performClick();
            // Tapping the question must reveal its answer block; hidden rows would fail here.
            assertEquals(View.VISIBLE, row.findViewById(R.id.answer).getVisibility());
            String solution = text(row, R.id.equationAnswer);
            // The worked answer needs a digit followed later by =, < or >, so "12+3=15" passes and
            // "15" alone fails.
            assertTrue(solution, solution.matches("(?s).*\\d.*[=<>].*") && !solution.matches("(?s).*[a-z]{3,}.*"));
        }
        // Counted before check, because check moves the dialog on to the next page.
        int shown = rowCount(page, listId);
        // Nothing is typed on these pages, yet check is expected to behave as for a right answer.
        host.check(page, checkId, nextId, true);
        return shown;
    }

    @Test
    public void knowWithin10000() {
        View page = host.open(3, R.string.KnowWithin10000Exercisename);
        // Pressing check before any input must bring up the blank-answer reminder rather than a
        // mark.
        host.checkBlank(page, R.id.btn_checkAnswer);
        // The right pass must come first: its check returns the page that the wrong pass then
        // answers.
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.mRecyclerView); i++) {
                View row = row(page, R.id.mRecyclerView, i);
                // The row's hidden question_result text is the answer handed to pick, and right
                // decides whether it is matched.
                pick(row, R.id.answer_input, text(row, R.id.question_result), right);
            }
            View next = host.check(page, R.id.btn_checkAnswer, R.id.btn_back, right);
            // Only row 0 is asserted; assertWrong also gets the hidden answer view to compare
            // against.
            if (right) assertMarked(row(page, R.id.mRecyclerView, 0), R.id.answer_label, true);
            else assertWrong(row(page, R.id.mRecyclerView, 0), R.id.answer_label, R.id.question_result);
            page = next;
        }
    }

    @Test
    public void consecutiveNumbers() {
        View page = host.open(3, R.string.ConsecutiveNumbersExercisename);
        host.checkBlank(page, R.id.check);
        for (boolean right : new boolean[]{true, false}) {
            int target = Integer.parseInt(text(page, R.id.tvTargetQues));
            List<Integer> neighbours = numbers(text(page, R.id.tvNeighboursQues));
            List<Integer> tens = numbers(text(page, R.id.tvTensQues));
            // Only the target is spoiled in the wrong pass, for example 57 typed as 59, so the
            // neighbour and tens marks stay right in both passes.
            type(page, R.id.tvTarget, right ? target : target + 2);
            // The two neighbours go in reversed: the second number read from the question fills
            // the first box, and the asserts below still expect them marked right.
            type(page, R.id.tvNeighbours_1, neighbours.get(1));
            type(page, R.id.tvNeighbours_2, neighbours.get(0));
            type(page, R.id.tvTens_1, tens.get(0));
            type(page, R.id.tvTens_2, tens.get(1));
            // The rounding box gets the question's own rounded text unchanged.
            type(page, R.id.tvRounded_1, text(page, R.id.tvRoundedQues));
            View next = host.check(page, R.id.check, R.id.next, right);
            if (right) assertMarked(page, R.id.tvTargetResult, true);
            else assertWrong(page, R.id.tvTargetResult, R.id.tvTargetQues);
            assertMarked(page, R.id.tvNeighboursResult, true);
            assertMarked(page, R.id.tvTensResult, true);
            page = next;
        }
    }

    @Test
    public void shapeIdentify() {
        // level 3 asks among angles, triangles and polygons (eight names and the blank)
        shapeIdentify(host, host.open(3, R.string.ShapeIdentifyExercisename), 9);
    }

    static void shapeIdentify(SessionHost host, View page, int choices) {
        // The spinner count includes the blank entry, so level 4 passes 3 for two triangle names
        // plus the blank.
        assertEquals(choices, ((android.widget.Spinner) page.findViewById(R.id.spinner_shape_choices)).getCount());
        host.checkBlank(page, R.id.button_check);
        for (boolean right : new boolean[]{true, false}) {
            // text_real_answer holds the expected name that pick matches against.
            pick(page, R.id.spinner_shape_choices, text(page, R.id.text_real_answer), right);
            View next = host.check(page, R.id.button_check, R.id.button_next, right);
            if (right) assertMarked(page, R.id.text_mark, true);
            else assertWrong(page, R.id.text_mark, R.id.text_real_answer);
            page = next;
        }
    }

    @Test
    public void timeComparison() {
        View page = host.open(3, R.string.TimeComparisonExercisename);
        host.checkBlank(page, R.id.button_check);
        // One row bound to one item after another shows each item's parts, whatever it showed before.
        TimeComparisonExercise exercise = new TimeComparisonExercise(host.activity);
        ArrayList<TimeComparisonExercise.TimeComparison> items = new ArrayList<>();
        // Forty items are built through the inner class, each needing the enclosing exercise
        // instance.
        for (int i = 0; i < 40; i++) items.add(exercise.new TimeComparison());
        MixedExerciseAdapter adapter = new MixedExerciseAdapter(page.getContext(), items);
        // A single view-type-0 holder is created once and rebound for every item, so any
        // visibility left over from an earlier bind would show up in the checks below.
        MixedExerciseAdapter.MixedViewHolder holder = (MixedExerciseAdapter.MixedViewHolder) adapter.onCreateViewHolder(page.findViewById(R.id.RecyclerViewForEquations), 0);
        for (int i = 0; i < items.size(); i++) {
            adapter.onBindViewHolder(holder, i);
            TimeComparisonExercise.TimeComparison item = items.get(i);
            // The leading 1 makes the row itself always visible; every other view must be visible
            // exactly when its value is non-zero, so a leftMinor of 0 hides the first input on a
            // question row.
            int[] parts = {1, item.leftMajor.value, item.rightMajor.value, item.leftMinor.value, item.rightMinor.value};
            // answerType 0 binds the question-row views; any other value binds the answer-row
            // views.
            View[] views = item.answerType == 0
                    ? new View[]{holder.questionRow, holder.firstTermText, holder.secondTermText, holder.firstInput, holder.secondInput}
                    : new View[]{holder.answerRow, holder.firstBlankText, holder.secondBlankText, holder.firstValueText, holder.secondValueText};
            for (int part = 0; part < views.length; part++) {
                assertEquals(parts[part] != 0, views[part].getVisibility() == View.VISIBLE);
            }
        }
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.RecyclerViewForEquations); i++) {
                View row = row(page, R.id.RecyclerViewForEquations, i);
                // Rows with the question row shown take typed minor units; the others choose an
                // operator from the spinner.
                if (row.findViewById(R.id.questionRow).getVisibility() == View.VISIBLE) {
                    // the blanks take the minor units written in the hidden answer, in order
                    List<Integer> values = numbers(text(row, R.id.expressionText));
                    int next = 0;
                    for (int input : new int[]{R.id.firstUnitInput, R.id.secondUnitInput}) {
                        if (row.findViewById(input).getVisibility() == View.VISIBLE) {
                            // The wrong pass adds one to every blank, so 30 becomes 31.
                            type(row, input, values.get(next++) + (right ? 0 : 1));
                        }
                    }
                } else {
                    pick(row, R.id.operatorSpinner, text(row, R.id.promptText), right);
                }
            }
            View next = host.check(page, R.id.button_check, R.id.button_next, right);
            View first = row(page, R.id.RecyclerViewForEquations, 0);
            // The first row's kind picks both the label to check and the hidden answer view
            // assertWrong compares with.
            boolean blanks = first.findViewById(R.id.questionRow).getVisibility() == View.VISIBLE;
            if (right) assertMarked(first, blanks ? R.id.blankAnswerLabel : R.id.answerText, true);
            else assertWrong(first, blanks ? R.id.blankAnswerLabel : R.id.answerText, blanks ? R.id.expressionText : R.id.promptText);
            page = next;
        }
    }

    @Test
    public void multiplication() {
        View page = host.open(3, R.string.MultiplicationExercisename);
        host.checkBlank(page, R.id.check);
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.recyclerView); i++) {
                View row = row(page, R.id.recyclerView, i);
                // Joining the two texts with a space makes numbers() return both factors in order.
                List<Integer> factors = numbers(text(row, R.id.addNumberAText) + " " + text(row, R.id.addNumberBText));
                // The hidden result must already equal the product, for example 12 and 3 giving
                // "36".
                assertEquals(String.valueOf(factors.get(0) * factors.get(1)), text(row, R.id.resultText));
                // The wrong pass types the product plus one.
                type(row, R.id.addNumberCEdit, factors.get(0) * factors.get(1) + (right ? 0 : 1));
            }
            View next = host.check(page, R.id.check, R.id.next, right);
            if (right) assertMarked(row(page, R.id.recyclerView, 0), R.id.answerLabel, true);
            else assertWrong(row(page, R.id.recyclerView, 0), R.id.answerLabel, R.id.resultText);
            page = next;
        }
    }

    @Test
    public void timeWord() {
        View page = host.open(3, R.string.TimeWordExercisename);
        // The time word page shows exactly one question.
        assertEquals(1, wordProblems(host, page, R.id.exercise_recycler_view, R.id.exercise_bottom_bt_next, R.id.exercise_bottom_bt_back));
    }

    @Test
    public void wordProblem1000() {
        // a drawn a-(b-c) has no story, and its page stays empty; three pages show at least one
        host.open(3, R.string.WordProblemExercisename1000);
        // Each call reads host.dialog.currentExerciseView afresh, because the check inside
        // wordProblems leaves the dialog on a new page.
        int shown = 0;
        for (int i = 0; i < 3; i++) {
            shown += wordProblems(host, host.dialog.currentExerciseView, R.id.recyclerview_allquestions, R.id.button_check, R.id.button_finish);
        }
        // At least one of the three pages must have shown a question; any single page may be
        // empty.
        assertTrue(shown > 0);
    }

    // --- the level 0-2 pages as level 3 opens them ---

    @Test
    public void clockToTheMinute() {
        View page = host.open(3, R.string.ClockExercisename2);
        host.checkBlank(page, R.id.btn_checkAnswer);
        for (boolean right : new boolean[]{true, false}) {
            for (int i = 0; i < rowCount(page, R.id.mRecyclerView); i++) {
                View row = row(page, R.id.mRecyclerView, i);
                List<Integer> time = numbers(text(row, R.id.standardAnswer));
                // The first number goes into the minute box; the wrong value x % 12 + 1 stays
                // within 1 to 12 and never equals x for a non-negative x, for example 12 becomes 1
                // and 7 becomes 8.
                type(row, R.id.minute, right ? time.get(0) : time.get(0) % 12 + 1);
                // The second number is typed unchanged in both passes, so only the first box
                // decides the mark.
                type(row, R.id.answer, time.get(1));
            }
            View next = host.check(page, R.id.btn_checkAnswer, R.id.btn_back, right);
            if (right) assertMarked(row(page, R.id.mRecyclerView, 0), R.id.tv_result, true);
            else assertWrong(row(page, R.id.mRecyclerView, 0), R.id.tv_result, R.id.standardAnswer);
            page = next;
        }
    }
}
