// Stand-in for the quick-card engine's string helper.
package com.huawei.quickcard.utils;

public final class StrUtils {
    private StrUtils() {
    }

    public static String null2Empty(String str) {
        return str == null ? "" : str;
    }
}
