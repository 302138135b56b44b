/*
 * Generates one or two random comparison problems and shows them in a vertical RecyclerView
 * through SpinnerAnswerAdapter. Each problem pairs two expressions of small numbers with the
 * relation between their values. The check button reads each row's spinner choice. Only when every
 * row has a non-blank choice does it compare each choice with that row's correct-answer text, mark
 * the row, hide the check button and call playResult. The back button passes control to the next
 * listener, and the problems list built in the constructor fixes the row order both the adapter
 * and the checks use.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.SpinnerAnswerAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class CompareNumbersExercise extends ExerciseBase {

    /**
     * Exclusive upper bound for compared values, and the largest minuend a subtraction expression
     * may use; the constructor replaces the default 20 before any Comparison is built.
     */
    public int maxNumber = 20;
    public ArrayList problems = new ArrayList();
    public CompareNumbersExercise(Context context, int num ) {
        super( context );
        maxNumber = num;

        // nextInt(2) yields 0 or 1, so one or two problems are made.
        int count = random.nextInt(2)+1;

        for( int i=0; i<count; i++ ) {
            Comparison c = new Comparison(maxNumber);
            problems.add( c );
        }
        // Duplicates are dropped through Comparison.equals and hashCode, so two identical rolls
        // leave a single problem, and HashSet iteration decides the final row order.
        problems = (ArrayList) distinct( problems ).clone();
    }

    public static ArrayList distinct( ArrayList array ) {
        HashSet hash = new HashSet(array);
        array = new ArrayList(hash);
        return array;
    }

    /**
     * Inner, non-static class so it can use the outer random source and maxNumber.
     */
    public class Comparison {
        public int a;
        public int b;
        public String exprA;
        public String exprB;
        public String relationship;

        public Comparison(int max) {
            // Both values fall in 0..max-1, and the relation below is computed from these numbers,
            // not from the expression strings.
            a = random.nextInt(max);
            b = random.nextInt(max);
            exprA = makeExpression(a);
            exprB = makeExpression(b);
            if (a > b) {
                relationship = ">";
            } else if (a < b) {
                relationship = "<";
            } else {
                relationship = "=";
            }

            Log.e("ThanAndEqual_1_2", toString());
        }

        /**
         * Renders c in one of three random forms, each with value c. Sum: with c 7 and m1 3 it
         * gives "3 + 4". Difference: with maxNumber 20 and c 7, nextInt(13) gives 0..12, so m3 is
         * 8..20; m3 12 gives "12 - 5". Because c is below maxNumber, maxNumber - c is at least 1
         * and the subtrahend is at least 1. Otherwise it returns the bare number.
         */
        public String makeExpression(int c ) {
            String expr = "";
            switch( random.nextInt(3) ) {
                case 0:
                    int m1 = random.nextInt( c + 1 );
                    int m2 = c - m1;
                    expr = m1 + " + " + m2;
                    break;
                case 1:
                    int m3 = random.nextInt( maxNumber - c ) + c + 1;
                    int m4 = m3 - c;
                    expr = m3 + " - " + m4;
                    break;
                case 2:
                    expr = String.valueOf(c);
                    break;
            }
            return expr;
        }

        @Override
        public boolean equals(Object o) {
            // Equality is by rendered text, so "3 + 4=7" and "7=7" count as different problems
            // even though their values match.
            Comparison other = (Comparison) o;
            return toString().equals( other.toString() );
        }

        @Override
        public int hashCode() {
            // Hashes the same text equals compares, keeping the two consistent for the HashSet in
            // distinct.
            return toString().hashCode();
        }

        @Override
        public String toString() {

            // No separators are added, e.g. "3 + 4>5".
            return exprA + relationship + exprB;
        }
    }

    /**
     * Works in two passes. The first pass only checks that every row has a non-blank choice and
     * stops with a hint dialog at the first blank, so no row is marked unless all are answered.
     * findViewByPosition returns null for a row that is not laid out; the method then logs and
     * returns without marking.
     */
    private void checkAnswers (
            LinearLayoutManager lm, FragmentManager  fm,
            Button button0,Button button1,
            View v ) {

        for ( int i=0; i < problems.size(); i++ ) {
            View eqv = lm.findViewByPosition( i );
            if ( eqv == null ) {
                Log.e( "ThanAndEqual_1_2", "numberList,i=" + i );
                return;
            }
            Spinner answer = eqv.findViewById(R.id.answer);
            String ansStr = answer.getSelectedItem().toString().trim();
            if ( ansStr.equals("")) {
                AppUtils.showHintDialog( "empty_answer", fm );
                return;
            }
        }

        for ( int i=0; i < problems.size(); i++ ) {

            View eqv = lm.findViewByPosition( i );
            if ( eqv == null ) {
                Log.e( "ThanAndEqual_1_2", "numberList,i=" + i );
                return;
            }

            TextView result = eqv.findViewById(R.id.result);
            TextView correct = eqv.findViewById(R.id.correct_answer);

            Spinner answer = eqv.findViewById(R.id.answer);
            String ansStr = answer.getSelectedItem().toString().trim();

            // Compares the trimmed selection with the trimmed text of the row's correct_answer
            // view.
            if ( ansStr.equals(correct.getText().toString().trim()) ) {
                markCorrect( result );
            } else {
                markWrongHint(result, null, correct);
            }
        }

        // Hiding the check button stops a second round of marking.
        button0.setVisibility(View.GONE);
        playResult(button1,fm);
    }

    private void goBack(View v) {
        // Does nothing when no next listener has been set.
        ExerciseBase.OnNextListener l = self.nextListener;
        if ( l != null ) {
            l.onNext();
        }
    }

    public LinearLayout createView (LayoutInflater inflater, FragmentManager fm ) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.exercise, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams( lp );

        TextView promptText = layout.findViewById(R.id.statment);
        promptText.setText("比较下面数字的大小：");

        RecyclerView equationList = layout.findViewById(R.id.problem_list);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        equationList.setLayoutManager(llm);
        // The adapter gets the same problems list that checkAnswers iterates, so row position i
        // corresponds to problems index i.
        SpinnerAnswerAdapter mAdapter
                = new SpinnerAnswerAdapter(context, problems);
        equationList.setAdapter(mAdapter);

        Button button0 = layout.findViewById(R.id.check_answer_btn);
        Button button1 = layout.findViewById(R.id.go_back_btn);
        button0.setOnClickListener( (View v) -> {
                // The lambda captures llm, so checkAnswers looks up rows through the manager
                // attached to this list.
                checkAnswers(llm,fm,button0,button1,v);
        } );

        button1.setOnClickListener( (View v) -> {
                goBack(v);
        } );


        return layout;

    }
}
