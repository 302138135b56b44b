/*
 * Generates one or two random three-number questions, chained multiplication or chained division,
 * and shows them in a vertical RecyclerView through SimpleExerciseAdapter. Each DivisionEquation
 * builds its question and answer text in its constructor. That text is also its identity for
 * equals and hashCode, which the constructor's duplicate removal relies on. The check handler
 * first makes sure every row has an answer, then marks each row, locks its input, hides the check
 * button and hands the next button to playResult.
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
import com.quateno.babymaths.adapter.SimpleExerciseAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class ContinuousDivisionExercise extends ExerciseBase {
	/**
	 * This is an inner, non-static class, so it draws its numbers from the enclosing exercise's
	 * random.
	 */
	public class DivisionEquation {
	    public int operand1;
	    public int operand2;
	    public int operand3;
	    public int result;
	    public String operator = "×";
	    public String questionText = "";
	    public String answerText = "";
	    public DivisionEquation() {
	    	if (random.nextBoolean()) {
	    		//multiplication
	    		operator = "×";
	    		// Factors run 2..4, 2..4 and 2..9, so results range from 8 to 144. For example, 3
	    		// × 4 × 5 = 60.
	    		operand1 = random.nextInt(3) + 2;
	    		operand2 = random.nextInt(3) + 2;
	    		operand3 = random.nextInt(8) + 2;
	    		result = operand1 * operand2 * operand3;
	    	} else {
	    		//division
	    		operator = "÷";
	    		// The divisor operand2 runs from 1 to 8.
	    		operand2 = random.nextInt(8) + 1;
	    		// Using the square as the dividend makes a ÷ b ÷ c equal to b ÷ c. For example, 36
	    		// ÷ 6 ÷ 3 = 6 ÷ 3 = 2.
	    		operand1 = operand2 * operand2;
	    		// Every branch picks an operand3 that divides operand2 exactly, so result is
	    		// always a whole number. For example, operand2 = 6 allows a divisor of 2 or 3, and
	    		// operand2 = 5 allows 5 or 1.
	    		if (operand2 % 2 == 0) {
	    			if (random.nextBoolean())
	    				operand3 = 2;
	    			else
	    				operand3 = operand2 / 2;
	    		} else if (operand2 == 9) {
	    			operand3 = (int) Math.pow(3, random.nextInt(3));
	    		} else {
	    			if (random.nextBoolean())
	    				operand3 = operand2;
	    			else
	    				operand3 = 1;

	    		}
	    		result = operand2 / operand3;
	    	}
	    	// questionText ends with " = ". The answer is kept apart in answerText.
	    	questionText = "" + operand1 + " " + operator + " " + operand2 + " " + operator + " " + operand3 + " = ";
	    	answerText = String.valueOf(result);
	    	Log.e("MclDivContinuous_5", this.toString());
		}
	    @Override
	     public boolean equals(Object obj) {
	    	 // Two equations are equal when their question and answer text match, which means the
	    	 // same operator and the same three numbers.
	    	 DivisionEquation b = (DivisionEquation)obj;
		       return this.toString().equals(b.toString());
	    }
	    @Override
	    public int hashCode() {
	        // Built from the same text as equals, so HashSet groups equal questions together.
	        return this.toString().hashCode();
	    }
	    @Override
	    public String toString(){
	    	return questionText+answerText;
	    }
	}
        public ArrayList<DivisionEquation> equations = new ArrayList<>();
    /**
     * Passing the list through a HashSet drops equal questions but also loses their creation
     * order.
     */
    public static ArrayList removeDuplicates(ArrayList list)
    {
        // Store unique items in a set.
        HashSet<DivisionEquation> set = new HashSet<>(list);

        // Copy set items back to List
        return new ArrayList<DivisionEquation>(set);
    }
	public ContinuousDivisionExercise(Context context){
		super(context);
		// Gives one or two questions, and duplicate removal can bring two down to one.
		int num = random.nextInt(2) + 1;
		for (int i = 0; i < num; i++) {
			DivisionEquation e = new DivisionEquation();
			equations.add(e); // may contain duplicates, removed below
		}
		// The constructor replaces the list with the de-duplicated copy before createView hands it
		// to the adapter.
		equations = (ArrayList) removeDuplicates(equations).clone();
	}

	private void checkAnswers(LinearLayoutManager manager, FragmentManager fragmentManager, Button viewById, Button buttonNext, View v) {
		boolean safeCheck = true;
		for (int i = 0; i < equations.size(); i++) {
			// findViewByPosition returns null for a row that is not laid out. The method then
			// returns silently, with no dialog and no marking.
			View view = manager.findViewByPosition(i);
			if (view == null) {
				Log.e("MclDivContinuous_5","equationList,i="+i);
				return;
			}
			EditText editText = view.findViewById(R.id.catchKey);
			String sAnswer = editText.getText().toString().trim();
			if (sAnswer.equals("")) {
				safeCheck = false;
				break;
			}
		}
		// Every row is checked for an answer before any row is marked, so an empty field leaves
		// the whole screen unmarked.
		if (!safeCheck) {
			AppUtils.showHintDialog("empty_answer", fragmentManager);
			return;
		}
		for (int i = 0; i < equations.size(); i++) {
			View view = manager.findViewByPosition(i);

			if (view == null) {
				Log.e("MclDivContinuous_5","equationList,i="+i);
				return;
			}
			TextView tvResult = view.findViewById(R.id.answerLabel);
			TextView tvHint = view.findViewById(R.id.resultText);
			EditText answer = view.findViewById(R.id.catchKey);
			String sUserAnswer = answer.getText().toString().trim();
			// The expected answer is read from the row's resultText view, as filled by the
			// adapter. Because the comparison is on strings, an answer of "08" does not match "8".
			String sAnswer = tvHint.getText().toString().trim();
			if (sUserAnswer.equals(sAnswer))
			{
				markCorrect(tvResult);
			} else {
				answer.setTextColor(Color.RED);
				markWrongHint(tvResult, answer, tvHint);
			}
			// Each input is locked whether it was right or wrong.
			answer.setFocusable(false);
			answer.setFocusableInTouchMode(false);
		}

		//after check, hide the "check" button
		viewById.setVisibility(View.GONE);
		playResult( buttonNext, fragmentManager);
	}

	public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.exercise_continuous_division_calculation,null);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		//set question mark
		TextView tv = layout.findViewById(R.id.ques_mark);
		tv.setText("\u8ba1\u7b97\u9898\uff1a");
		RecyclerView recyclerViewHor = layout.findViewById(R.id.rv_equationlist);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerViewHor.setLayoutManager(manager);
		SimpleExerciseAdapter adapter = new SimpleExerciseAdapter(context, equations);
		recyclerViewHor.setAdapter(adapter);
		Button buttonCheck = layout.findViewById(R.id.check);
		Button buttonNext = layout.findViewById(R.id.next);

		//check button is being clicked
		buttonCheck.setOnClickListener(v -> checkAnswers(manager, fragmentManager, buttonCheck, buttonNext, v));

		//press next button to jump to next exercise
		buttonNext.setOnClickListener(v -> onFinishClicked(v));
		return layout;
	}
	private void onFinishClicked(View v) {
		if (self.nextListener != null) {
			self.nextListener.onNext();
		}
	}
}
