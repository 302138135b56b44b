/*
 * Generates one or two multiplication or division questions in a chosen digit pattern and checks
 * the typed answers. Each MulDivQuestion draws its operands in its constructor, with randomOperand
 * choosing ranges by pattern, and stores the product or quotient in answer and the remainder for
 * marking. buildView lists the questions with ArithmeticAnswerAdapter. Submit runs checkAnswers,
 * which first requires every visible field filled, then compares each row with the question at the
 * same list position, locks the inputs, hides submit and plays the result.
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
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ArithmeticAnswerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import model.ArithmeticEquation;

public class MulDivExercise extends ExerciseBase {
    /**
     * Operands, operator, result, remainder and the blank settings come from ArithmeticEquation;
     * questionText is the prompt ending in "=", and answerText is the expected reply as text.
     */
    public class MulDivQuestion extends ArithmeticEquation {
        public ItemCatalog.OperatorKind calcMode; //MCL, DIV
        public ItemCatalog.MultiplicationPattern digitMode = ItemCatalog.MultiplicationPattern.TEN_AND_THOUSANDS_M_DOUBLE;
        public String questionText;
        public String answerText;

        public MulDivQuestion(ItemCatalog.OperatorKind calc, ItemCatalog.MultiplicationPattern digit) {
            calcMode = calc;    //MCL,DIV
            digitMode = digit;
            remainder = 0;
            // A two-digit factor 10–99 times one from randomOperand; the product is taken before
            // the random swap, so swapping only changes the display order.
            if (calcMode == ItemCatalog.OperatorKind.MCL) {
                operator = "×";
                firstOperand = random.nextInt(90) + 10;
                secondOperand = randomOperand(digit);
                result = firstOperand * secondOperand;
                if (random.nextBoolean()) { //第一个因数和第二个因数随机互换了一下位置
                    int t = firstOperand;
                    firstOperand = secondOperand;
                    secondOperand = t;
                }
            } else if(calcMode == ItemCatalog.OperatorKind.DIV) {
                operator = "÷";
                firstOperand = randomOperand(digit);
                if(digit == ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_TEN_AND_THOUSANDS) {
                    secondOperand = (random.nextInt(9)+1)*10;
                } else {
                    secondOperand = random.nextInt(90) + 10;
                }
                result = firstOperand / secondOperand;
                remainder = firstOperand%secondOperand;
            } else {
                // Any other mode logs and returns early, leaving questionText and answerText
                // unset.
                Log.e("MclDiv_6", "unknown cal_mode = " + calcMode);
                return;
            }
            blankCount = 2;
            // answer holds the product or quotient, and checkAnswers compares the typed reply with
            // it and with remainder.
            answer = result;
            blankPosition = 2;
            questionText = firstOperand + " " + operator + " " + secondOperand + " = ";
            // Multiplication or exact division gives just the number; otherwise the quotient and
            // remainder are joined with …… as in 19……20.
            String ans=calcMode==ItemCatalog.OperatorKind.MCL||remainder==0? String.valueOf(answer):
                    answer+"……"+remainder;
            answerText = ans;
            Log.e("MclDiv_6", this.toString());
        }

        /**
         * Ranges by pattern: whole tens 10–90 or whole hundreds 100–900 with even odds; 10–99;
         * 100–999; an even pick between 100–999 and 10–99 for both DOUBLE_THREE_D patterns;
         * 100–9999. Any other pattern logs a line and gets 2–999.
         */
        public final int randomOperand(ItemCatalog.MultiplicationPattern digit) {
            if (digit == ItemCatalog.MultiplicationPattern.TEN_AND_THOUSANDS_M_DOUBLE) {
                return (random.nextInt(9)+1)*(!random.nextBoolean()?100:10);
            } else if (digit == ItemCatalog.MultiplicationPattern.DOUBLE_M_DOUBLE) {
                return (random.nextInt(90) + 10);
            } else if (digit == ItemCatalog.MultiplicationPattern.THREE_M_DOUBLE) {
                return (random.nextInt(900) + 100);
            } else if (digit == ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_DOUBLE ||
                    digit == ItemCatalog.MultiplicationPattern.DOUBLE_THREE_D_TEN_AND_THOUSANDS) {
                if(random.nextBoolean()) return (random.nextInt(900) + 100);    //three-digit
                else return (random.nextInt(90)+10);                            //double-digit
            } else if (digit == ItemCatalog.MultiplicationPattern.MULTI_D_DOUBLE) {
                return (random.nextInt(9900) + 100);
            } else {
                Log.e("MclDiv_6", "unknown mcl_mode = " + digit);
                return (random.nextInt(998) + 2);
            }
        }

        @Override
        public String toString() {
            // Used for the log line; the remainder part appears only when it is non-zero.
            return firstOperand+operator+secondOperand+"="+answer+(remainder==0?"":"……"+remainder);
        }

    }

    public ArrayList<MulDivQuestion> questions = new ArrayList<>();
    public int limit = 10;

    public MulDivExercise(Context context, ItemCatalog.OperatorKind calc, ItemCatalog.MultiplicationPattern mcl) {
        super(context);
        int range = 2; //随机出1至2道乘除法题
        // 1 or 2 questions before duplicates are removed.
        int questionNum = random.nextInt(range)+1;
        for (int i=0; i<questionNum; i++) {
            MulDivQuestion mdq = new MulDivQuestion(calc, mcl);
            questions.add(mdq);
        }
        // Duplicate removal relies on the equals and hashCode of the question type, which
        // MulDivQuestion does not override itself; the rebuilt list may come back in a different
        // order.
        questions = (ArrayList) removeDuplicates(questions).clone();
    }

    /**
     * The first pass blocks marking with a hint dialog if an answer is empty, or if the remainder
     * row is visible and its field is empty. A row not currently laid out ends the check without a
     * message in either pass.
     */
    private void checkAnswers(LinearLayoutManager layoutManager, FragmentManager fragmentManager, Button buttonSubmit, Button buttonFinish, View v) {
        //check all answers are filled in
        for (int i=0; i<questions.size(); i++) {
            View r = layoutManager.findViewByPosition(i);
            if (r==null) {
                Log.e("MclDiv_6", "equationList,i="+i);
                return;
            }
            EditText answer = r.findViewById(R.id.catchKey);
            LinearLayout layoutRemainder = r.findViewById(R.id.operatorRow);
            EditText remainder = r.findViewById(R.id.catchKey2);

            String A = answer.getText().toString(), remainderText = remainder.getText().toString();
            if (A.equals("") || (layoutRemainder.getVisibility()==View.VISIBLE&&remainderText.equals(""))) { //show dialog to tell user to fill in all
                AppUtils.showHintDialog("empty_answer", fragmentManager);
                return;
            }
        }
        for (int idx=0; idx<questions.size(); idx++) {
            View r = layoutManager.findViewByPosition(idx);
            if (r==null) {
                Log.e("MclDiv_6", "equationList,i="+idx);
                return;
            }
            EditText answer = r.findViewById(R.id.catchKey);
            LinearLayout layoutRemainder = r.findViewById(R.id.operatorRow);
            EditText remainder = r.findViewById(R.id.catchKey2);
            String A = answer.getText().toString(), remainderText = remainder.getText().toString();
            // With the remainder row hidden the reply counts as remainder 0, so such a row is
            // right only when the question's remainder is 0. For 457÷23 the fields must read 19
            // and 20 exactly, since no trimming is done.
            if(layoutRemainder.getVisibility()==View.GONE) remainderText="0";
            TextView textViewEquationListItemResult = r.findViewById(R.id.answerLabel);
            TextView textViewEquationListItemHint = r.findViewById(R.id.resultText);

            // Row idx is checked against questions.get(idx), so adapter positions must follow list
            // order.
            MulDivQuestion mdq = (MulDivQuestion) questions.get(idx);
            String a = String.valueOf(mdq.answer), rem = String.valueOf(mdq.remainder);
            if (A.equals(a)&&remainderText.equals(rem)) {
                markCorrect(textViewEquationListItemResult);
            } else {
                // A wrong reply turns the answer red and passes it to markWrongHint with the
                // result and hint labels.
                answer.setTextColor(Color.RED);
                markWrongHint(textViewEquationListItemResult, answer,textViewEquationListItemHint);
            }
            // Both fields are locked after marking so replies cannot be changed.
            answer.setFocusable(false);
            answer.setFocusableInTouchMode(false);
            remainder.setFocusable(false);
            remainder.setFocusableInTouchMode(false);
        }

        buttonSubmit.setVisibility(View.GONE);
        playResult(buttonFinish, fragmentManager);
    }

    private void notifyFinish(View view) {
        if (self.nextListener != null)
            self.nextListener.onNext();
    }

    /**
     * Builds a new list from a HashSet, so the original order is not kept.
     */
    public ArrayList removeDuplicates(ArrayList arrayList) {
        // Create a Set from the ArrayList to remove duplicates
        Set<MulDivQuestion> set = new HashSet<>(arrayList);

        // Convert the Set back to an ArrayList
        ArrayList newArrayList = new ArrayList(set);

        return newArrayList;
    }

    public LinearLayout buildView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout linearLayoutMulDivExercise = (LinearLayout) inflater.inflate(R.layout.fragment_arithmetic_answer, null);
        linearLayoutMulDivExercise.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        TextView textView = linearLayoutMulDivExercise.findViewById(R.id.textViewArithmeticAnswerCaption);
        textView.setText("计算题：");

        RecyclerView equationList = linearLayoutMulDivExercise.findViewById(R.id.recyclerViewArithmeticAnswerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        equationList.setLayoutManager(layoutManager);
        ArithmeticAnswerAdapter aaa = new ArithmeticAnswerAdapter(context, questions);
        equationList.setAdapter(aaa);

        Button buttonSubmit = linearLayoutMulDivExercise.findViewById(R.id.buttonArithmeticAnswerRequestMark);
        Button buttonFinish = linearLayoutMulDivExercise.findViewById(R.id.buttonArithmeticAnswerFinish);
        buttonSubmit.setOnClickListener(view -> checkAnswers(layoutManager, fragmentManager, buttonSubmit, buttonFinish, view));
        buttonFinish.setOnClickListener(view -> notifyFinish(view));

        return linearLayoutMulDivExercise;
    }
}
