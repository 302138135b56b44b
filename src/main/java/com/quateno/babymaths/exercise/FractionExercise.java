/*
 * Shows one or two random proper fractions and checks the typed answers. The constructor creates
 * the fractions and drops duplicates through removeDuplicates, which relies on FractionQuestion's
 * text-based equals and hashCode. buildView passes the list and the shared random source to
 * FractionQuestionAdapter and wires the buttons. Submitting runs checkAnswers, which needs every
 * row laid out, and finishing moves on through the next-listener if set.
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
import com.quateno.babymaths.adapter.FractionQuestionAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FractionExercise extends ExerciseBase {
    /**
     * Two questions are equal when their numerator/denominator text matches, and hashCode follows
     * the same text, so a HashSet keeps 3/5 and 3/5 as one entry.
     */
    public class FractionQuestion {
        public int numerator = 1, denominator = 6;

        public FractionQuestion(int limit) {
            // denominator is 2–10 and numerator 1 to denominator-1, so the fraction is always
            // proper; for a denominator of 2, nextInt(1) returns 0 and the numerator is 1.
            denominator = random.nextInt(9)+2; //分母2～10;
            numerator = random.nextInt(denominator-1)+1; //分子1～denominator-1
            Log.e("Fraction_6", toString());
        }

        @Override
        public boolean equals(Object other) {
            FractionQuestion q = (FractionQuestion) other;
            return this.toString().equals(q.toString());
        }

        @Override
        public int hashCode() {
            return this.toString().hashCode();
        }

        @Override
        public String toString() {
            return numerator+"/"+denominator;
        }
    }

    public ArrayList<FractionQuestion> questions = new ArrayList<>();

    public FractionExercise(Context context, int limit) {
        super(context);
        int range = 2;
        // 1 or 2 questions before duplicates are removed.
        int questionNum = random.nextInt(range)+1;
        for (int i=0; i<questionNum; i++) {
            FractionQuestion fq = new FractionQuestion(limit);
            questions.add(fq);
        }
        // Rebuilding through a HashSet can change the list order, and two equal fractions leave a
        // single question.
        questions = (ArrayList) removeDuplicates(questions).clone();
    }
    public static ArrayList removeDuplicates(ArrayList arrayList) {
        // Create a Set from the ArrayList to remove duplicates
        Set<FractionQuestion> set = new HashSet<>(arrayList);

        // Convert the Set back to an ArrayList
        ArrayList newArrayList = new ArrayList(set);

        return newArrayList;
    }

    /**
     * Runs in two passes: the first stops with a hint dialog if any row has an empty field, so
     * nothing is marked until every row is filled. In either pass, a row the layout manager has
     * not laid out ends the check without a message.
     */
    private void checkAnswers(LinearLayoutManager layoutManager, FragmentManager fragmentManager, Button buttonSubmit, Button buttonFinish, View v) {
        //check all answers are filled in
        for (int i=0; i<questions.size(); i++) {
            View b = layoutManager.findViewByPosition(i);
            if (b==null) {
                Log.e("Fraction_6", "clockList,i="+i);
                return;
            }
            EditText numerator = b.findViewById(R.id.numeratorInput);
            String x = numerator.getText().toString().trim();
            EditText denominator = b.findViewById(R.id.denominatorInput);
            String y = denominator.getText().toString().trim();
            if (x.equals("")||y.equals("")) {
                AppUtils.showHintDialog("empty_answer", fragmentManager);
                return;
            }
        }

        for (int idx=0; idx<questions.size(); idx++) {
            View r = layoutManager.findViewByPosition(idx);
            if (r==null) {
                Log.e("Fraction_6", "clockList,i="+idx);
                return;
            }
            TextView result = r.findViewById(R.id.answerLabel);
            EditText numerator = r.findViewById(R.id.numeratorInput);
            String x = numerator.getText().toString().trim();
            EditText denominator = r.findViewById(R.id.denominatorInput);
            String y = denominator.getText().toString().trim();

            // Compares text, not value: typed 1 and 3 build "1/3", which must match the valueText
            // label exactly, so 2/6 against a label of 1/3 counts as wrong.
            String z = x+"/"+y;
            TextView textViewEquationListItemHint = r.findViewById(R.id.valueText);
            String a = textViewEquationListItemHint.getText().toString().trim();

            if (z.equals(a)) {
                markCorrect(result);
            } else {
                // A wrong answer turns the numerator red and hands the denominator field to
                // markWrongHint with both labels.
                numerator.setTextColor(Color.RED);
                markWrongHint(result, denominator,textViewEquationListItemHint);
            }
            // Inputs are locked after marking so answers cannot be changed.
            denominator.setFocusable(false);
            denominator.setFocusableInTouchMode(false);
            numerator.setFocusable(false);
            numerator.setFocusableInTouchMode(false);
        }

        // Hiding submit keeps the check from running a second time.
        buttonSubmit.setVisibility(View.GONE);
        playResult(buttonFinish, fragmentManager);
    }

    private void notifyFinish(View view) {
        if (self.nextListener != null)
            self.nextListener.onNext();
    }

    public LinearLayout buildView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout linearLayoutFractionExercise = (LinearLayout) inflater.inflate(R.layout.fragment_arithmetic_answer, null);
        linearLayoutFractionExercise.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        TextView textView = linearLayoutFractionExercise.findViewById(R.id.textViewArithmeticAnswerCaption);
        textView.setText("认识分数");

        RecyclerView equationList = linearLayoutFractionExercise.findViewById(R.id.recyclerViewArithmeticAnswerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        equationList.setLayoutManager(layoutManager);

        // The adapter gets the same random source the questions were drawn from.
        FractionQuestionAdapter fqa = new FractionQuestionAdapter(context, questions, random);
        equationList.setAdapter(fqa);

        Button buttonSubmit = linearLayoutFractionExercise.findViewById(R.id.buttonArithmeticAnswerRequestMark);
        Button buttonFinish = linearLayoutFractionExercise.findViewById(R.id.buttonArithmeticAnswerFinish);
        buttonSubmit.setOnClickListener(view -> checkAnswers(layoutManager, fragmentManager, buttonSubmit, buttonFinish, view));
        buttonFinish.setOnClickListener(view -> notifyFinish(view));

        return linearLayoutFractionExercise;
    }
}
