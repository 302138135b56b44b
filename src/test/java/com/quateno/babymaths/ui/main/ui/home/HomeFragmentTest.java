/*
 * Walks the home screen from level 0. The list shows only the grade's printable knowledge points,
 * and exercise is refused until a point is chosen. Taps toggle points in and out of the view
 * model's items, and the exercise and paper buttons open their dialogs for the chosen point.
 * Changing the level through LevelSelectDialogFragment clears the chosen items and reloads the
 * list for the new grade. printable() rebuilds the expected names from getGradeItems by keeping
 * only points flagged printable.
 */
package com.quateno.babymaths.ui.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.KnowledgePoint;
import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.ExerciseDialogFragment;
import com.quateno.babymaths.ui.main.LevelSelectDialogFragment;
import com.quateno.babymaths.ui.main.PaperPreviewFragment;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void picksPointsOfTheGradeOpensExerciseAndPaperAndChangesLevel() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        WordProblemViewModel viewModel = new ViewModelProvider(activity).get(WordProblemViewModel.class);
        viewModel.saveLevel(0);
        HomeFragment home = new HomeFragment();
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView gradeText = activity.findViewById(R.id.grade_text);
        assertEquals("一年级 上学期", gradeText.getText().toString());
        // The list must hold exactly the printable points, in grade order.
        List<String> printable = printable(viewModel);
        assertEquals(printable, home.kPointNames);

        activity.findViewById(R.id.exercise_button).performClick();
        // With nothing chosen, exercise only shows a toast and opens no dialog.
        assertEquals("请先选择知识点", ShadowToast.getTextOfLatestToast());
        assertNull(fragments.findFragmentByTag("ExerciseFragment"));

        // Measures and lays out the list by hand so its rows exist as children that can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView second = (TextView) list.getChildAt(1);
        second.performClick();
        assertEquals(List.of(printable.get(1)), viewModel.getItems());
        // A chosen row is drawn in the view model's base color.
        assertEquals(activity.getColor(viewModel.getBaseColorResValue()), second.getCurrentTextColor());
        // Tapping the first row and then the second again leaves only the first chosen, so a
        // second tap on a chosen row unselects it.
        list.getChildAt(0).performClick();
        second.performClick();
        assertEquals(List.of(printable.get(0)), viewModel.getItems());

        activity.findViewById(R.id.exercise_button).performClick();
        // With a point chosen, both buttons open their dialogs once the looper runs.
        activity.findViewById(R.id.test_paper_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentByTag("ExerciseFragment") instanceof ExerciseDialogFragment);
        assertTrue(fragments.findFragmentByTag("TestPaperFragment") instanceof PaperPreviewFragment);

        activity.findViewById(R.id.step_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LevelSelectDialogFragment levels = (LevelSelectDialogFragment) fragments.findFragmentByTag("SettingsFragment");
        // Second tier with the large option leads to the 二年级 下学期 label asserted below.
        levels.tvSecondTier.performClick();
        levels.tvLarge.performClick();
        levels.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("二年级 下学期", gradeText.getText().toString());
        // A level change empties the chosen items and reloads the list with the new grade's
        // printable points.
        assertTrue(viewModel.getItems().isEmpty());
        assertEquals(printable(viewModel), home.kPointNames);
    }

    /**
     * Each grade item is cast to KnowledgePoint because getGradeItems is not typed as
     * KnowledgePoint.
     */
    private static List<String> printable(WordProblemViewModel viewModel) {
        List<String> names = new ArrayList<>();
        for (Object point : viewModel.getGradeItems()) {
            if (((KnowledgePoint) point).printable) names.add(((KnowledgePoint) point).name);
        }
        return names;
    }
}
