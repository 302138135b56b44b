/*
 * Checks the level-5 read-aloud dialog under ReadAloud.PlayerShadow. Replay does nothing before
 * playback. Start plays every queued clip in order, and next builds new equations whose queue
 * matches the new text. ReadAloud.decode turns audioQueue back into words so it can be compared
 * with the spoken form of the shown text between start and end markers. Clickability is asserted
 * after each step because start, next and replay are switched on and off in turn.
 */
package com.quateno.babymaths.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quateno.babymaths.ReadAloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReadAloud.PlayerShadow.class)
public class ExerciseDialogFragment2Test {
    @Test
    public void startReadsTheShownEquationsClipByClipAndNextMakesNewOnes() throws Exception {
        ReadAloud.registerClips();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        new ViewModelProvider(activity).get(WordProblemViewModel.class).saveLevel(5);
        ExerciseDialogFragment2 dialog = new ExerciseDialogFragment2();
        dialog.show(activity.getSupportFragmentManager(), "speak");
        shadowOf(Looper.getMainLooper()).idle();

        // the dimmed replay button ignores a tap before anything has played
        dialog.replayButton.performClick();
        assertTrue(dialog.getDialog().isShowing());
        // The replay tap neither closed the dialog nor loaded any clip into questionPlayer.
        assertTrue(ReadAloud.sources(dialog.questionPlayer).isEmpty());

        dialog.startButton.performClick();
        // While reading, start is disabled and replay is enabled.
        assertFalse(dialog.startButton.isClickable());
        assertTrue(dialog.replayButton.isClickable());
        // A minute of looper time lets every queued clip play to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        List<Integer> played = new ArrayList<>(ReadAloud.sources(dialog.questionPlayer));
        // every queued clip in turn, then the first one again, loaded for the next start
        assertEquals(dialog.audioQueue, played.subList(0, played.size() - 1));
        assertEquals("<start>" + ReadAloud.spoken(dialog.questionView.getText()) + "<end>",
                ReadAloud.decode(activity, dialog.audioQueue));
        assertTrue(dialog.startButton.isClickable() && dialog.nextButton.isClickable());
        assertFalse(dialog.replayButton.isClickable());

        String shown = dialog.questionView.getText().toString();
        // Equations are shown one per paragraph, and each must be a multiplication or a division.
        for (String line : shown.trim().split("\n\n")) {
            assertTrue(line, line.contains("×") || line.contains("÷"));
        }
        dialog.nextButton.performClick();
        // Next must change the shown text and rebuild audioQueue to match it.
        assertNotEquals(shown, dialog.questionView.getText().toString());
        assertEquals("<start>" + ReadAloud.spoken(dialog.questionView.getText()) + "<end>",
                ReadAloud.decode(activity, dialog.audioQueue));

        // Replay after next resets queueIndex to 0, leaves start and next usable, and disables
        // itself again.
        dialog.replayButton.performClick();
        assertEquals(0, dialog.queueIndex);
        assertTrue(dialog.startButton.isClickable() && dialog.nextButton.isClickable());
        assertFalse(dialog.replayButton.isClickable());
    }
}
