// Stand-in for the quick-card engine's resource helpers: base64 images and colour strings.
package com.huawei.quickcard.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

public final class ResourceUtils {
    private static final String BASE64_MARK = "base64,";

    private ResourceUtils() {
    }

    /** Decodes the data after "base64," of a data URI; null when it is no decodable image. */
    public static Bitmap base64ToBitmap(String src) {
        int start = src.indexOf(BASE64_MARK);
        try {
            byte[] bytes = Base64.decode(src.substring(start < 0 ? 0 : start + BASE64_MARK.length()), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** "#RRGGBB", "#AARRGGBB" or a colour name; anything else gives defaultColor. */
    public static int getColor(String color, int defaultColor) {
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return defaultColor;
        }
    }
}
