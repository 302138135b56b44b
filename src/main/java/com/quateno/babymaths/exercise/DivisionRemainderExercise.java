/*
 * Generates one or two division-with-remainder questions, and the user enters the quotient and
 * remainder for each. The constructor fills equations with DivisionEquation objects, and
 * createView shows them through ExpressionAnswerAdapter. checkAnswers reads each row back by
 * position: any blank input aborts the check, otherwise every row is matched by exact text against
 * its answer views, marked and frozen before playResult runs.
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
import com.quateno.babymaths.adapter.ExpressionAnswerAdapter;

import java.util.ArrayList;

import model.ArithmeticEquation;
import model.ListCopier;

public class DivisionRemainderExercise extends ExerciseBase {

    // 当前练习独有属性
    public int maxValue = 10; // 最大值，默认为10
    /**
     * Adapter row positions follow this list's indices, which checkAnswers relies on when it looks
     * rows up by i.
     */
    public ArrayList equations = new ArrayList(); // 存放所有等式

    /**
     * 有余数的除法等式类
     */
    public class DivisionEquation extends ArithmeticEquation {

        /**
         * The dividend is built from the other parts, so the division always leaves a non-zero
         * remainder. For example, divisor 4, quotient 7 and remainder 3 give 4*7+3 = 31, printed
         * as "31÷4=7...3".
         */
        public DivisionEquation(){

            this.operator = "÷"; //除号
            // With maxValue 10, nextInt(9)+2 gives 2..10. maxValue is read as each equation is
            // made, so later changes leave existing equations alone, and a maxValue below 2 makes
            // nextInt throw IllegalArgumentException.
            this.secondOperand = random.nextInt(maxValue - 1) + 2; //随机生成一个除数，为2..maxValue
            this.result = random.nextInt(maxValue) + 1; //随机生成一个商，为1..maxValue
            // The divisor is at least 2, so the bound divisor-1 is at least 1. The remainder
            // therefore lies in 1..divisor-1: never zero and always below the divisor.
            this.remainder = random.nextInt(this.secondOperand - 1) + 1; //随机生成一个余数，为1..除数-1
            this.firstOperand = this.secondOperand * this.result + this.remainder; //被除数=除数*商+余数
            Log.e("DivisionWRemainder_3",this.toString());
        }

        @Override
        public String toString() {
            return "" + this.firstOperand + this.operator + this.secondOperand + "=" + this.result + "..." + this.remainder;
        }
    }


    public DivisionRemainderExercise(Context context){
        super(context);

        // nextInt(2)+1 gives one or two questions. After the loop, equations is replaced by a
        // shallow clone of what ListCopier.removeDuplicates returns.
        int _count = random.nextInt(2) + 1; //随机生成1-2的一个数作为题目个数
        //随机生成题目并加入到题目集中
        for (int i = 0; i < _count; i++) {
            DivisionEquation equation = new DivisionEquation();
            equations.add(equation);
        }
        //去重
        equations = (ArrayList) ListCopier.removeDuplicates(equations).clone();

    }

    /**
     * 检查答案
     */
    private void checkAnswers(LinearLayoutManager layoutManager, FragmentManager fragmentManager, Button btn_checkAnswer, Button btn_back, View v) {

        //检查是否为空白
        for (int i = 0; i < equations.size(); i++) {
            // A row that is not laid out gives null, and the check stops after logging without a
            // dialog or any marks.
            View item = layoutManager.findViewByPosition(i); //通过i查找到对应item
            if (item == null) {
                Log.e("DivisionWRemainder_3", "equationList,i=" + i);
                return;
            }
            EditText ed_answer = item.findViewById(R.id.ed_answer);
            EditText ed_remainder = item.findViewById(R.id.ed_remainder);
            String answerStr = ed_answer.getText().toString().trim();
            String remainderStr = ed_remainder.getText().toString().trim();
            // Both the quotient and the remainder must be filled in every row before any row is
            // marked.
            if (answerStr.equals("") || remainderStr.equals("")) {
                Log.e("DivisionWRemainder_3", "index = " + i + ",answerStr = " + answerStr + ",remainderStr = " + remainderStr);
                AppUtils.showHintDialog("empty_answer", fragmentManager);
                return;
            }
        }

        //检查具体答案是否正确
        for (int i = 0; i < equations.size(); i++) {
            View item = layoutManager.findViewByPosition(i); //通过i查找到对应item
            if (item == null) {
                Log.e("DivisionWRemainder_3", "equationList,i=" + i);
                return;
            }
            EditText ed_answer = item.findViewById(R.id.ed_answer);
            EditText ed_remainder = item.findViewById(R.id.ed_remainder);
            TextView tv_result = item.findViewById(R.id.tv_result);
            TextView tv_answer = item.findViewById(R.id.tv_answer);
            TextView tv_remainder = item.findViewById(R.id.tv_remainder);
            TextView tv_remainder_answer = item.findViewById(R.id.tv_remainder_answer);
            String answerStr = ed_answer.getText().toString().trim();
            String remainderStr = ed_remainder.getText().toString().trim();
            String correctAnswerStr = tv_answer.getText().toString().trim();
            String correctRemainderStr = tv_remainder_answer.getText().toString().trim();
            // Entries are compared as trimmed text with no leading-zero handling, so a padded
            // entry such as "07" matches only if the shown answer is written the same way.
            if (answerStr.equals(correctAnswerStr) && remainderStr.equals(correctRemainderStr)) {
                markCorrect(tv_result);
            } else {
                //显示要填写余数答案的答案框,提示框
                tv_remainder_answer.setVisibility(View.VISIBLE);
                tv_remainder.setVisibility(View.VISIBLE);
                markWrongHint(tv_result, null, tv_answer);
            }
            //让答案输入框不可编辑
            ed_answer.setFocusable(false);
            ed_answer.setFocusableInTouchMode(false);
            ed_remainder.setFocusable(false);
            ed_remainder.setFocusableInTouchMode(false);
        }

        // Every row's two inputs are already unfocusable here. Hiding the button prevents a second
        // check, and playResult then gets the back button.
        btn_checkAnswer.setVisibility(View.GONE);
        playResult(btn_back, fragmentManager);
    }

    private void onBackClicked(View v) {
        // Advances only when a listener is set on self; otherwise the tap does nothing.
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager mFM) {
        LinearLayout _mainView = (LinearLayout) inflater.inflate(R.layout.fragment_exercise, null);
        int mainW = ViewGroup.LayoutParams.MATCH_PARENT;
        int mainH = ViewGroup.LayoutParams.MATCH_PARENT;
        _mainView.setLayoutParams(new LinearLayout.LayoutParams(mainW, mainH));
        TextView _title = _mainView.findViewById(R.id.tv_title);
        _title.setText("完成除法等式");

        //*********************计算等式练习************************************
        //生成RecyclerView，显示除法等式
        RecyclerView mRecyclerView = _mainView.findViewById( R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager( layoutManager);
        mRecyclerView.setAdapter( new ExpressionAnswerAdapter( context, equations));

        Button btn_checkAnswer = _mainView.findViewById(R.id.btn_checkAnswer); //检查答案按钮
        Button btn_back = _mainView.findViewById(R.id.btn_back); // 返回按钮

        //为按钮添加监听器
        btn_checkAnswer.setOnClickListener(v -> {
            // The layout manager is passed in so checkAnswers can find each row's view by its
            // position.
            checkAnswers( layoutManager, mFM, btn_checkAnswer, btn_back, v);
        });

        btn_back.setOnClickListener(v -> {
            onBackClicked(v);
        });
        return _mainView;
    }

}
