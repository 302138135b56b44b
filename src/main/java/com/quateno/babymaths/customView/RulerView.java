/*
 * Draws a horizontal ruler along the bottom of the view. It has a baseline, tickCount + 1 ticks
 * numbered from startValue, labels at the start and at every multiple of 10, and optional red
 * markers at the values in numbers. onDraw and drawNumbers place items the same way: a 5 percent
 * margin on each side, with the remaining 90 percent of the width split into tickCount steps using
 * BigDecimal. setRange and setNumbers change state without invalidating, so a redraw must be
 * requested separately.
 */
package com.quateno.babymaths.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class RulerView extends View {

    public Paint linePaint;
    public Paint textPaint;
    public int startValue = 0;
    public int rangeUnit = 5;
    /**
     * Starts at 0 + 5 * 10 = 50 ticks; setRange later sets it to unit * 10 whatever the start
     * value.
     */
    public int tickCount = startValue + rangeUnit * 10;
    /**
     * Values to mark; setNumbers only appends, so repeated calls accumulate entries, duplicates
     * included.
     */
    public ArrayList<Integer> numbers = new ArrayList<>();

    public RulerView(Context context) {
        this(context, null);
    }


    public void drawNumbers(ArrayList<Integer> numbers, Canvas canvas) {
        Log.e("RulerView", "drawNumber");
        Log.e("RulerView", "numbers.length = " + numbers.size());
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(3);
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        // Repeats the onDraw layout so markers line up with ticks: value num sits (num -
        // startValue) tick steps right of the left margin, and a value below startValue lands left
        // of the margin.
        BigDecimal origin = new BigDecimal(viewWidth - 2);
        float dummyWidth = (float) origin.multiply(new BigDecimal(0.1)).divide(new BigDecimal(2)).doubleValue();
        BigDecimal rulerLength = origin.multiply(new BigDecimal(0.9));//除于tickCount求划线间距
        BigDecimal tickLength = rulerLength.divide(new BigDecimal(tickCount), RoundingMode.CEILING);


        Path dp = new Path();

        for (int ii = 0; ii < numbers.size(); ii++) {
            int num = numbers.get(ii);
            dp.moveTo((float) (dummyWidth + tickLength.multiply(new BigDecimal(num - startValue)).doubleValue()), viewHeight - 2);
            float np = (float) (dummyWidth + tickLength.multiply(new BigDecimal(num - startValue)).doubleValue());

            // All three branches give the same height, so every marker rises from the baseline to
            // 0.1 of the height, above every tick.
            if (num == startValue || num % 10 == 0) {
                float jj = (float) (viewHeight * 0.1);
                dp.lineTo(np, jj);
            } else if (num % 5 == 0) {
                float jj = (float) (viewHeight * 0.1);
                dp.lineTo(np, jj);
            } else {
                float jj = (float) (viewHeight * 0.1);
                dp.lineTo(np, jj);
            }
        }
        canvas.drawPath(dp, linePaint);
        // linePaint is shared with the ticks, so its colour and width go back to black and 2 px
        // for the next onDraw.
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2);

    }

    public void setRange(int start, int unit) {
        startValue = start;
        rangeUnit = unit;
        // For start 20 and unit 5 the ruler has 50 steps and runs from 20 to 70.
        tickCount = rangeUnit * 10;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("RulerView", "Ondraw");
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float fontHeight = fm.descent - fm.ascent;
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        BigDecimal origin = new BigDecimal(viewWidth - 2);
        // For a 1002 px view: origin 1000, a 50 px margin on each side, ruler length 900 and, with
        // 50 ticks, 18 px per tick. The CEILING division rounds the step upward when it is
        // inexact.
        float dummyWidth = (float) origin.multiply(new BigDecimal(0.1)).divide(new BigDecimal(2)).doubleValue();
        canvas.drawLine(1, viewHeight - 2, viewWidth - 1, viewHeight - 2, linePaint);
        BigDecimal rulerLength = origin.multiply(new BigDecimal(0.9));//除于tickCount求划线间距
        BigDecimal tickLength = rulerLength.divide(new BigDecimal(tickCount), RoundingMode.CEILING);
        Path dp = new Path();
        // Runs tickCount + 1 times so both ends of the ruler get a tick.
        for (int ii = startValue; ii <= startValue + tickCount; ii++) {

            dp.moveTo((float) (dummyWidth + tickLength.multiply(new BigDecimal(ii - startValue)).doubleValue()), viewHeight - 2);
            float np = (float) (dummyWidth + tickLength.multiply(new BigDecimal(ii - startValue)).doubleValue());
            // All ticks rise from the baseline at height - 2. They end at 0.4 of the height for
            // the start value and multiples of 10, which also get a label, at 0.5 for other
            // multiples of 5, and at 0.7 otherwise. A smaller y means a taller tick.
            if (ii == startValue || ii % 10 == 0) {
                float jj = (float) (viewHeight * 0.4);
                dp.lineTo(np, jj);
                String num = "" + ii;

                if (ii == startValue) {
                    // The start label is centred on the width of a single "0" glyph instead of its
                    // own width. Each label's baseline sits a quarter of the font height above the
                    // tick top.
                    canvas.drawText("" + num, np - (textPaint.measureText("0")) / 2, jj - (fontHeight) / 4, textPaint);
                } else {
                    canvas.drawText(num, np - (textPaint.measureText(num)) / 2, jj - (fontHeight) / 4, textPaint);
                }

            } else if (ii % 5 == 0) {
                float jj = (float) (viewHeight * 0.5);
                dp.lineTo(np, jj);
            } else {
                float jj = (float) (viewHeight * 0.7);
                dp.lineTo(np, jj);
            }
        }
        canvas.drawPath(dp, linePaint);

        // Markers are drawn after the ticks so they appear on top of them.
        if (numbers.size() != 0) {
            drawNumbers(numbers, canvas);
        }
    }

    public void setNumbers(ArrayList<Integer> list) {
        numbers.addAll(list);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.BLACK);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(30);
        textPaint.setColor(Color.BLACK);
        tickCount = startValue + rangeUnit * 10;
    }
}
