/*
 * Builds a screen of one or two fill-in equations of the form result = factor × multiplicand +
 * remainder. Each Equation draws its numbers from the enclosing exercise's random, keeping the
 * remainder below both factors, and gets a hiddenSlot of 0 or 1 that selects which input holds the
 * main answer. The constructor removes duplicates by text. createView hands the list to a
 * RecyclerView adapter. The complete button first checks every row for empty inputs, then grades
 * every row against the hint views and locks its inputs.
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
import com.quateno.babymaths.adapter.PairExerciseAdapter;

import java.util.ArrayList;
import java.util.HashSet;

//XXX = A × B+C
public class EquationExercise extends ExerciseBase {
    /**
     * Non-static, so it reads maxNumber and random from the enclosing exercise; maxNumber is
     * already 10 when the exercise constructor builds equations, because field initialisers run
     * before the constructor body.
     */
    public class Equation {
        //被除数、余数、除数
        public int factor, multiplicand, remainder, result, hiddenSlot;


        /**
         * factor ranges over 1–9 and multiplicand over 1–10. remainder is drawn from 0 up to one
         * less than the smaller of the two, which keeps nextInt's bound at least 1. Example:
         * factor 4, multiplicand 7, remainder 3 give result 31 and the text "31 = 4 × 7 + 3".
         */
        public Equation() {
            //除数是个数，两位数以下
            factor = random.nextInt(maxNumber - 1) + 1;
            //被除数应该是1位数到2为数，无法将被除数写成一个个位数的除法算式
            multiplicand = random.nextInt(maxNumber) + 1;


            //余数应该小于除数，小于被除数，表示可以进行除法，而余数应该小于两者最小的
            remainder = random.nextInt(Math.min(factor, multiplicand));
            //结果先设置
            result = factor * multiplicand + remainder;

            //随机设置隐藏位置
            hiddenSlot = random.nextInt(2);
            Log.e("Multi_Addition_3", toString());
        }

        /**
         * Compared by toString, which leaves hiddenSlot out, so two equations with the same
         * numbers but different hidden slots count as duplicates.
         */
        @Override
        public boolean equals(Object obj) {
            Equation e = (Equation)obj;

            return this.toString().equals(e.toString());
        }

        @Override
        public int hashCode() {
            return this.toString().hashCode();
        }

        @Override
        public String toString() {
            String result = "";
            result += this.result + " = " + factor + " " + "×" + " " + multiplicand +" " + "+" + " " + remainder;

            return result;
        }

    }

    /**
     * Filled by the constructor and replaced there by a deduplicated copy; the grading loops match
     * rows to equations by position in this list.
     */
    public ArrayList equations = new ArrayList();
    /**
     * Upper bound that Equation uses when drawing factor and multiplicand.
     */
    public int maxNumber = 10;


    /**
     * Drops elements that are equal under equals and hashCode by passing them through a HashSet.
     * The result follows the set's iteration order, not the input order; an empty list gives an
     * empty list.
     */
    public static ArrayList removeDuplicates (ArrayList arrList) {
        HashSet hashSet = new HashSet(arrList);

        ArrayList list = new ArrayList(hashSet);
        return list;
    }

    /**
     * Makes one or two equations; deduplication can shrink two to one.
     */
    public EquationExercise(Context context) {
        super(context);

        //随机生成几个等式
        int count = random.nextInt(2) + 1;
        for(int i=0;i< count;i++) {
            Equation equation = new Equation();
            equations.add(equation);
        }

        //去除重复元素
        equations = removeDuplicates(equations);
        //create clone object
        equations = (ArrayList) equations.clone();
    }

    /**
     * Invokes the base class's next listener when one is set; with none, the button does nothing.
     */
    private void goNext(View view) {
        ExerciseBase.OnNextListener listener = self.nextListener;
        if (listener != null) {
            listener.onNext();
        }
    }

    /**
     * The adapter gets the equations list itself, and the complete button's handler reads each row
     * back through the layout manager by position.
     */
    public LinearLayout createView (LayoutInflater mInflater, FragmentManager fragmentManager) {
        LinearLayout contentView = (LinearLayout) mInflater.inflate(R.layout.exercise_equation_findslot, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView questionTextView = contentView.findViewById(R.id.question_text);
        questionTextView.setText("完成下列等式");

        RecyclerView listView = contentView.findViewById(R.id.exer_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(new PairExerciseAdapter(context, equations));

        Button complete_button = contentView.findViewById(R.id.complete_button);
        Button next_button = contentView.findViewById(R.id.next_button);
        complete_button.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {

                // First pass only validates. Each row needs its slot input, the middle field for
                // hiddenSlot 0 and the left field otherwise, plus the right field when the
                // equation has a remainder. Any gap shows the empty-answer hint and stops before
                // any row is graded.
                for (int i = 0;i < equations.size();i++) {
                    View view = layoutManager.findViewByPosition(i);
                    // A row the layout manager has not laid out comes back null; the handler then
                    // logs and returns without grading anything.
                    if(view == null) {
                        Log.e("Multi_Addition_3", "equationList,i=" + i);
                        return;
                    }

                    Equation equation = (Equation) equations.get(i);
                    EditText leftAnswer = view.findViewById(R.id.answer1);
                    EditText midAnswer = view.findViewById(R.id.answer2);
                    EditText rightAnswer = view.findViewById(R.id.answer3);

                    String answer1 = leftAnswer.getText().toString().trim();
                    String answer2 = midAnswer.getText().toString().trim();
                    String answer3 = rightAnswer.getText().toString().trim();

                    if (((Equation) equations.get(i)).hiddenSlot == 0) {
                        if (answer2.equals("") || (equation.remainder != 0 && answer3.equals(""))){
                            //输入栏不能为空, 若没有余数（remainder == 0)
                            Log.e("Multi_Addition_3", "index = " + i +",answer = " + answer2 + "," + answer3);
                            AppUtils.showHintDialog ("empty_answer", fragmentManager);
                            return;
                        }
                    } else {
                        if (answer1.equals("") || (equation.remainder != 0 && answer3.equals(""))){
                            //输入栏不能为空, 若没有余数（remainder == 0)
                            Log.e("Multi_Addition_3", "index = " + i +",answer = " + answer1 + "," + answer3);
                            AppUtils.showHintDialog ("empty_answer", fragmentManager);
                            return;
                        }
                    }


                }

                //检查答案
                for (int i = 0;i < equations.size();i++) {
                    View view = layoutManager.findViewByPosition(i);
                    // In this second pass a missing row ends the handler after earlier rows have
                    // already been graded and locked, and the complete button stays visible.
                    if(view == null) {
                        Log.e("Multi_Addition_3", "equationList,i=" + i);
                        return;
                    }

                    Equation equation = (Equation) equations.get(i);
                    EditText leftAnswer = view.findViewById(R.id.answer1);
                    EditText midAnswer = view.findViewById(R.id.answer2);
                    EditText rightAnswer = view.findViewById(R.id.answer3);

                    String answer1 = leftAnswer.getText().toString().trim();
                    String answer2 = midAnswer.getText().toString().trim();
                    String answer3 = rightAnswer.getText().toString().trim();

                    TextView resultImage = view.findViewById(R.id.result);
                    TextView answer1TextView = view.findViewById(R.id.correctAnswer1);
                    TextView answer2TextView = view.findViewById(R.id.correctAnswer2);
                    TextView answerTextView = view.findViewById(R.id.answer_text);

                    // The hint reads "slot,remainder" (just "slot" without remainder); the slot's
                    // answer is its first part.
                    String correctAnswer1 = answer1TextView.getText().toString().trim().split(",")[0];
                    String correctAnswer2 = answer2TextView.getText().toString().trim();

                    // The main answer comes from the field hiddenSlot selects, as in the first
                    // pass. It and answer3 are compared as trimmed strings with the hint views'
                    // text, so "07" does not match "7".
                    String finalAnswer = equation.hiddenSlot == 0 ? answer2 : answer1;
                    //若有余数，需要比对余数
                    if (equation.remainder != 0) {
                        if (finalAnswer.equals(correctAnswer1) && answer3.equals(correctAnswer2)) {
                            markCorrect(resultImage);
                        } else {
                            markWrongHint(resultImage, null, answer1TextView);
                        }
                    } else {
                        // With no remainder only the slot answer is compared, and the right field
                        // is ignored here as in the empty check.
                        if (finalAnswer.equals(correctAnswer1)) {
                            markCorrect(resultImage);
                        } else {
                            markWrongHint(resultImage, null, answer1TextView);
                        }
                    }

                    //检查答题是否错误
                    leftAnswer.setFocusable(false);
                    leftAnswer.setFocusableInTouchMode(false);

                    // All three inputs of the graded row lose focusability in and out of touch
                    // mode, so they can no longer be edited.
                    midAnswer.setFocusable(false);
                    midAnswer.setFocusableInTouchMode(false);

                    rightAnswer.setFocusable(false);
                    rightAnswer.setFocusableInTouchMode(false);
                }

                // Reached only when every row was found and graded; the button is then hidden and
                // the result is played.
                complete_button.setVisibility(View.GONE);

                //答题结束，播放结果音频文件
                playResult(next_button, fragmentManager);
            }
        });

        next_button.setOnClickListener(view -> {
            //进入下一题
            goNext(view);
        });

        return contentView;
    }
}
