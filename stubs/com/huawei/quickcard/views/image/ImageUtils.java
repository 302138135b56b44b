// Stand-in for the quick-card engine's image helper: tells a path to an image the app ships from other sources.
package com.huawei.quickcard.views.image;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** An app image is a path inside the app: "/img/a.png", "./a.png" or "../a.png". */
    public static boolean isAppImage(String src) {
        return src.startsWith("/") || src.startsWith("./") || src.startsWith("../");
    }
}
