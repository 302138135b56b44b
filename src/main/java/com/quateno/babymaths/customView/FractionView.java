/*
 * Draws a fraction picture: a shape split into sectionCount equal parts, of which shadedCount are
 * filled. The parts are petals around the centre, sectors of a circle or columns of a band. onDraw
 * picks the drawing method from shape, and each method reshuffles the part indices, so every
 * redraw shades a new random selection. Outlines use a black 2 px stroke paint and fills use a
 * paint coloured from the shadedColor resource, both built once in the two-argument constructor.
 */
package com.quateno.babymaths.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quateno.babymaths.ItemCatalog.AngleTriangleKind;
import com.quateno.babymaths.ItemCatalog.ArrangementShape;
import com.quateno.babymaths.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FractionView extends View {
    public Paint outlinePaint;
    public Paint fillPaint;
    public Context context;
    /**
     * A colour resource id, resolved into fillPaint only in the constructor; changing it later
     * does not recolour the fill.
     */
    public int shadedColor = R.color.fraction_shaded;
    public ArrangementShape shape = ArrangementShape.FLOWER;
    /**
     * sectionCount must be above zero, since the drawing methods divide by it. A shadedCount above
     * sectionCount shades every part, and a negative one makes the trimming loop remove more
     * entries than the list holds.
     */
    public int shadedCount = 3;
    public int sectionCount = 3;
    public Random random = new Random();

    public FractionView(Context context) {
        this(context, null);
    }


    public void drawFlower(Canvas canvas, int viewWidth, int viewHeight) {
        // Integer division: with 7 parts each step is 51 degrees, so the petals cover 357 degrees
        // and leave a small gap.
        int rotateAngle = 360 / sectionCount;
        ArrayList<Integer> colorSections = new ArrayList<>();

        for (int ii = 0; ii < sectionCount; ii++) {
            colorSections.add(ii);
        }
        Collections.shuffle(colorSections);

        // Dropping the last sectionCount - shadedCount entries of the shuffled list leaves
        // shadedCount random part indices; for 5 parts with 2 shaded, three removals keep two.
        for (int ii = shadedCount; ii < sectionCount; ii++) {
            colorSections.remove(colorSections.size() - 1);
        }
        RectF r1 = new RectF();
        // A petal is a 20 px wide oval from the top edge to the centre. The fill oval is inset by
        // 2 px so the outline stays visible, and each loop turn rotates the canvas one step about
        // the centre.
        r1.set(viewWidth / 2 - 10, 0, viewWidth / 2 + 10, viewHeight / 2);

        RectF r2 = new RectF();
        r2.set(viewWidth / 2 - 8, 2, viewWidth / 2 + 8, viewHeight / 2 - 2);

        for (int ii = 0; ii < sectionCount; ii++) {
            canvas.drawOval(r1, outlinePaint);
            if (colorSections.contains(ii)) {
                canvas.drawOval(r2, fillPaint);
            }
            canvas.rotate(rotateAngle, viewWidth / 2, viewHeight / 2);
        }
        canvas.save();
        canvas.restore();
    }

    public void drawRectangle(Canvas canvas, int viewWidth, int viewHeight) {
        RectF r1 = new RectF();
        // The band takes the middle half of the view's height.
        r1.set(0, viewHeight / 4, viewWidth, viewHeight * 3 / 4);
        canvas.drawRect(r1, outlinePaint);

        // Integer block width: 100 px with 3 parts gives 33 px blocks ending at 99, so any
        // remainder lies outside the last block.
        int blockWidth = viewWidth / sectionCount;
        ArrayList<Integer> colorSections = new ArrayList<>();

        for (int ii = 0; ii < sectionCount; ii++) {
            colorSections.add(ii);
        }
        Collections.shuffle(colorSections);

        for (int ii = shadedCount; ii < sectionCount; ii++) {
            colorSections.remove(colorSections.size() - 1);
        }
        RectF r2 = new RectF();
        for (int ii = 0; ii < sectionCount; ii++) {
            r1.set(ii * blockWidth, viewHeight / 4, (ii + 1) * blockWidth, viewHeight * 3 / 4);
            r2.set(ii * blockWidth + 2, viewHeight / 4 + 2, (ii + 1) * blockWidth - 2, viewHeight * 3 / 4 - 2);
            canvas.drawRect(r1, outlinePaint);
            if (colorSections.contains(ii)) {
                canvas.drawRect(r2, fillPaint);
            }
        }
    }

    public void drawRound(Canvas canvas, int viewWidth, int viewHeight) {
        // Subtracting half the stroke width keeps the outer circle inside the view.
        float radius = Math.min(viewWidth, viewHeight) / 2.0F - outlinePaint.getStrokeWidth() / 2;

        //画布中心点X坐标
        float centerX = viewWidth / 2;
        //画布中心点Y坐标
        float centerY = viewHeight / 2;
        canvas.drawCircle(centerX, centerY, radius, outlinePaint);

        int rotateAngle = 360 / sectionCount;
        ArrayList<Integer> colorSections = new ArrayList<>();

        for (int ii = 0; ii < sectionCount; ii++) {
            colorSections.add(ii);
        }
        Collections.shuffle(colorSections);

        for (int ii = shadedCount; ii < sectionCount; ii++) {
            colorSections.remove(colorSections.size() - 1);
        }
        RectF r1 = new RectF();
        r1.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        RectF r2 = new RectF();
        r2.set(centerX - radius + 2, centerY - radius + 2, centerX + radius - 2, centerY + radius - 2);

        for (int ii = 0; ii < sectionCount; ii++) {
            // Each sector starts at angle 0 (three o'clock) and sweeps one step with the centre
            // included. The canvas then turns by the same step so the next sector follows, and
            // fills use a circle 2 px smaller.
            canvas.drawArc(r1, 0, rotateAngle, true, outlinePaint);
            if (colorSections.contains(ii)) {
                canvas.drawArc(r2, 0, rotateAngle, true, fillPaint);
            }
            canvas.rotate(rotateAngle, centerX, centerY);
        }

        canvas.save();
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the measured size, so drawing depends on a finished measure pass; shapes other than
        // the three handled are only logged.
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        if (shape == ArrangementShape.ROUND) {
            drawRound(canvas, viewWidth, viewHeight);
        } else if (shape == ArrangementShape.RECTANGLE) {
            drawRectangle(canvas, viewWidth, viewHeight);
        } else if (shape == ArrangementShape.FLOWER) {
            drawFlower(canvas, viewWidth, viewHeight);
        } else {
            Log.e("onDraw", "unSupport shape");
        }
    }


    public void setShape(AngleTriangleKind ak) {
    
        invalidate();
    }

    public FractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setColor(Color.BLACK);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(context.getResources().getColor(shadedColor));
    }
}
