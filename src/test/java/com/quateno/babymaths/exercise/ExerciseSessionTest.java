package com.quateno.babymaths.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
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
    private FragmentActivity activity;
    private WordProblemViewModel viewModel;
    private int level, name, pagesLeft;
    private View current;
    private boolean closed;

    /** Answers one page; returns false when the answer given cannot count as wrong. */
    private interface Answer {
        boolean fill(View page, boolean right);
    }

    @Before
    public void setUp() {
        for (int clip : new int[] {R.raw.success, R.raw.fail}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.quateno.babymaths/" + clip),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        activity = Robolectric.setupActivity(FragmentActivity.class);
        viewModel = new ViewModelProvider(activity).get(WordProblemViewModel.class);
    }

    // --- the session as the dialog runs it (interim: pages built as the dialog builds them) ---

    private void open(int level, int name) {
        this.level = level;
        this.name = name;
        viewModel.saveLevel(level);
        pagesLeft = 2;
        build();
    }

    private void build() {
        ExerciseBase page;
        LinearLayout view;
        android.view.LayoutInflater inflater = activity.getLayoutInflater();
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        if (level == 1 && name == R.string.ShapeCompareExercisename) {
            ThanAndEqualExercise p = new ThanAndEqualExercise(activity); page = p; view = p.createLayout(inflater, fm);
        } else if (name == R.string.EquationListExercisename20) {
            EquationListExercise p = new EquationListExercise(activity, 20, viewModel.getListM()); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.FillBlankExercisename) {
            FillBlankExercise p = new FillBlankExercise(activity); page = p; view = p.createLayout(inflater, fm);
        } else if (name == R.string.MultiplicationTableExercisename) {
            MultiplicationTableExercise p = new MultiplicationTableExercise(activity); page = p; view = p.createLayout(inflater, fm);
        } else if (name == R.string.DivisionRemainderExercisename) {
            DivisionRemainderExercise p = new DivisionRemainderExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.WordProblemExercisename) {
            WordProblemExercise p = new WordProblemExercise(activity, 100, viewModel.getListN()); page = p; view = p.createLayout(inflater, fm);
        } else if (name == R.string.CountShapeExercisename) {
            CountShapeExercise p = new CountShapeExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.CompareNumbersExercisename20) {
            CompareNumbersExercise p = new CompareNumbersExercise(activity, 20); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.ShapeCompareExercisename) {
            ShapeCompareExercise p = new ShapeCompareExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.NumberRayExercisename) {
            NumberRayExercise p = new NumberRayExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.ConsecutiveNumberExercisename) {
            ConsecutiveNumberExercise p = new ConsecutiveNumberExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.AddSubtractExercisename20) {
            AddSubtractExercise p = new AddSubtractExercise(activity, 20); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.CountWallExercisename) {
            CountWallExercise p = new CountWallExercise(activity); page = p; view = p.createLayout(inflater, fm);
        } else if (name == R.string.ObjectRecognitionExercisename) {
            ObjectRecognitionExercise p = new ObjectRecognitionExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.ShapeClassificationExercisename) {
            ShapeClassificationExercise p = new ShapeClassificationExercise(activity); page = p; view = p.createLayout(inflater, fm);
        } else if (name == R.string.InferentialCountExercisename) {
            InferentialCountExercise p = new InferentialCountExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.DoubleHalfExercisename) {
            DoubleHalfExercise p = new DoubleHalfExercise(activity); page = p; view = p.createTopicView(inflater, fm);
        } else if (name == R.string.MoneyComparisonExercisename) {
            MoneyComparisonExercise p = new MoneyComparisonExercise(activity); page = p; view = p.createEquationView(inflater, fm);
        } else if (name == R.string.LengthExercisename) {
            LengthExercise p = new LengthExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.ClockExercisename) {
            ClockExercise p = new ClockExercise(activity, level + 1); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.HundredTableExercisename) {
            HundredTableExercise p = new HundredTableExercise(activity); page = p; view = p.createLayout(inflater, fm);
        } else if (name == R.string.EquationExercisename) {
            EquationExercise p = new EquationExercise(activity); page = p; view = p.createView(inflater, fm);
        } else if (name == R.string.OddEvenExercisename) {
            OddEvenExercise p = new OddEvenExercise(activity, 100); page = p; view = p.createView(inflater, fm);
        } else {
            throw new IllegalArgumentException();
        }
        page.setOnNextClickListener(() -> {
            if (--pagesLeft == 0) closed = true; else build();
        });
        activity.setContentView(view);
        current = view;
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private View[] session(int level, int name, int check, int next, Answer answer) {
        return session(level, name, check, next, true, answer);
    }

    /**
     * Wrong first page, then a right one; the session of two pages ends after it. Returns both
     * pages. marks: the page marks with box_check and box_wrong_img.
     */
    private View[] session(int level, int name, int check, int next, boolean marks, Answer answer) {
        open(level, name);
        View wrong = current;
        boolean wrongPossible = answer.fill(wrong, false);
        wrong.findViewById(check).performClick();
        assertEquals(View.GONE, wrong.findViewById(check).getVisibility());
        idle();
        if (wrongPossible) {
            assertTrue(!marks || count(wrong, R.drawable.box_wrong_img) > 0);
            assertEquals(View.VISIBLE, wrong.findViewById(next).getVisibility());
            wrong.findViewById(next).performClick();
        } else {
            assertTrue(current != wrong);
        }
        View right = current;
        answer.fill(right, true);
        right.findViewById(check).performClick();
        assertEquals(0, count(right, R.drawable.box_wrong_img));
        assertTrue(!marks || count(right, R.drawable.box_check) > 0);
        idle();
        assertTrue(closed);
        return new View[] {wrong, right};
    }

    // --- helpers reading and filling the page's views ---

    private static int count(View view, int drawable) {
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

    private static List<View> rows(View page, int list) {
        RecyclerView recyclerView = page.findViewById(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            rows.add(recyclerView.getLayoutManager().findViewByPosition(i));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    private static void type(View parent, int id, Object value) {
        ((EditText) parent.findViewById(id)).setText(String.valueOf(value));
    }

    private int color(int res) {
        return activity.getColor(res);
    }

    private static int color(View box) {
        return ((GradientDrawable) box.getBackground()).getColor().getDefaultColor();
    }

    private static int plusOne(String number) {
        return Integer.parseInt(number) + 1;
    }

    /** Selects the spinner item whose text is (right) or is not (wrong) the given one. */
    private static void choose(View parent, int id, String answer, boolean right) {
        Spinner spinner = parent.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            String item = spinner.getItemAtPosition(i).toString();
            if (!item.isEmpty() && item.equals(answer) == right) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    // --- level 0 ---

    @Test
    public void countShapes() {
        open(0, R.string.CountShapeExercisename);
        current.findViewById(R.id.check_answer_btn).performClick();
        idle();
        com.quateno.babymaths.ui.main.FeedbackDialogFragment hint = (com.quateno.babymaths.ui.main.FeedbackDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("HintDialogFragment");
        assertEquals("还有答案没填呢！", text(hint.rootView, R.id.text));

        session(0, R.string.CountShapeExercisename, R.id.check_answer_btn, R.id.go_back_btn, (page, right) -> {
            type(page, R.id.etInputAnswer, right ? text(page, R.id.tvNumberAnswer) : plusOne(text(page, R.id.tvNumberAnswer)));
            choose(page, R.id.msShapeNumber, "{text=" + text(page, R.id.tvShapeAnswer) + "}", right);
            return true;
        });
    }

    @Test
    public void compareNumbers() {
        session(0, R.string.CompareNumbersExercisename20, R.id.check_answer_btn, R.id.go_back_btn, (page, right) -> {
            for (View row : rows(page, R.id.problem_list)) {
                choose(row, R.id.answer, text(row, R.id.correct_answer), right);
            }
            return true;
        });
    }

    @Test
    public void compareShapes() {
        session(0, R.string.ShapeCompareExercisename, R.id.check, R.id.next, (page, right) -> {
            choose(page, R.id.sp_spinner, text(page, R.id.semi_tip_first), right);
            type(page, R.id.et_diff, right ? text(page, R.id.semi_tip_second) : plusOne(text(page, R.id.semi_tip_second)));
            return true;
        });
    }

    @Test
    public void readNumberRay() {
        session(0, R.string.NumberRayExercisename, R.id.complete_button, R.id.next_button, (page, right) -> {
            for (View row : rows(page, R.id.exer_list)) {
                type(row, R.id.answer, right ? text(row, R.id.correctAnswer) : plusOne(text(row, R.id.correctAnswer)));
            }
            return true;
        });
    }

    @Test
    public void findNeighbours() {
        session(0, R.string.ConsecutiveNumberExercisename, R.id.done, R.id.next, (page, right) -> {
            String[] answers = (text(page, R.id.answered1) + "," + text(page, R.id.answered2) + "," + text(page, R.id.answered3)).split(",");
            int[] inputs = {R.id.answerInput1, R.id.answerInput2, R.id.answerInput3, R.id.answerInput4, R.id.answerInput5};
            for (int i = 0; i < inputs.length; i++) {
                type(page, inputs[i], right ? answers[i] : "0");
            }
            return true;
        });
    }

    @Test
    public void addAndSubtract() {
        session(0, R.string.AddSubtractExercisename20, R.id.done, R.id.next, (page, right) -> {
            for (View row : rows(page, R.id.equationList)) {
                type(row, R.id.answer, right ? text(row, R.id.hint1) : plusOne(text(row, R.id.hint1)));
            }
            return true;
        });
    }

    @Test
    public void countWall() {
        int[] boxes = {R.id.et_a, R.id.et_b, R.id.et_c, R.id.et_d, R.id.et_e, R.id.et_f, R.id.et_g, R.id.et_h, R.id.et_i, R.id.et_j};
        Map<View, List<Integer>> answered = new HashMap<>();
        View[] pages = session(0, R.string.CountWallExercisename, R.id.btn_check, R.id.btn_nextOne, false, (page, right) -> {
            // Each brick is the sum of the two under it: a=b+c, b=d+e, c=e+f, d=g+h, e=h+i, f=i+j.
            int[][] sums = {{0, 1, 2}, {1, 3, 4}, {2, 4, 5}, {3, 6, 7}, {4, 7, 8}, {5, 8, 9}};
            int floors = page.findViewById(R.id.wall_row3).getVisibility() == View.GONE ? 6 : 10;
            Integer[] value = new Integer[10];
            List<Integer> blanks = new ArrayList<>();
            for (int i = 0; i < floors; i++) {
                String known = text(page, boxes[i]);
                if (known.isEmpty()) blanks.add(i); else value[i] = Integer.parseInt(known);
            }
            for (int pass = 0; pass < 6; pass++) {
                for (int[] sum : sums) {
                    if (sum[2] >= floors) continue;
                    if (value[sum[0]] == null && value[sum[1]] != null && value[sum[2]] != null) value[sum[0]] = value[sum[1]] + value[sum[2]];
                    if (value[sum[0]] != null && value[sum[1]] == null && value[sum[2]] != null) value[sum[1]] = value[sum[0]] - value[sum[2]];
                    if (value[sum[0]] != null && value[sum[1]] != null && value[sum[2]] == null) value[sum[2]] = value[sum[0]] - value[sum[1]];
                }
            }
            for (int i : blanks) type(page, boxes[i], right ? value[i] : value[i] + 1);
            answered.put(page, blanks);
            return true;
        });
        for (int i = 0; i < 10; i++) {
            if (answered.get(pages[0]).contains(i)) {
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
        session(0, R.string.ObjectRecognitionExercisename, R.id.button_check, R.id.button_finish, (page, right) -> {
            for (View row : rows(page, R.id.recyclerview_allquestions)) {
                int shape = shadowOf(((ImageView) row.findViewById(R.id.standardAnswer)).getDrawable()).getCreatedFromResId();
                Spinner spinner = row.findViewById(R.id.spinner);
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
        session(0, R.string.ShapeClassificationExercisename, R.id.check, R.id.next, (page, right) -> {
            for (View row : rows(page, R.id.question_list)) {
                type(row, R.id.input_block, right ? text(row, R.id.answer) : plusOne(text(row, R.id.answer)));
            }
            return true;
        });
    }

    @Test
    public void inferCounts() {
        session(0, R.string.InferentialCountExercisename, R.id.button_check, R.id.button_finish, (page, right) -> {
            for (View row : rows(page, R.id.recyclerview_allquestions)) {
                type(row, R.id.edittext_answer, right ? text(row, R.id.textview_answer) : plusOne(text(row, R.id.textview_answer)));
            }
            return true;
        });
    }

    @Test
    public void doubleAndHalf() {
        session(0, R.string.DoubleHalfExercisename, R.id.check, R.id.next, (page, right) -> {
            for (View row : rows(page, R.id.equations_list)) {
                String answer = right ? text(row, R.id.tv_leftright_answer) : String.valueOf(plusOne(text(row, R.id.tv_leftright_answer)));
                type(row, R.id.et_editnumber_dialog_left, answer);
                type(row, R.id.et_editnumber_dialog_right, answer);
            }
            return true;
        });
    }

    // --- level 1 ---

    @Test
    public void compareMoney() {
        session(1, R.string.MoneyComparisonExercisename, R.id.done, R.id.next, (page, right) -> {
            for (View row : rows(page, R.id.equationList)) {
                if (row.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE) {
                    choose(row, R.id.answer, text(row, R.id.hint2), right);
                    continue;
                }
                Matcher part = Pattern.compile("(\\d+)([元角分])").matcher(text(row, R.id.hint));
                while (part.find()) {
                    int input = part.group(2).equals("元") ? R.id.yuanInput : part.group(2).equals("角") ? R.id.jiaoInput : R.id.fenInput;
                    type(row, input, right ? part.group(1) : plusOne(part.group(1)));
                }
            }
            return true;
        });
    }

    @Test
    public void compareLengths() {
        int[][] units = {{R.id.et_result_km, R.id.first_result}, {R.id.et_result_m, R.id.second_result}, {R.id.et_result_dm, R.id.third_result},
                {R.id.et_result_cm, R.id.fourth_result}, {R.id.et_result_mm, R.id.fifth_result}};
        session(1, R.string.LengthExercisename, R.id.check_button, R.id.next_button, (page, right) -> {
            for (View row : rows(page, R.id.question_recycler_view)) {
                if (row.findViewById(R.id.mixed_text_layout).getVisibility() == View.VISIBLE) {
                    choose(row, R.id.sp_result, text(row, R.id.correct_answer), right);
                    continue;
                }
                Matcher part = Pattern.compile("(\\d+)(\\D+)").matcher(text(row, R.id.tv_result));
                while (part.find()) {
                    for (int[] unit : units) {
                        if (row.findViewById(unit[0]).getVisibility() == View.VISIBLE && text(row, unit[1]).equals(part.group(2))) {
                            type(row, unit[0], right ? part.group(1) : plusOne(part.group(1)));
                        }
                    }
                }
            }
            return true;
        });
    }

    @Test
    public void readClock() {
        session(1, R.string.ClockExercisename, R.id.btn_checkAnswer, R.id.btn_back, (page, right) -> {
            for (View row : rows(page, R.id.mRecyclerView)) {
                String[] time = text(row, R.id.standardAnswer).split(":");
                type(row, R.id.minute, right ? time[0] : plusOne(time[0]));
                type(row, R.id.answer, time[1]);
            }
            return true;
        });
    }

    @Test
    public void hundredTable() {
        session(1, R.string.HundredTableExercisename, R.id.btn_check, R.id.btn_nextOne, (page, right) -> {
            for (View row : rows(page, R.id.recycler_view_questions)) {
                type(row, R.id.txt_answer, right ? text(row, R.id.txt_right_answer) : plusOne(text(row, R.id.txt_right_answer)));
            }
            return true;
        });
    }

    // --- level 2 ---

    @Test
    public void equationWithRemainder() {
        session(2, R.string.EquationExercisename, R.id.complete_button, R.id.next_button, (page, right) -> {
            for (View row : rows(page, R.id.exer_list)) {
                String factor = text(row, R.id.correctAnswer1).split(",")[0];
                String answer = right ? factor : String.valueOf(plusOne(factor));
                type(row, R.id.answer1, answer);
                type(row, R.id.answer2, answer);
                type(row, R.id.answer3, text(row, R.id.correctAnswer2));
            }
            return true;
        });
    }

    @Test
    public void oddAndEven() {
        session(2, R.string.OddEvenExercisename, R.id.btn_checkAnswer, R.id.btn_back, (page, right) -> {
            String title = text(page, R.id.tv_title);
            List<Integer> answers = new ArrayList<>();
            Matcher base = Pattern.compile("\\d+").matcher(title);
            while (base.find()) answers.add(Integer.parseInt(base.group()) * Integer.parseInt(base.group()));
            List<View> cells = rows(page, R.id.mRecyclerView);
            View firstOther = null;
            for (View cell : cells) {
                int number = Integer.parseInt(text(cell, R.id.number));
                boolean answer = title.contains("平方") ? answers.contains(number) : (number % 2 == 1) == title.contains("奇数");
                if (answer && right) cell.performClick();
                if (!answer && firstOther == null) firstOther = cell;
            }
            if (!right) (firstOther != null ? firstOther : cells.get(0)).performClick();
            return true;
        });
    }


    /** Word problems are not graded: each shows its answer when the question is tapped. */
    private static boolean showAnswers(View page, int list) {
        for (View row : rows(page, list)) {
            assertTrue(!text(row, R.id.question).isEmpty());
            row.findViewById(R.id.question).performClick();
            assertEquals(View.VISIBLE, row.findViewById(R.id.answer).getVisibility());
        }
        return false;
    }

    @Test
    public void wordProblemsWithin20() {
        session(0, R.string.EquationListExercisename20, R.id.submit_button, R.id.return_button, false,
                (page, right) -> showAnswers(page, R.id.equationList));
    }

    @Test
    public void largestFittingNumber() {
        session(1, R.string.ShapeCompareExercisename, R.id.bt_check_answers, R.id.btn_next, (page, right) -> {
            for (View row : rows(page, R.id.rv_list)) {
                String answer = right ? text(row, R.id.standardAnswer) : String.valueOf(plusOne(text(row, R.id.standardAnswer)));
                type(row, R.id.numLeft1_answer, answer);
                type(row, R.id.numLeft2_answer, answer);
            }
            return true;
        });
    }

    @Test
    public void fillTheBlank() {
        session(2, R.string.FillBlankExercisename, R.id.bt_check_answers, R.id.btn_next, (page, right) -> {
            for (View row : rows(page, R.id.rv_list)) {
                String answer = right ? text(row, R.id.row_answer_tv) : String.valueOf(plusOne(text(row, R.id.row_answer_tv)));
                type(row, R.id.expression_blank_left_box_et, answer);
                type(row, R.id.expression_blank_right_box_et, answer);
            }
            return true;
        });
    }

    @Test
    public void multiplicationTable() {
        int[] blanks = {R.id.addNumberAEdit, R.id.addNumberBEdit, R.id.addNumberCEdit};
        session(2, R.string.MultiplicationTableExercisename, R.id.button_check, R.id.button_next, (page, right) -> {
            boolean gradable = false;
            for (View row : rows(page, R.id.RecyclerViewForEquations)) {
                String answer = right ? text(row, R.id.resultText) : String.valueOf(plusOne(text(row, R.id.resultText)));
                int blank = 0;
                for (int i = 0; i < 3; i++) {
                    type(row, blanks[i], answer);
                    if (row.findViewById(blanks[i]).getVisibility() == View.VISIBLE) blank = i;
                }
                // Any factor times 0 is 0, and 0 ÷ n is 0 for any n: such a blank takes any answer.
                boolean zero = text(row, R.id.addNumberCText).equals("0");
                gradable |= !(zero && (text(row, R.id.addSymbol).equals("×") ? blank != 2 : blank == 1));
            }
            return gradable;
        });
    }

    @Test
    public void divideWithRemainder() {
        session(2, R.string.DivisionRemainderExercisename, R.id.btn_checkAnswer, R.id.btn_back, (page, right) -> {
            for (View row : rows(page, R.id.mRecyclerView)) {
                type(row, R.id.ed_answer, right ? text(row, R.id.tv_answer) : plusOne(text(row, R.id.tv_answer)));
                type(row, R.id.ed_remainder, text(row, R.id.tv_remainder_answer));
            }
            return true;
        });
    }

    @Test
    public void multiplyAndDivideWordProblems() {
        session(2, R.string.WordProblemExercisename, R.id.check, R.id.next, false, (page, right) -> showAnswers(page, R.id.recyclerView));
    }

}
