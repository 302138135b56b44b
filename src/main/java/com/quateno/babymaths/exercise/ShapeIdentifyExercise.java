/*
 * Builds a one-question exercise in which a ShapeView draws a shape or angle and the child picks
 * its name from a spinner. The constructor reads the level from WordProblemViewModel and chooses a
 * slice of ItemCatalog.AngleTriangleKind values. It fills shapeOptions with their names plus a
 * blank entry, then draws targetShape from that slice. createLayout shows targetShape, loads
 * shapeOptions into the spinner with the blank preselected, and wires the check and next buttons.
 * checkShapeAnswer compares the chosen name with getShapeName(targetShape), so the option text and
 * the answer text come from the same mapping.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.ItemCatalog;
import com.quateno.babymaths.R;
import com.quateno.babymaths.customView.ShapeView;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShapeIdentifyExercise extends ExerciseBase {
    public ItemCatalog.AngleTriangleKind targetShape;
    /**
     * Holds the spinner entries in the chosen slice's enum order, ending with an empty string that
     * means no choice yet.
     */
    public List<String> shapeOptions = new ArrayList<>();
    public List<String> extraOptions = new ArrayList<>();
    public String hintText = "图片对应的形状是：";


    public ShapeIdentifyExercise(Context context) {
        super(context);
        // The cast requires the context to be a ViewModelStoreOwner, such as an activity;
        // otherwise the constructor throws ClassCastException.
        int level = new ViewModelProvider((ViewModelStoreOwner)this.context).get(WordProblemViewModel.class).getLevel();
        level++;
        ItemCatalog.AngleTriangleKind[] aimArray;
        ItemCatalog.AngleTriangleKind[] angleTriangleKinds = ItemCatalog.AngleTriangleKind.values();
        // After the increment, level 4 takes enum indices 0 to 7 and every other level takes
        // indices 8 and 9, so the enum's declaration order decides which kinds each level sees.
        if (level==4){
            aimArray = Arrays.copyOfRange(angleTriangleKinds, 0, 8);
            addOptions(aimArray);
        }else {
            aimArray = Arrays.copyOfRange(angleTriangleKinds, 8, 10);
            addOptions(aimArray);
        }
        Log.e("geometry_4", "aimArray = " + Arrays.toString(aimArray));
        // The target is drawn from the same slice as the options, so its name is always one of the
        // spinner entries.
        this.targetShape = aimArray[this.random.nextInt(aimArray.length)];
    }


    private void checkShapeAnswer(Spinner spinnerShape, FragmentManager supportFragmentManager, TextView mark, TextView realAnswer1, Button buttonCheck, Button buttonNext, View view) {
        // The preselected last entry is the empty string, which the check below treats as no
        // answer.
        String selectedShape = spinnerShape.getSelectedItem().toString();
        if (selectedShape.equals("")) {
            AppUtils.showHintDialog("empty_answer", supportFragmentManager);
            return;
        }
        // Plain string equality against the same getShapeName text that filled the spinner.
        if (selectedShape.equals(this.getShapeName(this.targetShape))) {
            this.markCorrect(mark);
        } else {
            // There is no editable field here, so null goes in that slot.
            this.markWrongHint(mark,null, realAnswer1);
        }

        // Hiding the check button prevents grading the same answer twice.
        buttonCheck.setVisibility(View.GONE);
        this.playResult(buttonNext, supportFragmentManager);
    }

    private void onNextClick(View view) {
        if (self.nextListener != null) self.nextListener.onNext();
    }

    public void addOptions(ItemCatalog.AngleTriangleKind[] filteredShapes) {
    for (ItemCatalog.AngleTriangleKind kind : filteredShapes) {
        shapeOptions.add(getShapeName(kind));
    }
        // The trailing blank lets the spinner start with no real answer selected.
        shapeOptions.add("");

        Log.e("geometry_4", "shapeSelectionList = " + shapeOptions);
}

    @NonNull
    public LinearLayout createLayout(@NonNull LayoutInflater principalLayout, @NonNull FragmentManager supportFragmentManager) {


            LinearLayout layoutShape = (LinearLayout)principalLayout.inflate(R.layout.shape_identify_equation_fill_blank, null);
            // -1, -1 are MATCH_PARENT for both dimensions, set here because the layout was
            // inflated with no parent.
            layoutShape.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

            // Apply theme background
            LinearLayout shapeLayout = layoutShape.findViewById(R.id.shape_identify_layout);
            this.applyThemeBackground(shapeLayout);

            ShapeView shapeView = layoutShape.findViewById(R.id.shape_image);
            shapeView.setShape(targetShape);
            Spinner spinnerShape = layoutShape.findViewById(R.id.spinner_shape_choices);
            TextView realAnswer = layoutShape.findViewById(R.id.text_real_answer);
            TextView mark = layoutShape.findViewById(R.id.text_mark);

            // Set options in spinner
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, shapeOptions);
            spinnerShape.setAdapter(adapter);
            // Selecting the last index shows the empty entry, so the check button reports
            // empty_answer until a shape is picked.
            spinnerShape.setSelection(shapeOptions.size()-1);

            // Display real answer
            realAnswer.setText(getShapeName(targetShape));

            Button checkButton = layoutShape.findViewById(R.id.button_check);
            Button nextButton = layoutShape.findViewById(R.id.button_next);
            checkButton.setOnClickListener(view -> checkShapeAnswer(spinnerShape, supportFragmentManager, mark, realAnswer, checkButton, nextButton, view));
            nextButton.setOnClickListener(view -> onNextClick(view));
        return layoutShape;

    }

    /**
     * Maps each of ten kinds to its display name by identity comparison. Any other kind, or null,
     * gets the fallback name, which also becomes a spinner entry if such a kind lies in the chosen
     * slice.
     */
    public String getShapeName(ItemCatalog.AngleTriangleKind kind) {
        if (kind == ItemCatalog.AngleTriangleKind.PENTAGON) {
            return "五边形";
        } else if (kind == ItemCatalog.AngleTriangleKind.QUADRANGLE) {
            return "四边形";
        } else if (kind == ItemCatalog.AngleTriangleKind.RIGHT_TRIANGLE) {
            return "直角三角形";
        } else if (kind == ItemCatalog.AngleTriangleKind.ACUTE_TRIANGLE) {
            return "锐角三角形";
        } else if (kind == ItemCatalog.AngleTriangleKind.OBTUSE_TRIANGLE) {
            return "钝角三角形";
        } else if (kind == ItemCatalog.AngleTriangleKind.RIGHT_ANGLE) {
            return "直角";
        } else if (kind == ItemCatalog.AngleTriangleKind.ACUTE_ANGLE) {
            return "锐角";
        } else if (kind == ItemCatalog.AngleTriangleKind.OBTUSE_ANGLE) {
            return "钝角";
        } else if (kind == ItemCatalog.AngleTriangleKind.ISOSCELES_TRIANGLE) {
            return "等腰三角形";
        } else if (kind == ItemCatalog.AngleTriangleKind.EQUILATERAL_TRIANGLE) {
            return "等边三角形";
        } else {
            return "未知形状"; // 默认返回值
        }
    }

    // 方法用于应用主题背景
    public void applyThemeBackground(LinearLayout geometsyLayout) {
        // 读取当前主题并设置布局背景
        GradientDrawable gradientDrawable = (GradientDrawable) geometsyLayout.getBackground();

        // 设置背景颜色
        int color = (viewModel.getBaseColorResValue() == viewModel.getDefaultColorRes()) ?
                R.color.lightgrey: // 默认主题颜色
                R.color.lightyellow;      // 其他主题颜色
        // The cast above requires the layout's background to be a GradientDrawable, or a
        // ClassCastException follows. Its fill becomes lightgrey when the view model reports the
        // default base colour, and lightyellow for any other.
        gradientDrawable.setColor(context.getResources().getColor(color, null));

        // 应用背景
        geometsyLayout.setBackground(gradientDrawable);
    }
}
