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
import org.robolectric.annotation.Config;

import java.time.Duration;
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
        assertFalse(dashboard.playButton.isClickable() || dashboard.stopButton.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        List<Integer> played = ReadAloud.sources(dashboard.mainPlayer);
        // every clip in turn, then the first one again, loaded for the next play
        assertEquals(dashboard.problemClips, played.subList(0, played.size() - 1));
        assertEquals("<start>" + ReadAloud.spoken(dashboard.problemText.getText()) + "<end>",
                ReadAloud.decode(activity, dashboard.problemClips));
        assertTrue(dashboard.playButton.isClickable() && dashboard.stopButton.isClickable());
        assertFalse(dashboard.replayButton.isClickable());

        for (String line : dashboard.problemText.getText().toString().trim().split("\n\n")) {
            assertTrue(line, line.contains("×") || line.contains("÷"));
        }

        dashboard.settingsRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LevelSelectDialogFragment levels = (LevelSelectDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SettingsFragment");
        levels.tvFirstTier.performClick();
        levels.tvLarge.performClick();
        levels.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一年级 下学期", dashboard.gradeLabel.getText().toString());

        dashboard.stopButton.performClick();
        assertFalse(dashboard.problemText.getText().toString().matches("(?s).*[×÷].*"));
        assertEquals("<start>" + ReadAloud.spoken(dashboard.problemText.getText()) + "<end>",
                ReadAloud.decode(activity, dashboard.problemClips));
        dashboard.replayButton.performClick();
        assertEquals(0, dashboard.problemIndex);
        assertTrue(dashboard.playButton.isClickable());
    }
}
