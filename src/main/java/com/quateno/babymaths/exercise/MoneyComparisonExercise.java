/*
 * Generates one or two money-conversion questions in 元, 角 and 分 and grades them. Each
 * MoneyEquation draws an amount counted in 分 and writes it under two different units. The result
 * is either an equality the learner completes by typing amounts or a comparison where the learner
 * picks the operator from a spinner. An equation's toString joins the full statement and the
 * blanked prompt with a semicolon and also serves as its identity, which lets removeDuplicates
 * drop repeats through a HashSet. createEquationView hands the list to ExerciseRecordAdapter, and
 * its check button runs checkAnswers, which refuses to grade while any row is unanswered and then
 * compares each row with its hint text.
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ExerciseRecordAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 人民币单位换算：完成等式或不等式。
 */

public class MoneyComparisonExercise extends ExerciseBase{

    //RMB amount, max value
    public int maxAmount = 1000;
    /**
     * Holds MoneyEquation objects; checkAnswers looks up rows by their position in this list and
     * casts each element back to MoneyEquation.
     */
    public ArrayList questions = new ArrayList<>();

    public MoneyComparisonExercise (Context context) {
        super(context);
        // One or two equations; if the two render identically, deduplication leaves a single
        // question.
        int quantity= random.nextInt(2) + 1;
        for (int i = 0; i < quantity; i++) {
            MoneyEquation equation = new MoneyEquation();
            questions.add(equation);
        }
        // removeDuplicates already builds a new list, and clone makes a shallow copy of it; the
        // resulting order is the HashSet's iteration order, not the order of generation.
        questions = (ArrayList)removeDuplicates(questions).clone();
    }

    /** 删除 ArrayList 中重复元素 */
    public static ArrayList removeDuplicates(ArrayList list) {
        // Membership relies on MoneyEquation.equals and hashCode, both derived from toString.
        HashSet h = new HashSet(list);
        return new ArrayList(h);
    }

    /**
     * An equation or inequality between two amounts written in 元, 角 and 分.
     */
    public class MoneyEquation{
        // kind 0: "=", the answer is the amount to fill in; kind 1: the answer is the operator to choose
        public int kind;
        /**
         * One of "=", ">" or "<" from the constructor; for kind 1 it is the choice the learner
         * must make.
         */
        public String operator;
        //the first and second element has three units, yuan,jiao, fen (元角分)
        public int yuan = 0;
        public int jiao = 0;
        public int fen =  0;

        public int secondYuan = 0;
        public int secondJiao = 0;
        public int secondFen =  0;

        /**
         * The units the first and second amounts are written in; each constructor branch removes
         * the other side's unit from the candidates, so the two always differ.
         */
        public String firstUnit;
        public String secondUnit;

        public MoneyEquation() {
            ArrayList<String> candidateUnits;

            candidateUnits = new ArrayList<String>() {{
                add("分");add("角");add("元");
            }};

            // A fair coin picks kind 0, an equality to fill in, or kind 1, where one of three
            // operators is then drawn with equal odds.
            if(random.nextBoolean()) {
                //equal
                kind = 0;
                operator = "=";
                // nextInt(990) + 11 gives 11 to 1000 分. Below 100 the 元 unit is dropped, above 100
                // the 分 unit is dropped, and at exactly 100 all three stay. Example: 235 with 角
                // for the first side and 元 for the second gives 23角5分 = 2元3角5分.
                int randomInt = random.nextInt(maxAmount - 10) + 11;
                if(randomInt < 100)
                    candidateUnits.remove("元");
                if(randomInt > 100)
                    candidateUnits.remove("分");
                firstUnit = candidateUnits.get(random.nextInt(candidateUnits.size()));
                setFirstAmount(randomInt, firstUnit);
                candidateUnits.remove(firstUnit);
                secondUnit = candidateUnits.get(random.nextInt(candidateUnits.size()));
                setSecondAmount(randomInt, secondUnit);
            } else {
                //equal, more or less
                kind = 1;
                int operatorKind = random.nextInt(3);
                switch (operatorKind) {
                    case 0:
                        operator = "=";
                        // Same draw as the kind 0 branch; only the prompt built by toString
                        // differs.
                        int randomInt = random.nextInt(maxAmount - 10) + 11;
                        if(randomInt < 100)
                            candidateUnits.remove("元");
                        if(randomInt > 100)
                            candidateUnits.remove("分");
                        firstUnit = candidateUnits.get(random.nextInt(candidateUnits.size()));
                        setFirstAmount(randomInt, firstUnit);
                        candidateUnits.remove(firstUnit);
                        secondUnit = candidateUnits.get(random.nextInt(candidateUnits.size()));
                        setSecondAmount(randomInt, secondUnit);
                        break;
                    case 1:
                        operator = ">";
                        // The first amount runs from 21 to 1000 and the second from 11 to one
                        // below the first, so with a first amount of 21 the second is 11 to 20 and
                        // the first is always greater.
                        int firstRandom = random.nextInt(maxAmount - 20) + 21;
                        if(firstRandom < 100)
                            candidateUnits.remove("元");
                        if(firstRandom > 100)
                            candidateUnits.remove("分");
                        firstUnit = candidateUnits.get(random.nextInt(candidateUnits.size()));
                        setFirstAmount(firstRandom, firstUnit);
                        // A fresh unit list is filtered for the second amount. The amount filter
                        // leaves two or three units, so at least one remains after the first
                        // side's unit is also removed.
                        ArrayList<String> candidateUnits2 = new ArrayList<String>() {{
                            add("分");add("角");add("元");
                        }};
                        int mySecond = random.nextInt(firstRandom - 11) + 11;
                        if(mySecond < 100)
                            candidateUnits2.remove("元");
                        if(mySecond > 100)
                            candidateUnits2.remove("分");
                        candidateUnits2.remove(firstUnit);
                        secondUnit = candidateUnits2.get(random.nextInt(candidateUnits2.size()));
                        setSecondAmount(mySecond, secondUnit);
                        break;
                    case 2:
                        operator = "<";
                        // Mirror of the ">" case: the larger amount is placed on the second side
                        // and its unit chosen first, then the smaller amount goes to the first
                        // side, so first < second.
                        int firstRandom2 = random.nextInt(maxAmount - 20) + 21;
                        if(firstRandom2 < 100)
                            candidateUnits.remove("元");
                        if(firstRandom2 > 100)
                            candidateUnits.remove("分");
                        secondUnit = candidateUnits.get(random.nextInt(candidateUnits.size()));
                        setSecondAmount(firstRandom2, secondUnit);
                        ArrayList<String> candidateUnits3 = new ArrayList<String>() {{
                            add("分");add("角");add("元");
                        }};
                        int mySecond2 = random.nextInt(firstRandom2 - 11) + 11;
                        if(mySecond2 < 100)
                            candidateUnits3.remove("元");
                        if(mySecond2 > 100)
                            candidateUnits3.remove("分");
                        candidateUnits3.remove(secondUnit);
                        firstUnit = candidateUnits3.get(random.nextInt(candidateUnits3.size()));
                        setFirstAmount(mySecond2, firstUnit);
                        break;
                    default:
                        operator = "?";
                        break;
                }
            }
            Log.e("Rmb_2", this.toString());
        }

        /**
         * Splits an amount in 分 across the chosen unit and the smaller ones. 分 keeps it whole, 角
         * gives tens and ones, 元 gives hundreds, tens and ones: 347 as 元 is 3元4角7分 and as 角 is
         * 34角7分. Units above the chosen one stay at their initial zero, and an unknown unit
         * changes nothing.
         */
        public void setFirstAmount(int i, String fenJiaoYuan) {
            switch (fenJiaoYuan){
                case "分":
                    fen = i;
                    break;
                case "角":
                    jiao = i / 10;
                    fen = i % 10;
                    break;
                case "元":
                    yuan = i / 100;
                    jiao = (i - yuan*100)/10;
                    fen = (i - yuan*100)%10;
                    break;
            }
        }

        /**
         * Same split as setFirstAmount, written to the second side's fields.
         */
        public void setSecondAmount(int i, String fenJiaoYuan) {
            switch (fenJiaoYuan){
                case "分":
                    secondFen = i;
                    break;
                case "角":
                    secondJiao = i / 10;
                    secondFen = i % 10;
                    break;
                case "元":
                    secondYuan = i / 100;
                    secondJiao = (i - secondYuan*100)/10;
                    secondFen = (i - secondYuan*100)%10;
                    break;
            }
        }

        @Override
        public boolean equals(Object obj)  {
            // Equality compares the full toString text, matching hashCode, so two equations are
            // equal exactly when statement and prompt render the same.
            MoneyEquation e = (MoneyEquation) obj;
            return this.toString().equals(e.toString());
        }

        @Override
        public int hashCode() {
            return toString().hashCode();
        }

        @Override
        public String toString() {
            // Zero units are skipped, so 205 written in 元 shows as 2元5分; every drawn amount is at
            // least 11, so each side shows at least one unit.
            String question = "";
            String answer = "";
            if(yuan != 0)
                question = question + yuan + "元";
            if (jiao != 0)
                question = question + jiao  + "角";
            if (fen != 0)
                question = question + fen + "分";
            question = question + " " +  operator + " ";
            if (secondYuan != 0)
                question = question + secondYuan  + "元";
            if (secondJiao != 0)
                question = question + secondJiao  + "角";
            if (secondFen != 0)
                question = question + secondFen + "分";
            if(yuan != 0)
                answer = answer + yuan + "元";
            if (jiao != 0)
                answer = answer + jiao  + "角";
            if (fen != 0)
                answer = answer + fen + "分";
            // Kind 0 blanks the second amount with one "( )" per unit it shows, so 2元0角5分 asks for
            // ( )元( )分 with no 角 box; kind 1 keeps both amounts and blanks the operator.
            if (kind == 0) {
                answer = answer + " = ";
                if (secondYuan != 0)
                    answer = answer + "( )元";
                if (secondJiao != 0)
                    answer = answer + "( )角";
                if (secondFen != 0)
                    answer = answer + "( )分";
            } else {
                answer = answer + " " + "( )" + " ";
                if (secondYuan != 0)
                    answer = answer + secondYuan  + "元";
                if (secondJiao != 0)
                    answer = answer + secondJiao  + "角";
                if (secondFen != 0)
                    answer = answer + secondFen + "分";
            }
            // For the 235 example this yields "23角5分 = 2元3角5分;23角5分 = ( )元( )角( )分".
            return question + ";" + answer;
        }
    }

    /**
     * Rows are found by position through the list's layout manager, so a row with no laid-out view
     * ends the call with only a log line. The first pass aborts on any unanswered row, and the
     * second grades and locks each row; only after both does the check button disappear.
     */
    private void checkAnswers(LinearLayoutManager layoutManager, FragmentManager fragmentManager, Button check, Button next, View view) {

        //check all, are all filled
        for (int i = 0; i < questions.size(); i++)  {
            View v = layoutManager.findViewByPosition(i);
            if (v == null) {
                Log.e("Rmb_2", "numberList,i=" + i);
                return;
            }

            String myAnswer;
            if (((MoneyEquation)questions.get(i)).kind == 0) {
                EditText yuanInput = v.findViewById(R.id.yuanInput);
                EditText jiaoInput = v.findViewById(R.id.jiaoInput);
                EditText fenInput = v.findViewById(R.id.fenInput);
                // "1" only marks the row as filled; any visible box left blank resets it to empty.
                myAnswer = "1";
                if (yuanInput.getVisibility() == View.VISIBLE && yuanInput.getText().toString().trim().equals("")) {
                    myAnswer = "";
                }
                if (jiaoInput.getVisibility() == View.VISIBLE && jiaoInput.getText().toString().trim().equals("")) {
                    myAnswer = "";
                }

                if (fenInput.getVisibility() == View.VISIBLE && fenInput.getText().toString().trim().equals("")) {
                    myAnswer = "";
                }
            } else {
                // For comparison rows the spinner's selected item text is the answer, and an empty
                // text counts as unanswered.
                myAnswer = ((Spinner) v.findViewById(R.id.answer)).getSelectedItem().toString().trim();
            }
            if (myAnswer.equals(""))
            {
                AppUtils.showHintDialog("empty_answer", fragmentManager);
                return;
            }
        }

        for (int i = 0; i < questions.size(); i++)  {
            View v = layoutManager.findViewByPosition(i);
            if (v == null) {
                Log.e("Rmb_2", "numberList,i=" + i);
                return;
            }

            TextView result;
            TextView hint;
            String myAnswer;

            if (((MoneyEquation)questions.get(i)).kind == 0) {
                //等式：填写金额
                final EditText yuanInput = v.findViewById(R.id.yuanInput);
                final EditText jiaoInput = v.findViewById(R.id.jiaoInput);
                final EditText fenInput = v.findViewById(R.id.fenInput);
                myAnswer ="";
                // Typed parts are joined with their unit suffixes in 元, 角, 分 order, so boxes 2, 3
                // and 5 give 2元3角5分, and the whole string is compared with the hint text; blank or
                // hidden boxes add nothing.
                if (yuanInput.getVisibility() != View.GONE && !yuanInput.getText().toString().trim().equals(""))
                    myAnswer = myAnswer +yuanInput.getText().toString().trim()+"元";
                if (jiaoInput.getVisibility() != View.GONE && !jiaoInput.getText().toString().trim().equals(""))
                    myAnswer = myAnswer +jiaoInput.getText().toString().trim()+"角";
                if (fenInput.getVisibility() != View.GONE && !fenInput.getText().toString().trim().equals(""))
                    myAnswer = myAnswer +fenInput.getText().toString().trim()+"分";

                result = v.findViewById(R.id.result);
                hint = v.findViewById(R.id.hint);

                // Once read, the amount boxes stop taking focus, so a graded answer can't be
                // changed.
                yuanInput.setFocusableInTouchMode(false);
                yuanInput.setFocusable(false);
                jiaoInput.setFocusableInTouchMode(false);
                jiaoInput.setFocusable(false);
                fenInput.setFocusableInTouchMode(false);
                fenInput.setFocusable(false);
            } else  {
                myAnswer = ((Spinner) v.findViewById(R.id.answer)).getSelectedItem().toString().trim();
                // Comparison rows use their own pair of result and hint views.
                result = v.findViewById(R.id.result2);
                hint = v.findViewById(R.id.hint2);
            }

            String answer = hint.getText().toString().trim();
            // Exact string match after trimming; each row is marked on its own, so a wrong row
            // does not stop the rest from being graded.
            if (myAnswer.equals(answer))
            {
                markCorrect(result);
            } else
            {
                markWrongHint(result, null, hint);
            }
        }

        // Reached only when every row was found and answered.
        check.setVisibility(View.GONE);
        playResult(next,fragmentManager);
    }

    private void onNextClicked(View view) {
        // Does nothing when no listener has been set.
        if (self.nextListener != null)
            self.nextListener.onNext();
    }

    public LinearLayout createEquationView(LayoutInflater inflater, final FragmentManager fragmentManager) {

        // Uses the same layout as the add-and-subtract exercise, but its rows come from
        // ExerciseRecordAdapter.
        LinearLayout v = (LinearLayout) inflater.inflate(R.layout.fragment_equation_in_ten, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        ((TextView) v.findViewById(R.id.description)).setText( "完成下面的等式或不等式：");

        //RMB
        RecyclerView numberList = v.findViewById(R.id.equationList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        numberList.setLayoutManager(layoutManager);
        ExerciseRecordAdapter adapter= new ExerciseRecordAdapter(context, questions);
        numberList.setAdapter(adapter);

        final Button check = v.findViewById(R.id.done);
        final Button next = v.findViewById(R.id.next);

        check.setOnClickListener((View view) -> {
            // The handler receives the layout manager that the list uses, so checkAnswers can find
            // each row by position.
            checkAnswers(layoutManager, fragmentManager, check,  next, view);
        });

        next.setOnClickListener((View view) -> {onNextClicked(view);});
        return v;
    }
}
