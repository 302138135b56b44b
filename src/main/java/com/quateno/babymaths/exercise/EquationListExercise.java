/*
 * Builds a one-element problem list holding a single AppUtils.QuestionGenerator, made from the
 * caller's source list and count, and shows it through a QuestionAdapter in a vertical
 * RecyclerView. The submit button reads no answers itself: it hides itself and hands the return
 * button, the list size and the fragment manager to playResultAt. The return button then forwards
 * to the registered next-listener.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.QuestionAdapter;

import java.util.ArrayList;

import model.ListCopier;

public class EquationListExercise extends ExerciseBase {

    /**
     * Starts with the generator added in the constructor, then is swapped for the de-duplicated
     * clone that createView binds to the adapter.
     */
    public ArrayList problems = new ArrayList();
    public ArrayList source_list = null;
    /**
     * The default of 20 is always overwritten by the constructor's count argument.
     */
    public int count = 20;

    public EquationListExercise(Context c, int _count, ArrayList source) {
        super(c);
        source_list = source;
        count = _count;
        AppUtils.QuestionGenerator mcl = new AppUtils.QuestionGenerator(random, count, source_list);
        problems.add(mcl);

        // Reassigning the field means the adapter in createView binds this cloned list, not the
        // list the generator was first added to.
        problems = (ArrayList) ListCopier.removeDuplicates(problems).clone();

    }

    private void onBackClick(View _v) {
        // With no next-listener registered, a return click is simply ignored.
        if ( null != self.nextListener )
            self.nextListener.onNext();
    }

    private void onCheckClick(Button check, Button next, FragmentManager fm, View _v ) {
        check.setVisibility(View.GONE);
        playResultAt(next, problems.size(), fm);
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fm) {
        LinearLayout KeshiYunSuan = (LinearLayout) inflater.inflate(R.layout.layout_word_problem, null);
        KeshiYunSuan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView list = KeshiYunSuan.findViewById(R.id.equationList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
        QuestionAdapter adapter = new QuestionAdapter(context, problems);
        list.setAdapter(adapter);

        Button returnButton = KeshiYunSuan.findViewById(R.id.return_button);
        Button checkButton = KeshiYunSuan.findViewById(R.id.submit_button);
        checkButton.setOnClickListener(v -> onCheckClick( checkButton, returnButton, fm, v) );
        returnButton.setOnClickListener(v -> onBackClick(v));

        return KeshiYunSuan;
    }
}
