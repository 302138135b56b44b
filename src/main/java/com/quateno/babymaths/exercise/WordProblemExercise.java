/*
 * Builds a single word problem by asking GeneralEquation for a WORD_PROBLEM question with a
 * randomly chosen operator set, then shows it in the shared word_problem layout. The check button
 * compares no answers; it hides itself and calls playResultAt with the problem count. The next
 * button forwards to nextListener.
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

public class WordProblemExercise extends ExerciseBase {
    /**
     * Overwritten by the constructor argument; the problem generation below does not read it.
     */
    public int count = 20;
    public ArrayList problems= new ArrayList();
    public ArrayList wordList;
    public WordProblemExercise(Context context, int count, ArrayList wordList) {
        super(context);
        this.wordList = wordList;
        this.count = count;
        GeneralEquation questionBank;
        ArrayList mixedList1 = new ArrayList() {
            {
                add("×");
                add("-");
            }
        };
        ArrayList mixedList2 = new ArrayList() {
            {
                add("×");
                add("+");
            }
        };
        // Type 0 mixes × with -, type 1 uses × alone, and type 2 mixes × with +; each is equally
        // likely.
        int type = random.nextInt(3);
        if (type == 0) {
            // The cast requires context to be an Activity.
            questionBank = new GeneralEquation((Activity)context, mixedList1,100,10, ItemCatalog.ProblemType.WORD_PROBLEM);
        } else if (type == 1) {
            questionBank = new GeneralEquation((Activity)context, "×",100,10, ItemCatalog.ProblemType.WORD_PROBLEM);
        } else {
            questionBank = new GeneralEquation((Activity)context, mixedList2,100,10, ItemCatalog.ProblemType.WORD_PROBLEM);
        }

        // Only the single mQuestion of the generated bank is added, so the list holds one entry
        // before deduplication.
        this.problems.add(questionBank.mQuestion);
        // The field is reassigned to a shallow clone of the removeDuplicates result, which must be
        // an ArrayList for the cast to succeed.
        problems = (ArrayList) ListCopier.removeDuplicates(problems).clone();
    }

    private void onNextClick(View view) {
        // Does nothing when no listener is registered.
        if (self.nextListener != null) self.nextListener.onNext();
    }

    private void  onCheckClick(Button checkButton,Button nextButton, FragmentManager fragmentManager, View v) {
        checkButton.setVisibility(View.GONE);
        // The count passed is the size of the list after deduplication.
        playResultAt(nextButton,problems.size(), fragmentManager);
    }

    public LinearLayout createLayout(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout wordProblemLayout = (LinearLayout)inflater.inflate(R.layout.word_problem, null);
        wordProblemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        RecyclerView recyclerView = wordProblemLayout.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView的列表样式,这里演示列表样式为垂直列表样式
        recyclerView.setLayoutManager(linearLayoutManager);
        // QuestionAdapter receives the same list whose size is later passed to playResultAt.
        QuestionAdapter adapter = new QuestionAdapter(context,problems);
        recyclerView.setAdapter(adapter);
        Button nextButton = wordProblemLayout.findViewById(R.id.next);
        nextButton.setOnClickListener(this::onNextClick);
        Button checkButton = wordProblemLayout.findViewById(R.id.check);
        checkButton.setOnClickListener((v) -> onCheckClick(checkButton,nextButton,fragmentManager, v));

        return wordProblemLayout;
    }
}
