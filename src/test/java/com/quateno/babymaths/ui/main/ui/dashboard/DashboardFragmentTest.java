/*
 * Tests the dashboard's spoken equations under ReadAloud.PlayerShadow. Play reads every clip of
 * problemClips in order. A level change through LevelSelectDialogFragment updates the grade label,
 * and stop then builds a new set for the new level, whose clips must decode back to the new text.
 * The second test calls appendNumberTokens directly after populateSymbolMap and maps clip ids back
 * to resource entry names, so number reading is compared as plain names.
 */
package com.quateno.babymaths.ui.main.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quateno.babymaths.ReadAloud;
import com.quateno.babymaths.ui.main.LevelSelectDialogFragment;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReadAloud.PlayerShadow.class)
public class DashboardFragmentTest {
    @Test
    public void playReadsTheShownEquationsAndStopStartsANewSetForTheChosenLevel() throws Exception {
        ReadAloud.registerClips();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        new ViewModelProvider(activity).get(WordProblemViewModel.class).saveLevel(4);
        DashboardFragment dashboard = new DashboardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dashboard).commitNow();
        assertEquals("三年级 上学期", dashboard.gradeLabel.getText().toString());

        dashboard.playButton.performClick();
        // While reading, play and stop both refuse taps.
        assertFalse(dashboard.playButton.isClickable() || dashboard.stopButton.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // One minute of looper time is enough for the whole set to play.
        List<Integer> played = ReadAloud.sources(dashboard.mainPlayer);
        // every clip in turn, then the first one again, loaded for the next play
        assertEquals(dashboard.problemClips, played.subList(0, played.size() - 1));
        assertEquals("<start>" + ReadAloud.spoken(dashboard.problemText.getText()) + "<end>",
                ReadAloud.decode(activity, dashboard.problemClips));
        assertTrue(dashboard.playButton.isClickable() && dashboard.stopButton.isClickable());
        assertFalse(dashboard.replayButton.isClickable());

        // At level 4 each paragraph must be a multiplication or a division.
        for (String line : dashboard.problemText.getText().toString().trim().split("\n\n")) {
            assertTrue(line, line.contains("×") || line.contains("÷"));
        }

        dashboard.settingsRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LevelSelectDialogFragment levels = (LevelSelectDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SettingsFragment");
        // First tier with the large option leads to the 一年级 下学期 label asserted below.
        levels.tvFirstTier.performClick();
        levels.tvLarge.performClick();
        levels.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一年级 下学期", dashboard.gradeLabel.getText().toString());

        dashboard.stopButton.performClick();
        // The new set is for the lower level, so no line may hold × or ÷, and problemClips is
        // rebuilt to match its text.
        assertFalse(dashboard.problemText.getText().toString().matches("(?s).*[×÷].*"));
        assertEquals("<start>" + ReadAloud.spoken(dashboard.problemText.getText()) + "<end>",
                ReadAloud.decode(activity, dashboard.problemClips));
        // Replay resets problemIndex to 0 and makes play usable again.
        dashboard.replayButton.performClick();
        assertEquals(0, dashboard.problemIndex);
        assertTrue(dashboard.playButton.isClickable());
    }

    @Test
    public void numbersAreReadByPlaceValueWithTheSpokenZero() {
        DashboardFragment dashboard = new DashboardFragment();
        // The fragment is never attached in this test, so the symbol map is filled by hand from
        // symbolResIds before numbers are read.
        dashboard.populateSymbolMap(dashboard.symbolResIds);
        // Numbers are read by place value. 305 gives the hundreds clip, a spoken zero for the
        // empty tens, then 5. 315 reads its last two digits as the single clip num_1_15.
        assertEquals(List.of("num_300", "num_0", "num_5"), read(dashboard, 305));
        assertEquals(List.of("num_300", "num_1_15"), read(dashboard, 315));
        // A round 2000 is one clip. 1205 gives thousand, two hundred, zero, five. 1010 gives
        // thousand, zero, then the num_1_10 clip.
        assertEquals(List.of("num_2000"), read(dashboard, 2000));
        assertEquals(List.of("num_1000", "num_200", "num_0", "num_5"), read(dashboard, 1205));
        assertEquals(List.of("num_1000", "num_0", "num_1_10"), read(dashboard, 1010));
        // 10000 gives no clips at all.
        assertEquals(List.of(), read(dashboard, 10000));
    }

    /**
     * Collects the clip ids appendNumberTokens appends and maps each to its resource entry name.
     */
    private static List<String> read(DashboardFragment dashboard, int number) {
        ArrayList<Integer> clips = new ArrayList<>();
        dashboard.appendNumberTokens(number, clips);
        List<String> names = new ArrayList<>();
        for (int clip : clips) names.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(clip));
        return names;
    }
}
