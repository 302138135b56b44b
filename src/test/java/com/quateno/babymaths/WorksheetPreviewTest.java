/*
 * Robolectric tests of the worksheet preview dialog for the knowledge points chosen at each level.
 * open() stores the level and the chosen point names in the activity-scoped view model, shows
 * PaperPreviewFragment as a dialog and runs the main looper until it is laid out. assertSections
 * then reads page 0 on the question tab and again on the answer tab, and hands each row to the Row
 * checker paired with its topic. Each checker works out the expected answer from the row's item
 * through Arithmetic rather than reading the app's answer. The last test checks how the chosen
 * points are split into pages and how the page buttons move between them.
 */
package com.quateno.babymaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.customView.ClockView;
import com.quateno.babymaths.exercise.ClockExercise;
import com.quateno.babymaths.exercise.CompareNumbersExercise;
import com.quateno.babymaths.exercise.ContinuousDivisionExercise;
import com.quateno.babymaths.exercise.CountWallExercise;
import com.quateno.babymaths.exercise.EquationExercise;
import com.quateno.babymaths.exercise.KnowWithin10000Exercise;
import com.quateno.babymaths.exercise.MoneyComparisonExercise;
import com.quateno.babymaths.ui.main.PaperPreviewFragment;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ArithmeticEquation;

/**
 * The worksheet preview as a knowledge-point screen opens it: per level, the chosen topics' sections
 * hold generated questions, blank on the question tab and answered right on the answer tab; and the
 * split of the chosen points into pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetPreviewTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity and view
     * model.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final WordProblemViewModel viewModel = new ViewModelProvider(activity).get(WordProblemViewModel.class);
    private PaperPreviewFragment preview;

    /** How a section's row shows its question (answers false) or its answer (answers true). */
    private interface Row {
        void check(Object item, View row, boolean answers);
    }

    /**
     * Points are appended with addAll, so open is meant to run once per test; a second call would
     * add to the points the first call stored.
     */
    private PaperPreviewFragment open(int level, String... points) {
        viewModel.saveLevel(level);
        viewModel.getItems().addAll(Arrays.asList(points));
        preview = new PaperPreviewFragment();
        Bundle bundle = new Bundle();
        // Every test opens the preview with the knowledge-point subtitle, the way the
        // knowledge-point screen passes it.
        bundle.putString("subTitle", "知识点练习");
        preview.setArguments(bundle);
        preview.show(activity.getSupportFragmentManager(), "TestPaperFragment");
        // Without idling, the dialog and its RecyclerViews are not yet laid out and page(0) would
        // return null.
        idle();
        return preview;
    }

    private static void idle() {
        // Runs every main-looper task due within the next second, including the posted scrolls and
        // layout passes that follow a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String string(int id) {
        return activity.getString(id);
    }

    private View page(int position) {
        // Returns null for a page that is not laid out, so a page is only read once it has been
        // scrolled to or lies next to the shown page.
        return preview.layoutManager.findViewByPosition(position);
    }

    /** Opens the level with the topics chosen and checks each topic's section on both tabs. */
    private void assertSections(int level, Object... topicsAndRows) {
        // Arguments alternate between a topic's string id and its Row, so (id1, SUM, id2, WALL)
        // gives two points.
        String[] points = new String[topicsAndRows.length / 2];
        for (int i = 0; i < points.length; i++) points[i] = string((Integer) topicsAndRows[2 * i]);
        open(level, points);
        // The question tab is checked first and the answer tab second; both passes read only page
        // 0, so every chosen topic has to fit on the first page.
        for (boolean answers : new boolean[]{false, true}) {
            if (answers) preview.rootView.findViewById(R.id.full_dialog_answer_one).performClick();
            idle();
            TextView title = page(0).findViewById(R.id.title);
            // Only the answer tab's title carries the "(答案)" suffix.
            assertEquals(answers, title.getText().toString().endsWith("(答案)"));
            ViewGroup sections = page(0).findViewById(R.id.layout_container);
            assertEquals(points.length, sections.getChildCount());
            for (int i = 0; i < points.length; i++) {
                View section = sections.getChildAt(i);
                // Sections are numbered "1、", "2、" and so on, in the order the points were chosen.
                assertTrue(((TextView) section.findViewById(R.id.title)).getText().toString().startsWith((i + 1) + "、"));
                RecyclerView rows = section.findViewById(R.id.recyclerViewNested);
                // The adapters are of different types, so their items are read through a shared
                // public field.
                List<?> items = items(rows.getAdapter());
                // The point name is the failure message, so a topic that generated no questions is
                // named in the report.
                assertTrue(points[i], items.size() > 0);
                for (int position = 0; position < items.size(); position++) {
                    // Each row has to be laid out by the nested list; a row that is not laid out
                    // comes back null and fails the check.
                    View row = rows.getLayoutManager().findViewByPosition(position);
                    ((Row) topicsAndRows[2 * i + 1]).check(items.get(position), row, answers);
                }
            }
        }
    }

    private static List<?> items(Object adapter) {
        try {
            // getField finds only a public field named items; a missing or inaccessible field
            // becomes an AssertionError that fails the test.
            return (List<?>) adapter.getClass().getField("items").get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The answer view holds exactly the expected answer on the answer tab and is hidden or empty on the question tab. */
    private static void assertAnswer(View row, int id, boolean answers, String expected) {
        if (answers) {
            assertTrue(shown(row, id));
            assertEquals(expected, text(row, id));
        } else {
            // On the question tab the answer view may be either hidden or shown with no text.
            assertTrue(!shown(row, id) || text(row, id).isEmpty());
        }
    }

    private static Arithmetic calc(String expression) {
        // Spaces and "=" are removed first, so a question such as "12 + 5 =" reaches Arithmetic as
        // "12+5".
        return new Arithmetic(expression.replaceAll("[ =]", ""));
    }

    private static String sign(long left, long right) {
        return left > right ? ">" : left < right ? "<" : "=";
    }

    /** An expression and its value, a remainder after "...". */
    private static String value(String expression) {
        Arithmetic result = calc(expression);
        // A quotient with a remainder is written as "3...2" (17÷5); without a remainder it is just
        // "3".
        return result.value + (result.remainder == 0 ? "" : "..." + result.remainder);
    }

    private static final Row SUM = (item, row, answers) -> {
        // The row shows the item's own text as its question, and the answer is that expression's
        // value.
        assertEquals(item.toString(), text(row, R.id.questionText));
        assertAnswer(row, R.id.valueText, answers, value(item.toString()));
    };

    private static final Row COMPARISON = (item, row, answers) -> {
        CompareNumbersExercise.Comparison comparison = (CompareNumbersExercise.Comparison) item;
        // Both sides are evaluated, so "8+5" against "12" expects ">".
        assertAnswer(row, R.id.answer, answers,
                sign(calc(comparison.exprA).value, calc(comparison.exprB).value));
    };

    private static final Row NUMBER_COMPARISON = (item, row, answers) -> {
        KnowWithin10000Exercise.NumberComparison comparison = (KnowWithin10000Exercise.NumberComparison) item;
        assertAnswer(row, R.id.answer, answers, sign(comparison.firstNumber, comparison.secondNumber));
    };

    /** Every brick is the sum of the two below it; the question shows only the given bricks. */
    private static final Row WALL = (item, row, answers) -> {
        CountWallExercise.WallModel wall = (CountWallExercise.WallModel) item;
        // Cells run from the top brick (cell1) down to the bottom row (cell7 to cell10).
        int[] cells = {R.id.cell1, R.id.cell2, R.id.cell3, R.id.cell4, R.id.cell5, R.id.cell6, R.id.cell7, R.id.cell8, R.id.cell9, R.id.cell10};
        int filled = 0;
        for (int cell : cells) filled += text(row, cell).isEmpty() ? 0 : 1;
        if (!answers) {
            // On the question tab the number of filled cells must equal the length of answerSlots.
            assertEquals(wall.answerSlots.length, filled);
            return;
        }
        int floors = wall.wallFloors;
        // A three-floor wall checks bricks 0 to 2; any other wall checks bricks 0 to 5, which are
        // every brick above the bottom row.
        for (int brick = 0; brick < (floors == 3 ? 3 : 6); brick++) {
            int floor = brick == 0 ? 0 : brick < 3 ? 1 : 2;
            // The brick's floor plus one is the offset to its left support: brick 0 checks cells 1
            // and 2, brick 1 checks 3 and 4, and brick 4 (floor 2) checks 7 and 8.
            int below = brick + floor + 1;
            assertEquals(Integer.parseInt(text(row, cells[brick])),
                    Integer.parseInt(text(row, cells[below])) + Integer.parseInt(text(row, cells[below + 1])));
        }
    };

    private static final Row CLOCK = (item, row, answers) -> {
        ClockExercise.ClockTime time = (ClockExercise.ClockTime) item;
        ClockView clock = row.findViewById(R.id.clockView);
        // The clock is compared in total minutes, so 7:05 on both sides gives 425.
        assertEquals(time.hour * 60 + time.minute, clock.hour * 60 + clock.minute);
        assertEquals(!answers, shown(row, R.id.questionText));
        // The expected answer is zero-padded, so 7:05 becomes "07:05".
        assertAnswer(row, R.id.valueText, answers, String.format("%02d:%02d", time.hour, time.minute));
    };

    private static final Row MONEY = (item, row, answers) -> {
        MoneyComparisonExercise.MoneyEquation money = (MoneyComparisonExercise.MoneyEquation) item;
        // Both amounts are counted in fen, so 1元2角3分 is 123.
        int first = money.yuan * 100 + money.jiao * 10 + money.fen;
        int second = money.secondYuan * 100 + money.secondJiao * 10 + money.secondFen;
        if (money.kind == 0) {
            assertEquals(first, second);
            // For kind 0 the two amounts must be equal, and the answer spells out the second
            // amount without its zero units, so 1元0角5分 becomes "1元5分".
            assertAnswer(row, R.id.standardAnswer_type0, answers, (money.secondYuan == 0 ? "" : money.secondYuan + "元")
                    + (money.secondJiao == 0 ? "" : money.secondJiao + "角") + (money.secondFen == 0 ? "" : money.secondFen + "分"));
        } else {
            assertAnswer(row, R.id.standardAnswer_type1, answers, sign(first, second));
        }
    };

    /**
     * a op b = result holds; the blank's term is written white (unseen on the paper) on the question
     * tab, and the answer tab shows that term, with the remainder of a division where asked.
     */
    private static Row equation(int answerId, boolean withRemainder, int... termIds) {
        return (item, row, answers) -> {
            ArithmeticEquation equation = (ArithmeticEquation) item;
            Arithmetic result = calc(equation.firstOperand + equation.operator + equation.secondOperand);
            assertEquals(result.value, equation.result);
            assertEquals(result.remainder, equation.remainder);
            // Any blank position above 2 is treated as the result term.
            int blank = Math.min(equation.blankPosition, 2);
            int term = new int[]{equation.firstOperand, equation.secondOperand, equation.result}[blank];
            // termIds are ordered first operand, second operand, result, matching the order of the
            // term array.
            if (!answers) assertEquals(Color.WHITE, ((TextView) row.findViewById(termIds[blank])).getCurrentTextColor());
            assertAnswer(row, answerId, answers,
                    term + (withRemainder && equation.remainder != 0 ? "..." + equation.remainder : ""));
        };
    }

    /**
     * The column layout expects a remainder after "..."; the coloured layout expects the bare
     * term.
     */
    private static final Row COLUMN = equation(R.id.answer, true, R.id.numLeft1, R.id.numLeft2, R.id.numRight);
    private static final Row COLOURED = equation(R.id.textRange, false, R.id.textFirst, R.id.textSecond, R.id.textResult);

    private static final Row DIVISION = (item, row, answers) -> {
        ArithmeticEquation equation = (ArithmeticEquation) item;
        // The answer is the quotient with its remainder, so 17÷5 expects "3...2".
        assertAnswer(row, R.id.textRange, answers, value(equation.firstOperand + "÷" + equation.secondOperand));
    };

    /** result = factor × multiplicand + remainder, one factor blank. */
    private static final Row MULTIPLY_ADD = (item, row, answers) -> {
        EquationExercise.Equation equation = (EquationExercise.Equation) item;
        assertEquals(equation.result, equation.factor * equation.multiplicand + equation.remainder);
        // hiddenSlot 0 blanks the multiplicand's view; any other value blanks the factor's view.
        assertEquals("", text(row, equation.hiddenSlot == 0 ? R.id.textNumber_3 : R.id.textNumber_2));
        // A remainder follows a comma, so a multiplicand of 3 with remainder 1 expects "3,1".
        assertAnswer(row, R.id.textRange, answers, (equation.hiddenSlot == 0 ? equation.multiplicand : equation.factor)
                + (equation.remainder == 0 ? "" : "," + equation.remainder));
    };

    private static final Row PROBLEM = (item, row, answers) -> {
        String question = text(row, R.id.question);
        if (!answers) assertTrue(shown(row, R.id.question));
        // A DivisionEquation brings its own question text; any other item is its text with "="
        // appended.
        String expression = item instanceof ContinuousDivisionExercise.DivisionEquation
                ? ((ContinuousDivisionExercise.DivisionEquation) item).questionText : item + "=";
        assertEquals(expression, question);
        // The "=" in the expected question is removed again by calc before it is evaluated.
        assertAnswer(row, R.id.answer, answers, value(expression));
    };

    @Test
    public void firstGradeFirstTerm() {
        // Level 0 holds the first-grade first-term topics; each topic id is followed by the
        // checker for its row layout.
        assertSections(0, R.string.AddSubtractExercisename20, SUM,
                R.string.CompareNumbersExercisename20, COMPARISON,
                R.string.CountWallExercisename, WALL);
    }

    @Test
    public void firstGradeSecondTerm() {
        assertSections(1, R.string.MoneyComparisonExercisename, MONEY,
                R.string.ClockExercisename, CLOCK,
                R.string.CompareNumbersExercisename100, COMPARISON,
                R.string.AddSubtractExercisename100, SUM);
    }

    @Test
    public void secondGradeFirstTerm() {
        // Two topics can share one checker when their rows use the same layout, as COLOURED does
        // here.
        assertSections(2, R.string.DivisionRemainderExercisename, DIVISION,
                R.string.EquationExercisename, MULTIPLY_ADD,
                R.string.FillBlankExercisename, COLOURED,
                R.string.MultiplicationTableExercisename, COLOURED);
    }

    @Test
    public void secondGradeSecondTerm() {
        assertSections(3, R.string.MultiplicationExercisename, COLUMN,
                R.string.KnowWithin10000Exercisename, NUMBER_COMPARISON,
                R.string.AddSubtractExercisename1000, SUM,
                R.string.ClockExercisename2, CLOCK);
    }

    @Test
    public void thirdGradeFirstTerm() {
        assertSections(4, R.string.ContinuousDivisionExercisename, PROBLEM,
                R.string.MclDivExercisename5, COLUMN,
                R.string.FourMixedOperationsExercisename, PROBLEM,
                R.string.MclDivExercisename3, COLUMN);
    }

    @Test
    public void thirdGradeSecondTerm() {
        assertSections(5, R.string.FourMixedOperationsExercisename2, PROBLEM,
                R.string.CalculatorExercisename, PROBLEM,
                R.string.MulDivExercisename_2, COLUMN,
                R.string.MulDivExercisename_5, COLUMN);
    }

    /** Four points a page; a page-break mark after two or more points closes their page and stands on its own. */
    @Test
    public void pagesOfFourPointsAndPageBreaks() {
        // Page breaks are asked for with the add-page mark, and the label_bottom string is chosen
        // as if it were a point.
        String[] points = new String[8];
        int[] topics = {R.string.MclDivExercisename1, R.string.MclDivExercisename2, R.string.MclDivExercisename3,
                R.string.MclDivExercisename4, R.string.MclDivExercisename5, R.string.MclDivExercisename6,
                R.string.ContinuousDivisionExercisename, R.string.FourMixedOperationsExercisename};
        for (int i = 0; i < topics.length; i++) points[i] = string(topics[i]);
        String mark = string(R.string.grid_item_add_page), end = string(R.string.label_bottom);
        open(4, points[0], points[1], mark, points[2], points[3], points[4], points[5], points[6], end, points[7]);
        // Traced: p0 and p1 make a page that the mark closes, the mark is a page of its own, p2 to
        // p5 fill a page of four, p6 goes with the end label, and p7 starts a fifth page.
        assertEquals(Arrays.asList(points[0] + "," + points[1], mark,
                String.join(",", Arrays.copyOfRange(points, 2, 6)), points[6] + "," + end, points[7]), preview.pagePointList);
        assertEquals(2, ((ViewGroup) page(0).findViewById(R.id.layout_container)).getChildCount());

        // The page_up button moves forward and page_down moves back.
        TextView next = preview.rootView.findViewById(R.id.full_dialog_page_up);
        TextView previous = preview.rootView.findViewById(R.id.full_dialog_page_down);
        for (int position = 1; position < 5; position++) {
            next.performClick();
            idle();
            assertEquals(position, preview.layoutManager.findFirstCompletelyVisibleItemPosition());
            assertEquals(1.0f, previous.getAlpha(), 0);
            ViewGroup sections = page(position).findViewById(R.id.layout_container);
            for (int i = 0; i < sections.getChildCount(); i++) {
                RecyclerView rows = sections.getChildAt(i).findViewById(R.id.recyclerViewNested);
                // Every row of a nested list must be laid out once its page is shown; sections
                // without a list, such as the mark's page, have no adapter and are skipped.
                if (rows.getAdapter() != null) assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
            }
        }
        // On the last page the forward button is faded out completely.
        assertEquals(0.0f, next.getAlpha(), 0);
        ViewGroup lastPage = page(4).findViewById(R.id.layout_container);
        assertEquals("5", ((TextView) page(4).findViewById(R.id.index)).getText().toString());
        // Section numbers carry on across pages and count the mark and the end label, so p7 is the
        // tenth entry.
        assertTrue(((TextView) lastPage.getChildAt(0).findViewById(R.id.title)).getText().toString().startsWith("10、"));
        previous.performClick();
        idle();
        assertEquals(3, preview.layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(1.0f, next.getAlpha(), 0);
    }
}
