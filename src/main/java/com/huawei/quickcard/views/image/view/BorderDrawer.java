/*
 * Draws an image view's border using a mask drawable and a stroke drawable. prepare must run
 * before either draw call so that both drawables hold the current border and bounds. The rect
 * passed to the draw methods is ignored; drawing uses the bounds set in prepare.
 */
package com.huawei.quickcard.views.image.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.huawei.quickcard.BorderMaskDrawable;
import com.huawei.quickcard.BorderStrokeDrawable;
import com.huawei.quickcard.base.annotation.DoNotShrink;
import com.huawei.quickcard.framework.border.Border;

@DoNotShrink
public class BorderDrawer<T extends View> implements IBorderDrawer {

    private final BorderStrokeDrawable borderStroke;
    private final BorderMaskDrawable maskLayer;

    public BorderDrawer(T view) {
        this.maskLayer = new BorderMaskDrawable(true, view);
        this.borderStroke = new BorderStrokeDrawable(view.getContext());
    }

    @Override
    public void drawBorderStroke(Canvas canvas, Rect rect) {
        borderStroke.draw(canvas);
    }

    @Override
    public void drawMaskLayer(Canvas canvas, Rect rect) {
        maskLayer.draw(canvas);
    }

    @Override
    public void prepare(Border border, Rect rect) {
        maskLayer.updateBorder(border);
        borderStroke.setBorder(border);
        maskLayer.setBounds(rect);
        borderStroke.setBounds(rect);
        // The mask is rebuilt last, after it has received both the new border and its bounds.
        maskLayer.rebuildMask();
    }
}
