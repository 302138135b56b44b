// Stand-in for the quick-card engine's logger: writes to android.util.Log.
package com.huawei.quickcard.base.log;

import android.util.Log;

public final class CardLogUtils {
    private CardLogUtils() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
