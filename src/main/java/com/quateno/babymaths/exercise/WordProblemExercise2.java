/*
 * Builds a word-problem page from one randomly chosen operator set. A GeneralEquation of type
 * WORD_PROBLEM is generated, and its Question is listed through QuestionAdapter. No per-row
 * grading happens here: the check button only hides itself and hands playResultAt the number of
 * listed problems. The finish button calls the next listener.
 */
package com.quateno.babymaths.exercise;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.GeneralEquation;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.QuestionAdapter;

import java.util.ArrayList;

import model.ListCopier;

public class WordProblemExercise2 extends ExerciseBase {

    public int problemCount = 20;
    public ArrayList<ArrayList<String>> operatorSets;
    public ArrayList<GeneralEquation.Question> problems = new ArrayList<>();

    public WordProblemExercise2(Context context, int problemCount, ArrayList< ArrayList<String>> operatorSet) {
        super(context);

        this.operatorSets = operatorSet;
        this.problemCount = problemCount;

        // There are nine candidate operator lists, each with one or two operators. Double-brace
        // initialisation makes each an anonymous ArrayList subclass, which still compares element
        // by element through ArrayList.equals.
        ArrayList<ArrayList<String>> operatorSetContainer = new ArrayList<>();

        operatorSetContainer.add(new ArrayList<String>() {{
            add("÷");
        }});
        operatorSetContainer.add(new ArrayList<String>() {{
            add("×");
        }});
        operatorSetContainer.add(new ArrayList<String>() {{
            add("+");
        }});
        operatorSetContainer.add(new ArrayList<String>() {{
            add("-");
        }});
        operatorSetContainer.add(new ArrayList<String>() {{
            add("×");
            add("-");
        }});
        operatorSetContainer.add(new ArrayList<String>() {{
            add("×");
            add("+");
        }});
        operatorSetContainer.add(new ArrayList<String>() {{
            add("+");
            add("+");
        }});
        operatorSetContainer.add(new ArrayList<String>() {{
            add("-");
            add("-");
        }});
        operatorSetContainer.add(new ArrayList<String>() {{
            add("-");
            add("+");
        }});
        // Every candidate is equally likely. remove(Object) then takes out the first list whose
        // elements equal the chosen one.
        ArrayList<String> operatorSet1 = operatorSetContainer.get(random.nextInt(operatorSetContainer.size()));
        operatorSetContainer.remove(operatorSet1);
        // A one-element set goes to the constructor that takes a single operator string, and a
        // longer set to the one that takes the whole list. Both get the arguments 100 and 10 as
        // they stand.
        GeneralEquation.Question equation = (operatorSet1.size() == 1)
                ? new GeneralEquation((Activity)this.context, operatorSet1.get(0), 100, 10,
                ItemCatalog.ProblemType.WORD_PROBLEM).mQuestion
                : new GeneralEquation((Activity)this.context, operatorSet1, 100, 10
                , ItemCatalog.ProblemType.WORD_PROBLEM).mQuestion;
        // If generation yields no Question, problems stays empty and the page lists nothing.
        if (equation != null) problems.add(equation);

        // The cast requires ListCopier.removeDuplicates to return an ArrayList; clone gives a
        // shallow copy of that list.
        problems = (ArrayList<GeneralEquation.Question>) ListCopier.removeDuplicates(problems).clone();
    }

    private void onFinishClicked(View buttonFinish) {
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    /**
     * Answers are not read here. playResultAt gets problems.size(), which is 0 or 1 after the
     * constructor.
     */
    private void onCheckClicked(Button buttonCheck, Button buttonFinish, FragmentManager fragmentManager, View v) {
        buttonCheck.setVisibility(View.GONE);
        playResultAt(buttonFinish, problems.size(), fragmentManager);
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout root;
        // The layout is inflated with a null parent, so full-size layout parameters are set
        // explicitly on the next line.
        root = (LinearLayout) inflater.inflate(R.layout.layout_2lines, null);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview_allquestions);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        //创建并设置Adapter
        QuestionAdapter mAdapter = new QuestionAdapter(context, problems);
        recyclerView.setAdapter(mAdapter);
        Button buttonFinish = root.findViewById(R.id.button_finish);
        buttonFinish.setOnClickListener((v)->onFinishClicked(v));
        Button buttonCheck = root.findViewById(R.id.button_check);
        buttonCheck.setOnClickListener((v)->onCheckClicked(buttonCheck, buttonFinish, fragmentManager, v));
        return root;
    }

}
