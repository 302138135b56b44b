/*
 * Builds one or two length-comparison questions for a level read from WordProblemViewModel, and
 * shows them in a RecyclerView with a check button and a next button. The constructor picks
 * conversion types for the level. Each Question then draws its numbers, splits them into unit
 * parts and renders both sides as text with a comparator, and questions with the same text are
 * merged. While a Question is being built it writes the outer unitBase field, so that field holds
 * only the last value used. On check, every row is first tested for a blank answer, then each
 * typed or picked answer is compared with the row's answer text.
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

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.MixedAdapter;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;
import java.util.HashSet;

public class LengthExercise extends ExerciseBase {
    /**
     * Upper bound for the M_CM right-hand draw (1..100) and the CM_MM draws (10..100).
     */
    public int maxNumber = 100;
    /**
     * Multiplier of the conversion in progress (10, 100 or 1000), overwritten by each Question
     * constructor before it splits a number with / and %.
     */
    public int unitBase = 1;
    /**
     * Unit names are ordered km, m, dm, cm, mm. The Question getters read this list or unitNames
     * by position, so both lists must keep the same five-entry order.
     */
    public ArrayList unitNamesCn = new ArrayList() {{
        add("千米");
        add("米");
        add("分米");
        add("厘米");
        add("毫米");
    }};
    public ArrayList unitNames = new ArrayList() {{
        add("km");
        add("m");
        add("dm");
        add("cm");
        add("mm");
    }};
    /**
     * Filled in the constructor and then replaced by a deduplicated copy. The adapter and the
     * check loop both address questions by their position in this list.
     */
    public ArrayList<Question> questions = new ArrayList<>();

    public LengthExercise(Context context) {
        super(context);
        // The level is the view model's value plus one. The context must also be a
        // ViewModelStoreOwner for this cast to work.
        int level = new ViewModelProvider((ViewModelStoreOwner) this.context).get(WordProblemViewModel.class).getLevel() + 1;
        // One or two questions are drawn.
        int count = random.nextInt(2) + 1;
        ArrayList<ItemCatalog.UnitConversion> typeList = new ArrayList<>();
        Log.e("Length_2", "gradeStep = " + level);
        // Level 2 draws from CM_MM and M_CM; level 5 draws from KM_M and M_DM_CM.
        if (level == 2) {
            typeList.add(ItemCatalog.UnitConversion.CM_MM);
            typeList.add(ItemCatalog.UnitConversion.M_CM);
        } else if (level == 5) {
            typeList.add(ItemCatalog.UnitConversion.KM_M);
            typeList.add(ItemCatalog.UnitConversion.M_DM_CM);
        }
        // Types are drawn with replacement, so both questions can have the same type.
        for (int i = 0; i < count; i++) {
            ItemCatalog.UnitConversion type = typeList.get(random.nextInt(typeList.size()));
            Question q = new Question(type);
            questions.add(q);
        }
        // Deduplication goes through a HashSet, which relies on Question.equals and hashCode
        // comparing rendered text. Two identical draws collapse into one question, and the set's
        // iteration order replaces the draw order.
        questions = (ArrayList<Question>) removeDuplicates(questions).clone();
    }

    /**
     * One comparison item. leftUnitValue0..4 are the km..mm parts of the left side, and
     * rightUnitValue0..4 form a second left-hand group printed after "+". rightUnitValue5..9 are
     * the right side, and compareUnitValue0..4 form a second right-hand group. A part that is zero
     * is not printed.
     */
    public class Question {
        public ItemCatalog.UnitConversion type = ItemCatalog.UnitConversion.CM_MM;
        public int baseNumber;
        public int compareNumber;
        public String baseUnit;
        public String compareUnit;
        public String leftText = "";
        public String rightText = "";
        public int leftUnitValue0 = 0;
        public int leftUnitValue1 = 0;
        public int leftUnitValue2 = 0;
        public int leftUnitValue3 = 0;
        public int leftUnitValue4 = 0;
        public int rightUnitValue0 = 0;
        public int rightUnitValue1 = 0;
        public int rightUnitValue2 = 0;
        public int rightUnitValue3 = 0;
        public int rightUnitValue4 = 0;
        public int rightUnitValue5 = 0;
        public int rightUnitValue6 = 0;
        public int rightUnitValue7 = 0;
        public int rightUnitValue8 = 0;
        public int rightUnitValue9 = 0;
        /**
         * Set to ">", "<" or "=" by each type branch and printed between leftText and rightText.
         */
        public String comparator;
        public int compareUnitValue0 = 0;
        public int compareUnitValue1 = 0;
        public int compareUnitValue2 = 0;
        public int compareUnitValue3 = 0;
        public int compareUnitValue4 = 0;
        // 0: the answer is typed into the unit fields, otherwise a comparator is picked
        public int inputMode = 1;
        /**
         * Chosen per question between the Chinese and English lists. All unit text for this
         * question uses it, including the answer string rebuilt in the check loop.
         */
        public ArrayList unitNames;

        /**
         * Index 3 is the centimetre name. The other getters use 0 for km, 1 for m, 2 for dm and 4
         * for mm.
         */
        public String getCm() {
            return (String) unitNames.get(3);
        }

        public String getDm() {
            return (String) unitNames.get(2);
        }

        public String getKm() {
            return (String) unitNames.get(0);
        }


        public String getM() {
            return (String) unitNames.get(1);
        }

        public String getMm() {
            return (String) unitNames.get(4);
        }

        @Override
        public boolean equals(Object object2) {
            // Equality is decided by rendered text, so the same numbers shown with different unit
            // scripts count as different questions. This must stay consistent with hashCode.
            Question m = (Question) object2;
            return this.toString().equals(m.toString());

        }

        /**
         * Draws a question of the given type and fills the unit parts. In the branches that draw
         * two numbers, half the draws copy baseNumber into compareNumber so "=" comes up often.
         * Only an "=" result may switch inputMode to 0. The texts are built last, after every part
         * is set.
         */
        public Question(ItemCatalog.UnitConversion type) {
            boolean b = random.nextBoolean();
            // The language is chosen first because every later unit test compares baseUnit against
            // getters that read unitNames.
            unitNames = b ? unitNamesCn : LengthExercise.this.unitNames;
            // For M_CM, unitBase is 100 and one side is always exactly 1 m.
            if (type == ItemCatalog.UnitConversion.M_CM) {
                unitBase = 100;
                baseUnit = random.nextBoolean() ? getCm() : getM();
                compareUnit = baseUnit.equals(getCm()) ? getM() : getCm();
                if (baseUnit.equals(getCm())) {
                    // For example, leftUnitValue3 = 60 renders "60cm < 1m"; only a draw of 100
                    // gives "=".
                    leftUnitValue3 = random.nextInt(unitBase) + 1;
                    rightUnitValue6 = 1;
                    if (leftUnitValue3 == unitBase) {
                        comparator = "=";
                        inputMode = random.nextBoolean() ? 0 : 1;
                    } else {
                        comparator = "<";
                    }

                } else {
                    // Mirrored form: "1m" on the left against 1..100 cm on the right, so the
                    // result is ">" unless the draw is 100.
                    leftUnitValue1 = 1;
                    rightUnitValue8 = random.nextInt(maxNumber) + 1;
                    if (rightUnitValue8 == unitBase) {
                        comparator = "=";
                        inputMode = random.nextBoolean() ? 0 : 1;

                    } else {
                        comparator = ">";
                    }
                }

            } else if (type == ItemCatalog.UnitConversion.CM_MM) {
                unitBase = 10;
                baseUnit = random.nextBoolean() ? getCm() : getMm();
                compareUnit = baseUnit.equals(getCm()) ? getMm() : getCm();
                // Both numbers are millimetre counts from 10 to 100.
                baseNumber = random.nextInt(maxNumber - 9) + 10;
                compareNumber = random.nextInt(maxNumber - 9) + 10;
                compareNumber = random.nextBoolean() ? baseNumber : compareNumber;
                if (baseUnit.equals(getCm())) {
                    // The centimetre side is split by unitBase. baseNumber 37 gives leftUnitValue3
                    // = 3 and leftUnitValue4 = 7, so against compareNumber 45 the question renders
                    // "3cm7mm < 45mm".
                    leftUnitValue3 = baseNumber / unitBase;
                    leftUnitValue4 = baseNumber % unitBase;
                    rightUnitValue9 = compareNumber;
                } else {
                    leftUnitValue4 = baseNumber;
                    rightUnitValue8 = compareNumber / unitBase;
                    rightUnitValue9 = compareNumber % unitBase;
                }
                // Both counts are in millimetres, so they are compared directly.
                if (baseNumber > compareNumber) {
                    comparator = ">";
                } else if (baseNumber < compareNumber) {
                    comparator = "<";
                } else {
                    comparator = "=";
                    inputMode = random.nextBoolean() ? 0 : 1;

                }
            } else if (type == ItemCatalog.UnitConversion.M_DM_CM) {


                // num is 0..2 and selects m, dm or cm by list index 1+num, so the switch value is
                // always 1..3.
                int num = random.nextInt(3);
                baseUnit = (String) unitNames.get(1 + num);
                switch (1 + num) {
                    case 1:
                        // m against dm: baseNumber is 10..999 dm, so 253 renders "25m3dm" on the
                        // left, compared with 1..1000 dm on the right.
                        compareUnit = random.nextBoolean() ? getDm() : getCm();
                        if (compareUnit.equals(getDm())) {
                            unitBase = 10;
                            baseNumber = random.nextInt(990) + 10;
                            compareNumber = (random.nextInt(1000) + 1);
                            compareNumber = random.nextBoolean() ? compareNumber : baseNumber;
                            leftUnitValue1 = (baseNumber / unitBase);
                            leftUnitValue2 = baseNumber % unitBase;
                            rightUnitValue7 = compareNumber;
                            Log.e("Length_2", "baseNumLeft = " + baseNumber + ",alternateUnits=" + unitBase + ",numLeft_m = " + leftUnitValue1 + ",numLeft_dm = " + leftUnitValue2);

                        } else if (compareUnit.equals(getCm())) {
                            // m against cm: baseNumber is 100..999 cm, split into m and cm. 250
                            // renders "2m50cm", while 200 renders only "2m" because zero parts are
                            // dropped.
                            unitBase = 100;
                            baseNumber = (random.nextInt(900) + 100);
                            compareNumber = (random.nextInt(1000) + 1);
                            compareNumber = random.nextBoolean() ? compareNumber : baseNumber;
                            leftUnitValue1 = (baseNumber / unitBase);
                            leftUnitValue3 = baseNumber % unitBase;
                            rightUnitValue8 = compareNumber;
                            Log.e("Length_2", "baseNumLeft = " + baseNumber + ",alternateUnits=" + unitBase + ",numLeft_m = " + leftUnitValue1 + ",numLeft_dm = " + leftUnitValue3);
                        }

                        break;
                    case 2:
                        // dm against m: the left is 1..1000 dm and the right is 10..999 dm split
                        // into m and dm. dm against cm: the left is 10..99 cm split into dm and
                        // cm, and the right is 1..100 cm.
                        compareUnit = random.nextBoolean() ? getCm() : getM();
                        if (compareUnit.equals(getM())) {
                            unitBase = 10;
                            baseNumber = random.nextInt(1000) + 1;
                            compareNumber = (random.nextInt(990) + 10);
                            compareNumber = random.nextBoolean() ? compareNumber : baseNumber;
                            leftUnitValue2 = (baseNumber);
                            rightUnitValue6 = (compareNumber / unitBase);
                            rightUnitValue7 = (compareNumber % unitBase);
                        } else if (compareUnit.equals(getCm())) {
                            unitBase = 10;
                            baseNumber = (random.nextInt(90) + 10);
                            compareNumber = (random.nextInt(100) + 1);
                            compareNumber = random.nextBoolean() ? compareNumber : baseNumber;
                            leftUnitValue2 = (baseNumber / unitBase);
                            leftUnitValue3 = (baseNumber % unitBase);
                            rightUnitValue8 = compareNumber;
                        }
                        break;
                    case 3:
                        // cm against m: the left is 1..1000 cm and the right is 100..999 cm split
                        // into m and cm. cm against dm: the left is 1..100 cm and the right is
                        // 10..99 cm split into dm and cm.
                        compareUnit = random.nextBoolean() ? getDm() : getM();
                        if (compareUnit.equals(getM())) {
                            unitBase = 100;
                            baseNumber = random.nextInt(1000) + 1;
                            compareNumber = (random.nextInt(900) + 100);
                            compareNumber = random.nextBoolean() ? compareNumber : baseNumber;
                            leftUnitValue3 = (baseNumber);
                            rightUnitValue6 = (compareNumber / unitBase);
                            rightUnitValue8 = (compareNumber % unitBase);
                        } else if (compareUnit.equals(getDm())) {
                            unitBase = 10;
                            baseNumber = (random.nextInt(100) + 1);
                            compareNumber = (random.nextInt(90) + 10);
                            compareNumber = random.nextBoolean() ? compareNumber : baseNumber;
                            leftUnitValue3 = (baseNumber);
                            rightUnitValue7 = (compareNumber / unitBase);
                            rightUnitValue8 = (compareNumber % unitBase);
                        }
                        break;
                    default:
                        Log.e("Length_2", "unSupport unit = " + compareUnit);
                        break;
                }
                // In every branch both numbers are counts of the smaller unit of the pair, so the
                // comparison needs no conversion.
                if (baseNumber > compareNumber) {
                    comparator = ">";
                } else if (baseNumber < compareNumber) {
                    comparator = "<";
                } else {
                    comparator = "=";
                    inputMode = random.nextBoolean() ? 0 : 1;
                }
            } else if (type == ItemCatalog.UnitConversion.KM_M) {
                baseUnit = random.nextBoolean() ? getKm() : getM();
                compareUnit = baseUnit.equals(getKm()) ? getM() : getKm();
                // All KM_M numbers are metre counts, split at 1000.
                unitBase = 1000;
                if (baseUnit.equals(getKm())) {
                    // The left side is 1000..9999 m shown as km and m. The right side's 100..9999
                    // m is split into rightUnitValue6 and compareUnitValue1 so it reads as a sum:
                    // compareNumber 500 with rightUnitValue6 = 200 renders "200m+300m".
                    baseNumber = random.nextInt(9000) + 1000;
                    compareNumber = random.nextInt(9900) + 100;
                    compareNumber = random.nextBoolean() ? compareNumber : baseNumber;
                    leftUnitValue0 = (baseNumber / unitBase);
                    leftUnitValue1 = baseNumber % unitBase;
                    // compareNumber is at least 100, so the bound compareNumber - 80 is positive
                    // and the second part is at least 81.
                    rightUnitValue6 = (random.nextInt(compareNumber - 80));
                    compareUnitValue1 = compareNumber - rightUnitValue6;

                } else {
                    baseNumber = random.nextInt(9900) + 100;
                    compareNumber = random.nextInt(9000) + 1000;
                    compareNumber = random.nextBoolean() ? compareNumber : baseNumber;
                    // Mirrored form: the left side is a sum of two metre counts, and the right
                    // side is 1000..9999 m shown as km and m.
                    leftUnitValue1 = (random.nextInt(baseNumber - 80));
                    rightUnitValue1 = (baseNumber - leftUnitValue1);
                    rightUnitValue5 = compareNumber / unitBase;
                    rightUnitValue6 = compareNumber % unitBase;
                }
                if (baseNumber > compareNumber) {
                    comparator = ">";
                } else if (baseNumber < compareNumber) {
                    comparator = "<";
                } else {
                    comparator = "=";
                    // An equal KM_M question always stays in comparator mode.
                    inputMode = 1;
                }
            }

            // The texts are stored because toString, and with it equals and hashCode, reads them.
            leftText = buildLeftText();
            rightText = buildRightText();
            Log.e("Length_2", this.toString());
        }

        public String buildLeftText() {
            String leftNumber = "";
            String rightNumber = "";
            // Non-zero parts are appended from largest to smallest unit, each followed by its unit
            // name.
            leftNumber += "" + (leftUnitValue0 == 0 ? "" : leftUnitValue0 + getKm())
                    + ((leftUnitValue1 == 0 ? "" : leftUnitValue1 + getM()))
                    + (leftUnitValue2 == 0 ? "" : leftUnitValue2 + getDm())
                    + (leftUnitValue3 == 0 ? "" : leftUnitValue3 + getCm())
                    + (leftUnitValue4 == 0 ? "" : leftUnitValue4 + getMm());
            rightNumber += "" + (rightUnitValue0 == 0 ? "" : rightUnitValue0 + getKm())
                    + (rightUnitValue1 == 0 ? "" : rightUnitValue1 + getM())
                    + (rightUnitValue2 == 0 ? "" : rightUnitValue2 + getDm())
                    + (rightUnitValue3 == 0 ? "" : rightUnitValue3 + getCm())
                    + (rightUnitValue4 == 0 ? "" : rightUnitValue4 + getM());
            // "+" and the second group are added only when that group renders non-empty text.
            leftNumber += (rightNumber.equals("") ? "" : ("+" + rightNumber));
            return leftNumber;
        }

        public String buildRightText() {
            String leftNumber = "";
            String rightNumber = "";
            // Same scheme as buildLeftText, using rightUnitValue5..9 and then compareUnitValue0..4
            // after "+".
            leftNumber += "" + (rightUnitValue5 == 0 ? "" : rightUnitValue5 + getKm())
                    + ((rightUnitValue6 == 0 ? "" : rightUnitValue6 + getM()))
                    + (rightUnitValue7 == 0 ? "" : rightUnitValue7 + getDm())
                    + (rightUnitValue8 == 0 ? "" : rightUnitValue8 + getCm())
                    + (rightUnitValue9 == 0 ? "" : rightUnitValue9 + getMm());
            rightNumber += "" + (compareUnitValue0 == 0 ? "" : compareUnitValue0 + getKm())
                    + (compareUnitValue1 == 0 ? "" : compareUnitValue1 + getM())
                    + (compareUnitValue2 == 0 ? "" : compareUnitValue2 + getDm())
                    + (compareUnitValue3 == 0 ? "" : compareUnitValue3 + getCm())
                    + (compareUnitValue4 == 0 ? "" : compareUnitValue4 + getMm());
            leftNumber += (rightNumber.equals("") ? "" : ("+" + rightNumber));
            return leftNumber;
        }


        @Override
        public int hashCode() {
            return this.toString().hashCode();
        }

        @Override
        public String toString() {
            // This text, for example "3cm7mm < 45mm", is the identity that equals, hashCode and
            // removeDuplicates use.
            return leftText + " " +
                    comparator + " " + rightText;
        }

    }

    public static ArrayList<Question> removeDuplicates(ArrayList<Question> arr) {
        // Questions with matching text collapse into one. The result follows HashSet iteration
        // order, not input order.
        HashSet<Question> set = new HashSet<>(arr);
        return new ArrayList<>(set);
    }

    private void onNavigateClick(View view) {
        // Does nothing if no next listener has been set.
        ExerciseBase.OnNextListener listener = self.nextListener;
        if (listener != null)
            listener.onNext();
    }


    /**
     * Inflates the layout, binds the questions to a MixedAdapter in a vertical list, and wires the
     * check and next buttons.
     */
    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_add_sub_number, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        ((TextView) view.findViewById(R.id.exercise_name)).setText("完成下面的等式或不等式");
        RecyclerView recyclerView = view.findViewById(R.id.question_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new MixedAdapter(this.context, questions));
        Button btnCheck = view.findViewById(R.id.check_button);
        Button btnNext = view.findViewById(R.id.next_button);

        // Uses two passes so that no row is graded or locked while another row is still
        // unanswered.
        btnCheck.setOnClickListener(view1 -> {
            String isEmpty = "";
            for (int i = 0; i < questions.size(); i++) {
                // Rows are looked up through the layout manager by position. A row that is not
                // laid out ends the check, leaving only a log line.
                View itemView1 = layoutManager.findViewByPosition(i);
                if (itemView1 == null) {
                    Log.e("Length_2", "numberList,i=" + i);
                    return;
                }
                if (questions.get(i).inputMode == 0) {
                    EditText etLeftKm = itemView1.findViewById(R.id.et_result_km);
                    EditText etLeftM = itemView1.findViewById(R.id.et_result_m);
                    EditText etLeftDm = itemView1.findViewById(R.id.et_result_dm);
                    EditText etLeftcm = itemView1.findViewById(R.id.et_result_cm);
                    EditText etLeftMm = itemView1.findViewById(R.id.et_result_mm);
                    // The first field sets "1" unless it is visible and blank, and each later
                    // field resets the value to "" when it is visible and blank. So any visible
                    // blank field marks the row unanswered, and hidden fields are ignored.
                    isEmpty = ((etLeftKm.getVisibility() == View.VISIBLE) && etLeftKm.getText().toString().trim().equals("")) ? "" : "1";
                    isEmpty = ((etLeftM.getVisibility() == View.VISIBLE) && etLeftM.getText().toString().trim().equals("")) ? "" : isEmpty;
                    isEmpty = ((etLeftDm.getVisibility() == View.VISIBLE) && etLeftDm.getText().toString().trim().equals("")) ? "" : isEmpty;
                    isEmpty = ((etLeftcm.getVisibility() == View.VISIBLE) && etLeftcm.getText().toString().trim().equals("")) ? "" : isEmpty;
                    isEmpty = ((etLeftMm.getVisibility() == View.VISIBLE) && etLeftMm.getText().toString().trim().equals("")) ? "" : isEmpty;

                } else {
                    // In comparator mode the answer is the selected spinner text, and blank text
                    // counts as unanswered.
                    isEmpty = ((Spinner) itemView1.findViewById(R.id.sp_result)).getSelectedItem().toString().trim();
                }
                if (isEmpty.equals("")) {
                    AppUtils.showHintDialog("empty_answer", fragmentManager);
                    return;
                }
            }
            String leftString = "";
            for (int i = 0; i < questions.size(); i++) {
                View itemView1 = layoutManager.findViewByPosition(i);
                if (itemView1 == null) {
                    Log.e("Length_2", "numberList,i=" + i);
                    return;
                }
                Question qs = questions.get(i);
                if (qs.inputMode == 0) {
                    EditText etLeftKm = itemView1.findViewById(R.id.et_result_km);
                    EditText etLeftM = itemView1.findViewById(R.id.et_result_m);
                    EditText etLeftDm = itemView1.findViewById(R.id.et_result_dm);
                    EditText etLeftcm = itemView1.findViewById(R.id.et_result_cm);
                    EditText etLeftMm = itemView1.findViewById(R.id.et_result_mm);
                    // Rebuilds the typed answer as value plus the question's unit name for each
                    // shown, non-blank field in km..mm order. With English names, "2" in m and
                    // "50" in cm gives "2m50cm".
                    leftString = etLeftKm.getVisibility() == View.GONE || etLeftKm.getText().toString().trim().equals("") ? "" : (etLeftKm.getText().toString().trim() + qs.unitNames.get(0));
                    leftString += (etLeftM.getVisibility() == View.GONE || etLeftM.getText().toString().trim().equals("")) ? "" : (etLeftM.getText().toString().trim() + qs.unitNames.get(1));
                    leftString += (etLeftDm.getVisibility() == View.GONE || etLeftDm.getText().toString().trim().equals("")) ? "" : (etLeftDm.getText().toString().trim() + qs.unitNames.get(2));
                    leftString += (etLeftcm.getVisibility() == View.GONE || etLeftcm.getText().toString().trim().equals("")) ? "" : (etLeftcm.getText().toString().trim() + qs.unitNames.get(3));
                    leftString += (etLeftMm.getVisibility() == View.GONE || etLeftMm.getText().toString().trim().equals("")) ? "" : (etLeftMm.getText().toString().trim() + qs.unitNames.get(4));
                    TextView resultView = (TextView) itemView1.findViewById(R.id.result_tick);
                    TextView answerView = (TextView) itemView1.findViewById(R.id.tv_result);
                    // The fields are made unfocusable so an answer cannot be edited after it is
                    // graded.
                    etLeftMm.setFocusableInTouchMode(false);
                    etLeftMm.setFocusable(false);
                    etLeftcm.setFocusableInTouchMode(false);
                    etLeftcm.setFocusable(false);
                    etLeftM.setFocusableInTouchMode(false);
                    etLeftM.setFocusable(false);
                    etLeftKm.setFocusableInTouchMode(false);
                    etLeftKm.setFocusable(false);
                    etLeftDm.setFocusableInTouchMode(false);
                    etLeftDm.setFocusable(false);

                    // The match is exact text against the row's tv_result, so the same length
                    // written with a different split of units does not match.
                    if (leftString.equals(answerView.getText().toString().trim())) {
                        markCorrect(resultView);
                    } else {
                        markWrongHint(resultView, null, answerView);
                    }
                } else {
                    // In spinner mode the selected text is compared with the row's correct_answer
                    // text.
                    leftString = ((Spinner) itemView1.findViewById(R.id.sp_result)).getSelectedItem().toString().trim();
                    TextView resultView = (TextView) itemView1.findViewById(R.id.correct_tick);
                    TextView answerView = (TextView) itemView1.findViewById(R.id.correct_answer);
                    if (leftString.equals(answerView.getText().toString().trim())) {
                        markCorrect(resultView);
                    } else {
                        markWrongHint(resultView, null, answerView);
                    }
                }
            }
            // The check button is hidden after grading, so grading runs once per view before
            // playResult takes over the next button.
            btnCheck.setVisibility(View.GONE);
            playResult(btnNext, fragmentManager);

        });
        btnNext.setOnClickListener(this::onNavigateClick);
        return view;
    }


}
