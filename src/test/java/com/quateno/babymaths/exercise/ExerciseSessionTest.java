/*
 * Robolectric tests that run each exercise page type through a two-page session opened by
 * SessionHost. session() answers the first page wrong through the test's Answer, presses check,
 * expects wrong marks, the correct answer shown and a next button, then answers the next page
 * right and expects the dialog to close. Each Answer works out the correct answer from what the
 * page shows (question text, ruler numbers, adapter items, spinner entries) and, for the wrong
 * pass, adds one or picks a different choice. The helpers walk the view tree to count views by
 * their background drawable, to collect hidden views and to read amounts written with units.
 */
package com.quateno.babymaths.exercise;

import static com.quateno.babymaths.exercise.SessionHost.pick;
import static com.quateno.babymaths.exercise.SessionHost.rows;
import static com.quateno.babymaths.exercise.SessionHost.text;
import static com.quateno.babymaths.exercise.SessionHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.PictureAdapter;
import com.quateno.babymaths.adapter.RotatingImageAdapter;
import com.quateno.babymaths.customView.ClockView;
import com.quateno.babymaths.customView.RulerView;
import com.quateno.babymaths.ui.main.FeedbackDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One session per page type: the first page is answered wrong (marks, fail sound, next button),
 * the second right (marks, success sound opens the next step), and the session then ends.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSessionTest {
    /**
     * A fresh host for each test, so sessions never share an activity or dialog.
     */
    private final SessionHost host = new SessionHost();

    /** Answers one page; returns false when the answer given cannot count as wrong. */
    private interface Answer {
        /**
         * right true types or picks the correct answer; right false types or picks a wrong one.
         * The return value is false when the page cannot grade the wrong answer, for example
         * because every blank accepts any value.
         */
        boolean fill(View page, boolean right);
    }

    // --- the session as the app opens it: the chosen knowledge point, two pages ---

    private View[] session(int level, int name, int check, int next, Answer answer) {
        return session(level, name, check, next, true, answer);
    }

    /**
     * Wrong first page, then a right one; the session of two pages ends after it. Returns both
     * pages. marks: the page marks with box_check and box_wrong_img.
     */
    private View[] session(int level, int name, int check, int next, boolean marks, Answer answer) {
        // With two pages, checking the right second page ends the session and closes the dialog.
        host.viewModel.sessionSize = 2;
        View wrong = host.open(level, name);
        boolean wrongPossible = answer.fill(wrong, false);
        // Views hidden before the check; the next button is taken out so that only a revealed
        // correct answer can pass the visibility check below.
        List<View> hidden = gone(wrong, new ArrayList<>());
        hidden.remove(wrong.findViewById(next));
        wrong.findViewById(check).performClick();
        // The check button hides itself as soon as it is pressed.
        assertEquals(View.GONE, wrong.findViewById(check).getVisibility());
        host.idle();
        if (wrongPossible) {
            assertTrue(!marks || count(wrong, R.drawable.box_wrong_img) > 0);
            // The right answer is shown beside the wrong one.
            assertTrue(!marks || hidden.stream().anyMatch(view -> view.getVisibility() == View.VISIBLE));
            assertEquals(View.VISIBLE, wrong.findViewById(next).getVisibility());
            wrong.findViewById(next).performClick();
            host.idle();
        } else {
            // A page that cannot be graded as wrong moves on to the second page on its own after
            // the check, with no press on next.
            assertTrue(host.dialog.currentExerciseView != wrong);
        }
        View right = host.dialog.currentExerciseView;
        answer.fill(right, true);
        right.findViewById(check).performClick();
        // Read before idling, right after the check, so wrong marks would show up before any page
        // change.
        assertEquals(0, count(right, R.drawable.box_wrong_img));
        assertTrue(!marks || count(right, R.drawable.box_check) > 0);
        host.idle();
        // The dialog is no longer added once the last page has been answered right.
        assertFalse(host.dialog.isAdded());
        return new View[] {wrong, right};
    }

    // --- helpers reading and filling the page's views ---


    private static int count(View view, int drawable) {
        // Counts views whose background was created from the given resource and that are
        // themselves visible, recursing into every child; only each view's own visibility is
        // checked.
        int n = 0;
        Drawable background = view.getBackground();
        if (view.getVisibility() == View.VISIBLE && background != null
                && shadowOf(background).getCreatedFromResId() == drawable) {
            n++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), drawable);
            }
        }
        return n;
    }

    private static List<View> gone(View view, List<View> found) {
        // Collects every GONE view, including the children inside a GONE parent.
        if (view.getVisibility() == View.GONE) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                gone(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private int color(int res) {
        return host.activity.getColor(res);
    }

    private static int color(View box) {
        // The background has to be a GradientDrawable, or the cast throws and the test fails.
        return ((GradientDrawable) box.getBackground()).getColor().getDefaultColor();
    }

    private static int number(View parent, int id) {
        return Integer.parseInt(text(parent, id).trim());
    }

    /** Value of a shown sum or difference such as "12 - 5" or " 3 + 4 - 2 = ". */
    private static int eval(String expression) {
        // Terms have to be separated by spaces; any operator other than "+" subtracts, and a
        // trailing operator with no number after it is ignored.
        String[] terms = expression.replace("=", "").trim().split("\\s+");
        int value = Integer.parseInt(terms[0]);
        for (int i = 1; i + 1 < terms.length; i += 2) {
            value += (terms[i].equals("+") ? 1 : -1) * Integer.parseInt(terms[i + 1]);
        }
        return value;
    }

    private static String relation(int a, int b) {
        return a > b ? ">" : a < b ? "<" : "=";
    }

    /** Sum of the amounts shown in the visible views, in units of the given sizes ("元" 100 ...). */
    private static int amount(Map<String, Integer> sizes, View parent, int... ids) {
        int total = 0;
        for (int id : ids) {
            if (parent.findViewById(id).getVisibility() != View.VISIBLE) continue;
            for (String part : text(parent, id).split("\\+")) {
                Matcher term = Pattern.compile("(\\d+)(\\D+)").matcher(part);
                while (term.find()) total += Integer.parseInt(term.group(1)) * sizes.get(term.group(2));
            }
        }
        return total;
    }

    /** Types an amount into the visible unit inputs, largest unit first. */
    private static void split(View parent, int total, boolean right, int[][] inputs) {
        for (int[] input : inputs) {
            if (parent.findViewById(input[0]).getVisibility() != View.VISIBLE) continue;
            type(parent, input[0], right ? total / input[1] : total / input[1] + 1);
            total %= input[1];
        }
    }

    // --- level 0 ---

    @Test
    public void countShapes() {
        // Opens the page once alone to check the hint shown when the shape choice is left blank,
        // before running the full session.
        View blank = host.open(0, R.string.CountShapeExercisename);
        // The count is given, the shape is left on the blank choice.
        type(blank, R.id.etInputAnswer, 1);
        host.checkBlank(blank, R.id.check_answer_btn);
        FeedbackDialogFragment hint = (FeedbackDialogFragment) host.activity.getSupportFragmentManager().findFragmentByTag("HintDialogFragment");
        // The hint dialog shows the message that an answer has not been filled in yet.
        assertEquals("还有答案没填呢！", text(hint.rootView, R.id.text));

        session(0, R.string.CountShapeExercisename, R.id.check_answer_btn, R.id.go_back_btn, (page, right) -> {
            List pictures = ((PictureAdapter) ((GridView) page.findViewById(R.id.gvPictureArea)).getAdapter()).items;
            // The question names a direction and a position: n from the left is index n - 1, and n
            // from the right of seven pictures is index 7 - n, so the 3rd is index 4.
            Matcher question = Pattern.compile("从(.)往.数，第(\\d+)个").matcher(text(page, R.id.tvQuestion2));
            question.find();
            int n = Integer.parseInt(question.group(2));
            Object picture = pictures.get(question.group(1).equals("左") ? n - 1 : pictures.size() - n);
            type(page, R.id.etInputAnswer, right ? pictures.size() : pictures.size() + 1);
            pick(page, R.id.msShapeNumber, String.valueOf(picture), right);
            return true;
        });
    }

    @Test
    public void compareShapes() {
        session(0, R.string.ShapeCompareExercisename, R.id.check, R.id.next, (page, right) -> {
            int first = ((GridView) page.findViewById(R.id.gv_picture_fill1)).getAdapter().getCount();
            int second = ((GridView) page.findViewById(R.id.gv_picture_fill2)).getAdapter().getCount();
            boolean more = text(page, R.id.instruction_textview).contains("哪个多");
            Spinner choices = page.findViewById(R.id.sp_spinner);
            // Equal counts always expect "相等"; otherwise entry 0 is right when the larger side is
            // the one the question asks about (more or fewer), and entry 1 is right when it is
            // not.
            String answer = first == second ? "相等" : choices.getItemAtPosition((first > second) == more ? 0 : 1).toString();
            pick(page, R.id.sp_spinner, answer, right);
            type(page, R.id.et_diff, Math.abs(first - second) + (right ? 0 : 1));
            return true;
        });
    }

    @Test
    public void readNumberRay() {
        session(0, R.string.NumberRayExercisename, R.id.complete_button, R.id.next_button, (page, right) -> {
            List<Integer> marked = new ArrayList<>(((RulerView) page.findViewById(R.id.ruler)).numbers);
            Collections.sort(marked);
            // The marked numbers are read in ascending order, or in descending order when the
            // question counts from the right.
            if (text(page, R.id.question_text).startsWith("从右边")) Collections.reverse(marked);
            List<View> rows = rows(page, R.id.exer_list);
            for (int i = 0; i < rows.size(); i++) {
                type(rows.get(i), R.id.answer, marked.get(i) + (right ? 0 : 1));
            }
            return true;
        });
    }

    @Test
    public void findNeighbours() {
        session(0, R.string.ConsecutiveNumberExercisename, R.id.done, R.id.next, (page, right) -> {
            int n = ((RulerView) page.findViewById(R.id.rulerView)).numbers.get(0);
            // For n = 37 the answers are 38, 36, 30, 40 and the nearest ten 40; round takes halves
            // up, so 35 also gives 40. The wrong pass types 0 everywhere.
            int[] answers = {n + 1, n - 1, n / 10 * 10, n / 10 * 10 + 10, Math.round(n / 10f) * 10};
            int[] inputs = {R.id.answerInput1, R.id.answerInput2, R.id.answerInput3, R.id.answerInput4, R.id.answerInput5};
            for (int i = 0; i < inputs.length; i++) {
                type(page, inputs[i], right ? answers[i] : 0);
            }
            return true;
        });
    }

    @Test
    public void compareNumbers() {
        session(0, R.string.CompareNumbersExercisename20, R.id.check_answer_btn, R.id.go_back_btn, (page, right) -> {
            for (View row : rows(page, R.id.problem_list)) {
                // Both sides are shown as sums or differences, and each is evaluated before the
                // two are compared.
                pick(row, R.id.answer, relation(eval(text(row, R.id.first_value)), eval(text(row, R.id.second_value))), right);
            }
            return true;
        });
    }

    @Test
    public void addAndSubtract() {
        session(0, R.string.AddSubtractExercisename20, R.id.done, R.id.next, (page, right) -> {
            for (View row : rows(page, R.id.equationList)) {
                type(row, R.id.answer, eval(text(row, R.id.questionText)) + (right ? 0 : 1));
            }
            return true;
        });
    }

    @Test
    public void wordProblemsWithin20() {
        // Word-problem pages have no box marks, so marks is false.
        session(0, R.string.EquationListExercisename20, R.id.submit_button, R.id.return_button, false,
                (page, right) -> showAnswers(page, R.id.equationList));
    }

    /** Word problems are not graded: each shows its answer when the question is tapped. */
    private static boolean showAnswers(View page, int list) {
        for (View row : rows(page, list)) {
            assertTrue(!text(row, R.id.question).isEmpty());
            row.findViewById(R.id.question).performClick();
            assertEquals(View.VISIBLE, row.findViewById(R.id.answer).getVisibility());
        }
        // Always false: the session expects the page to move on by itself after check.
        return false;
    }

    @Test
    public void countWall() {
        int[] boxes = {R.id.et_a, R.id.et_b, R.id.et_c, R.id.et_d, R.id.et_e, R.id.et_f, R.id.et_g, R.id.et_h, R.id.et_i, R.id.et_j};
        Map<View, List<Integer>> answered = new HashMap<>();
        View[] pages = session(0, R.string.CountWallExercisename, R.id.btn_check, R.id.btn_nextOne, false, (page, right) -> {
            // Each brick is the sum of the two under it: a=b+c, b=d+e, c=e+f, d=g+h, e=h+i, f=i+j.
            int[][] sums = {{0, 1, 2}, {1, 3, 4}, {2, 4, 5}, {3, 6, 7}, {4, 7, 8}, {5, 8, 9}};
            // A hidden third row means a three-floor wall of six boxes; otherwise all ten are
            // used.
            int floors = page.findViewById(R.id.wall_row3).getVisibility() == View.GONE ? 6 : 10;
            Integer[] value = new Integer[10];
            List<Integer> blanks = new ArrayList<>();
            for (int i = 0; i < floors; i++) {
                String known = text(page, boxes[i]);
                if (known.isEmpty()) blanks.add(i); else value[i] = Integer.parseInt(known);
            }
            // Each pass fills any one unknown in a triple whose other two values are known, so
            // values spread from the given bricks over the passes.
            for (int pass = 0; pass < 6; pass++) {
                for (int[] sum : sums) {
                    // Triples that reach the bottom row are skipped for a six-box wall.
                    if (sum[2] >= floors) continue;
                    if (value[sum[0]] == null && value[sum[1]] != null && value[sum[2]] != null) value[sum[0]] = value[sum[1]] + value[sum[2]];
                    if (value[sum[0]] != null && value[sum[1]] == null && value[sum[2]] != null) value[sum[1]] = value[sum[0]] - value[sum[2]];
                    if (value[sum[0]] != null && value[sum[1]] != null && value[sum[2]] == null) value[sum[2]] = value[sum[0]] - value[sum[1]];
                }
            }
            for (int i : blanks) type(page, boxes[i], right ? value[i] : value[i] + 1);
            // The blanks are kept per page so that their colours can be checked once the session
            // has ended.
            answered.put(page, blanks);
            return true;
        });
        for (int i = 0; i < 10; i++) {
            if (answered.get(pages[0]).contains(i)) {
                // Boxes answered on the wrong page turn the error colour; on the right page they
                // turn right-answer blue, and given boxes stay question blue.
                assertEquals(color(R.color.box_error_answer), color(pages[0].findViewById(boxes[i])));
            }
            if (answered.get(pages[1]).contains(i)) {
                assertEquals(color(R.color.box_right_answer_blue), color(pages[1].findViewById(boxes[i])));
            } else if (!text(pages[1], boxes[i]).isEmpty()) {
                assertEquals(color(R.color.box_question_blue), color(pages[1].findViewById(boxes[i])));
            }
        }
    }

    @Test
    public void recogniseObjects() {
        // Maps each object picture to the shape it should be matched with.
        Map<Integer, Integer> shapes = new HashMap<>();
        shapes.put(R.drawable.ic_zuqiu, R.drawable.ic_shape_circle);
        shapes.put(R.drawable.ic_lanqiu, R.drawable.ic_shape_circle);
        shapes.put(R.drawable.ic_juanzhi, R.drawable.ic_shape_cylinder);
        shapes.put(R.drawable.ic_zhou, R.drawable.ic_shape_cylinder);
        shapes.put(R.drawable.ic_xiexi, R.drawable.ic_shape_rectangle);
        shapes.put(R.drawable.ic_zhixiang, R.drawable.ic_shape_rectangle);
        shapes.put(R.drawable.ic_mofang, R.drawable.ic_shape_square);
        shapes.put(R.drawable.ic_fangtang, R.drawable.ic_shape_square);
        session(0, R.string.ObjectRecognitionExercisename, R.id.button_check, R.id.button_finish, (page, right) -> {
            for (View row : rows(page, R.id.recyclerview_allquestions)) {
                int shape = shapes.get(shadowOf(((ImageView) row.findViewById(R.id.item)).getDrawable()).getCreatedFromResId());
                Spinner spinner = row.findViewById(R.id.spinner);
                // The last spinner entry is never chosen; the first entry whose image matches the
                // shape is picked for the right pass, and the first that does not match for the
                // wrong pass.
                for (int i = 0; i < spinner.getCount() - 1; i++) {
                    if ((((Map) spinner.getItemAtPosition(i)).get("image").equals(shape)) == right) {
                        spinner.setSelection(i);
                        break;
                    }
                }
            }
            return true;
        });
    }

    @Test
    public void classifyShapes() {
        // Resource entry names are turned into Chinese word by word, with underscores removed, so
        // a name such as red_circle would read 红色圆形.
        String[][] words = {{"red", "红色"}, {"blue", "蓝色"}, {"yellow", "黄色"}, {"circle", "圆形"}, {"rectangle", "长方形"},
                {"square", "正方形"}, {"triangle", "三角形"}, {"_", ""}};
        session(0, R.string.ShapeClassificationExercisename, R.id.check, R.id.next, (page, right) -> {
            List icons = ((RotatingImageAdapter) ((RecyclerView) page.findViewById(R.id.icons)).getAdapter()).items;
            for (View row : rows(page, R.id.question_list)) {
                String asked = text(row, R.id.question_text).replace("有多少个？", "");
                int count = 0;
                for (Object icon : icons) {
                    String shape = host.activity.getResources().getResourceEntryName((int) icon);
                    for (String[] word : words) shape = shape.replace(word[0], word[1]);
                    // A question ending in "形状" counts names that begin with the words before it;
                    // any other question counts names that end with the asked shape.
                    if (asked.endsWith("形状") ? shape.startsWith(asked.replace("形状", "")) : shape.endsWith(asked)) count++;
                }
                type(row, R.id.input_block, count + (right ? 0 : 1));
            }
            return true;
        });
    }

    @Test
    public void inferCounts() {
        session(0, R.string.InferentialCountExercisename, R.id.button_check, R.id.button_finish, (page, right) -> {
            for (View row : rows(page, R.id.recyclerview_allquestions)) {
                type(row, R.id.edittext_answer, eval(text(row, R.id.question_text)) + (right ? 0 : 1));
            }
            return true;
        });
    }

    @Test
    public void doubleAndHalf() {
        session(0, R.string.DoubleHalfExercisename, R.id.check, R.id.next, (page, right) -> {
            for (View row : rows(page, R.id.equations_list)) {
                // "加一倍" marks a doubling; otherwise the row asks for a half.
                boolean doubling = text(row, R.id.result).contains("加一倍");
                boolean leftBlank = row.findViewById(R.id.et_editnumber_dialog_left).getVisibility() == View.VISIBLE;
                // The visible input decides which side is blank, so doubling with the left side
                // blank and 8 on the right expects 4.
                int answer = leftBlank ? (doubling ? number(row, R.id.right_value) / 2 : number(row, R.id.right_value) * 2)
                        : (doubling ? number(row, R.id.left_value) * 2 : number(row, R.id.left_value) / 2);
                type(row, leftBlank ? R.id.et_editnumber_dialog_left : R.id.et_editnumber_dialog_right, answer + (right ? 0 : 1));
            }
            return true;
        });
    }

    // --- level 1 ---

    @Test
    public void largestFittingNumber() {
        session(1, R.string.ShapeCompareExercisename, R.id.bt_check_answers, R.id.btn_next, (page, right) -> {
            for (View row : rows(page, R.id.rv_list)) {
                boolean leftBlank = row.findViewById(R.id.numLeft1_answer).getVisibility() == View.VISIBLE;
                int sign = text(row, R.id.cal_symbol).equals("+") ? 1 : -1;
                int largest = -1;
                // Every x from 0 to 40 is tried and the last one that fits is kept, so "_ + 3 <
                // 10" expects 6.
                for (int x = 0; x <= 40; x++) {
                    int value = leftBlank ? x + sign * number(row, R.id.numLeft2_question) : number(row, R.id.numLeft1_question) + sign * x;
                    if (text(row, R.id.compare_symbol).equals("<") ? value < number(row, R.id.numRight) : value > number(row, R.id.numRight)) largest = x;
                }
                type(row, leftBlank ? R.id.numLeft1_answer : R.id.numLeft2_answer, largest + (right ? 0 : 1));
            }
            return true;
        });
    }

    @Test
    public void compareMoney() {
        Map<String, Integer> fen = new HashMap<>();
        fen.put("元", 100);
        fen.put("角", 10);
        fen.put("分", 1);
        session(1, R.string.MoneyComparisonExercisename, R.id.done, R.id.next, (page, right) -> {
            for (View row : rows(page, R.id.equationList)) {
                // Rows with the detail layout compare two amounts; the other rows ask for one
                // amount written out in yuan, jiao and fen.
                if (row.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE) {
                    pick(row, R.id.answer, relation(amount(fen, row, R.id.detail_coins_label, R.id.detail_angle_label, R.id.detail_score_label),
                            amount(fen, row, R.id.detail_coins_value, R.id.detail_angle_value, R.id.detail_score_value)), right);
                } else {
                    split(row, amount(fen, row, R.id.coins_label, R.id.angle_label, R.id.score_label), right,
                            new int[][] {{R.id.yuanInput, 100}, {R.id.jiaoInput, 10}, {R.id.fenInput, 1}});
                }
            }
            return true;
        });
    }

    @Test
    public void compareLengths() {
        Map<String, Integer> mm = new HashMap<>();
        // Both the symbol and the Chinese name of each unit map to its size in millimetres.
        String[][] units = {{"km", "千米", "1000000"}, {"m", "米", "1000"}, {"dm", "分米", "100"}, {"cm", "厘米", "10"}, {"mm", "毫米", "1"}};
        for (String[] unit : units) {
            mm.put(unit[0], Integer.valueOf(unit[2]));
            mm.put(unit[1], Integer.valueOf(unit[2]));
        }
        session(1, R.string.LengthExercisename, R.id.check_button, R.id.next_button, (page, right) -> {
            for (View row : rows(page, R.id.question_recycler_view)) {
                if (row.findViewById(R.id.mixed_text_layout).getVisibility() == View.VISIBLE) {
                    pick(row, R.id.sp_result, relation(amount(mm, row, R.id.alt_question_text), amount(mm, row, R.id.alt_value_text)), right);
                    continue;
                }
                int[][] inputs = {{R.id.et_result_km, R.id.first_result}, {R.id.et_result_m, R.id.second_result}, {R.id.et_result_dm, R.id.third_result},
                        {R.id.et_result_cm, R.id.fourth_result}, {R.id.et_result_mm, R.id.fifth_result}};
                // Each input's size is read from the unit label beside it, so a label reading "米"
                // gives 1000; a fresh array is built for each row, so this change does not carry
                // over.
                for (int[] input : inputs) input[1] = mm.get(text(row, input[1]));
                split(row, amount(mm, row, R.id.mixed_question_text), right, inputs);
            }
            return true;
        });
    }

    @Test
    public void readClock() {
        session(1, R.string.ClockExercisename, R.id.btn_checkAnswer, R.id.btn_back, (page, right) -> {
            for (View row : rows(page, R.id.mRecyclerView)) {
                ClockView clock = row.findViewById(R.id.clock);
                // The hour goes into the minute view and the minute into the answer view; a wrong
                // hour of hour % 12 + 1 can never equal the hour, so 12 becomes 1.
                type(row, R.id.minute, right ? clock.hour : clock.hour % 12 + 1);
                type(row, R.id.answer, clock.minute);
            }
            return true;
        });
    }

    @Test
    public void hundredTable() {
        session(1, R.string.HundredTableExercisename, R.id.btn_check, R.id.btn_nextOne, (page, right) -> {
            GridView table = page.findViewById(R.id.gridView_numbers);
            for (View row : rows(page, R.id.recycler_view_questions)) {
                String question = text(row, R.id.questionText);
                Matcher cell = Pattern.compile("第(\\d+)行第(\\d+)列").matcher(question);
                int answer = 0;
                if (cell.find()) {
                    // "第3行第4列" (row 3, column 4) is cell 24 of the ten-wide table.
                    answer = (Integer.parseInt(cell.group(1)) - 1) * 10 + Integer.parseInt(cell.group(2));
                } else {
                    for (int i = 0; i < 100; i++) {
                        // Otherwise the question's first character is looked up in the table, and
                        // the answer is the 1-based position of the last cell that shows it.
                        if (text(table.getAdapter().getView(i, null, table), R.id.number).equals(question.substring(0, 1))) answer = i + 1;
                    }
                }
                type(row, R.id.txt_answer, answer + (right ? 0 : 1));
            }
            return true;
        });
    }

    // --- level 2 ---

    @Test
    public void fillTheBlank() {
        session(2, R.string.FillBlankExercisename, R.id.bt_check_answers, R.id.btn_next, (page, right) -> {
            for (View row : rows(page, R.id.rv_list)) {
                boolean leftBlank = row.findViewById(R.id.expression_blank_left_box_et).getVisibility() == View.VISIBLE;
                int sign = text(row, R.id.operatorText).equals("+") ? 1 : -1;
                int answer = -1;
                // The first x from 0 to 200 that makes the equation true is taken.
                for (int x = 0; x <= 200 && answer < 0; x++) {
                    int value = leftBlank ? x + sign * number(row, R.id.operandB) : number(row, R.id.operandA) + sign * x;
                    if (value == number(row, R.id.resultText)) answer = x;
                }
                type(row, leftBlank ? R.id.expression_blank_left_box_et : R.id.expression_blank_right_box_et, answer + (right ? 0 : 1));
            }
            return true;
        });
    }

    @Test
    public void multiplicationTable() {
        int[] texts = {R.id.addNumberAText, R.id.addNumberBText, R.id.addNumberCText};
        int[] blanks = {R.id.addNumberAEdit, R.id.addNumberBEdit, R.id.addNumberCEdit};
        session(2, R.string.MultiplicationTableExercisename, R.id.button_check, R.id.button_next, (page, right) -> {
            boolean gradable = false;
            for (View row : rows(page, R.id.RecyclerViewForEquations)) {
                int blank = 0;
                int[] term = new int[3];
                for (int i = 0; i < 3; i++) {
                    if (row.findViewById(blanks[i]).getVisibility() == View.VISIBLE) blank = i; else term[i] = number(row, texts[i]);
                }
                boolean times = text(row, R.id.addSymbol).equals("×");
                int answer = -1;
                for (int x = 0; x <= 100 && answer < 0; x++) {
                    term[blank] = x;
                    // Division rows are read as term0 ÷ term1 = term2 and skip a zero divisor.
                    if (times ? term[0] * term[1] == term[2] : term[1] != 0 && term[0] == term[1] * term[2]) answer = x;
                }
                type(row, blanks[blank], answer + (right ? 0 : 1));
                // A factor whose partner is 0, and the divisor in 0 ÷ n = 0, take any answer.
                gradable |= !(blank != 2 && term[2] == 0 && (times ? term[1 - blank] == 0 : blank == 1));
            }
            // The page counts as gradable if any one of its rows has a single correct answer.
            return gradable;
        });
    }

    @Test
    public void divideWithRemainder() {
        session(2, R.string.DivisionRemainderExercisename, R.id.btn_checkAnswer, R.id.btn_back, (page, right) -> {
            for (View row : rows(page, R.id.mRecyclerView)) {
                int dividend = number(row, R.id.operandA), divisor = number(row, R.id.operandB);
                // Only the quotient is made wrong; the remainder is always typed correctly.
                type(row, R.id.ed_answer, dividend / divisor + (right ? 0 : 1));
                type(row, R.id.ed_remainder, dividend % divisor);
            }
            return true;
        });
    }

    @Test
    public void equationWithRemainder() {
        session(2, R.string.EquationExercisename, R.id.complete_button, R.id.next_button, (page, right) -> {
            for (View row : rows(page, R.id.exer_list)) {
                // total = factor × multiplicand + remainder, the remainder below both.
                boolean factorBlank = row.findViewById(R.id.answer1).getVisibility() == View.VISIBLE;
                int total = number(row, R.id.pairNumAText);
                int known = number(row, factorBlank ? R.id.pairResultInputLabel : R.id.pairNumBText);
                // 23 with 5 known types 4 into the blank and 3 as the remainder.
                type(row, factorBlank ? R.id.answer1 : R.id.answer2, total / known + (right ? 0 : 1));
                type(row, R.id.answer3, total % known);
            }
            return true;
        });
    }

    @Test
    public void oddAndEven() {
        session(2, R.string.OddEvenExercisename, R.id.btn_checkAnswer, R.id.btn_back, (page, right) -> {
            String title = text(page, R.id.tv_title);
            List<Integer> squares = new ArrayList<>();
            Matcher base = Pattern.compile("\\d+").matcher(title);
            while (base.find()) squares.add(Integer.parseInt(base.group()) * Integer.parseInt(base.group()));
            List<View> cells = rows(page, R.id.mRecyclerView);
            View other = null;
            for (View cell : cells) {
                int number = number(cell, R.id.number);
                // Otherwise odd numbers are answers when the title contains "奇数", and even numbers
                // are answers when it does not.
                boolean answer = title.contains("平方") ? squares.contains(number) : (number % 2 == 1) == title.contains("奇数");
                // A wrong answer picks every answer and one number more.
                if (answer) cell.performClick();
                if (!answer && other == null) other = cell;
            }
            if (!right) (other != null ? other : cells.get(0)).performClick();
            return true;
        });
    }

    @Test
    public void multiplyAndDivideWordProblems() {
        // Graded like the other word problems: each answer is shown when its question is tapped,
        // and there are no marks.
        session(2, R.string.WordProblemExercisename, R.id.check, R.id.next, false, (page, right) -> showAnswers(page, R.id.recyclerView));
    }
}
