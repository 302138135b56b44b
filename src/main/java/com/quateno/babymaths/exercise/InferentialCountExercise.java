/*
 * Builds a pattern-counting exercise. A random base equation is shown complete, with its answer,
 * as the worked example. One or two follow-up equations are derived from it by shifting the second
 * operand by the same step of +1 or -1 each time. createView shows the example above a
 * RecyclerView of the derived equations, bound through AnswerAdapter. checkAnswers first refuses
 * to grade while any answer box is empty, then compares each trimmed input with the row's answer
 * text, marks the row and locks the box before playResult runs.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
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
import com.quateno.babymaths.adapter.AnswerAdapter;

import java.util.ArrayList;

public class InferentialCountExercise extends ExerciseBase {

    public Equation baseEquation; //初始的两个算式得有一个相同的元素

    public ArrayList<Equation> equations = new ArrayList<>();
    public InferentialCountExercise self = this;

    /**
     * 推理数数生成
     */
    public InferentialCountExercise(Context context) {
        super(context);

        baseEquation = new Equation();
        int step = random.nextBoolean()? 1 : -1;
        // The bound is redrawn on every loop test. i=0 always passes, i=1 passes when the draw is
        // 1 (half the time), and i=2 never passes, so one or two equations are made.
        for (int i=0; i<random.nextInt(2) + 1; i++) {
            if (i == 0) {
                equations.add(new Equation(baseEquation, step));
            } else {
                // Each equation builds on the previous one, so steps add up. For example, 7 + 8 =
                // 15 with step 1 gives 7 + 9 = 16 and then 7 + 10 = 17.
                equations.add(new Equation(equations.get(equations.size() - 1), step));
            }
        }
    }

    /**
     * An inner class, so it can use the exercise's random generator. The operator is stored padded
     * with spaces for text, and the deriving constructor trims it before comparing.
     */
    public class Equation {
        public int firstOperand; //第一操作数
        public String operator; //操作符
        public int secondOperand; //第二操作数
        public int result;
        public String text;

        public Equation() {
            operator = random.nextBoolean()?"+":"-";
            // secondOperand is between 5 and 10.
            secondOperand = random.nextInt(6) +5;

            // Addition takes a first operand of 1 to 10, giving results of 6 to 20. Subtraction
            // takes 15 to 20, so with secondOperand at most 10 the result is at least 5.
            if (random.nextBoolean()) {
                operator = " + ";
                firstOperand = random.nextInt(10) + 1;
                result = firstOperand + secondOperand;
            } else {
                operator = " - ";
                firstOperand = random.nextInt(6) + 15;
                result = firstOperand - secondOperand;
            }
            text = firstOperand + operator + secondOperand + " = ";
            Log.e("Inferential_Count_1", "base = " + this);
        }

        public Equation(Equation base, int step) {
            operator = base.operator;
            firstOperand = base.firstOperand;
            // Only the second operand moves. After at most two shifts it stays between 3 and 12,
            // so subtracting it from a first operand of at least 15 stays positive.
            if (operator.trim().equals("+")) {
                secondOperand = base.secondOperand + step;
                result = firstOperand + secondOperand;
            } else if (operator.trim().equals("-")) {
                secondOperand = base.secondOperand + step;
                result = firstOperand - secondOperand;
            }
            text = firstOperand + operator + secondOperand + " = ";
            Log.e("Inferential_Count_1", "equation = " + this);
        }

        @Override
        public String toString() {
            // Appending the result is how the example line at the top shows its answer.
            return text + result;
        }
    };

    private void onFinishClicked (View v) {
        if (null != self.nextListener) {
            self.nextListener.onNext();
        }
    }

    /**
     * Reads only the row views the layout manager currently holds. A position with no view is
     * logged and ends the check without grading.
     */
    private void checkAnswers(LinearLayoutManager llm, FragmentManager fragmentManager, Button buttonCheck, Button buttonFinish, View theView) {
        int i;
        View v;
        TextView tvSelf;
        for (i=0; i<equations.size(); i++) {
            v = llm.findViewByPosition(i);
            if (v == null) {
                Log.e("Inferential_Count_1", "numberList,i=" + i);
                return;
            }
            EditText et = v.findViewById(R.id.edittext_answer);
            if (et.getText().toString().trim().equals("")) {
                AppUtils.showHintDialog("empty_answer",fragmentManager);
                return;
            }
        }

        for (i=0; i<equations.size(); i++) {
            v = llm.findViewByPosition(i);
            if (v == null) {
                Log.e("Inferential_Count_1", "numberList,i=" + i);
                return;
            }
            tvSelf = v.findViewById(R.id.textview_self);
            TextView tvAnswer = v.findViewById(R.id.textview_answer);
            EditText et = v.findViewById(R.id.edittext_answer);
            // The expected answer is read from the row's textview_answer as filled by the adapter,
            // not from Equation.result; both sides are trimmed before comparing.
            if (et.getText().toString().trim().equals(tvAnswer.getText().toString().trim()))
                markCorrect(tvSelf);
            else
                markWrongHint(tvSelf, et, tvAnswer);
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }

        buttonCheck.setVisibility(View.GONE);
        playResult(buttonFinish, fragmentManager);
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout root;
        root = (LinearLayout) inflater.inflate(R.layout.layout_answerlist, null);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView tvQuestion = root.findViewById(R.id.textview_example);

        tvQuestion.setText(baseEquation.toString());

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview_allquestions);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        //创建并设置Adapter
        AnswerAdapter mAdapter = new AnswerAdapter(context, equations);
        recyclerView.setAdapter(mAdapter);

        Button buttonFinish = root.findViewById(R.id.button_finish);
        Button buttonCheck = root.findViewById(R.id.button_check);

        // The lambda captures llm and both buttons so checkAnswers can find the rows and swap the
        // buttons after grading.
        buttonCheck.setOnClickListener((v)->checkAnswers(llm, fragmentManager, buttonCheck, buttonFinish, v));
        buttonFinish.setOnClickListener((v)->onFinishClicked(v));
        return root;
    }

}
