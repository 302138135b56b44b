/*
 * Builds one or two doubling or halving statements, each with left and right values and a randomly
 * chosen side that the pupil must fill in, and shows them through LeftRightAnswerAdapter in
 * createTopicView. The check handler reads each row's visible views: a first pass aborts with a
 * hint if any chosen box is empty, and a second pass compares each trimmed input with the row's
 * answer text, marks it and locks the input. Afterwards check is hidden and the result is played,
 * and next forwards to the shared next listener.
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
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.LeftRightAnswerAdapter;

import java.util.ArrayList;

public class DoubleHalfExercise extends ExerciseBase {
    public DoubleHalfEquation template = new DoubleHalfEquation();
    /**
     * Raw list holding DoubleHalfEquation objects; the check handler casts each element back.
     */
    public ArrayList equations = new ArrayList();

    public DoubleHalfExercise(Context context) {
        super(context);

        // the bound is drawn again on every pass, so the count is 1 or 2
        for (int i = 0; i < random.nextInt(2) + 1; i++) {
            DoubleHalfEquation equation = new DoubleHalfEquation();
            equations.add(equation);
        }
    }

    public class DoubleHalfEquation {
        /**
         * Chooses which box (left or right) the pupil must fill for this row; drawn from the outer
         * exercise's random, so an equation needs an enclosing exercise instance.
         */
        public ItemCatalog.Side side = ItemCatalog.Side.values()[random.nextInt(ItemCatalog.Side.values().length)];
        public int left;
        public int right;
        public String phrase;

        @Override
        public String toString() {
            return left + phrase + right;
        }

        /**
         * Doubling picks left from 1 to 10 and sets right to twice it (7 gives "7 加一倍是 14");
         * halving picks right from 1 to 10 and doubles it into left, so the half is always a whole
         * number (6 gives "12 的一半是 6").
         */
        public DoubleHalfEquation() {
            boolean plus = random.nextBoolean();
            if (plus) {
                phrase = " 加一倍是 ";
                left = random.nextInt(10) + 1;
                right = left + left;
            } else {
                phrase = " 的一半是 ";
                right = random.nextInt(10) + 1;
                left = right + right;
            }
            Log.e("Doule_Half_1", this.toString());
        }
    }

    private void onNextClick(View v) {
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    public LinearLayout createTopicView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout topic = (LinearLayout) inflater.inflate(R.layout.topic, null);
        topic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView instruction = topic.findViewById(R.id.instruction_textview);
        instruction.setText("填写数字");
        RecyclerView equationList = topic.findViewById(R.id.equations_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        equationList.setLayoutManager(linearLayoutManager);

        LeftRightAnswerAdapter adapter = new LeftRightAnswerAdapter(context, equations);
        equationList.setAdapter(adapter);

        Button check = topic.findViewById(R.id.check);
        Button next = topic.findViewById(R.id.next);

        check.setOnClickListener(clickedView -> {
            // First pass only checks for empty answers, so nothing is marked until every row is
            // filled; a row not currently laid out makes findViewByPosition return null and
            // abandons the whole check.
            for (int i = 0; i < equations.size(); i++) {
                DoubleHalfEquation equation = (DoubleHalfEquation) equations.get(i);
                View resultView = linearLayoutManager.findViewByPosition(i);
                if (resultView == null) {
                    Log.e("Doule_Half_1", "equationList,i=" + i);
                    return;
                }
                EditText a;
                // side decides which of the row's two edit boxes holds the pupil's answer.
                if (equation.side == ItemCatalog.Side.LEFT) {
                    a = resultView.findViewById(R.id.et_editnumber_dialog_left);
                } else {
                    a = resultView.findViewById(R.id.et_editnumber_dialog_right);
                }

                String a1 = a.getText().toString().trim();
                if (a1.equals("")) {
                    AppUtils.showHintDialog("empty_answer", fragmentManager);
                    return;
                }
            }

            for (int i = 0; i < equations.size(); i++) {
                DoubleHalfEquation equation = (DoubleHalfEquation) equations.get(i);
                View resultView = linearLayoutManager.findViewByPosition(i);
                if (resultView == null) {
                    Log.e("Doule_Half_1", "equationList,i=" + i);
                    return;
                }
                EditText a;
                TextView right_a;
                TextView fill_result = resultView.findViewById(R.id.iv_result_fill);
                // Both branches read the expected answer from the same tv_leftright_answer view;
                // only the edit box differs by side.
                if (equation.side == ItemCatalog.Side.LEFT) {
                    a = resultView.findViewById(R.id.et_editnumber_dialog_left);
                    right_a = resultView.findViewById(R.id.tv_leftright_answer);
                } else {
                    a = resultView.findViewById(R.id.et_editnumber_dialog_right);
                    right_a = resultView.findViewById(R.id.tv_leftright_answer);
                }

                String a1 = a.getText().toString().trim();
                String right_a1 = right_a.getText().toString().trim();
                // Trimmed text comparison, so surrounding spaces in the input do not count against
                // the pupil.
                if (a1.equals(right_a1))
                    markCorrect(fill_result);
                else
                    markWrongHint(fill_result,a,right_a);
                // Locking the box after grading keeps the marked answer from being changed.
                a.setFocusable(false);
                a.setFocusableInTouchMode(false);
            }

            // Hiding check stops the rows from being graded a second time.
            check.setVisibility(View.GONE);
            playResult(next, fragmentManager);

        });

        next.setOnClickListener(clickedView -> onNextClick(clickedView));
        return topic;
    }
}
