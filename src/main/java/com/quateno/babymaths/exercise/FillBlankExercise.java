/*
 * Builds a fill-in-the-blank exercise of one or two random addition or subtraction equations,
 * shows them in a RecyclerView through InputRowAdapter, and grades the typed answers when the
 * check button is pressed. createLayout wires the check button to checkAnswers and the next button
 * to the listener held by ExerciseBase. The adapter and checkAnswers both read the questions list
 * by index, so list order must match row order.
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
import com.quateno.babymaths.adapter.InputRowAdapter;

import java.util.ArrayList;

import model.ArithmeticEquation;
import model.ListCopier;

public class FillBlankExercise extends ExerciseBase {
    /**
     * Upper bound for sums and minuends. FillBlankQuestion reads it, and it is already set because
     * the questions are built in the constructor body, after field initializers run.
     */
    public int maxNumber = 100;
    public ArrayList questions = new ArrayList<>();
    public FillBlankExercise(Context context) {
        super(context);
        // nextInt(2)+1 yields either 1 or 2 questions.
        int questionNumber = random.nextInt(2)+1;
        for(int i=0; i<questionNumber; i++){
            FillBlankQuestion r = new FillBlankQuestion();
            questions.add(r);
        }
        questions = (ArrayList)ListCopier.removeDuplicates(questions).clone();
    }

    /**
     * Makes two passes over the rows. The first only checks that every blank is filled and stops
     * with a hint dialog before any row is graded; the second compares each answer and locks its
     * field. findViewByPosition returns null for a row that is not laid out, and either pass then
     * logs and returns early.
     */
    private void checkAnswers(LinearLayoutManager layoutManager, FragmentManager fManager,
                              Button bt, Button nextBt, View view){
        for(int i=0; i<questions.size(); i++){
            View childView = layoutManager.findViewByPosition(i);
            if(null == childView){
                Log.e("fill_blank_3", "equationList,i="+i);
                return;
            }
            ArithmeticEquation q = (ArithmeticEquation)questions.get(i);
            // blankPosition 0 means the left operand is missing, so the left box holds the answer;
            // otherwise the right box does.
            EditText et = q.blankPosition == 0 ? childView.findViewById(R.id.expression_blank_left_box_et)
                    : childView.findViewById(R.id.expression_blank_right_box_et);
            if(et.getText().toString().trim().equals("")){
                AppUtils.showHintDialog("empty_answer", fManager);
                return;
            }
        }

        for (int i=0; i<questions.size(); i++){
            View childView = layoutManager.findViewByPosition(i);
            if(null == childView){
                Log.e("fill_blank_3", "equationList,i="+i);
                return;
            }

            ArithmeticEquation q = (ArithmeticEquation)questions.get(i);
            EditText et = q.blankPosition == 0 ? childView.findViewById(R.id.expression_blank_left_box_et)
                    : childView.findViewById(R.id.expression_blank_right_box_et);
            TextView tv = childView.findViewById(R.id.input_correct_hint_tv);
            TextView answerTv = childView.findViewById(R.id.row_answer_tv);
            String result = et.getText().toString().trim();
            String expected = answerTv.getText().toString().trim();
            // The comparison is on trimmed text, not numbers, so an input of 07 does not match 7.
            if(result.equals(expected)){
                markCorrect(tv);
            }else{
                markWrongHint(tv, et, answerTv);
            }
            // Making the field unfocusable keeps a graded answer from being edited.
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }
        // Hiding the check button stops the same rows from being graded twice; playResult then
        // receives the next button.
        bt.setVisibility(View.GONE);
        playResult(nextBt, fManager);
    }

    private void onNextClicked(View view){
        ExerciseBase.OnNextListener nextListener = self.nextListener;
        if(null != nextListener){
            nextListener.onNext();
        }
    }

    public LinearLayout createLayout(LayoutInflater inflater, FragmentManager fragmentManager){
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.basic_exercise, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        TextView titleTv = layout.findViewById(R.id.tv_title);
        titleTv.setText("填空，完成等式");

        RecyclerView recyclerView = layout.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        InputRowAdapter adapter = new InputRowAdapter(this.context, questions);
        recyclerView.setAdapter(adapter);

        Button checkBt = layout.findViewById(R.id.bt_check_answers);
        Button nextBt = layout.findViewById(R.id.btn_next);
        checkBt.setOnClickListener(view -> checkAnswers(layoutManager, fragmentManager, checkBt, nextBt, view));
        nextBt.setOnClickListener(view -> onNextClicked(view));
        return layout;
    }

    /**
     * A non-static inner class, so it can use the outer random and maxNumber. For addition, the
     * first operand is 0..50 and the second is 1..(100-first), so the sum is at most 100 and the
     * blank is always the second operand, e.g. 30 + ? = 75 with answer 45. For subtraction, the
     * minuend is 10..100 and the subtrahend is 1..minuend, so the result is never negative, and
     * the blank falls on either operand at random.
     */
    public class FillBlankQuestion extends ArithmeticEquation{
        public FillBlankQuestion() {
            this.operator = random.nextBoolean() ? "+" : "-";
            if(operator.equals("+")){
                firstOperand = random.nextInt(maxNumber/2+1);
                secondOperand = random.nextInt(maxNumber-firstOperand)+1;
                result = firstOperand + secondOperand;
                blankPosition = 1;
                answer = secondOperand;
            }else{
                firstOperand = 10 + random.nextInt(maxNumber-10+1);
                secondOperand = random.nextInt(firstOperand)+1;
                result = firstOperand - secondOperand;
                if(random.nextBoolean()){
                    blankPosition = 0;
                    answer = firstOperand;
                }else{
                    blankPosition = 1;
                    answer = secondOperand;
                }
            }
            Log.e("fill_blank_3", this.toString());
        }

        @Override
        public String toString() {
            return firstOperand+operator+secondOperand+"="+answer;
        }
    }
}
