/*
 * Builds an exercise of one or two time-amount rows. Each row is either a comparison, where the
 * child picks a sign from a spinner, or an equality, where the child fills in two numbers. The
 * constructor creates TimeComparison rows, each generating two random amounts in a small unit and
 * writing one of them as large units plus a remainder, then drops rows whose text repeats.
 * createLayout gives the list to MixedExerciseAdapter and wires the buttons.
 * checkComparisonAnswers reads each row view back through the shared LinearLayoutManager and
 * grades it according to its answerType.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.AtomicNumber;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.MixedExerciseAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class TimeComparisonExercise extends ExerciseBase {
    /**
     * Passed to every AtomicNumber a TimeComparison builds, so all four values share this quantity
     * type.
     */
    public ItemCatalog.NumberType quantityType = ItemCatalog.NumberType.TIME;
    public ArrayList<TimeComparison> comparisons = new ArrayList<>();

    public TimeComparisonExercise(Context context) {
        super(context);
        // One or two rows before duplicates are dropped.
        int comparisonCount = this.random.nextInt(2) + 1;
        for (int i = 0; i < comparisonCount; ++i) {
            TimeComparison timeComparison = new TimeComparison();
            comparisons.add(timeComparison);
        }
        // The clone replaces the field before createLayout runs, so the adapter and the checker
        // both see the deduplicated list.
        comparisons = (ArrayList<TimeComparison>) TimeComparisonExercise.removeDuplicates(comparisons).clone();
        Log.e("Time_4", "final cEquationList = " + comparisons);
    }

    public static ArrayList<TimeComparison> removeDuplicates(ArrayList<TimeComparison> list) {
        // Equality goes through TimeComparison.equals and hashCode, which are both based on
        // toString, so rows that print the same text collapse into one. HashSet iteration does not
        // keep insertion order, so the rows may come back reordered.
        ArrayList<TimeComparison> newList = new ArrayList<>(new HashSet<>(list));
        return newList;
    }


    /**
     * Works in two passes. The first returns with an empty_answer hint before any row is marked,
     * and the second grades and locks. A null row view, from a row that is not laid out, ends
     * either pass without grading the rest.
     */
    private void checkComparisonAnswers(LinearLayoutManager layoutManager, FragmentManager fragMgr, Button checkButton, Button nextButton, View view) {
        int n;
        TimeComparison cEquation;
        for (n = 0; n < comparisons.size(); ++n) {
            View view1 = layoutManager.findViewByPosition(n);
            if (view1 == null) {
                Log.e("Time_4", "cEquationList,i=" + n);
                return;
            }
            cEquation = comparisons.get(n);
            if (cEquation.answerType == 0) {
                EditText numRight1_type0 = (EditText) view1.findViewById(R.id.firstUnitInput);
                EditText numRight2_type0 = (EditText) view1.findViewById(R.id.secondUnitInput);
                Log.e("Time_4", "numRight1_type0 = " + numRight1_type0 + ",numRight2_type0 = " + numRight2_type0);
                Log.e("Time_4", "childAt i = " + n + ",cEquation = " + cEquation.toString());
                // A blank may be left empty only when its expected value is 0, because the second
                // pass treats empty as "0". With leftMinor 0 and rightMinor 135, only the second
                // field has to be filled.
                if ((cEquation.leftMinor.value != 0 && numRight1_type0.getText().toString().trim().equals("")) ||
                        (cEquation.rightMinor.value != 0 && numRight2_type0.getText().toString().trim().equals(""))) {
                    AppUtils.showHintDialog("empty_answer", fragMgr);
                    return;
                }
            } else if (cEquation.answerType == 1) {
                Spinner spinnerSign = view1.findViewById(R.id.operatorSpinner);
                String userSign = spinnerSign.getSelectedItem().toString().trim();
                // An empty selected entry counts as no answer, the same as an empty text field.
                if (userSign.equals("")) {
                    AppUtils.showHintDialog("empty_answer", fragMgr);
                    return;
                }
            }
        }


        for (n = 0; n < comparisons.size(); ++n) {
            View view1 = layoutManager.findViewByPosition(n);
            if (view1 == null) {
                Log.e("Time_4", "cEquationList,i=" + n);
                return;
            }
            cEquation = comparisons.get(n);
            if (cEquation.answerType == 0) {
                TextView textMark_type0 = view1.findViewById(R.id.blankAnswerLabel);
                TextView realAnswer_type0 = view1.findViewById(R.id.expressionText);
                EditText numRight1_type0 = view1.findViewById(R.id.firstUnitInput);
                EditText numRight2_type0 = view1.findViewById(R.id.secondUnitInput);
                String userAnswer1 = numRight1_type0.getText().toString().trim();
                String userAnswer2 = numRight2_type0.getText().toString().trim();

                // 如果用户答案为空，默认填为"0"
                if (userAnswer1.equals("")) {
                    userAnswer1 = "0";
                }
                if (userAnswer2.equals("")) {
                    userAnswer2 = "0";
                }
                // 检查用户答案是否正确
                if (userAnswer1.equals(String.valueOf(cEquation.leftMinor.value)) &&
                        userAnswer2.equals(String.valueOf(cEquation.rightMinor.value))) {
                    // Both fields must match exactly as decimal strings: with leftMinor 2 and
                    // rightMinor 15, typing 2 and 15 is right, while 02 or an empty first field is
                    // wrong.
                    this.markCorrect(textMark_type0);
                } else {
                    // There is no single field to highlight, so null takes its place and
                    // expressionText is passed as the view for the hint.
                    this.markWrongHint(textMark_type0, null, realAnswer_type0);
                }
                // Both inputs are locked after grading, whether the answer was right or wrong.
                numRight1_type0.setFocusableInTouchMode(false);
                numRight1_type0.setFocusable(false);
                numRight2_type0.setFocusableInTouchMode(false);
                numRight2_type0.setFocusable(false);
            } else if (cEquation.answerType == 1) {
                TextView textMark_type1 = view1.findViewById(R.id.answerText);
                TextView realAnswer_type1 = view1.findViewById(R.id.promptText);
                Spinner spinner_type1 = view1.findViewById(R.id.operatorSpinner);
                String user_ans_type1 = spinner_type1.getSelectedItem().toString().trim();
                //检查是否正确
                if (user_ans_type1.equals(cEquation.comparisonSign)) {
                    // The trimmed spinner entry must equal comparisonSign, which is always "<",
                    // ">" or "=".
                    this.markCorrect(textMark_type1);
                } else {
                    this.markWrongHint(textMark_type1, null, realAnswer_type1);
                }
            }
        }

        // Reached only when every row view was found; hiding the check button prevents a second
        // grading.
        checkButton.setVisibility(View.GONE);
        this.playResult(nextButton, fragMgr);
    }

    private void onNextClick(View view) {
        if (self.nextListener != null) self.nextListener.onNext();
    }

    @NonNull
    public LinearLayout createLayout(@NonNull LayoutInflater inflater, @NonNull FragmentManager supportFragmentManager) {
        // Inflated with no parent, so full-size layout params are set right after.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.cew_i_equation_list, null);
        // 设置布局尺寸
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        TextView title = layout.findViewById(R.id.title);
        title.setText("完成下列等式与不等式");
// RecyclerView 设置
        RecyclerView recyclerView = layout.findViewById(R.id.RecyclerViewForEquations);
        // Captured by the check lambda, which needs it to look up each row view by adapter
        // position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL); // 设置垂直方向
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        MixedExerciseAdapter adapter = new MixedExerciseAdapter(context, comparisons);
        // MixedExerciseAdapter shares the comparisons list, so adapter position n is
        // comparisons.get(n).
        recyclerView.setAdapter(adapter);


        // 检查按钮与下一步按钮
        Button checkButton = layout.findViewById(R.id.button_check);
        Button nextButton = layout.findViewById(R.id.button_next);

        // 点击检查按钮
        checkButton.setOnClickListener(view -> checkComparisonAnswers(
                        layoutManager, supportFragmentManager, checkButton, nextButton, view)
        );
        // 点击下一步按钮
        nextButton.setOnClickListener(view -> onNextClick(view));
        return layout;
    }

    public class TimeComparison {
        /**
         * leftMajor and rightMajor together express the first amount, and leftMinor with
         * rightMinor the second. In each pair the first value is in the larger unit and the second
         * in the smaller one.
         */
        public AtomicNumber leftMajor, leftMinor, rightMajor, rightMinor;
        public String comparisonSign;

        /**
         * 1 is the sign-choice row; 0 is the two-blank row and is chosen only for equal amounts.
         */
        public int answerType = 1;

        public TimeComparison() {
            ItemCatalog.AtomicUnit majorUnit, minorUnit;
            int unitDivisor = 60, maxRange = 300;//单位换算因子与随机数最大范围
            // Each of the three unit pairs comes up one time in three: day and hour here, or hour
            // and minute versus minute and second from a coin toss on the remaining two thirds.
            if (random.nextInt(3) == 2 /*生成概率较低*/) {
                majorUnit = ItemCatalog.AtomicUnit.DAY;
                minorUnit = ItemCatalog.AtomicUnit.HOUR;
                unitDivisor = 24;
                maxRange = 120;
            } else if (random.nextBoolean()) {
                majorUnit = ItemCatalog.AtomicUnit.HOUR;
                minorUnit = ItemCatalog.AtomicUnit.MINUTE;
            } else {
                majorUnit = ItemCatalog.AtomicUnit.MINUTE;
                minorUnit = ItemCatalog.AtomicUnit.SECOND;
            }

            // nextInt(maxRange - unitDivisor) + 1 + unitDivisor gives unitDivisor+1 to maxRange:
            // 61 to 300 for the pairs with 60, and 25 to 120 for days and hours. Each amount
            // therefore exceeds one large unit.
            int totalSeconds1 = random.nextInt(maxRange - unitDivisor) + 1 + unitDivisor;

            int totalSeconds2 = random.nextInt(maxRange - unitDivisor) + 1 + unitDivisor;

            if (random.nextBoolean()) //用于提高等式生成率
                totalSeconds2 = totalSeconds1;
            // Equality is forced half the time and can also happen by chance; half of the equal
            // rows become the fill-in type.
            if (totalSeconds1 == totalSeconds2) {
                comparisonSign = "=";
                if (random.nextBoolean()) //用于提高等式填空题生成率
                    answerType = 0;

            } else if (totalSeconds1 > totalSeconds2) {
                comparisonSign = ">";
            } else {
                comparisonSign = "<";
            }
            // Each amount starts as 0 large units plus its whole total in small units.
            leftMajor = new AtomicNumber(0, quantityType, majorUnit);
            leftMinor = new AtomicNumber(0, quantityType, majorUnit);
            rightMajor = new AtomicNumber(totalSeconds1, quantityType, minorUnit);
            rightMinor = new AtomicNumber(totalSeconds2, quantityType, minorUnit);
            // 随机决定把哪一侧的数换算成主单位与次单位
            if (random.nextBoolean()) {
                // Only one amount is split. For a total of 135 with divisor 60, the first amount
                // becomes 2 and 15 here, while the second stays as 0 and its full total; a coin
                // toss decides which amount is split.
                leftMajor.value = rightMajor.value / unitDivisor; // 处理左侧主单位值
                leftMajor.unit = majorUnit; // 更新左侧主单位
                rightMajor.value %= unitDivisor; // 更新右侧主单位值
                rightMajor.unit = minorUnit; // 更新右侧次单位
            } else {
                leftMinor.value = rightMinor.value / unitDivisor; // 处理左侧次单位值
                leftMinor.unit = majorUnit; // 更新左侧次单位
                rightMinor.value %= unitDivisor; // 更新右侧次单位值
                rightMinor.unit = minorUnit; // 更新右侧次单位
            }

            Log.e("Time_4", this.toString());
        }


        @Override
        public boolean equals(Object obj) {
            // Two rows are equal when their toString texts match, which keeps equals consistent
            // with hashCode for the HashSet in removeDuplicates.
            TimeComparison cNum = (TimeComparison) obj;
            return this.toString().equals(cNum.toString());
        }

        @Override
        public int hashCode() {
            return this.toString().hashCode();
        }

        @Override
        public String toString() {

            // Prints the first amount's pair, then the sign, then the second pair. The result
            // depends on AtomicNumber.toString and feeds equals, hashCode and the log.
            return leftMajor.toString() + rightMajor.toString() + comparisonSign + leftMinor.toString() + rightMinor.toString();
        }
    }
}
