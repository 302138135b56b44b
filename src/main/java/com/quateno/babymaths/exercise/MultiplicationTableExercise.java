/*
 * Builds a fill-in-the-blank exercise of one or two multiplication or division equations over
 * small whole numbers, shows them in a RecyclerView and grades what the child typed. The
 * constructor fills equations with MultiplicationEquation instances, and each one picks its
 * operator, operands and hidden slot from the enclosing exercise's random. createLayout hands that
 * same list to ProblemRowWithOptionsAdapter, so a list index and an adapter position name the same
 * row. The check button runs checkMultiplicationAnswers against row views found through the shared
 * LinearLayoutManager, then hides itself and calls playResult with the next button, whose click
 * goes to nextListener.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ProblemRowWithOptionsAdapter;

import java.util.ArrayList;

import model.ArithmeticEquation;
import model.ListCopier;

public class MultiplicationTableExercise extends ExerciseBase {
    /**
     * Inclusive upper bound for multiplication operands and division quotients; the divisor is
     * drawn from 1 to this value.
     */
    public int maxOperand = 10;
    public ArrayList<MultiplicationEquation> equations = new ArrayList<>();

    public MultiplicationTableExercise(Context context) {
        super(context);
        // nextInt(2) + 1 gives one or two equations.
        int equationCount = this.random.nextInt(2) + 1;
        for (int i = 0; i < equationCount; ++i) {
            MultiplicationEquation equation1 = new MultiplicationEquation();
            equations.add(equation1);
        }
        // The list is replaced by a clone of what ListCopier.removeDuplicates returns; this has to
        // finish before createLayout, because the adapter and the checker both read this field.
        equations = (ArrayList) (ListCopier.removeDuplicates(equations)).clone();
    }


 /**
  * Grades in two passes so that no row is marked until every blank holds text. The first pass
  * stops with an empty_answer hint at the first empty field, and the second compares and locks
  * each field. Either pass quits without grading the rest when findViewByPosition returns null,
  * which it does for a row that is not currently laid out.
  */
 private void checkMultiplicationAnswers(LinearLayoutManager layoutManager, FragmentManager fragMgr, Button checkButton, Button nextButton, View view) {
        EditText noteRight;
        for (int i = 0; i < equations.size(); ++i) {
            View view1 = layoutManager.findViewByPosition(i);
            if (view1 == null) {
                Log.e("MultiplicationTable_3", "equationList,i=" + i);
                return;
            }
            // blankPosition selects the field: 0 is the first number, 1 is the second, anything
            // else is the result.
            if (equations.get(i).blankPosition == 0) {
                noteRight = view1.findViewById(R.id.addNumberAEdit);
            } else if (equations.get(i).blankPosition == 1) {
                noteRight = view1.findViewById(R.id.addNumberBEdit);
            } else {
                noteRight = view1.findViewById(R.id.addNumberCEdit);
            }

            String input = noteRight.getText().toString().trim();
            if (input.equals("")) {
                AppUtils.showHintDialog("empty_answer", fragMgr);
                return;
            }
        }

        for (int j = 0; j < equations.size(); ++j) {
            View view1 = layoutManager.findViewByPosition(j);
            if (view1 == null) {
                Log.e("MultiplicationTable_3", "equationList,i=" + j);
                return;
            }
            if (equations.get(j).blankPosition == 0) {
                noteRight = view1.findViewById(R.id.addNumberAEdit);
            } else if (equations.get(j).blankPosition == 1) {
                noteRight = view1.findViewById(R.id.addNumberBEdit);
            } else {
                noteRight = view1.findViewById(R.id.addNumberCEdit);
            }
            TextView textMark = view1.findViewById(R.id.answerLabel);
            TextView realAnswer = view1.findViewById(R.id.resultText);
            String input = noteRight.getText().toString().trim();
            // The expected text is read back from the row's resultText view rather than from the
            // equation object, so grading is an exact string match against whatever that view
            // shows.
            String correctAnswer = realAnswer.getText().toString().trim();
            // 特殊情况处理：乘以0或被零相除，不显示正确答案
            if (equations.get(j).operator.equals("×") && equations.get(j).result == 0 && equations.get(j).blankPosition != 2 &&
                    (equations.get(j).blankPosition == 0 ? equations.get(j).secondOperand : equations.get(j).firstOperand) == 0 ||
                    equations.get(j).operator.equals("÷") && equations.get(j).result == 0 && equations.get(j).firstOperand == 0 && equations.get(j).blankPosition == 1) {
                // Because && binds tighter than ||, the condition above has two cases. One is a
                // product of 0 with an operand hidden and the other operand 0, such as ?×0=0,
                // where any number fits. The other is 0÷?=0 with the divisor hidden, where any
                // nonzero divisor fits. Such rows count as right whatever was typed.
                this.markCorrect(textMark);
                noteRight.setFocusable(false);
                noteRight.setFocusableInTouchMode(false);
                continue;
            }

            if (input.equals(correctAnswer)) {
                this.markCorrect(textMark);
            } else {
                // Red text flags the wrong entry itself; markWrongHint receives the field and the
                // resultText view for the hint.
                noteRight.setTextColor(Color.RED);
                this.markWrongHint(textMark, noteRight, realAnswer);
            }
            // Clearing both focus flags stops further typing in a graded field, whichever way it
            // was graded.
            noteRight.setFocusable(false);
            noteRight.setFocusableInTouchMode(false);
        }

        // Reached only when every row view was found; hiding the check button keeps a second tap
        // from grading again.
        checkButton.setVisibility(View.GONE);
        this.playResult(nextButton, fragMgr);
    }

    private void onNextClick(View view) {
        // nextListener may be unset, in which case the tap does nothing.
        if (self.nextListener != null) self.nextListener.onNext();
    }

    @NonNull
    public LinearLayout createLayout(@NonNull LayoutInflater inflater,
                                     @NonNull FragmentManager supportFragmentManager) {
        // Inflated with a null parent, so the layout params that a parent would normally supply
        // are set explicitly below.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.cew_i_equation_list, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

// RecyclerView 设置
        RecyclerView recyclerView = layout.findViewById(R.id.RecyclerViewForEquations);
        // This manager is captured by the check button's lambda, which needs it to find each row's
        // view by position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL); // 设置垂直方向
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        ProblemRowWithOptionsAdapter adapter = new ProblemRowWithOptionsAdapter(context, equations);
        // The adapter receives the equations list itself, so row positions line up with the
        // indices used in checkMultiplicationAnswers.
        recyclerView.setAdapter(adapter);


        // 查找按钮和 TextView
        TextView title = layout.findViewById(R.id.title);
        title.setText("填空，完成等式");
        Button checkButton = layout.findViewById(R.id.button_check);
        Button nextButton = layout.findViewById(R.id.button_next);

        // 设置按钮点击事件
        checkButton.setOnClickListener(view -> checkMultiplicationAnswers(
                layoutManager, supportFragmentManager, checkButton, nextButton, view));
        nextButton.setOnClickListener(view -> onNextClick(view));

        return layout;
    }

    public class MultiplicationEquation extends ArithmeticEquation {
        /**
         * The operator, operands, result, blankPosition and answer fields are inherited from
         * ArithmeticEquation and are all set here. random and maxOperand belong to the enclosing
         * exercise, so an instance can only be built through one.
         */
        public MultiplicationEquation() {
            if (random.nextBoolean()) { // 乘法方程
                operator = "×";
                firstOperand = random.nextInt(maxOperand + 1);
                secondOperand = random.nextInt(maxOperand + 1);
                // Operands from 0 to 10 give products from 0 to 100; for example, 7 and 8 give 56.
                result = firstOperand * secondOperand;
            } else { // 除法方程
                operator = "÷";
                secondOperand = random.nextInt(maxOperand) + 1;//除数不能是0
                result = random.nextInt(maxOperand + 1);
                // The dividend is built from the divisor and the quotient, so the division always
                // comes out exact: divisor 4 and quotient 7 give 28÷4=7.
                firstOperand = secondOperand * result;
            }
            blankPosition = random.nextInt(3); // 生成答案位置
            // 隐藏答案的位置
            switch (blankPosition) {
                case 0:
                    answer = firstOperand;
                    break;
                case 1:
                    answer = secondOperand;
                    break;
                case 2:
                    answer = result;
                    break;
                // nextInt(3) yields only 0, 1 or 2, so this branch is not reached.
                default:
                    Log.e("MultiplicationTable_3", "blankPosition = " + blankPosition);
                    break;
            }
            Log.e("MultiplicationTable_3", toString());
        }

        @Override
        public String toString() {
            // Puts the hidden value on the right-hand side. For example, it prints 28÷4=7 when the
            // quotient is hidden but 28÷4=4 when the divisor is; this is the text logged in the
            // constructor.
            return firstOperand + operator + secondOperand + "=" + answer;
        }
    }
}
