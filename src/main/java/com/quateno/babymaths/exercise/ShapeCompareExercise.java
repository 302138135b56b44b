/*
 * Shows two grids of randomly chosen items from two different categories, six to ten items each,
 * and asks either which group has more or which has fewer, and by how many. Part one is answered
 * with a spinner offering both category labels, "相等" and a blank default; part two is a number
 * field that is hidden while "相等" is selected. The check handler requires a choice and, unless
 * "相等" was chosen, a difference, then grades the choice against correctAnswer and the number
 * against difference, with the expected answers already placed in the two tip views for
 * markWrongHint to reveal.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.PictureAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShapeCompareExercise extends ExerciseBase {

    public ItemCatalog.Category firstShape;
    public int firstCount;
    public ArrayList firstShapes;
    public ItemCatalog.Category secondShape;
    public int secondCount;
    public ArrayList secondShapes;
    /**
     * shape1 and shape2 are replaced with the two category labels by fillShapeNames; correctAnswer
     * tells the questions apart by comparing with these strings.
     */
    public String moreQuestion = "shape1和shape2相比哪个多？多几个？";
    public String lessQuestion = "shape1和shape2相比哪个少？少几个？";


    public ShapeCompareExercise(Context context) {
        super(context);

        // Copying the categories into a list lets the first pick be removed, so the second
        // category always differs from the first; this needs at least two categories.
        ItemCatalog.Category[] shapes = ItemCatalog.Category.values();
        ArrayList<ItemCatalog.Category> shapes1 = new ArrayList<ItemCatalog.Category>();
        for (int i = 0; i < shapes.length; i++)
            shapes1.add(shapes[i]);

        firstShape = shapes1.get(random.nextInt(shapes1.size()));
        // Counts are 6 to 10, so the difference is 0 to 4 and equal counts, answered by "相等", can
        // occur.
        firstCount = random.nextInt(5) + 6;
        firstShapes = ItemCatalog.randomItems(firstShape, firstCount);
        shapes1.remove(firstShape);

        secondShape = shapes1.get(random.nextInt(shapes1.size()));
        secondCount = random.nextInt(5) + 6;
        secondShapes = ItemCatalog.randomItems(secondShape, secondCount);

    }

    private void onNextClick(View v) {
        if (self.nextListener != null) {
            self.nextListener.onNext();
        }
    }

    public LinearLayout createView(LayoutInflater inflater, FragmentManager fragmentManager) {
        LinearLayout topic = (LinearLayout) inflater.inflate(R.layout.shape_compare, null);
        topic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout main = topic.findViewById(R.id.ll_main);
        applyThemeBackground(main);
        PictureAdapter firstpictureAdapter = new PictureAdapter(context, firstShapes, firstShape);
        GridView gv1 = topic.findViewById(R.id.gv_picture_fill1);
        // Each grid gets 2 to 4 columns independently.
        gv1.setNumColumns(random.nextInt(3) + 2);
        gv1.setAdapter(firstpictureAdapter);

        PictureAdapter secondpictureAdapter = new PictureAdapter(context, secondShapes, secondShape);
        GridView gv2 = topic.findViewById(R.id.gv_picture_fill2);
        gv2.setNumColumns(random.nextInt(3) + 2);
        gv2.setAdapter(secondpictureAdapter);

        //part1, more or less question
        int n = random.nextInt(2);
        String question = n == 1 ? moreQuestion : lessQuestion;
        TextView textViewEquation = topic.findViewById(R.id.instruction_textview);
        textViewEquation.setText(fillShapeNames(question));

        TextView semi_tip_first = topic.findViewById(R.id.semi_tip_first);
        TextView semi_tip_second = topic.findViewById(R.id.semi_tip_second);
        // The tip views are filled with the expected answers now so that markWrongHint can show
        // them after a wrong answer.
        semi_tip_first.setText(correctAnswer(question));
        semi_tip_second.setText(String.valueOf(difference()));


        //part2
        Spinner spinner = topic.findViewById(R.id.sp_spinner);
        List<String> list = new ArrayList<String>();
        list.add(ItemCatalog.getCategoryLabel(firstShape));
        list.add(ItemCatalog.getCategoryLabel(secondShape));
        list.add("相等");
        // The blank last entry is selected at start, so an untouched spinner reads as empty and
        // the check handler refuses to grade it.
        list.add("");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(list.size() - 1, true);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout ll_part2 = topic.findViewById(R.id.ll_part2);

                // Position 2 is "相等"; with no difference to give, the number part is hidden.
                if (position == 2) {
                    ll_part2.setVisibility(View.GONE);
                } else {
                    ll_part2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TextView result1 = topic.findViewById(R.id.iv_result1);
        TextView result2 = topic.findViewById(R.id.iv_result2);
        Button check = topic.findViewById(R.id.check);
        Button next = topic.findViewById(R.id.next);

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Spinner spinner = topic.findViewById(R.id.sp_spinner);
                EditText secondpart = topic.findViewById(R.id.et_diff);
                String a1 = spinner.getSelectedItem().toString().trim();
                String a2 = secondpart.getText().toString().trim();
                // Grades only when a choice is made and either it is "相等" or the difference box
                // has text; otherwise the empty-answer hint is shown.
                if (!a1.equals("") && (a1.equals("相等") || !a2.equals(""))) {
                    spinner.setFocusableInTouchMode(false);
                    secondpart.setFocusableInTouchMode(false);
                    spinner.setFocusable(false);
                    secondpart.setFocusable(false);
                    Log.e("COUNTNUMBER_1", "a1=" + a1 + ",a2=" + a2);
                    Log.e("COUNTNUMBER_1", "standard a1=" + correctAnswer(question) + ",a2=" + difference());
                    // The chosen label must equal correctAnswer for the question that was
                    // displayed.
                    if (a1.equals(correctAnswer(question)))
                        markCorrect(result1);
                    else

                        markWrongHint(result1, null, semi_tip_first);
                    // The difference is graded only when the pupil did not choose "相等"; choosing
                    // it leaves result2 unmarked.
                    if (!a1.equals("相等")) {
                        if (Integer.parseInt(a2) == difference()) {
                            markCorrect(result2);
                        } else {

                            markWrongHint(result2, null, semi_tip_second);
                        }
                    }

                    // Hiding check stops the answers from being graded twice.
                    check.setVisibility(View.GONE);
                    playResult(next, fragmentManager);

                } else {
                    AppUtils.showHintDialog("empty_answer", fragmentManager);
                }
            }
        });

        next.setOnClickListener(view -> onNextClick(view));

        return topic;
    }

    /**
     * Absolute difference of the counts, for example 8 and 6 give 2, and 6 and 8 also give 2.
     */
    public int difference() {
        int d = firstCount > secondCount ? firstCount - secondCount : secondCount - firstCount;
        return d;
    }

    /**
     * For the "more" question the larger group's label wins, for the "less" question the smaller
     * group's; for example counts 9 and 7 with the "less" question give the second category's
     * label, and equal counts give "相等" for either question.
     */
    public String correctAnswer(String question) {

        if (question.equals(moreQuestion)) {
            if (firstCount > secondCount)
                return ItemCatalog.getCategoryLabel(firstShape);
            else if (firstCount < secondCount)
                return ItemCatalog.getCategoryLabel(secondShape);
            else return "相等";
        } else {
            if (firstCount > secondCount)
                return ItemCatalog.getCategoryLabel(secondShape);
            else if (firstCount < secondCount)
                return ItemCatalog.getCategoryLabel(firstShape);
            else return "相等";
        }
    }

    public String fillShapeNames(String q) {
        String str = q.replace("shape1", ItemCatalog.getCategoryLabel(firstShape));
        str = str.replace("shape2", ItemCatalog.getCategoryLabel(secondShape));

        return str;
    }

    /**
     * The background is cast to GradientDrawable, so the layout's background must be one; mild
     * yellow is used when the base color matches the primary color, blue otherwise.
     */
    public void applyThemeBackground(LinearLayout linearLayout) {
        Drawable drawable = linearLayout.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        int color;
        if (viewModel.getBaseColorResValue() == viewModel.getPrimaryColorRes())
            color = R.color.mild_yellow;
        else
            color = R.color.blue;
        gradientDrawable.setColor(context.getResources().getColor(color, null));
        linearLayout.setBackground(gradientDrawable);

    }
}
