package com.quateno.babymaths;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test host for the read-aloud screens: knows every raw clip, records what a player is given, and
 * turns a list of clips back into the text they speak. */
public final class ReadAloud {
    public static final String PREFIX = "android.resource://com.quateno.babymaths/raw/";
    private static final Map<String, String> SYMBOLS = Map.of("add", "+", "minus", "-", "multiply", "×",
            "divide", "÷", "equal", "=", "bracket", "(");

    /** A player as on a device: a non-zero speed on a prepared player starts it; every source is recorded. */
    @Implements(MediaPlayer.class)
    public static class PlayerShadow extends ShadowMediaPlayer {
        public final List<Integer> sources = new ArrayList<>();
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri) throws IOException {
            super.setDataSource(context, uri);
            sources.add(Integer.valueOf(uri.getLastPathSegment()));
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams playbackParams) {
            params = playbackParams;
            if (playbackParams.getSpeed() != 0) start();
        }
    }

    public static void registerClips() throws IllegalAccessException {
        for (Field clip : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PREFIX + clip.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    public static List<Integer> sources(MediaPlayer player) {
        return ((PlayerShadow) Shadow.extract(player)).sources;
    }

    /** The clips' words: numbers by place value ("num_300", "num_0", "num_5" is 305), then the signs. */
    public static String decode(Context context, List<Integer> clips) {
        StringBuilder text = new StringBuilder();
        int number = -1;
        for (int clip : clips) {
            String name = context.getResources().getResourceEntryName(clip);
            if (name.startsWith("num_")) {
                number = Math.max(number, 0) + Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
                continue;
            }
            if (number >= 0) text.append(number);
            number = -1;
            text.append(SYMBOLS.getOrDefault(name, "<" + name + ">"));
        }
        return text.toString();
    }

    /** What the shown equations say aloud: each up to its "=", brackets alike. */
    public static String spoken(CharSequence shown) {
        StringBuilder text = new StringBuilder();
        for (String line : shown.toString().trim().split("\n\n")) {
            text.append(line, 0, line.indexOf('=') + 1);
        }
        return text.toString().replace(')', '(');
    }
}
