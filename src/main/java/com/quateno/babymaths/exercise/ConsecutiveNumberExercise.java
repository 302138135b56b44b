/*
 * Builds one number-sense question around a random target: its two neighbours, the multiples of
 * ten on either side, and the ten it rounds to. The constructor fixes the target and wraps it in a
 * one-element list for the ruler view. createView fills three views with the expected answers from
 * the text helpers, and the check handler recomputes the same five values to grade five inputs.
 * Grading needs all five inputs filled, accepts either order within each pair, then hides the
 * check button and calls playResult with the next button.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.customView.RulerView;

import java.util.ArrayList;

public class ConsecutiveNumberExercise extends ExerciseBase{

    /**
     * Only ever holds the target; this is the list the ruler view is given.
     */
    public ArrayList numbers = new ArrayList<>();
    public int target;

    public ConsecutiveNumberExercise(Context context) {
        super(context);
        // nextInt(38) + 11 gives a value from 11 to 48.
        target = random.nextInt(38) + 11;
        // The % 5 test already covers % 10. A multiple of 5 moves one up or down with even odds,
        // so 20 becomes 19 or 21 and 45 becomes 44 or 46. The target therefore stays within 11 to
        // 48 and its ones digit is never 0 or 5, so the rounding question never meets a tie.
        if (target % 10 == 0 || target % 5 ==0) {
            if (random.nextInt(2) == 1)
                target = target - 1;
            else
                target = target + 1;
        }

        numbers.add(target);
    }

    private void onNextClicked(View view) {
        if (self.nextListener != null)
            self.nextListener.onNext();
    }

    public LinearLayout createView(LayoutInflater inflater, final FragmentManager fragmentManager) {
        LinearLayout l = (LinearLayout) inflater.inflate(R.layout.fragment_find_near_numbers, null);
        l.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        LinearLayout sub = l.findViewById(R.id.subject);
        // applyThemeBackground casts this layout's background, so that background must be a
        // GradientDrawable.
        applyThemeBackground(sub);

        RulerView rulerView = l.findViewById(R.id.rulerView);
        rulerView.setNumbers(numbers);
        rulerView.invalidate();

        ((TextView) l.findViewById(R.id.answered1)).setText(neighborsText());
        ((TextView) l.findViewById(R.id.answered2)).setText(roundedRangeText());
        ((TextView) l.findViewById(R.id.answered3)).setText(nearestTenText());

        final Button check = l.findViewById(R.id.done);
        final Button next = l.findViewById(R.id.next);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText answerInput1 = l.findViewById(R.id.answerInput1);
                EditText answerInput2 = l.findViewById(R.id.answerInput2);
                EditText answerInput3 = l.findViewById(R.id.answerInput3);
                EditText answerInput4 = l.findViewById(R.id.answerInput4);
                EditText answerInput5 = l.findViewById(R.id.answerInput5);

                String a = answerInput1.getText().toString().trim();
                String b = answerInput2.getText().toString().trim();
                String c = answerInput3.getText().toString().trim();
                String d = answerInput4.getText().toString().trim();
                String e = answerInput5.getText().toString().trim();

                // All five inputs must be non-blank before anything is parsed or marked.
                if (a.equals("") || b.equals("") || c.equals("") || d.equals("") || e.equals(""))
                {
                    AppUtils.showHintDialog( "empty_answer", fragmentManager);
                    return;
                }

                int a1 = Integer.parseInt(a);
                int b1 = Integer.parseInt(b);
                int c1 = Integer.parseInt(c);
                int d1 = Integer.parseInt(d);
                int e1 = Integer.parseInt(e);

                Log.e("ConsecutiveNumbers_1", "answer=" +a1+","+b1+","+c1+","+d1+","+e1);
                // Worked for target 24: neighbours 25 and 23, tens 20 and 30, rounding 20; for 27
                // the rounding gives 30 because the ones digit is above 5.
                int a_answer = target + 1;
                int b_answer = target -1;
                int c_answer = target / 10 * 10;
                int d_answer = (target / 10+1) * 10;
                int e_answer = (target % 10) > 5 ? (target / 10+1) * 10 : target / 10 * 10;
                Log.e("ConsecutiveNumbers_1", "standard_answer=" +a_answer+","+b_answer+","+c_answer+","+d_answer+","+e_answer);

                TextView result1 = l.findViewById(R.id.answerResult1);
                TextView result2 = l.findViewById(R.id.answerResult2);
                TextView result3 = l.findViewById(R.id.answerResult3);

                // These views already show the expected answers set in createView, and they are
                // what markWrongHint receives when a part is wrong.
                TextView answer1 = l.findViewById(R.id.answered1);
                TextView answer2 = l.findViewById(R.id.answered2);
                TextView answer3 = l.findViewById(R.id.answered3);

                // Each pair is accepted in either order, so 23,25 scores the same as 25,23.
                if ((a1 == a_answer && b1 == b_answer) || (a1 == b_answer && b1== a_answer))
                    markCorrect(result1);
                else
                    markWrongHint(result1, null, answer1);

                if ((c1 == c_answer && d1 == d_answer) || (c1 == d_answer && d1== c_answer))
                    markCorrect(result2);
                else
                    markWrongHint(result2, null, answer2);

                if (e1 == e_answer)
                    markCorrect(result3);
                else
                    markWrongHint(result3, null, answer3);

                check.setVisibility(View.GONE);
                playResult(next,fragmentManager);
            }
        });

        next.setOnClickListener((View view) -> {onNextClicked(view);});
        return l;
    }

    public final String neighborsText() {
        // For 24 this gives "25,23", with the higher neighbour first.
        return (target + 1) + "," + (target - 1);
    }

    public final String roundedRangeText() {
        // Two-digit 10s: asks for the tens range (e.g. 20,30 for 24)
        int lower = target / 10 * 10;
        int upper = (target / 10 + 1) * 10;
        return lower + "," + upper;
    }

    public final String nearestTenText() {
        // A ones digit above 5 rounds up, e.g. 27 gives "30"; any other digit rounds down, e.g. 24
        // gives "20". The check handler uses the same rule for its fifth answer.
        if ((target % 10) > 5) {
            return String.valueOf((target / 10 + 1) * 10);
        }
        return String.valueOf(target / 10 * 10);
    }

    public void applyThemeBackground(LinearLayout subjectLayout) {
        GradientDrawable shape = (GradientDrawable) subjectLayout.getBackground();
        int color;
        // colorAccentL is used when the view model's base colour resource equals its default one,
        // and colorAccentH for any other.
        if (viewModel.getBaseColorResValue() == viewModel.getDefaultColorRes()) {
            color = R.color.colorAccentL;
        } else {
            color = R.color.colorAccentH;
        }
        // setColor changes the existing drawable in place before it is set back on the layout;
        // passing null resolves the colour without a theme.
        shape.setColor(context.getResources().getColor(color, null));
        subjectLayout.setBackground(shape);
    }
}
