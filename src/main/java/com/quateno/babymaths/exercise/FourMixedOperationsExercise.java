/*
 * Builds a calculation exercise of one or two GeneralEquation questions drawn from a fixed table
 * of operation templates. The questions are shown through ResultRowAdapter in a vertical
 * RecyclerView, and the check handler tests the quotient and, where it is shown, the remainder.
 * populateOperationTemplates fills the table, the constructor picks from it and removes equal
 * questions, and createView wires the buttons. checkAnswers checks every row for answers before
 * marking any, and takes expected values from each equation's mResultAtNum and mReminder rather
 * than from the row text.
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

public class FourMixedOperationsExercise extends ExerciseBase {
	/**
	 * Adds one list per equation type, 18 in all. The constructor picks among them uniformly, so
	 * adding or removing a block changes the odds of every other type. Lists with one template
	 * give single-operation questions and lists with two give two-operation ones. The four numbers
	 * go unchanged to SymbolRange, and their meaning is set there.
	 */
	public static void populateOperationTemplates(ArrayList opts) {
		// g is only the outer instance that the inner SymbolRange class needs. It is not
		// kept.
		GeneralEquation g = new GeneralEquation();
		//each entry holds the operation templates of one equation type
		{
			// The first four entries each hold one multiplication or division template.
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("×",1,10,10,99));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("×",1,10,100,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("÷",10,99,1,10));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("÷",100,999,1,10));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			// In two-template entries the templates are added in a fixed order, and that list
			// order is what GeneralEquation receives.
			a.add(g.new SymbolRange("×",1,10,10,99));
			a.add(g.new SymbolRange("+",1,9000,10,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("×",1,10,10,99));
			a.add(g.new SymbolRange("-",1,10000,10,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("×",1,10,100,999));
			a.add(g.new SymbolRange("-",1,9000,10,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("+",1,50,1,50));
			a.add(g.new SymbolRange("×",1,10,10,99));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("+",100,500,1,500));
			a.add(g.new SymbolRange("×",1,10,100,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("-",100,1000,1,500));
			a.add(g.new SymbolRange("×",1,10,100,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("-",11,100,1,100));
			a.add(g.new SymbolRange("×",1,10,100,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("÷",10,99,1,10));
			a.add(g.new SymbolRange("+",1,9000,1,99));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("÷",100,999,1,10));
			a.add(g.new SymbolRange("+",1,9000,100,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("÷",10,99,1,10));
			a.add(g.new SymbolRange("-",1,10000,1,99));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("÷",100,999,1,10));
			a.add(g.new SymbolRange("-",1,10000,100,999));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("÷",100,999,2,10));
			a.add(g.new SymbolRange("×",2,10,1,1000));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			// This entry and the last one each use the same operator twice.
			a.add(g.new SymbolRange("÷",50,82,6,10));
			a.add(g.new SymbolRange("÷",100,1000,2,10));
			opts.add(a);
		}
		{
			ArrayList a = new ArrayList();
			a.add(g.new SymbolRange("×",10,100,2,10));
			a.add(g.new SymbolRange("×",2,10,2,10));
			opts.add(a);
		}
	}
	/**
	 * Equality here is whatever GeneralEquation's equals and hashCode define, and the HashSet does
	 * not keep the original order.
	 */
	public static ArrayList removeDuplicates(ArrayList list)
	{
		// Store unique items in a set.
		HashSet<GeneralEquation> set = new HashSet<>(list);

		// Copy set items back to List
		return new ArrayList<GeneralEquation>(set);
	}
	public int questionCount = 10;
	public ArrayList<GeneralEquation> questions = new ArrayList<>();
	public FourMixedOperationsExercise(Context c){
		super(c);
		ArrayList calculations = new ArrayList();
		// The template table is rebuilt for each exercise instance.
		populateOperationTemplates(calculations);
		// Two independent picks, with replacement, from the 18 entries, so both questions can come
		// from the same type.
		for (int i = 0; i < 2; i++) {
			// The context must be an Activity, or this cast throws ClassCastException.
			GeneralEquation eq = new GeneralEquation((Activity) context, (ArrayList) calculations.get(random.nextInt(calculations.size())),
					ItemCatalog.ProblemType.CALCULATION);
			questions.add(eq); // may contain duplicates, removed below
		}
		// After removing duplicates, one or two questions remain.
		questions = (ArrayList) removeDuplicates(questions).clone();
	}

	private void checkAnswers(LinearLayoutManager manager, FragmentManager fragmentManager, Button viewById, Button buttonNext, View v) {
		boolean safeCheck = true;
		for (int i = 0; i < questions.size(); i++) {
			// If a row is not laid out, the check stops silently without a dialog or any marking.
			View view = manager.findViewByPosition(i);
			if (view == null) {
				Log.e("FourMixedOperations_5", "equationList,i=" + i);
				return;
			}
			EditText answer1 = view.findViewById(R.id.answerInput);
			LinearLayout layoutAnswer2 = view.findViewById(R.id.rowLayout);
			EditText answer2 = view.findViewById(R.id.remainderInput);
			String sAnswer1 = answer1.getText().toString();
			String sAnswer2 = answer2.getText().toString();
			// A remainder is required only when the row's remainder layout is visible.
			if (sAnswer1.equals("") || (layoutAnswer2.getVisibility() == View.VISIBLE && sAnswer2.equals(""))) {
				safeCheck = false;
				break;
			}
		}
		if (!safeCheck) {
			AppUtils.showHintDialog("empty_answer", fragmentManager);
			return;
		}
		for (int i = 0; i < questions.size(); i++) {
			View view = manager.findViewByPosition(i);
			if (view == null) {
				Log.e("FourMixedOperations_5", "equationList,i=" + i);
				return;
			}
			EditText answer1 = view.findViewById(R.id.answerInput);
			LinearLayout layoutAnswer2 = view.findViewById(R.id.rowLayout);
			EditText answer2 = view.findViewById(R.id.remainderInput);
			String sUserAnswer1 = answer1.getText().toString();
			String sUserAnswer2 = answer2.getText().toString();
			// A hidden remainder field is scored as "0", so such a row can only be correct when
			// mReminder.value prints as 0.
			if (layoutAnswer2.getVisibility() == View.GONE) {
				sUserAnswer2 = "0";
			}
			TextView tvResult = view.findViewById(R.id.answerLabel);
			TextView tvHint = view.findViewById(R.id.valueText);
			GeneralEquation eq = (GeneralEquation) questions.get(i);
			// The expected values come from the equation objects, not from the text shown in the
			// row.
			String sAnswer1 = String.valueOf(eq.mResultAtNum.value);
			String sAnswer2 = String.valueOf(eq.mReminder.value);
			// Both parts must match exactly as typed. The text is not trimmed, so " 12" or "012"
			// does not match "12".
			if (sUserAnswer1.equals(sAnswer1) && sUserAnswer2.equals(sAnswer2)) {
				markCorrect(tvResult);
			} else {
				markWrongHint(tvResult, null, tvHint);
			}
			// Both inputs are locked after marking, including a hidden remainder field.
			answer1.setFocusable(false);
			answer1.setFocusableInTouchMode(false);
			answer2.setFocusable(false);
			answer2.setFocusableInTouchMode(false);
		}
		//after check, hide the "check" button
		viewById.setVisibility(View.GONE);
		// The check button is hidden only after every row has been marked.
		playResult( buttonNext, fragmentManager);
	}
	public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
		// This reuses the continuous-division layout. Rows from ResultRowAdapter must provide
		// answerInput, remainderInput, rowLayout, answerLabel and valueText.
		LinearLayout mainLayout = (LinearLayout) inflater.inflate(R.layout.exercise_continuous_division_calculation,null);
		mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		//set question mark
		TextView tv = mainLayout.findViewById(R.id.ques_mark);
		tv.setText("\u8ba1\u7b97\u9898\uff1a");

		RecyclerView recyclerViewHor = mainLayout.findViewById(R.id.rv_equationlist);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerViewHor.setLayoutManager(manager);
		// The adapter receives the same questions list that checkAnswers reads, so row position i
		// matches questions.get(i).
		ResultRowAdapter adapter = new ResultRowAdapter(context, questions);
		recyclerViewHor.setAdapter(adapter);
		Button buttonCheck = mainLayout.findViewById(R.id.check);
		Button buttonNext = mainLayout.findViewById(R.id.next);
		//check button is being clicked
		buttonCheck.setOnClickListener(v -> checkAnswers(manager, fragmentManager, buttonCheck, buttonNext, v));
		//press next button to jump to next exercise
		buttonNext.setOnClickListener(v -> onFinishClicked(v));
		return mainLayout;
	}
	/**
	 * Does nothing when no next listener is set.
	 */
	private void onFinishClicked(View v) {
		if (self.nextListener != null) {
			self.nextListener.onNext();
		}
	}
}
