/*
 * Builds a short add-and-subtract worksheet. The constructor draws two Equation objects from the
 * shared random source, and createView shows them in a vertical list whose rows the check button
 * reads back by position. Checking first refuses to grade while any answer is blank, then marks
 * each row against the text of its hint view and locks its input. It ends by hiding the check
 * button and passing the next button to playResult.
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
import com.quateno.babymaths.AppUtils.Equation;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ValueListAdapter;

import java.util.ArrayList;

/**
 * 加减法计算题
 */

public class AddSubtractExercise extends ExerciseBase{
    public int maxNumber = 21;
    public ArrayList questions = new ArrayList<>();

    public AddSubtractExercise self2 = this;

    public AddSubtractExercise (Context context, int maxNumberI) {
        super(context);
        // The bound handed to each Equation is one above the argument, so an argument of 20 gives
        // 21; the field's initial 21 is always replaced here.
        this.maxNumber = maxNumberI + 1;
        int quantity= 2;
        for (int i = 0; i < quantity; i++) {
            Equation equation = new Equation(random, maxNumber);
            Log.e("AddAndSubIn20", "equation = " + equation.toString() + equation.result);
            questions.add(equation);
        }
        // Replaces the list with a copy of what Equation.removeDuplicates returns; the adapter and
        // both checking passes use this list.
        questions = (ArrayList)Equation.removeDuplicates(questions).clone();
    }

    private void onNextClicked(View view) {
        // Does nothing when no listener has been set on the exercise.
        if (self2.nextListener != null)
            self2.nextListener.onNext();
    }

    public LinearLayout createView(LayoutInflater inflater, final FragmentManager fragmentManager) {

        // Inflated without a parent, so the full-size layout params are set by hand.
        LinearLayout v = (LinearLayout) inflater.inflate(R.layout.fragment_equation_in_ten, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        ((TextView) v.findViewById(R.id.description)).setText( "计算题：");

        RecyclerView numberList = v.findViewById(R.id.equationList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        numberList.setLayoutManager(layoutManager);
        ValueListAdapter adapter= new ValueListAdapter(context, questions);
        numberList.setAdapter(adapter);

        final Button check = v.findViewById(R.id.done);
        final Button next = v.findViewById(R.id.next);

        check.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                //check all, are all filled
                for (int i = 0; i < questions.size(); i++)  {
                    View v = layoutManager.findViewByPosition(i);
                    // A position with no laid-out view, such as one scrolled out of the list, ends
                    // the click with only a log line: no dialog and nothing graded.
                    if (v == null) {
                        Log.e("AddAndSubIn20", "numberList,i=" + i);
                        return;
                    }

                    String c = ((EditText) v.findViewById(R.id.answer)).getText().toString().trim();
                    if (c.equals(""))
                    {
                        // One blank answer stops the check before any row is marked.
                        AppUtils.showHintDialog("empty_answer", fragmentManager);
                        return;
                    }
                }

                // Reached only when every row has an answer, so marks are never applied to a
                // half-filled list.
                for (int i = 0; i < questions.size(); i++)  {
                    View v = layoutManager.findViewByPosition(i);
                    if (v == null) {
                        Log.e("AddAndSubIn20", "numberList,i=" + i);
                        return;
                    }

                    TextView result;
                    TextView hint;
                    EditText answerInput;
                    String myAnswer;

                    result = v.findViewById(R.id.result1);
                    hint = v.findViewById(R.id.hint1);
                    answerInput = ((EditText) v.findViewById(R.id.answer));

                    myAnswer = answerInput.getText().toString().trim();

                    // The hint view's text serves as the expected answer, compared as exact
                    // strings after trimming, so input " 12 " matches a hint of "12".
                    String answer = hint.getText().toString().trim();

                    if (myAnswer.equals(answer))
                    {
                        markCorrect(result);
                    } else
                    {
                        markWrongHint(result, answerInput, hint);
                    }

                    // Graded inputs stop taking focus, so answers can't be changed after marking.
                    answerInput.setFocusable(false);
                    answerInput.setFocusableInTouchMode(false);
                }

                // Hiding the check button keeps grading from running twice on the same rows.
                check.setVisibility(View.GONE);
                playResult(next,fragmentManager);
            }
        });
        next.setOnClickListener((View view) -> {onNextClicked(view);});

        return v;
    }
}
