// Stand-in for the quick-card engine's border mask: clears the corners outside the border's rounded outline.
package com.huawei.quickcard;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.huawei.quickcard.framework.border.Border;

public class BorderMaskDrawable extends Drawable {
    private final Paint paint;
    private Path mask;
    private Border border;

    public BorderMaskDrawable(boolean antiAlias, View view) {
        paint = new Paint(antiAlias ? Paint.ANTI_ALIAS_FLAG : 0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void updateBorder(Border border) {
        this.border = border;
    }

    /** Builds the mask from the border and the bounds; square corners need none. */
    public void rebuildMask() {
        mask = null;
        if (border == null || border.radius <= 0) {
            return;
        }
        mask = new Path();
        RectF bounds = new RectF(getBounds());
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(bounds, Path.Direction.CW);
        mask.addRoundRect(bounds, border.radius, border.radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mask != null) {
            canvas.drawPath(mask, paint);
        }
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
