/*
 * Builds a number-line exercise around one random target. The constructor picks the target, and
 * createView inflates the layout, hands the target to the ruler, fills the four question labels
 * from the get*Text methods and wires the check and next buttons. The check handler reads six
 * fields, recomputes the expected target, neighbours, surrounding tens and rounded value from
 * target, and marks each of the four parts. It then locks the fields and hides the check button.
 * The answer formulas appear both in the handler and in the getter methods, so the two copies must
 * change together.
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

public class ConsecutiveNumbersExercise extends ExerciseBase {
	/**
	 * The constructor adds exactly one entry, the target, and createView passes the list to
	 * RulerView.setNumbers.
	 */
	public ArrayList numbers = new ArrayList();
	/**
	 * Overwritten in the constructor with a multiple of 100 from 0 to 900.
	 */
	public int rangeStart = 0;
	public int rangeSize = 50;
	public int target;

	public ConsecutiveNumbersExercise(Context context) {
		super(context);
		// nextInt(10) gives 0..9, so, for example, 4 makes the range start 400.
		rangeStart = random.nextInt(10) * 100;
		// nextInt(rangeSize - 1) gives 0..48, so target falls on rangeStart+1..rangeStart+49 and
		// never on the start itself.
		target = random.nextInt(rangeSize - 1) + rangeStart + 1;
		// A target ending in 0 or 5 is moved by one in a random direction, so 345 becomes 344 or
		// 346. As a result, the last digit is never 0 or 5, the target always lies strictly
		// between two tens, and the "> 5" rounding rule below never meets a tie.
		if (target % 10 == 0 || target % 5 == 0) {
			if (random.nextInt(2)==1)
				target -=1;
			else
				target +=1;
		}
		numbers.add(target);
		Log.e("ConsecutiveNumbers_4", "numberList = " + numbers.toString());
	}

	private void onFinishClicked(View v) {
		if (self.nextListener != null) {
			self.nextListener.onNext();
		}
	}
	public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.exercise_consecutive_numbers,null);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		LinearLayout layout2 = layout.findViewById(R.id.layoutRuler);
		// The tint is applied to the ruler container only, not to the whole exercise layout.
		tintBackground(layout2);
		//prepare ruler data
		RulerView rulerView = layout.findViewById(R.id.ruler_view2);
		//set range
		rulerView.setRange(rangeStart, rangeSize / 10);
		//set data
		rulerView.setNumbers(numbers);
		//force to refresh
		rulerView.invalidate();

		TextView tvTarget = layout.findViewById(R.id.tvTargetQues);
		// Each question label is filled with its expected answer. The check handler later passes
		// that same label to markWrongHint as the hint view.
		tvTarget.setText(getTargetText());
		TextView tvNeighbours = layout.findViewById(R.id.tvNeighboursQues);
		tvNeighbours.setText(getNeighboursText());
		TextView tvTens = layout.findViewById(R.id.tvTensQues);
		tvTens.setText(getTensText());
		TextView tvRounded = layout.findViewById(R.id.tvRoundedQues);
		tvRounded.setText(getRoundedText());

		Button buttonCheck = layout.findViewById(R.id.check);
		Button buttonNext = layout.findViewById(R.id.next);
		//check button is being clicked
		buttonCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText tet_target = layout.findViewById(R.id.tvTarget);
				EditText tet_neighbours_1 = layout.findViewById(R.id.tvNeighbours_1);
				EditText tet_neighbours_2 = layout.findViewById(R.id.tvNeighbours_2);
				EditText tet_Tens_1 = layout.findViewById(R.id.tvTens_1);
				EditText tet_Tens_2 = layout.findViewById(R.id.tvTens_2);
				EditText tet_Rounded = layout.findViewById(R.id.tvRounded_1);
				String targetAnswer = tet_target.getText().toString().trim();
				String neighbours_1Answer = tet_neighbours_1.getText().toString().trim();
				String neighbours_2Answer = tet_neighbours_2.getText().toString().trim();
				String tensMinAnswer = tet_Tens_1.getText().toString().trim();
				String tensMaxAnswer = tet_Tens_2.getText().toString().trim();
				String roundedAnswer = tet_Rounded.getText().toString().trim();
				//#region safe check
				if (tensMinAnswer.equals("")||tensMaxAnswer.equals("")
						||neighbours_1Answer.equals("")||neighbours_2Answer.equals("")||roundedAnswer.equals("")
						||targetAnswer.equals("")) {
					//dialog,please fill in all blank
					AppUtils.showHintDialog("empty_answer",fragmentManager);
					// Returning here, before any parsing, leaves the fields editable and the check
					// button visible, so the blanks can be filled and check pressed again.
					return;
				}
				//#endregion
				Integer t = Integer.parseInt(targetAnswer);
				Integer tm1 = Integer.parseInt(tensMinAnswer);
				Integer tm2 = Integer.parseInt(tensMaxAnswer);
				Integer nb1 = Integer.parseInt(neighbours_1Answer);
				Integer nb2 = Integer.parseInt(neighbours_2Answer);
				// Each parsed value is an Integer compared with an int below, so the comparison
				// unboxes and checks values.
				Integer r1 = Integer.parseInt(roundedAnswer);

				Log.e("ConsecutiveNumbers_4", "answer" + "=" + t
						+ "," +nb1
						+ "," +nb2
						+ "," +tm1
						+ "," +tm2
						+ "," +r1);

				//standard answer
				int tA = target;
				// For a target of 437, the expected neighbours are 438 and 436.
				int nb1A = target + 1;
				int nb2A = target - 1;
				// Integer division drops the units, so 437 / 10 * 10 = 430 and (437 / 10 + 1) * 10
				// = 440.
				int tm1A = target / 10 * 10;
				int tm2A = (target / 10 + 1) * 10;
				// Rounds up only when the units digit is above 5, so 437 gives 440 and 432 gives
				// 430. getRoundedText must use the same rule.
				int r1A = (target % 10) > 5 ? (target / 10 + 1) * 10 : target / 10 * 10;
				Log.e("ConsecutiveNumbers_4", "standard_answer" + "=" + tA
						+ "," +nb1A
						+ "," +nb2A
						+ "," +tm1A
						+ "," +tm2A
						+ "," +r1A);

				TextView tvTargetResult = layout.findViewById(R.id.tvTargetResult);
				TextView tvNeighboursResult = layout.findViewById(R.id.tvNeighboursResult);
				TextView tvTensResult = layout.findViewById(R.id.tvTensResult);
				TextView tvRoundedResult = layout.findViewById(R.id.tvRoundedResult);

				TextView tHintT = layout.findViewById(R.id.tvTargetQues);
				TextView tHintNb = layout.findViewById(R.id.tvNeighboursQues);
				TextView tHintTm = layout.findViewById(R.id.tvTensQues);
				TextView tHintR = layout.findViewById(R.id.tvRoundedQues);

				if (t==tA) {
					markCorrect(tvTargetResult);
				} else {
					markWrongHint(tvTargetResult, null, tHintT);
				}
				// The two neighbours are accepted in either order, so 436,438 and 438,436 both
				// count as correct.
				if ((nb1==nb1A && nb2==nb2A)
						|| (nb1==nb2A && nb2==nb1A)) {
					markCorrect(tvNeighboursResult);
				} else {
					markWrongHint(tvNeighboursResult, null, tHintNb);
				}
				// The two tens are also accepted in either order.
				if ((tm1==tm1A && tm2==tm2A)
						|| (tm1==tm2A && tm2==tm1A)) {
					markCorrect(tvTensResult);
				} else {
					markWrongHint(tvTensResult, null, tHintTm);
				}
				if (r1==r1A) {
					markCorrect(tvRoundedResult);
				} else {
					markWrongHint(tvRoundedResult, null, tHintR);
				}
				// Making the inputs unfocusable stops answers from being changed after they have
				// been marked.
				tet_target.setFocusableInTouchMode(false);
				tet_target.setFocusable(false);
				tet_neighbours_1.setFocusableInTouchMode(false);
				tet_neighbours_2.setFocusable(false);

				tet_Tens_1.setFocusableInTouchMode(false);
				tet_Tens_2.setFocusable(false);

				tet_Rounded.setFocusableInTouchMode(false);
				tet_Rounded.setFocusable(false);
				//after check, hide the "check" button
				buttonCheck.setVisibility(View.GONE);
				// playResult receives the next button, which is the only way forward once check is
				// hidden.
				playResult( buttonNext, fragmentManager);
			}
		});
		//press next button to jump to next exercise
		buttonNext.setOnClickListener(v -> onFinishClicked(v));
		return layout;
	}

	public final String getTargetText() {
		return String.valueOf(target);
	}
	public final String getNeighboursText() {
		return String.valueOf(target + 1) + "," + String.valueOf(target - 1);
	}
	public final String getTensText() {
		// Must stay in line with tm1A and tm2A in the check handler. For 437 it returns "430,440".
		return String.valueOf(target / 10 * 10) + "," + String.valueOf((target / 10 + 1) * 10);
	}
	public final String getRoundedText() {
		int LHS = target;
		// Repeats the r1A rule from the check handler. Because the last digit is never 5, there is
		// no tie to resolve.
		if ((LHS%10)>5) {
			return String.valueOf((LHS/10+1)*10);
		} else {
			return String.valueOf((LHS/10)*10);
		}
	}

	public void tintBackground(LinearLayout view) {
		// The cast requires the layout's background to be a GradientDrawable. setColor changes
		// that drawable in place before it is set back.
		GradientDrawable drawable = (GradientDrawable) view.getBackground();
		int color = R.color.paleYellow;
		// A second pale yellow is used when the base colour resource equals the primary one.
		if (viewModel.getBaseColorResValue() == viewModel.getPrimaryColorRes())
			color = R.color.paleYellow2;
		drawable.setColor(context.getResources().getColor(color, null));
		view.setBackground(drawable);
	}
}
