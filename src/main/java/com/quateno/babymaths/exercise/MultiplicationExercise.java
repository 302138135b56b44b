/*
 * Builds a multiplication drill of one or two rows in which the product is the field the user
 * fills in, and grades the typed answers. The constructor generates and stores the equations.
 * createLayout shows them through a ProblemRowAdapter in a vertical RecyclerView and wires up the
 * check and next buttons. checkAnswers reads each row's view back through the same
 * LinearLayoutManager, so list index i and adapter position i must refer to the same equation. The
 * marking helpers and playResult come from ExerciseBase, and the next button hands control to
 * nextListener.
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ProblemRowAdapter;

import java.util.ArrayList;

import model.ArithmeticEquation;
import model.ListCopier;

public class MultiplicationExercise extends ExerciseBase {
    /**
     * Holds MultiplicationEquation objects; the constructor replaces it after deduplication, and
     * both the adapter and checkAnswers index into it.
     */
    public ArrayList equations = new ArrayList();
    /**
     * Each instance picks its own random operands when it is constructed, using the enclosing
     * exercise's random.
     */
    public class MultiplicationEquation extends ArithmeticEquation {
        public MultiplicationEquation() {
            operator = "×";
            // Blank position 2 makes checkAnswers read the R.id.addNumberCEdit field of the row.
            blankPosition = 2;
            // One factor always lies in 10..20 and the other in 1..10 or 1..20. Products range
            // from 10 (1×10) to 200 (10×20 or 20×10). Example: 7 gives secondOperand in 10..20,
            // and 15 gives secondOperand in 1..10.
            firstOperand = 1 + random.nextInt(20);
            if (firstOperand < 11) {
                secondOperand = 10 + random.nextInt(11);
            } else {
                secondOperand = 1 + random.nextInt(10);
            }
            // answer equals result because the blank is the product position.
            result = firstOperand * secondOperand;
            answer = result;
            Log.e("Multiplication_4", this.toString());
        }

        @Override
        public String toString() {
            // Produces text such as 7×15=105 for the log line in the constructor.
            return firstOperand + operator + secondOperand + "=" + answer;
        }
    }
    public MultiplicationExercise(Context context) {
        super(context);
        // nextInt(2) is 0 or 1, so one or two equations are generated.
        int LIST_SIZE = 1 + random.nextInt(2);
        for(int i = 0; i < LIST_SIZE; i++) {
            MultiplicationEquation equation = new MultiplicationEquation();
            equations.add(equation);
        }
        // The field is reassigned to a shallow clone of the list that ListCopier.removeDuplicates
        // returns; the cast requires that result to be an ArrayList.
        equations = (ArrayList) ListCopier.removeDuplicates(this.equations).clone();
    }

    private void onNextClick (View view) {
        // Does nothing when no listener is registered.
        if (self.nextListener != null) self.nextListener.onNext();
    }

    /**
     * Makes two passes over the same rows: the first only checks that every answer field is filled
     * and the second grades, so a missing answer stops the method before any row is marked.
     */
    private void checkAnswers(LinearLayoutManager linearLayoutManager, FragmentManager fragmentManager, Button checkButton,Button nextButton, View v){
        //判断用户是否输入
        for (int i = 0; i < equations.size(); i++) {
            // findViewByPosition returns null for a row that is not currently laid out, so the
            // method logs the index and stops there.
            View view = linearLayoutManager.findViewByPosition(i);
            if (view == null) {
                Log.e("Multiplication_4", "equationList,i=" + i);
                return;
            }
            EditText inputAnswer;
            // Selects the editable field from blankPosition: 0 gives R.id.addNumberAEdit, 1 gives
            // R.id.addNumberBEdit, and any other value gives R.id.addNumberCEdit.
            if(((ArithmeticEquation) equations.get(i)).blankPosition == 0) {
                inputAnswer = view.findViewById(R.id.addNumberAEdit);
            } else if(((ArithmeticEquation) equations.get(i)).blankPosition == 1) {
                inputAnswer = view.findViewById(R.id.addNumberBEdit);
            } else {
                inputAnswer = view.findViewById(R.id.addNumberCEdit);
            }
            String userAnswer = inputAnswer.getText().toString().trim();
            // Input made only of whitespace counts as empty after trim().
            if(userAnswer.equals("")){
                AppUtils.showHintDialog("empty_answer", fragmentManager);
                return;
            }
        }

        for (int i = 0; i < equations.size(); i++) {
            View view = linearLayoutManager.findViewByPosition(i);
            if (view == null) {
                Log.e("Multiplication_4", "equationList,i=" + i);
                return;
            }
            EditText inputAnswer;
            if(((ArithmeticEquation) equations.get(i)).blankPosition == 0) {
                inputAnswer = view.findViewById(R.id.addNumberAEdit);
            } else if(((ArithmeticEquation) equations.get(i)).blankPosition == 1) {
                inputAnswer = view.findViewById(R.id.addNumberBEdit);
            } else {
                inputAnswer = view.findViewById(R.id.addNumberCEdit);
            }
            TextView answerResult = view.findViewById(R.id.answerLabel);
            TextView correctAnswer = view.findViewById(R.id.resultText);
            String userAnswer = inputAnswer.getText().toString().trim();
            // The expected value is the text of the row's R.id.resultText view, compared as a trimmed
            // string, so "012" does not match "12".
            String rightAnswer = correctAnswer.getText().toString().trim();
            ArithmeticEquation equation = (ArithmeticEquation) equations.get(i);
            // A zero product with the blank in a factor position, or 0 ÷ x with the divisor blank,
            // is satisfied by any number, so such rows are marked correct without comparing text.
            if ((equation.operator.equals("×") && equation.result == 0 && equation.blankPosition != 2)
                    || (equation.operator.equals("÷") && equation.result == 0 && equation.firstOperand == 0 && equation.blankPosition == 1)) {
                markCorrect(answerResult);
                inputAnswer.setFocusable(false);
                inputAnswer.setFocusableInTouchMode(false);
            } else {
                if (userAnswer.equals(rightAnswer)) {
                    markCorrect(answerResult);
                } else {
                    // Wrong input is turned red, and markWrongHint receives both the input view
                    // and the expected-result view.
                    inputAnswer.setTextColor(Color.RED);
                    markWrongHint(answerResult, inputAnswer, correctAnswer);
                }
                // Graded fields lose focus in both branches, so an answer cannot be edited after
                // it is marked.
                inputAnswer.setFocusable(false);
                inputAnswer.setFocusableInTouchMode(false);
            }
        }
        // Hiding the check button prevents this grading from running a second time on the same
        // rows.
        checkButton.setVisibility(View.GONE);

        playResult(nextButton, fragmentManager);
    }

    public LinearLayout createLayout(LayoutInflater inflater, FragmentManager fragmentManager) {
        // Reuses the subtraction_plain_problem layout; its R.id.head text is replaced with the
        // multiplication prompt below.
        LinearLayout multiplicationLayout = (LinearLayout)inflater.inflate(R.layout.subtraction_plain_problem,null);
        multiplicationLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        TextView headPlainRecyclerView = multiplicationLayout.findViewById(R.id.head);
        headPlainRecyclerView.setText("完成下列等式");
        RecyclerView recyclerView = multiplicationLayout.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView的列表样式,这里演示列表样式为垂直列表样式
        recyclerView.setLayoutManager(linearLayoutManager);
        ProblemRowAdapter adapter = new ProblemRowAdapter(context, equations);
        recyclerView.setAdapter(adapter);

        Button checkButton = multiplicationLayout.findViewById(R.id.check);
        Button nextButton = multiplicationLayout.findViewById(R.id.next);
        // The lambda captures the layout manager so that checkAnswers can find rows by adapter
        // position.
        checkButton.setOnClickListener((v) -> checkAnswers(linearLayoutManager, fragmentManager, checkButton,nextButton, v));
        nextButton.setOnClickListener(this::onNextClick);
        return multiplicationLayout;
    }

}
