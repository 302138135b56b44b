package helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Common set-up of the app's activities: they are laid out for portrait.
 */
public class ActivityHelper {
    public static void setup(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
