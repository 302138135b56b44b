package com.quateno.babymaths.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Hosts exercise pages in an activity, with the result clips known to the media host. */
class PageHost {
    final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    final FragmentManager fragments = activity.getSupportFragmentManager();
    int nextCount = 0;

    PageHost(int level) {
        new ViewModelProvider(activity).get(WordProblemViewModel.class).saveLevel(level);
        for (int clip : new int[]{R.raw.success, R.raw.fail}) {
            ShadowMediaPlayer.addMediaInfo(clipSource(clip), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    private DataSource clipSource(int clip) {
        return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + clip);
    }

    /** Binds the next action as the dialog does. */
    <T extends ExerciseBase> T bind(T page) {
        page.setOnNextClickListener(() -> nextCount++);
        return page;
    }

    LinearLayout show(LinearLayout layout) {
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return layout;
    }

    View row(View layout, int recyclerId, int position) {
        RecyclerView recyclerView = layout.findViewById(recyclerId);
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    static void type(View parent, int id, Object value) {
        ((EditText) parent.findViewById(id)).setText(String.valueOf(value));
    }

    static void pick(View parent, int id, String text) {
        Spinner spinner = parent.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(text)) spinner.setSelection(i);
        }
    }

    /** Some choice of the spinner that is neither text nor blank. */
    static void pickOther(View parent, int id, String text) {
        Spinner spinner = parent.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            String item = spinner.getItemAtPosition(i).toString();
            if (!item.equals(text) && !item.isEmpty()) spinner.setSelection(i);
        }
    }

    /** Clicks check on a page with a blank answer: the reminder opens and nothing is played. */
    void checkBlank(View layout, int checkId, ExerciseBase page) {
        layout.findViewById(checkId).performClick();
        fragments.executePendingTransactions();
        assertNotNull(fragments.findFragmentByTag("HintDialogFragment"));
        assertEquals(null, page.player);
    }

    /** Clicks check, asserts the clip that plays, and lets it end. */
    void check(View layout, int checkId, ExerciseBase page, boolean success) {
        layout.findViewById(checkId).performClick();
        assertEquals(clipSource(success ? R.raw.success : R.raw.fail), shadowOf(page.player).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void assertRight(View parent, int markId) {
        assertEquals(R.drawable.box_check, shadowOf(parent.findViewById(markId).getBackground()).getCreatedFromResId());
    }

    static void assertWrong(View parent, int markId, int hintId) {
        assertEquals(R.drawable.box_wrong_img, shadowOf(parent.findViewById(markId).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, parent.findViewById(hintId).getVisibility());
    }

    /** After a failure: no move on, the next button shows. */
    void assertNextShown(View layout, int nextId, int movesBefore) {
        assertEquals(movesBefore, nextCount);
        assertEquals(View.VISIBLE, layout.findViewById(nextId).getVisibility());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
