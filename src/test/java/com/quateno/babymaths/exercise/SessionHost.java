package com.quateno.babymaths.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.ExerciseDialogFragment;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens the exercise dialog as the start button does (level saved, the chosen page names in the
 * view model's items) and follows its pages; the result clips are known to the media host.
 */
class SessionHost {
    final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    final WordProblemViewModel viewModel = new ViewModelProvider(activity).get(WordProblemViewModel.class);
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    ExerciseDialogFragment dialog;

    SessionHost() {
        for (int clip : new int[]{R.raw.success, R.raw.fail}) {
            ShadowMediaPlayer.addMediaInfo(clip(clip), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static DataSource clip(int clip) {
        return DataSource.toDataSource("android.resource://com.quateno.babymaths/" + clip);
    }

    /** Opens a session of the named page at the level and returns its first page. */
    View open(int level, int name) {
        viewModel.saveLevel(level);
        viewModel.getItems().clear();
        viewModel.getItems().add(activity.getString(name));
        dialog = new ExerciseDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "ExerciseFragment");
        idle();
        assertNotNull(dialog.currentExerciseView);
        return dialog.currentExerciseView;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Clicks check on a page with a blank answer: the reminder opens and no clip plays. */
    void checkBlank(View page, int checkId) {
        page.findViewById(checkId).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HintDialogFragment"));
        assertTrue(players.isEmpty());
    }

    /**
     * Clicks check and lets the clip end: success opens the next page by itself, failure shows the
     * page's next button, which then opens the next page. Returns the next page.
     */
    View check(View page, int checkId, int nextId, boolean success) {
        int played = players.size();
        page.findViewById(checkId).performClick();
        assertEquals(played + 1, players.size());
        assertEquals(clip(success ? R.raw.success : R.raw.fail), players.get(played).getDataSource());
        idle();
        if (!success) {
            assertSame(page, dialog.currentExerciseView);
            assertEquals(View.VISIBLE, page.findViewById(nextId).getVisibility());
            page.findViewById(nextId).performClick();
            idle();
        }
        assertNotSame(page, dialog.currentExerciseView);
        return dialog.currentExerciseView;
    }

    static View row(View page, int recyclerId, int position) {
        RecyclerView recyclerView = page.findViewById(recyclerId);
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    static int rowCount(View page, int recyclerId) {
        return ((RecyclerView) page.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    static List<View> rows(View page, int recyclerId) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rowCount(page, recyclerId); i++) rows.add(row(page, recyclerId, i));
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The numbers written in a text, in order: "7……2" gives [7, 2]. */
    static List<Integer> numbers(String text) {
        List<Integer> numbers = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        while (matcher.find()) numbers.add(Integer.valueOf(matcher.group()));
        return numbers;
    }

    static void type(View parent, int id, Object value) {
        ((EditText) parent.findViewById(id)).setText(String.valueOf(value));
    }

    /** Picks the entry that reads text, or when right is false some other non-blank entry. */
    static void pick(View parent, int id, String text, boolean right) {
        Spinner spinner = parent.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            Object choice = spinner.getItemAtPosition(i);
            String item = choice instanceof Map ? String.valueOf(((Map) choice).get("text")) : choice.toString();
            if (right ? item.equals(text) : !item.equals(text) && !item.isEmpty()) spinner.setSelection(i);
        }
    }

    /**
     * Answers every row of a list whose hidden answer reads "quotient" or "quotient……remainder";
     * a wrong answer is one too many.
     */
    static void answerRows(View page, int listId, int hintId, int answerId, int remainderRowId, int remainderId, boolean right) {
        for (int i = 0; i < rowCount(page, listId); i++) {
            View row = row(page, listId, i);
            List<Integer> values = numbers(text(row, hintId));
            type(row, answerId, values.get(0) + (right ? 0 : 1));
            if (row.findViewById(remainderRowId).getVisibility() == View.VISIBLE) type(row, remainderId, values.get(1));
        }
    }

    static void assertMarked(View parent, int markId, boolean right) {
        assertEquals(right ? R.drawable.box_check : R.drawable.box_wrong_img,
                shadowOf(parent.findViewById(markId).getBackground()).getCreatedFromResId());
    }

    /** A wrong answer shows its right answer. */
    static void assertWrong(View parent, int markId, int hintId) {
        assertMarked(parent, markId, false);
        assertEquals(View.VISIBLE, parent.findViewById(hintId).getVisibility());
    }
}
