/*
 * Builds one or two area comparison questions, such as square decimetres against square
 * centimetres, shows them in a RecyclerView and grades what the learner enters. The constructor
 * reads the level from WordProblemViewModel and picks conversion types. Each AreaQuestion then
 * fixes two values, the relation between them and the two expression strings, and its equals and
 * hashCode come from those strings. createView wires the check button to checkAnswers.
 * checkAnswers first makes sure every row has an answer, then compares each row with the text in
 * its answer view, marks it and calls playResult. The questions list, the two unit-name lists and
 * scale are shared by the exercise and its questions.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.MultiStepAdapter;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AreaExercise extends ExerciseBase{
    public AreaExercise(Context context) {
        super(context);
        WordProblemViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) this.context).get(WordProblemViewModel.class);
        // The level is zero-based, so a level of 5 gives grade 6, which is the only grade that
        // fills canUseList below.
        int grade = viewModel.getLevel() + 1;
        int i = random.nextInt(2) + 1;//几道题，不能多于2道
        ArrayList<ItemCatalog.UnitConversion> canUseList = new ArrayList<>();
        Log.e("Area_6","gradeStep = "+grade);
        if (grade == 6) {
            canUseList.add(ItemCatalog.UnitConversion.DM_CM);
            canUseList.add(ItemCatalog.UnitConversion.M_DM);
        }

        for (int j = 0; j < i; j++) {
            // Each question draws its conversion type on its own, so two questions may share a
            // type.
            ItemCatalog.UnitConversion randomEquation = canUseList.get(random.nextInt(canUseList.size()));
            AreaQuestion question = new AreaQuestion(randomEquation);
            questions.add(question);
        }
        // Two questions are duplicates when their toString text matches, so two equal questions
        // collapse to one. The result keeps the HashSet's iteration order, not the order in which
        // the questions were made.
        questions = (ArrayList<AreaQuestion>) removeDuplicates(questions).clone();
    }
    /**
     * Starts at 10, but every AreaQuestion constructor writes 100 into this field. It is one field
     * shared by every question, not a copy per question.
     */
    public int scale = 10;

    /**
     * An anonymous ArrayList subclass fills the list in an instance initializer. The order is km,
     * m, dm, cm, mm, and the unit helpers in AreaQuestion rely on that order.
     */
    public ArrayList chineseUnitNames = new ArrayList(){
        {
            add("平方千米");
            add("平方米");
            add("平方分米");
            add("平方厘米");
            add("平方毫米");
        }
    };
    /**
     * Holds the same five units as symbols, in the same order as chineseUnitNames, so either list
     * can back the index-based unit helpers.
     */
    public ArrayList unitSymbols = new ArrayList(){
        {
            add("km²");
            add("m²");
            add("dm²");
            add("cm²");
            add("mm²");
        }
    };

    public ArrayList<AreaQuestion> questions = new ArrayList<>();

    /**
     * Equality comes from the element's equals and hashCode, which AreaQuestion bases on its
     * expression text.
     */
    public static ArrayList removeDuplicates(ArrayList list) {
        Set<Object> set = new HashSet<>(list);
        // 将Set转换为ArrayList并返回
        return new ArrayList<>(set);
    }

    public class AreaQuestion {
        public int answerMode = 1;//0表示填空题，1表示选正确答案
        public ItemCatalog.UnitConversion unitType = ItemCatalog.UnitConversion.CM_MM;

        /**
         * Each question picks one of the two shared lists at random, so questions in one exercise
         * can mix Chinese names and symbols.
         */
        public ArrayList unitNames = random.nextBoolean() ?
                chineseUnitNames : unitSymbols;

        /**
         * Index 0 is the km entry in both lists. The helpers below take indexes 1 to 4 for m, dm,
         * cm and mm.
         */
        public String kmUnit() {
            return (String) unitNames.get(0);
        }

        public String mUnit() {
            return (String) unitNames.get(1);
        }

        public String dmUnit() {
            return (String) unitNames.get(2);
        }

        public String cmUnit() {
            return (String) unitNames.get(3);
        }

        public String mmUnit() {
            return (String) unitNames.get(4);
        }

        /**
         * Any type other than DM_CM or M_DM leaves both branches unused, so the counts stay zero
         * and the expressions stay empty.
         */
        public AreaQuestion(ItemCatalog.UnitConversion unitType) {
            if (unitType == ItemCatalog.UnitConversion.DM_CM) {
                // Both values are stored in the smaller unit, and one larger square unit equals
                // 100 of the next smaller one.
                scale = 100;
                firstUnit = random.nextBoolean()?cmUnit():dmUnit();
                secondUnit = firstUnit.equals(cmUnit())?dmUnit():cmUnit();
                // nextInt(19) gives 0 to 18, so each value runs from 100 to 1900 in steps of 100.
                firstValue = (random.nextInt(19) + 1) * scale;
                secondValue = (random.nextInt(19) + 1) * scale;
                // Copying firstValue here on half the draws makes equal areas, and so the "="
                // case, common.
                secondValue = random.nextBoolean()?firstValue: secondValue;
                // Only the larger-unit side is divided back by scale. For example, dm first with
                // firstValue 500 and secondValue 300 gives "5dm²" on the left and "300cm²" on the
                // right. Since 500 > 300, relation is ">".
                if (firstUnit.equals(dmUnit())) {
                    partOneDmCount = firstValue / scale;
                    rightPartOneCmCount = secondValue;
                }else{
                    partOneCmCount = firstValue;
                    rightPartOneDmCount = secondValue / scale;
                }
                if (firstValue > secondValue) {
                    relation = ">";
                } else if (firstValue < secondValue) {
                    relation = "<";
                } else {
                    relation = "=";
                    // Only an "=" question can become a fill-in question. For "<" and ">"
                    // answerMode keeps its default of 1.
                    answerMode = random.nextBoolean() ? 0 : 1;
                }

            }else if(unitType == ItemCatalog.UnitConversion.M_DM){
                scale = 100;
                firstUnit = random.nextBoolean() ? mUnit() : dmUnit();
                secondUnit = firstUnit.equals(mUnit()) ? dmUnit() : mUnit();
                firstValue = (random.nextInt(19) + 1) * scale;
                secondValue = (random.nextInt(19) + 1) * scale;
                secondValue = random.nextBoolean() ? firstValue : secondValue;
                if (firstUnit.equals(mUnit())) {
                    // Mirrors the DM_CM branch with m as the larger unit. For example, firstValue
                    // 700 with m first gives "7m²" on the left.
                    partOneMCount = firstValue / scale;
                    rightPartOneDmCount = secondValue;
                }else{
                    partOneDmCount = firstValue;
                    rightPartOneMCount = secondValue / scale;
                }
                if (firstValue > secondValue) {
                    relation = ">";
                } else if (firstValue < secondValue) {
                    relation = "<";
                } else {
                    relation = "=";
                    answerMode = random.nextBoolean() ? 0 : 1;
                }
            }

            // The expressions must be built after the counts are set. toString, equals and
            // hashCode all read them, so a question only deduplicates correctly once construction
            // finishes.
            this.leftExpression = buildLeftExpression();
            this.rightExpression = buildRightExpression();
            Log.e("Area_6",toString());
        }

        public int firstValue, secondValue;
        public String firstUnit, secondUnit,relation,leftExpression = "",rightExpression = "";
        //等式两边各单位的数值
        public int partOneKmCount = 0, partOneMCount = 0, partOneDmCount = 0, partOneCmCount = 0, partOneMmCount = 0;
        public int  partTwoKmCount = 0,partTwoMCount = 0, partTwoDmCount = 0,partTwoCmCount = 0, partTwoMmCount = 0;
        public int rightPartOneKmCount = 0, rightPartOneMCount = 0, rightPartOneDmCount = 0, rightPartOneCmCount = 0, rightPartOneMmCount = 0;
        public int rightPartTwoKmCount = 0, rightPartTwoMCount = 0, rightPartTwoDmCount = 0, rightPartTwoCmCount = 0, rightPartTwoMmCount = 0;

        @Override
        public boolean equals(@Nullable Object obj) {
            // Two questions are equal when their full text matches. The same numbers written with
            // Chinese names and with symbols count as different.
            AreaQuestion question = (AreaQuestion) obj;
            return this.toString().equals(question.toString());
        }

        /**
         * Joins each non-zero count with its unit, from largest to smallest unit, with no spaces.
         * A second part would follow after a "+". The constructor sets only part-one counts, so
         * part2 stays empty here.
         */
        public String buildLeftExpression(){
            String part1 = "";
            part1 = part1 + (partOneKmCount != 0 ? partOneKmCount + kmUnit(): "")+
                    (partOneMCount != 0 ? partOneMCount+mUnit(): "") +
                    (partOneDmCount != 0 ? partOneDmCount+dmUnit(): "") +
                    (partOneCmCount != 0 ? partOneCmCount+cmUnit(): "") +
                    (partOneMmCount != 0 ? partOneMmCount+mmUnit(): "");
            String part2 = "";
            part2 = part2 + (partTwoKmCount != 0 ? partTwoKmCount + kmUnit(): "")+
                    (partTwoMCount != 0 ? partTwoMCount+mUnit(): "") +
                    (partTwoDmCount != 0 ? partTwoDmCount+dmUnit(): "") +
                    (partTwoCmCount != 0 ? partTwoCmCount+cmUnit(): "") +
                    (partTwoMmCount != 0 ? partTwoMmCount+mUnit(): "");
            return part1 + (part2.equals("")?"":"+"+part2);
        }
        /**
         * Built the same way as the left side, from the rightPart counts.
         */
        public String buildRightExpression(){
            String part1 = "";
            part1 = part1 + (rightPartOneKmCount != 0 ? rightPartOneKmCount + kmUnit(): "") +
                    (rightPartOneMCount != 0 ? rightPartOneMCount+mUnit(): "") +
                    (rightPartOneDmCount != 0 ? rightPartOneDmCount+dmUnit(): "") +
                    (rightPartOneCmCount != 0 ? rightPartOneCmCount+cmUnit(): "") +
                    (rightPartOneMmCount != 0 ? rightPartOneMmCount+mmUnit(): "");
            String part2 = "";
            part2 = part2 + (rightPartTwoKmCount != 0 ? rightPartTwoKmCount + kmUnit(): "")+
                    (rightPartTwoMCount != 0 ? rightPartTwoMCount+mUnit(): "") +
                    (rightPartTwoDmCount != 0 ? rightPartTwoDmCount+dmUnit(): "") +
                    (rightPartTwoCmCount != 0 ? rightPartTwoCmCount+cmUnit(): "") +
                    (rightPartTwoMmCount != 0 ? rightPartTwoMmCount+mmUnit(): "");
            return part1 + (part2.equals("")?"":"+"+part2);
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals, since both use toString, so HashSet in removeDuplicates
            // groups equal questions together.
            return toString().hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            // For example, "5dm² > 300cm²".
            return leftExpression +" "+relation+" "+rightExpression;
        }
    }

    private void checkAnswers(LinearLayoutManager layoutManager,
                              FragmentManager fragmentManager,
                              Button checkButton,Button btnNext, View view) {

        // The first pass only checks that every row has an answer, so nothing gets marked unless
        // all rows are answered.
        for (int i = 0; i < questions.size(); i++) {
            String answerText = "";
            // Returns null for a row that is not currently laid out. The whole check then stops
            // without marking anything.
            View imputView = layoutManager.findViewByPosition(i);
            if (imputView == null) {
                Log.e("Area_6", "numberList,i=" + i);
                return;
            }
            AreaQuestion question = questions.get(i);
            if(question.answerMode == 0){
                EditText kmImput = imputView.findViewById(R.id.multiInputA),
                        mImput = imputView.findViewById(R.id.multiInputB),
                        dmImput = imputView.findViewById(R.id.multiInputC),
                        cmImput = imputView.findViewById(R.id.multiInputD),
                        mmImput = imputView.findViewById(R.id.multiInputE);
                // answerText becomes "1" when the km box is hidden or filled. Each later visible
                // but empty box resets it to "", so it stays non-empty only if every visible box
                // is filled.
                if (kmImput.getVisibility() == View.VISIBLE && kmImput.getText().toString().trim().equals("")) {
                    answerText = "";
                }else{
                    answerText = answerText+"1";
                }

                if (mImput.getVisibility() == View.VISIBLE && mImput.getText().toString().trim().equals("")) {
                    answerText = "";
                }

                if (dmImput.getVisibility() == View.VISIBLE && dmImput.getText().toString().trim().equals("")) {
                    answerText = "";
                }

                if (cmImput.getVisibility() == View.VISIBLE && cmImput.getText().toString().trim().equals("")) {
                    answerText = "";
                }

                if (mmImput.getVisibility() == View.VISIBLE && mmImput.getText().toString().trim().equals("")) {
                    answerText = "";
                }
            }else{
                Spinner spinner = imputView.findViewById(R.id.catchKey);
                // In choice mode the spinner's selected item counts as the answer.
                answerText = spinner.getSelectedItem().toString().trim();
            }

            // One empty row shows the hint dialog and ends the check.
            if (answerText.equals("")) {
                AppUtils.showHintDialog("empty_answer",fragmentManager);
                return;
            }
        }

        // The second pass grades the rows. The first pass has already shown that each row can be
        // found and is answered.
        for (int i = 0; i < questions.size(); i++) {
            View imputView = layoutManager.findViewByPosition(i);
            String answer = "" ;
            if (imputView == null) {
                Log.e("Area_6", "numberList,i=" + i);
                return;
            }
            AreaQuestion question = questions.get(i);
            TextView userAnswerTextView,rightAnswerTextView;
            if(question.answerMode == 0) {
                EditText kmImput = imputView.findViewById(R.id.multiInputA),
                        mImput = imputView.findViewById(R.id.multiInputB),
                        dmImput = imputView.findViewById(R.id.multiInputC),
                        cmImput = imputView.findViewById(R.id.multiInputD),
                        mmImput = imputView.findViewById(R.id.multiInputE);

                // Builds the answer as value plus unit for each box that is not GONE and not
                // empty, in km to mm order. It uses the same format as the question's own
                // expressions, so "5" typed in the dm box yields "5dm²".
                if (kmImput.getVisibility() == View.GONE || kmImput.getText().toString().trim().equals("")) {
                    answer = "";
                }else{
                    answer = kmImput.getText().toString().trim()+ question.kmUnit();
                }

                if (mImput.getVisibility() != View.GONE && !mImput.getText().toString().trim().equals("")) {
                    answer = answer + mImput.getText().toString().trim()+question.mUnit();
                }

                if (dmImput.getVisibility() != View.GONE && !dmImput.getText().toString().trim().equals("")) {
                    answer = answer + dmImput.getText().toString().trim()+question.dmUnit();
                }

                if (cmImput.getVisibility() != View.GONE && !cmImput.getText().toString().trim().equals("")) {
                    answer = answer + cmImput.getText().toString().trim()+question.cmUnit();
                }

                if (mmImput.getVisibility() != View.GONE && !mmImput.getText().toString().trim().equals("")) {
                    answer = answer + mmImput.getText().toString().trim()+question.mmUnit();
                }
                userAnswerTextView = imputView.findViewById(R.id.multistepAnswerLabel);
                rightAnswerTextView = imputView.findViewById(R.id.valueResult);
                // Turning off focus locks the fill-in boxes after grading, so the learner can't
                // change a checked answer.
                kmImput.setFocusableInTouchMode(false);
                kmImput.setFocusable(false);
                dmImput.setFocusableInTouchMode(false);
                dmImput.setFocusable(false);
                cmImput.setFocusableInTouchMode(false);
                cmImput.setFocusable(false);
                mmImput.setFocusableInTouchMode(false);
                mmImput.setFocusable(false);
                mImput.setFocusableInTouchMode(false);
                mImput.setFocusable(false);
            }else{
                // Choice mode uses its own pair of views, multistepAnswerLabel2 and
                // alternateValue2, instead of the fill-in ones.
                Spinner spinner = imputView.findViewById(R.id.catchKey);
                answer = spinner.getSelectedItem().toString().trim();
                userAnswerTextView = imputView.findViewById(R.id.multistepAnswerLabel2);
                rightAnswerTextView = imputView.findViewById(R.id.alternateValue2);
            }

            // Grading is a plain trimmed string match against the text already in the row's answer
            // view, so spacing inside the value or a different unit format counts as wrong.
            if (answer.equals(rightAnswerTextView.getText().toString().trim())) {
                markCorrect(userAnswerTextView);
            } else {
                markWrongHint(userAnswerTextView,null,rightAnswerTextView);
            }
        }

        // Hiding the check button stops a second grading of rows that are already marked.
        checkButton.setVisibility(View.GONE);
        playResult(btnNext, fragmentManager);
    }

    private void onNextClicked(View view) {
        // Does nothing when no next listener is registered.
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    /**
     * Must be called after the constructor, since the adapter is handed the already deduplicated
     * questions list.
     */
    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LayoutInflater factory = inflater;
        // Inflating with a null parent drops the layout's own root parameters, which is why
        // full-size parameters are set right after.
        LinearLayout callLayout =
                (LinearLayout) factory.inflate(R.layout.area_exercise, null);
        callLayout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
        );
        TextView text = callLayout.findViewById(R.id.item_description);
        text.setText("完成下面的等式或不等式：");
        RecyclerView recyclerView = callLayout.findViewById(R.id.number_step_list);
        // The lambda below captures this same layout manager, and checkAnswers uses it to find
        // each question's row by position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new MultiStepAdapter(context, questions));
        Button checkButton = callLayout.findViewById(R.id.btn_check);
        Button btnNext = callLayout.findViewById(R.id.btn_next_show);
        // The check handler receives both buttons so it can hide the check button and pass btnNext
        // on to playResult.
        checkButton.setOnClickListener(view -> checkAnswers(layoutManager, fragmentManager, checkButton,btnNext, view));
        btnNext.setOnClickListener(view -> onNextClicked(view));
        return callLayout;
    }

}
