/*
 * Creates up to two word problems from eight fixed operator templates and shows them in a
 * RecyclerView through QuestionAdapter. The constructor draws templates without replacement,
 * passes each one with the activity to GeneralEquation, and keeps each non-null mQuestion. The
 * list is then passed through ListCopier.removeDuplicates and cloned. The check button hides
 * itself and calls playResultAt with the problem count, and the next button forwards to the next
 * listener.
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

public class WordProblemExercise4 extends ExerciseBase {
    /**
     * Holds zero to two questions, because a generator whose mQuestion is null adds nothing.
     */
    public ArrayList<GeneralEquation.Question> wordProblems = new ArrayList<>();


    /**
     * The context must be an Activity, since it is cast for GeneralEquation.
     */
    public WordProblemExercise4(Context context) {
        super(context);
        ArrayList<ArrayList<GeneralEquation.SymbolRange>> grade4TypeList = new ArrayList<>();
        buildProblemTypes(grade4TypeList);
        // Exactly two draws are made from the template list.
        for (int i = 0; i < 2; i++) {
            ArrayList<GeneralEquation.SymbolRange> question = grade4TypeList.get(random.nextInt(grade4TypeList.size()));
            GeneralEquation generator = new GeneralEquation((Activity) this.context, question, ItemCatalog.ProblemType.WORD_PROBLEM);
            // Removing the drawn template makes the second draw pick a different one.
            grade4TypeList.remove(question);
            GeneralEquation.Question generated = generator.mQuestion;
            if (generated != null) {
                wordProblems.add(generated);
            }
        }
        wordProblems = (ArrayList<GeneralEquation.Question>) ListCopier.removeDuplicates(wordProblems).clone();
    }

    /**
     * Appends the templates to the list it is given. Each inner list is one template made of one
     * or two SymbolRanges, and there must be at least two templates for the two draws above.
     */
    public static void buildProblemTypes(ArrayList<ArrayList<GeneralEquation.SymbolRange>> questionList) {
        // This instance only serves as the enclosing object that the inner SymbolRange class
        // needs; it is not used to produce a question here.
        GeneralEquation generator2 = new GeneralEquation();
        ArrayList<GeneralEquation.SymbolRange> quest = new ArrayList<>();
        // Two single-operator templates come first, followed by six two-operator ones.
        quest.add(generator2.new SymbolRange("×", 10, 80, 10, 30));
        questionList.add(quest);
        quest = new ArrayList<>();
        quest.add(generator2.new SymbolRange("÷", 100, 1000, 10, 50));
        questionList.add(quest);
        quest = new ArrayList<>();
        quest.add(generator2.new SymbolRange("÷", 1000, 2000, 30, 100));
        quest.add(generator2.new SymbolRange("-", 2, 100, 100, 999));
        questionList.add(quest);
        quest = new ArrayList<>();
        quest.add(generator2.new SymbolRange("×", 10, 80, 10, 100));
        quest.add(generator2.new SymbolRange("+", 1, 100, 10, 999));
        questionList.add(quest);
        quest = new ArrayList<>();
        quest.add(generator2.new SymbolRange("+", 10, 50, 10, 50));
        quest.add(generator2.new SymbolRange("×", 10, 99, 100, 999));
        questionList.add(quest);


        quest = new ArrayList<>();
        quest.add(generator2.new SymbolRange("-", 100, 1000, 10, 200));
        quest.add(generator2.new SymbolRange("×", 10, 100, 100, 999));
        questionList.add(quest);
        quest = new ArrayList<>();
        quest.add(generator2.new SymbolRange("×", 10, 50, 10, 99));
        quest.add(generator2.new SymbolRange("-", 100, 1000, 10, 999));
        questionList.add(quest);
        quest = new ArrayList<>();
        quest.add(generator2.new SymbolRange("÷", 100, 999, 10, 50));
        quest.add(generator2.new SymbolRange("+", 2, 10, 100, 999));
        questionList.add(quest);
    }

    private void onStartClick(Button btnCheck, Button btnNext, FragmentManager fragmentManager, View view) {
        // The check button is hidden first so the result step runs only once. playResultAt is
        // given the number of problems actually generated.
        btnCheck.setVisibility(View.GONE);
        playResultAt(btnNext, wordProblems.size(), fragmentManager);
    }

    private void onNextClick(View view) {
        // Does nothing if no next listener has been set.
        ExerciseBase.OnNextListener listener = self.nextListener;
        if (listener != null)
            listener.onNext();
    }

    /**
     * Inflates the layout, lists wordProblems vertically through QuestionAdapter, and wires the
     * check and next buttons.
     */
    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_question_2, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        RecyclerView recyclerView = view.findViewById(R.id.question_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new QuestionAdapter(context, wordProblems));
        Button btnCheck = view.findViewById(R.id.check_button);
        Button btnNext = view.findViewById(R.id.next_button);

        btnCheck.setOnClickListener(view1 -> onStartClick(btnCheck, btnNext, fragmentManager, view1));
        btnNext.setOnClickListener(this::onNextClick);

        return view;
    }
}
