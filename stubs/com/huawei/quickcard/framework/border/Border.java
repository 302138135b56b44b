// Stand-in for the quick-card engine's border: width in pixels, colour and corner radius in pixels.
package com.huawei.quickcard.framework.border;

public class Border {
    public final float width;
    public final int color;
    public final float radius;

    public Border(float width, int color, float radius) {
        this.width = width;
        this.color = color;
        this.radius = radius;
    }
}
