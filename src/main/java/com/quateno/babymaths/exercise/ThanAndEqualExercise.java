/*
 * Builds an exercise of one or two inequalities where the entry must be the largest whole number
 * that keeps the inequality true, shows them through RecordAdapter, and grades the entries when
 * the check button is pressed. Each question stores an operator, a comparator, which operand is
 * blank and the expected answer. checkAnswers finds the EditText for the blank by row position and
 * compares it with the standard answer text of that row. As in the fill-in-the-blank exercise, it
 * validates all rows first, then grades and locks them, hides the check button and calls
 * playResult.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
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
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.RecordAdapter;

import java.util.ArrayList;

import model.ArithmeticEquation;
import model.ListCopier;

public class ThanAndEqualExercise extends ExerciseBase {
    /**
     * Keeps the operands small: sums stay at most 20 and minuends run from 10 to 20.
     */
    public int maxNumber = 20;
    public ArrayList questions = new ArrayList<>();
    public ThanAndEqualExercise(Context context) {
        super(context);
        int questionNumber = random.nextInt(2)+1;
        for (int i=0; i<questionNumber; i++){
            ThanAndEqualQuestion q = new ThanAndEqualQuestion();
            questions.add(q);
        }
        questions = (ArrayList)ListCopier.removeDuplicates(questions).clone();
    }

    /**
     * Validation finishes for every row before any grading, so one empty blank leaves all rows
     * unmarked. A row that findViewByPosition cannot return, such as one that is not laid out,
     * ends the check early with a log line.
     */
    private void checkAnswers(LinearLayoutManager layoutManager, FragmentManager fManager, Button bt, Button nextBt, View view){
        for(int i=0; i<questions.size(); i++){
            View childView = layoutManager.findViewByPosition(i);
            if(null == childView){
                Log.e("ThanAndEqual_1", "numberList,i="+i);
                return;
            }
            ArithmeticEquation q = (ArithmeticEquation)questions.get(i);
            // blankPosition 0 reads the box for the first number and 1 reads the box for the
            // second, matching where the question put its blank.
            EditText et = q.blankPosition == 0 ? childView.findViewById(R.id.numLeft1_answer)
                    : childView.findViewById(R.id.numLeft2_answer);
            if(et.getText().toString().trim().equals("")){
                AppUtils.showHintDialog("empty_answer", fManager);
                return;
            }
        }

        for(int i=0; i<questions.size(); i++){
            View childView = layoutManager.findViewByPosition(i);
            if(null == childView){
                Log.e("ThanAndEqual_1", "numberList,i="+i);
                return;
            }

            ArithmeticEquation q = (ArithmeticEquation)questions.get(i);
            EditText et = q.blankPosition == 0 ? childView.findViewById(R.id.numLeft1_answer)
                    : childView.findViewById(R.id.numLeft2_answer);

            TextView tv = childView.findViewById(R.id.input_correct_hint_tv);
            TextView answerTv = childView.findViewById(R.id.standardAnswer);
            String result = et.getText().toString().trim();
            String expected = answerTv.getText().toString().trim();
            // This is text equality after trimming, so 04 counts as wrong where 4 is expected.
            if(result.equals(expected)){
                markCorrect(tv);
            }else{
                markWrongHint(tv, et, answerTv);
            }
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }

        bt.setVisibility(View.GONE);
        playResult(nextBt, fManager);
    }

    private void onNextClicked(View view){
        ExerciseBase.OnNextListener nextListener = self.nextListener;
        if(null != nextListener){
            nextListener.onNext();
        }
    }

    public LinearLayout createLayout(LayoutInflater inflater, FragmentManager fManager){
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.basic_exercise, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        TextView titleTv = layout.findViewById(R.id.tv_title);
        titleTv.setText("问号处最大可以填几？");

        RecyclerView recyclerView = layout.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecordAdapter groupAdapter = new RecordAdapter(context, questions);
        recyclerView.setAdapter(groupAdapter);

        Button checkBt = layout.findViewById(R.id.bt_check_answers);
        Button nextBt = layout.findViewById(R.id.btn_next);
        checkBt.setOnClickListener(view -> checkAnswers(layoutManager, fManager, checkBt, nextBt, view));
        nextBt.setOnClickListener(view -> onNextClicked(view));

        return layout;
    }

    public class ThanAndEqualQuestion extends ArithmeticEquation{
        public ThanAndEqualQuestion() {
            this.operator = random.nextBoolean() ? "+" : "-";
            if(operator.equals("+")){
                // With result = first + second, the inequality first + ? < result holds for any ?
                // up to second-1; for example, 7 + ? < 12 gives 4.
                firstOperand = random.nextInt(maxNumber/2+1);
                secondOperand = random.nextInt(maxNumber-firstOperand)+1;
                result = firstOperand + secondOperand;
                comparator = "<";
                blankPosition = 1;
                answer = secondOperand-1;
            }else{
                // The minuend is 10..20 and the subtrahend is 1..10, so result is 0..19 and never
                // negative.
                firstOperand = 10 + random.nextInt(maxNumber/2+1);
                secondOperand = random.nextInt(maxNumber/2)+1;
                result = firstOperand - secondOperand;
                if(random.nextBoolean()){
                    // ? - second < result means ? < first, so the largest value is first-1; for 15
                    // - 6 = 9, ? - 6 < 9 gives 14.
                    comparator = "<";
                    blankPosition = 0;
                    answer = firstOperand-1;
                }else{
                    // first - ? > result means ? < second, so the largest value is second-1; 15 -
                    // ? > 9 gives 5, and a subtrahend of 1 gives 0.
                    comparator = ">";
                    blankPosition = 1;
                    answer = secondOperand-1;
                }
            }
            Log.e("ThanAndEqual_1", this.toString());
        }

        @Override
        public String toString() {
            // Builds a log line with the operands and the answer, followed by the inequality
            // written with a question mark in place of the blank.
            String expression = firstOperand+operator+secondOperand+"="+answer;
            expression += ";";
            if(operator.equals("+")){
                expression += firstOperand+operator+"? <"+result+",answer = " + answer;
            }else if(operator.equals("-")){
                if(comparator.equals("<"))
                    expression += "?"+operator+secondOperand+"<"+result+",answer = " + answer;
                else
                    expression += firstOperand+operator+"? > "+result+",answer = " + answer;
            }
            return expression;
        }
    }
}
