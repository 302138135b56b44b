/*
 * Draws an analog clock face and its hands. The face is a black outline, 60 ticks, the numerals 1
 * to 12 and a centre dot, and the hour and minute hands use a configurable colour. The constructor
 * reads colour, text size and stroke width from styled attributes into one shared Paint. onMeasure
 * sizes the dial radius, and setTime stores the time and invalidates so onDraw repaints. onDraw
 * switches that Paint's style and colour step by step, so its drawing steps rely on running in
 * this order.
 */
package com.quateno.babymaths.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quateno.babymaths.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ClockView extends View {
    /**
     * Time shown by the hands; setTime sets both and invalidates, while assigning these public
     * fields directly does not trigger a redraw.
     */
    public int hour = 12;
    public int minute = 0;

    public Paint paint;
    //表盘半径
    public float radius;
    /**
     * Last size seen in onMeasure or onSizeChanged; onDraw compares them only to choose where each
     * tick starts.
     */
    public int width;
    public int height;
    public int color;
    public float textSize;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);



    public ClockView(Context context) {
        this(context, null);
    }

    public void setTime(int h,int m){
       hour = h;
       minute = m;
       invalidate();
    };


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        paint.setColor(0xff000000);

        //画表盘边框
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);


        //画刻度
        if (this.width < this.height) {
            // Each pass draws one tick and turns the canvas 6 degrees about the centre, so 60
            // passes make a full turn and leave the canvas unrotated for the numerals. Ticks where
            // i is a multiple of 5 end 0.8 radius from the centre, the others at 0.9.
            for (int i = 0; i < 60; i++) {
                if (i % 5 == 0) {
                    canvas.drawLine(getWidth() / 2, getHeight() / 2 - getWidth() / 2, getWidth() / 2, getHeight() / 2.0F - radius / 10 * 8, paint);
                    canvas.rotate(6, getWidth() / 2, getHeight() / 2);
                } else {
                    canvas.drawLine(getWidth() / 2, getHeight() / 2 - getWidth() / 2, getWidth() / 2, getHeight() / 2.0F - radius / 10 * 9, paint);
                    canvas.rotate(6, getWidth() / 2, getHeight() / 2);
                }
            }
        } else {
            // When width is not less than height, ticks start at the top edge of the view instead
            // of half the width above the centre.
            for (int i = 0; i < 60; i++) {
                if (i % 5 == 0) {
                    canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight() / 2.0F - radius / 10 * 8, paint);
                    canvas.rotate(6, getWidth() / 2, getHeight() / 2);
                } else {
                    canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight() / 2.0F - radius / 10 * 9, paint);
                    canvas.rotate(6, getWidth() / 2, getHeight() / 2);
                }
            }
        }


        //画数字
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        for (int i = 0; i < 12; i++) {
            canvas.save();
            String str = "" + (i + 1);
            // The first rotation carries the label to (i+1)*30 degrees around the dial. The
            // second, about the label's own mid-height point 0.7 radius above the centre, takes
            // the angle back out, so the numeral keeps its new position but stays upright. For i =
            // 2 the label "3" ends at 90 degrees, the three o'clock spot.
            canvas.rotate((i + 1) * 30, getWidth() / 2, getHeight() / 2);
            canvas.rotate(360 - (i + 1) * 30, getWidth() / 2.0F, getHeight() / 2.0F - radius / 10 * 7 - -(paint.ascent() + paint.descent()) / 2);
            canvas.drawText(str, (float) getWidth() / 2 - paint.measureText(str) / 2, getHeight() / 2.0F - radius / 10 * 7, paint);
            canvas.restore();
        }

        //画表盘中央的圆心
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, 10, paint);


        paint.setColor(color);//初始化画笔
        //画时针 画笔颜色
        paint.setColor(color);
        // save and restore stop each hand's rotation from carrying into the next drawing.
        canvas.save();
        // The hour hand turns 30 degrees per hour plus half a degree per minute with integer
        // division, so at 3:45 it turns 90 + 22 = 112 degrees. It reaches from 0.4 radius above
        // the centre to 0.1 radius below.
        canvas.rotate(hour * 30 + minute / 2, getWidth() / 2, getHeight() / 2);
        canvas.drawLine(getWidth() / 2, getHeight() / 2.0F - radius / 10 * 4, getWidth() / 2, getHeight() / 2.0F + radius / 10, paint);
        canvas.restore();
        //画分针
        canvas.save();
        // The minute hand turns 6 degrees per minute, for example 270 degrees at 45 minutes, and
        // reaches 0.65 radius above the centre.
        canvas.rotate(minute * 6, getWidth() / 2, getHeight() / 2);
        canvas.drawLine(getWidth() / 2, (float) (getHeight() / 2.0F - radius / 10 * 6.5), getWidth() / 2, getHeight() / 2.0F + radius / 10, paint);
        canvas.restore();


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec); //更新当前宽度
        int screenHeight = MeasureSpec.getSize(heightMeasureSpec); //更新当前高度
        this.width = screenWidth;
        this.height = screenHeight;
        // The radius is half the smaller spec size less half the stroke width, so the stroked
        // outline stays inside the view: 400 by 600 with stroke 2 gives 199.
        radius = Math.min(screenWidth, screenHeight) / 2.0F - paint.getStrokeWidth() / 2;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    public ClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index in the ClockView styleable array: index 2 is the hand
        // colour (default opaque black), index 1 the numeral text size (default 32) and index 0
        // the stroke width (default 2). recycle follows the last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClockView);
        color = ta.getColor(2, 0xff000000);
        textSize = ta.getFloat(1, 32);
        float strokeWidth = ta.getFloat(0, 2);
        ta.recycle();

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);          //抗锯齿

    }

}
