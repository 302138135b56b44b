// Stand-in for the quick-card engine's view helpers: dp to pixels and number parsing.
package com.huawei.quickcard.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static float dip2FloatPx(View view, float dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }

    public static float parseFloat(String str, float defaultValue) {
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
