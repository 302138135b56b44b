/*
 * Drives MainActivity under Robolectric through its privacy dialog, grade label, level and
 * settings dialogs, knowledge-point picker, comprehensive practice, PDF and mental-math screens,
 * and feed ad. start() builds a fresh activity, and every click helper idles the main looper
 * afterwards. That way, posted fragment transactions and dialog shows have run before any
 * assertion. viewModel() reads the activity's own view-model store, so tests see and change the
 * same WordProblemViewModel the screen uses. The @Before reset keeps one test's Application out of
 * the next test's view models.
 */
package com.quateno.babymaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.ui.main.ExerciseDialogFragment;
import com.quateno.babymaths.ui.main.ExerciseDialogFragment2;
import com.quateno.babymaths.ui.main.GradeFragment;
import com.quateno.babymaths.ui.main.InputDialogFragment;
import com.quateno.babymaths.ui.main.KPointSelectFragment;
import com.quateno.babymaths.ui.main.LevelSelectDialogFragment;
import com.quateno.babymaths.ui.main.PaperPreviewFragment;
import com.quateno.babymaths.ui.main.PdfManageFragment;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void forgetTheLastTestsApplication() {
        // The view-model factory keeps the first Application it is given; each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    private void start() {
        // setup() takes the activity through create, start, resume and visible before any
        // assertion.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // This runs every task queued on the main looper, such as fragment commits and dialog
        // shows, so their effects are visible right after the call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FragmentManager fragments() {
        return activity.getSupportFragmentManager();
    }

    private WordProblemViewModel viewModel() {
        // A new provider each time still returns the same instance, because the activity's
        // view-model store keeps it.
        return new ViewModelProvider(activity).get(WordProblemViewModel.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void click(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        idle();
    }

    private String gradeLabel() {
        return ((TextView) activity.findViewById(R.id.info)).getText().toString();
    }

    private boolean showing(String tag) {
        Fragment fragment = fragments().findFragmentByTag(tag);
        // This is true only for a DialogFragment whose dialog exists and is currently showing; a
        // missing fragment, a plain fragment or an unshown dialog all give false.
        return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                && ((DialogFragment) fragment).getDialog().isShowing();
    }

    private void agreePrivacy() {
        // The privacy dialog is found by its tag. Calling this when that dialog is absent fails
        // with a null fragment.
        click(fragments().findFragmentByTag("ConfirmDialogFragment"), R.id.btn_agree);
    }

    private static List<String> names(List<?> points) {
        List<String> names = new ArrayList<>();
        for (Object point : points) {
            KnowledgePoint knowledgePoint = (KnowledgePoint) point;
            // Only points flagged isSelectedNormal are kept, in list order, so the result can be
            // compared directly with getItems().
            if (knowledgePoint.isSelectedNormal) {
                names.add(knowledgePoint.name);
            }
        }
        return names;
    }

    @Test
    public void startShowsTheSavedGradeAndThePrivacyDialog() {
        // The level is stored before start() so the activity reads it while it is created.
        // commit() writes synchronously, so the value is in place in time.
        RuntimeEnvironment.getApplication().getSharedPreferences(WordProblemViewModel.VIEW_MODEL_DATA_KEY, 0).edit()
                .putInt(WordProblemViewModel.EXERCISE_LEVEL_KEY, 3).commit();
        start();
        assertEquals("二年级 下学期", gradeLabel());
        assertTrue(showing("ConfirmDialogFragment"));
        agreePrivacy();
        assertFalse(showing("ConfirmDialogFragment"));
        // After agreement, the privacy button reopens the same tagged dialog.
        click(R.id.mainPrivacyButton);
        assertTrue(showing("ConfirmDialogFragment"));
    }

    @Test
    public void theAgreementIsStoredAndTheNextStartShowsNoDialog() {
        start();
        assertFalse(AppUtils.isPrivacyAgreed(activity));
        agreePrivacy();
        assertTrue(AppUtils.isPrivacyAgreed(activity));
        // The activity is fully torn down and a new one is started, so the agreement must survive
        // in stored preferences, not in the old instance.
        controller.pause().stop().destroy();
        start();
        assertNull(fragments().findFragmentByTag("ConfirmDialogFragment"));
    }

    @Test
    public void cancellingThePrivacyDialogClosesTheApp() {
        start();
        SecurityManager previous = System.getSecurityManager();
        // This manager turns System.exit into an exception that carries the status, so the test
        // JVM keeps running. checkPermission accepts everything, so restoring the previous manager
        // and other checked calls are not refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        String exit = null;
        try {
            fragments().findFragmentByTag("ConfirmDialogFragment").requireView()
                    .findViewById(R.id.btn_cancel).performClick();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // The previous manager is restored even when the click fails, so later tests can exit
            // normally.
            System.setSecurityManager(previous);
        }
        // The exit status must be 0, the activity must be finishing, and no agreement may have
        // been stored.
        assertEquals("exit 0", exit);
        assertTrue(activity.isFinishing());
        assertFalse(AppUtils.isPrivacyAgreed(activity));
    }

    @Test
    public void theLevelRowSavesTheChosenTierAndSizeAndTheLabelFollows() {
        start();
        agreePrivacy();
        // With no stored level, the label shows this default grade text.
        assertEquals("一年级 上学期", gradeLabel());
        click(R.id.stepContainer);
        Fragment dialog = fragments().findFragmentByTag("SettingsFragment");
        assertTrue(dialog instanceof LevelSelectDialogFragment);
        // Choosing the third tier and the large size is expected to save level 5. The label then
        // follows, just as a stored level 3 or 2 gives the labels asserted in the other tests.
        click(dialog, R.id.tvThirdTier);
        click(dialog, R.id.tvLarge);
        click(dialog, R.id.btnConfirm);
        assertNull(fragments().findFragmentByTag("SettingsFragment"));
        assertEquals(5, viewModel().getLevel());
        assertEquals("三年级 下学期", gradeLabel());
    }

    @Test
    public void settingsOkClosesTheDialogAndRefreshesTheLabel() {
        start();
        agreePrivacy();
        click(R.id.mainSettingsButton);
        Fragment dialog = fragments().findFragmentByTag("SettingsFragment");
        assertTrue(dialog instanceof InputDialogFragment);
        // The level is saved directly through the shared view model while the dialog is open; the
        // assertion below shows the label refreshes once OK closes it.
        viewModel().saveLevel(2);
        click(dialog, R.id.confirm_btn_ok);
        assertNull(fragments().findFragmentByTag("SettingsFragment"));
        assertEquals("二年级 上学期", gradeLabel());
    }

    @Test
    public void knowledgePointsToggleAndNeedOneBeforeEitherAction() {
        start();
        agreePrivacy();
        click(R.id.mainTitleView);
        KPointSelectFragment picker = (KPointSelectFragment) fragments().findFragmentByTag("KnowledgePointsFragment");
        int printable = 0;
        // Only points marked printable should appear in the picker's list, so their count must
        // equal the adapter's item count.
        for (Object point : viewModel().getGradeItems()) {
            printable += ((KnowledgePoint) point).printable ? 1 : 0;
        }
        RecyclerView list = picker.requireView().findViewById(R.id.rvExerciseList);
        assertEquals(printable, list.getAdapter().getItemCount());

        // With nothing selected, both actions only show the toast and open no fragment.
        click(picker, R.id.tvExercise);
        assertEquals("请先选择知识点", ShadowToast.getTextOfLatestToast());
        // Resetting the toast record ensures the next assertion sees a toast from the second
        // button and not the one left by the first.
        ShadowToast.reset();
        click(picker, R.id.ivTestPaper);
        assertEquals("请先选择知识点", ShadowToast.getTextOfLatestToast());
        assertNull(fragments().findFragmentByTag("ExerciseFragment"));
        assertNull(fragments().findFragmentByTag("TestPaperFragment"));

        View first = list.getChildAt(0);
        String name = ((TextView) first.findViewById(R.id.choice_item_text)).getText().toString();
        // Each tap toggles the point: two taps select and then deselect it, leaving no items, and
        // a third tap leaves exactly that one name.
        first.performClick();
        first.performClick();
        assertTrue(viewModel().getItems().isEmpty());
        first.performClick();
        assertEquals(List.of(name), viewModel().getItems());

        click(picker, R.id.tvExercise);
        assertTrue(fragments().findFragmentByTag("ExerciseFragment") instanceof ExerciseDialogFragment);
        click(picker, R.id.ivTestPaper);
        assertTrue(fragments().findFragmentByTag("TestPaperFragment") instanceof PaperPreviewFragment);
    }

    @Test
    public void comprehensivePracticeOpensTheSessionWithTheChosenGradesPoints() {
        start();
        agreePrivacy();
        // The stored level sets the grade list's initial selection, so position 5 must be selected
        // when the dialog opens.
        viewModel().saveLevel(5);
        click(R.id.optionButton);
        GradeFragment grades = (GradeFragment) fragments().findFragmentByTag("CphExerciseOptionsFragment");
        assertEquals(5, grades.gradeAdapter.selectedPosition);
        RecyclerView list = grades.requireView().findViewById(R.id.recycler_view);
        // Tapping row 3 and then OK saves level 3 and opens an exercise. The exercise's items must
        // be exactly the points of that grade that are marked selected.
        list.getChildAt(3).performClick();
        click(grades, R.id.button_ok);
        assertTrue(fragments().findFragmentByTag("ExerciseFragment") instanceof ExerciseDialogFragment);
        assertEquals(3, viewModel().getLevel());
        assertFalse(viewModel().getItems().isEmpty());
        assertEquals(names(viewModel().getGradeItems()), viewModel().getItems());
        // After the options dialog is dismissed and the looper is idled, the main label must show
        // level 3's text.
        grades.dismiss();
        idle();
        assertEquals("二年级 下学期", gradeLabel());
    }

    @Test
    public void pdfAndMentalMathButtonsOpenTheirScreens() {
        start();
        agreePrivacy();
        click(R.id.pdfListButton);
        assertTrue(fragments().findFragmentByTag("PdfListFragment") instanceof PdfManageFragment);
        click(R.id.mentalMathButton);
        assertTrue(fragments().findFragmentByTag("MentalMathFragment") instanceof ExerciseDialogFragment2);
    }

    @Test
    public void theFeedAdIsShownAndADislikeDestroysIt() {
        start();
        ViewGroup adContainer = activity.findViewById(R.id.adContainer);
        // Right after start, one ad view has been added to the container, and the last child of
        // that ad is clicked as its dislike control.
        assertEquals(1, adContainer.getChildCount());
        ViewGroup ad = (ViewGroup) adContainer.getChildAt(0);
        ad.getChildAt(ad.getChildCount() - 1).performClick();
        // The dislike leaves the container empty.
        assertEquals(0, adContainer.getChildCount());
    }
}
