// Stand-in for the ad SDK's logger: writes to android.util.Log.
package common;

import android.util.Log;

public final class AgdLog {
    public static final AgdLog LOG = new AgdLog();

    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
