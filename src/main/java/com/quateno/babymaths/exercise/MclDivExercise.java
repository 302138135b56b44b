/*
 * Generates one or two random multiplication or division items, removes duplicates, and lists them
 * in a RecyclerView through OperationAdapter. Each ArithmeticItem draws its operands from the
 * digit mode and precomputes its answer, remainder and display strings. The check button runs two
 * passes over the visible rows. The first stops on any blank input. The second compares each row's
 * typed quotient and remainder with the item at the same list position, marks it, and locks the
 * inputs. playResult then runs with the return button, and that button calls the next-listener.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.OperationAdapter;

import java.util.ArrayList;
import java.util.HashSet;

import model.ArithmeticEquation;

public class MclDivExercise extends ExerciseBase {

    public ArrayList problems = new ArrayList();

    /**
     * Duplicates are judged by the elements' equals and hashCode, and a HashSet keeps no insertion
     * order, so the returned list may differ in order from its input.
     */
    public ArrayList distinct(ArrayList list) {
        HashSet h = new HashSet(list);
        return new ArrayList(h);
    }

    public class ArithmeticItem extends ArithmeticEquation {
        public ItemCatalog.OperatorKind calcMode;
        public ItemCatalog.DigitCount digitMode = ItemCatalog.DigitCount.SINGLE_DIGIT;

        public String expression;
        public String resultText;

        /**
         * For MCL one factor is 2 to 9 and the other comes from randomOperand. Half the time they
         * are swapped, so the small factor can appear on either side, e.g. 7 × 34 with result 238
         * or 34 × 7. The remainder is reset to 0 first, so multiplication always has remainder 0.
         */
        public ArithmeticItem(ItemCatalog.OperatorKind _cal_mode, ItemCatalog.DigitCount _mcl_mode) {
            calcMode = _cal_mode;
            digitMode = _mcl_mode;
            remainder = 0;
            if (calcMode == ItemCatalog.OperatorKind.MCL) {
                operator = "×";
                firstOperand = random.nextInt(8) + 2;
                secondOperand = randomOperand(_mcl_mode);
                result = firstOperand * secondOperand;
                if (random.nextBoolean()) {
                    int exchange = secondOperand;
                    secondOperand = firstOperand;
                    firstOperand = exchange;
                }
            } else if (calcMode == ItemCatalog.OperatorKind.DIV) {
                operator = "÷";
                firstOperand = randomOperand(_mcl_mode);
                secondOperand = random.nextInt(8) + 2;
                // Integer division gives the quotient and % gives the remainder, e.g. 47 ÷ 5 gives
                // result 9 and remainder 2. The divisor is 2 to 9, so it is never zero.
                result = firstOperand / secondOperand;
                remainder = firstOperand % secondOperand;
            } else {
                // An unknown kind returns before operandCount, answer, expression and resultText
                // are set, so they stay at their default values.
                Log.e("MclDiv_5", "unknown cal_mode = " + calcMode);
                return;
            }
            this.operandCount = 2;

            answer = result;
            blankPosition = 2;

            expression = firstOperand + " " + operator + " " + secondOperand + " = ";
            // Products and exact divisions show only the number. Other divisions show quotient and
            // remainder joined by "……", e.g. "9……2".
            if ((calcMode == ItemCatalog.OperatorKind.MCL) || (remainder == 0)) {
                resultText = String.valueOf(answer);
            } else {
                resultText = answer + "……" + remainder;
            }

            Log.e("MclDiv_5", toString());
        }

        /**
         * Ranges: SINGLE_DIGIT gives 2 to 10. TEN_AND_THOUSANDS gives 1 to 9 times 10 or 100, so
         * 10 to 90 or 100 to 900. DOUBLE_DIGIT gives 10 to 99, THREE_DIGITS gives 100 to 999, and
         * any other mode gives 2 to 999.
         */
        public final int randomOperand(ItemCatalog.DigitCount _mcl_mode) {
            int operand;
            if (_mcl_mode == ItemCatalog.DigitCount.SINGLE_DIGIT) {
                operand = random.nextInt(9) + 2;
            } else if (_mcl_mode == ItemCatalog.DigitCount.TEN_AND_THOUSANDS) {
                operand = (random.nextInt(9) + 1) * (random.nextBoolean() ? 10 : 100);
            } else if (_mcl_mode == ItemCatalog.DigitCount.DOUBLE_DIGIT) {
                operand = random.nextInt(90) + 10;
            } else if (_mcl_mode == ItemCatalog.DigitCount.THREE_DIGITS) {
                operand = random.nextInt(900) + 100;
            } else {
                Log.e("MclDiv_5", "unknown mcl_mode = " + _mcl_mode);
                operand = random.nextInt(998) + 2;
            }
            return operand;
        }

        @Override
        public String toString() {
            // Compact log form with no spaces, e.g. "47÷5=9……2" or "7×34=238". The remainder part
            // is omitted when it is 0.
            return firstOperand + operator + secondOperand + "=" + answer + (remainder == 0 ? "" : "……" + remainder);
        }
    }

    /**
     * The first pass checks every row before any is marked, so a partly filled sheet only shows
     * the empty-answer hint. A row with no laid-out view, which findViewByPosition reports as
     * null, aborts the whole check with nothing marked.
     */
    private void onCheckAnswers(LinearLayoutManager llm, FragmentManager fm, Button so, Button bt, View v) {

        for (int i = 0; i < problems.size(); i++) {
            View iv = llm.findViewByPosition(i);
            if (null == iv) {
                Log.e("MclDiv_5", "equationList,i=" + i);
                return;
            }

            EditText eta = iv.findViewById(R.id.answer_input);
            LinearLayout remainer_area = iv.findViewById(R.id.operation_layout);
            EditText etb = iv.findViewById(R.id.value_input);

            String answer = eta.getText().toString();
            String remained = etb.getText().toString();
            // The remainder input is required only while its area is visible.
            if (answer.equals("") ||
                    (remainer_area.getVisibility() == View.VISIBLE && remained.equals(""))) {
                AppUtils.showHintDialog("empty_answer", fm);
                return;
            }
        }

        // 处理正确错误
        for (int i = 0; i < problems.size(); i++) {
            View iv = llm.findViewByPosition(i);
            if (null == iv) {
                Log.e("MclDiv_5", "equationList,i=" + i);
                return;
            }
            EditText eta = iv.findViewById(R.id.answer_input);
            LinearLayout remainer_area = iv.findViewById(R.id.operation_layout);
            EditText etb = iv.findViewById(R.id.value_input);

            String answer = eta.getText().toString();
            String remained = etb.getText().toString();
            // A hidden remainder area counts as remainder "0", so it can match the item's
            // remainder, which is 0 for products and exact quotients.
            if( remainer_area.getVisibility() == View.GONE )
                remained = "0";

            TextView res_icon = iv.findViewById(R.id.answer_label);
            TextView hint = iv.findViewById(R.id.question_result);

            // The cast and the index rely on adapter position i showing problems element i.
            ArithmeticItem mcl = (ArithmeticItem) problems.get(i);
            // The match is by string, so input such as "09" for 9 is marked wrong.
            if (answer.equals(String.valueOf(mcl.answer)) && remained.equals(String.valueOf(mcl.remainder))) {
                markCorrect(res_icon);
            } else {
                eta.setTextColor(Color.RED);
                markWrongHint(res_icon, eta, hint);
            }

            // Marked answers are made non-focusable, so they can't be edited after checking.
            eta.setFocusable(false);
            eta.setFocusableInTouchMode(false);
            etb.setFocusable(false);
            etb.setFocusableInTouchMode(false);
        }
        so.setVisibility(View.GONE);
        playResult(bt, fm);
    }

    private void onBackClick(View _v) {
        if (self.nextListener != null)
            self.nextListener.onNext();
    }

    public int count = 10;

    public MclDivExercise(Context c, ItemCatalog.OperatorKind _cal_mode, ItemCatalog.DigitCount _mcl_mode) {
        super(c);
        // One or two items are made. A HashSet of two items holding the same operator and operands
        // keeps one only if their equals treats them as equal.
        int amount = random.nextInt(2) + 1;
        for (int i = 0; i < amount; i++) {
            ArithmeticItem item = new ArithmeticItem(_cal_mode, _mcl_mode);
            problems.add(item);
        }
        problems = (ArrayList) distinct(problems).clone();
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fm) {
        LinearLayout KeshiYunSuan = (LinearLayout) inflater.inflate(R.layout.layout_mcl_div, null);
        KeshiYunSuan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView calc_mode = KeshiYunSuan.findViewById(R.id.item_name);
        calc_mode.setText("计算题：");

        RecyclerView listView = KeshiYunSuan.findViewById(R.id.equationList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        OperationAdapter adapter = new OperationAdapter(context, problems);
        listView.setAdapter(adapter);

        Button checkButton = KeshiYunSuan.findViewById(R.id.submit_button);
        Button bottomBt = KeshiYunSuan.findViewById(R.id.return_button);
        // The layout manager is passed in so the check handler can look up each row's view by its
        // position.
        checkButton.setOnClickListener(v -> onCheckAnswers(layoutManager, fm, checkButton, bottomBt, v));
        bottomBt.setOnClickListener(v -> onBackClick(v));
        return KeshiYunSuan;
    }
}
