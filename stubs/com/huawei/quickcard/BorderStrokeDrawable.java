// Stand-in for the quick-card engine's border stroke: the border's outline inside the bounds.
package com.huawei.quickcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.huawei.quickcard.framework.border.Border;

public class BorderStrokeDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Border border;

    public BorderStrokeDrawable(Context context) {
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    /** Draws nothing without a border of some width. */
    @Override
    public void draw(Canvas canvas) {
        if (border == null || border.width <= 0) {
            return;
        }
        paint.setColor(border.color);
        paint.setStrokeWidth(border.width);
        RectF outline = new RectF(getBounds());
        outline.inset(border.width / 2, border.width / 2);
        canvas.drawRoundRect(outline, border.radius, border.radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
