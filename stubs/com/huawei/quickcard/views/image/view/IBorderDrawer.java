// Stand-in for the quick-card engine's border drawer interface.
package com.huawei.quickcard.views.image.view;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.huawei.quickcard.framework.border.Border;

public interface IBorderDrawer {
    void prepare(Border border, Rect rect);

    void drawBorderStroke(Canvas canvas, Rect rect);

    void drawMaskLayer(Canvas canvas, Rect rect);
}
