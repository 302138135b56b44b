/*
 * Builds a calculator-practice page. The constructor draws one or two GeneralEquation questions
 * from a fixed table of operation templates, and createView lists them in a RecyclerView. In each
 * row the child types an answer and, where the remainder field is shown, a remainder. The check
 * button runs two passes over the rows held by the layout manager: the first refuses to grade
 * while any required field is empty, and the second compares each input with the equation's stored
 * result and remainder, marks the row and locks its inputs. After grading, the check button is
 * hidden and playResult takes over, while the finish button passes control to the next listener
 * from ExerciseBase.
 */
package com.quateno.babymaths.exercise;

import android.app.Activity;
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
import com.quateno.babymaths.GeneralEquation;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.ResultRowAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class CalculatorExercise extends ExerciseBase {

    public int questionCount = 10;

    public ArrayList<GeneralEquation> questions = new ArrayList<>();

    /**
     * 使用计算器练习
     */
    public CalculatorExercise(Context context) {
        super(context);

        // nextInt(2) is 0 or 1, so one or two questions are generated before duplicates are
        // dropped.
        int domainCount = random.nextInt(2) + 1;

        ArrayList<ArrayList<GeneralEquation.SymbolRange> > operationTypes = new ArrayList<>();
        // buildOperationTypes only appends, so a fresh list holds exactly its 11 templates, each
        // equally likely to be drawn below.
        buildOperationTypes(operationTypes);

        for (int i=0; i<domainCount; i++) {
            // Templates are drawn with replacement, so both questions can come from the same
            // template. The cast needs the Context to be an Activity; any other Context throws
            // ClassCastException here.
            GeneralEquation generalEquation = new GeneralEquation((Activity)this.context,
                    operationTypes.get(random.nextInt(operationTypes.size())), ItemCatalog.ProblemType.CALCULATION, false);
            questions.add(generalEquation);
        }

        // Deduplication goes through a HashSet, so which questions count as equal rests on
        // GeneralEquation's equals and hashCode. The surviving order follows set iteration, not
        // generation order. The cast is needed because removeDuplicates returns a raw ArrayList,
        // and clone makes a shallow copy.
        questions = (ArrayList<GeneralEquation>)removeDuplicates(questions).clone();
    }

    /**
     * Appends 11 templates to operationTypes; each inner list is the chain of operations for one
     * question, in order. The four numbers go straight into GeneralEquation.SymbolRange.
     */
    public static void buildOperationTypes(ArrayList<ArrayList<GeneralEquation.SymbolRange> > operationTypes) {
        // SymbolRange is an inner class, so an enclosing GeneralEquation instance is needed to
        // create it.
        GeneralEquation builder = new GeneralEquation();
        ArrayList<GeneralEquation.SymbolRange> ops1 = new ArrayList<>();
        ops1.add(builder.new SymbolRange("+",10000, 100000, 10000, 100000));
        operationTypes.add(ops1);

        ArrayList<GeneralEquation.SymbolRange> ops2 = new ArrayList<>();
        ops2.add(builder.new SymbolRange("-",10000, 100000, 10000, 100000));
        operationTypes.add(ops2);

        ArrayList<GeneralEquation.SymbolRange> ops3 = new ArrayList<>();
        ops3.add(builder.new SymbolRange("×",100, 10000, 100, 10000));
        operationTypes.add(ops3);

        ArrayList<GeneralEquation.SymbolRange> ops4 = new ArrayList<>();
        ops4.add(builder.new SymbolRange("÷",1000, 10000, 10, 1000));
        operationTypes.add(ops4);

        // From here each template holds two or three ranges instead of one. Templates 10 and 11
        // mix multiplication and division, in opposite orders.
        ArrayList<GeneralEquation.SymbolRange> ops5 = new ArrayList<>();
        ops5.add(builder.new SymbolRange("+",10000, 100000, 10000, 100000));
        ops5.add(builder.new SymbolRange("+",10000, 100000, 10000, 100000));
        operationTypes.add(ops5);

        ArrayList<GeneralEquation.SymbolRange> ops6 = new ArrayList<>();
        ops6.add(builder.new SymbolRange("+",10000, 100000, 10000, 100000));
        ops6.add(builder.new SymbolRange("+",10000, 100000, 10000, 100000));
        ops6.add(builder.new SymbolRange("+",10000, 100000, 10000, 100000));
        operationTypes.add(ops6);

        ArrayList<GeneralEquation.SymbolRange> ops7 = new ArrayList<>();
        ops7.add(builder.new SymbolRange("-",10000, 100000, 10000, 100000));
        // The second subtraction range differs from the first only in its first bound, which is 0
        // instead of 10000.
        ops7.add(builder.new SymbolRange("-",0, 100000, 10000, 100000));
        operationTypes.add(ops7);

        ArrayList<GeneralEquation.SymbolRange> ops8 = new ArrayList<>();
        ops8.add(builder.new SymbolRange("×",10, 100, 10, 100));
        ops8.add(builder.new SymbolRange("×",10, 1000, 100, 1000));
        operationTypes.add(ops8);

        ArrayList<GeneralEquation.SymbolRange> ops9 = new ArrayList<>();
        ops9.add(builder.new SymbolRange("÷",100, 1000, 1, 10));
        ops9.add(builder.new SymbolRange("÷",1000, 100000, 1, 10));
        operationTypes.add(ops9);

        ArrayList<GeneralEquation.SymbolRange> ops10 = new ArrayList<>();
        ops10.add(builder.new SymbolRange("×",10, 100, 10, 100));
        ops10.add(builder.new SymbolRange("÷",10000, 100000, 10, 999));
        operationTypes.add(ops10);

        ArrayList<GeneralEquation.SymbolRange> ops11 = new ArrayList<>();
        ops11.add(builder.new SymbolRange("÷",1000, 100000, 100, 1000));
        ops11.add(builder.new SymbolRange("×",10, 100, 10, 999));
        operationTypes.add(ops11);
    }


    /**
     * Raw-typed, so any list can be passed. An empty list gives an empty result, and a null
     * argument makes the HashSet constructor throw NullPointerException. The result's element
     * order is not the input order.
     */
    public static ArrayList removeDuplicates(ArrayList al){
        HashSet h = new HashSet(al);
        return new ArrayList(h);
    }

    /**
     * With no listener set, the finish button does nothing. self and nextListener are inherited
     * from ExerciseBase.
     */
    private void onFinishClicked(View v) {
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout root;
        // Inflating with a null parent drops the root's XML layout parameters, so full-size
        // parameters are set explicitly on the next line.
        root = (LinearLayout) inflater.inflate(R.layout.layout_selectlist, null);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView tvQuestion = root.findViewById(R.id.textview_questiontitle);
        tvQuestion.setText("使用计算器计算：");

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview_allquestions);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        //创建并设置Adapter
        ResultRowAdapter mAdapter = new ResultRowAdapter(context, questions);
        // The adapter gets the same questions list the check handler indexes, so row position i
        // corresponds to questions.get(i).
        recyclerView.setAdapter(mAdapter);

        Button buttonCheck = root.findViewById(R.id.button_check);
        Button buttonFinish = root.findViewById(R.id.button_finish);
        buttonCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                // This first pass only validates. An empty answer, or an empty remainder in a row
                // whose remainder container is VISIBLE, shows the empty_answer hint and returns
                // before any row is marked.
                for (i=0; i<questions.size(); i++) {
                    // findViewByPosition returns null for a position that is not currently laid
                    // out; the handler then logs and stops without grading.
                    View childView = llm.findViewByPosition(i);
                    if (childView == null) {
                        Log.e("Calculator_6", "equationList,i=" + i);
                        return;
                    }

                    EditText etResult = childView.findViewById(R.id.answerInput);
                    LinearLayout vRemainderC = childView.findViewById(R.id.rowLayout);
                    EditText etRemainder = childView.findViewById(R.id.remainderInput);

                    String sResult = etResult.getText().toString();
                    String sRemainder = etRemainder.getText().toString();

                    if (sResult.equals("") || ((vRemainderC.getVisibility() == View.VISIBLE) && sRemainder.equals(""))) {
                        AppUtils.showHintDialog("empty_answer",fragmentManager);
                        return;
                    }
                }

                // The second pass grades each row, then makes both inputs non-focusable so answers
                // can no longer be edited.
                for (i = 0; i < questions.size(); i++) {
                    View childView = llm.findViewByPosition(i);
                    if (childView == null) {
                        Log.e("Calculator_6", "equationList,i=" + i);
                        return;
                    }

                    EditText etResult = childView.findViewById(R.id.answerInput);
                    LinearLayout vRemainderC = childView.findViewById(R.id.rowLayout);
                    EditText etRemainder = childView.findViewById(R.id.remainderInput);

                    String sResult = etResult.getText().toString();
                    String sRemainder = etRemainder.getText().toString();
                    // A row with its remainder container GONE is graded as remainder "0", so it
                    // passes only if mReminder.value prints as 0.
                    if (vRemainderC.getVisibility() == View.GONE) {
                        sRemainder = "0";
                    }

                    TextView tvSelf = childView.findViewById(R.id.answerLabel);
                    TextView tvAnswer = childView.findViewById(R.id.valueText);

                    GeneralEquation equation = questions.get(i);

                    // Both comparisons are exact string matches. Input "12" matches a stored value
                    // of 12, but "012" or "12 " do not, since nothing is trimmed or parsed.
                    if (sResult.equals(String.valueOf(equation.mResultAtNum.value))
                            && sRemainder.equals(String.valueOf(equation.mReminder.value))) {
                        markCorrect(tvSelf);
                    } else {
                        // null goes in place of the answer EditText; only the status label and the
                        // answer view are passed.
                        markWrongHint(tvSelf, null, tvAnswer);
                    }
                    etResult.setFocusable(false);
                    etResult.setFocusableInTouchMode(false);
                    etRemainder.setFocusable(false);
                    etRemainder.setFocusableInTouchMode(false);
                }

                // Hiding the check button means grading runs once per page; playResult then gets
                // the finish button.
                buttonCheck.setVisibility(View.GONE);
                playResult(buttonFinish, fragmentManager);
            }
        });

        buttonFinish.setOnClickListener((v)->onFinishClicked(v));

        return root;
    }

}
