/*
 * Draws one geometry figure or angle as a black outline scaled to the view's measured size. onDraw
 * dispatches on the shape field, and setShape stores a new value and invalidates so the next
 * onDraw uses it. All draw methods share one stroke Paint, and those that add gray markers restore
 * black afterwards so later strokes stay black. The quadrilateral and isosceles variants are
 * chosen at random during drawing, so any redraw of the same shape may switch variant.
 */
package com.quateno.babymaths.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quateno.babymaths.ItemCatalog;

import java.util.Random;

public class ShapeView extends View {
    public Paint paint;
    /**
     * Default value, so a view that is never given a shape still draws a triangle.
     */
    public ItemCatalog.AngleTriangleKind shape = ItemCatalog.AngleTriangleKind.EQUILATERAL_TRIANGLE;
    public Random rand = new Random();
    public ShapeView(Context context) {
        this(context, null);
    }
    public ShapeView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLACK);
    }

    /**
     * Puts the base at 90% of the height and the apex at the top center, then draws paired strokes
     * across the midpoint of each side. height*0.467 is the average of 0.9 and 0.034, and width/4
     * and 3*width/4 are the midpoints of the slanted sides; for a 400 by 300 view the left marks
     * cross near (100, 140). Stroke offsets are fixed pixels and do not scale with the view.
     */
    public void drawEquilateralTriangle(Canvas canvas, int width, int height){
        Path path = new Path();
        int startY = (int)(height*0.9);
        path.moveTo(0, startY);
        path.lineTo(width, startY);
        int middleWidth = width/2;
        path.lineTo( middleWidth, (int)(height*0.034));
        path.close();

        //左
        int yOffset = (int)(height*0.467);
        int middleWidth_div2 = middleWidth/2;
        path.moveTo(middleWidth_div2, yOffset-15);
        path.lineTo(middleWidth_div2+20, yOffset+5);
        path.moveTo(middleWidth_div2-10, yOffset-15);
        path.lineTo(middleWidth_div2+10, yOffset+5);

        //右
        path.moveTo(middleWidth_div2+10+middleWidth, yOffset-15);
        path.lineTo(middleWidth_div2-10+middleWidth, yOffset+5);
        path.moveTo(middleWidth_div2+middleWidth, yOffset-15);
        path.lineTo(middleWidth_div2-20+middleWidth, yOffset+5);

        //底部
        yOffset = startY - 10;
        // The base marks run from 10px above the base to 10px below it, so both strokes cross the
        // base line near the center.
        path.moveTo(middleWidth   -5, yOffset);
        path.lineTo(middleWidth   +5, yOffset+20);
        path.moveTo(middleWidth   +10 -5, yOffset);
        path.lineTo(middleWidth   +10 +5,   yOffset + 20);

        canvas.drawPath(path, paint);
    }

    /**
     * A bottom edge inset 10px and a vertical left edge run between 30% and 80% of the height, and
     * the top edge reaches only the center.
     */
    public void drawQuadrilateralA(Canvas canvas, int width, int height){
        Path path = new Path();
        int startY = (int)(height*0.8);
        path.moveTo(10, startY);
        path.lineTo(width-10,startY);
        path.lineTo(width/2,  (int)(height*0.3));
        path.lineTo(10,   (int)(height*0.3));
        path.close();
        canvas.drawPath(path, paint);
    }
    /**
     * Same as drawQuadrilateralA except that the bottom-left corner moves to width/3, so the left
     * edge slants.
     */
    public void drawQuadrilateralB(Canvas canvas, int width, int height){
        Path path = new Path();
        int startY = (int)(height*0.8);
        path.moveTo(width/3, startY);
        path.lineTo(width-10,startY);
        path.lineTo(width/2,  (int)(height*0.3));
        path.lineTo(10,   (int)(height*0.3));
        path.close();
        canvas.drawPath(path, paint);
    }

    public void drawPentagon(Canvas canvas, int width, int height){
        Path path = new Path();
        int startY = (int)(height*0.8);
        path.moveTo(width/3, startY);
        path.lineTo(width-50,startY);
        path.lineTo(width/2,  (int)(height*0.3));
        path.lineTo(width/3,  (int)(height*0.3));
        path.lineTo(50,  (int)(height*0.5));
        path.close();
        canvas.drawPath(path, paint);
    }

    public void drawRightTriangle(Canvas canvas, int width, int height){
        Path path = new Path();
        int startY = (int)(height*0.8);
        path.moveTo(10, startY);
        path.lineTo(width-10,startY);
        path.lineTo(10,   (int)(height*0.3));
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Each call picks one of two isosceles triangles and marks only the two equal legs. In the
     * first, a flat triangle with its apex at 80% height, the marks sit at 90% height near width/4
     * and 3*width/4, midway down each leg.
     */
    public void drawIsoscelesTriangle(Canvas canvas, int width, int height){
        Path path = new Path();
        if(rand.nextBoolean()){
            path.moveTo(0, height);
            path.lineTo(width,height);
            path.lineTo(width/2, (int)(height*0.8));
            path.close();

            //左
            int yOffset = (int)(height*0.9);
            int middleWidth_div2 = (width/2)/2;
            path.moveTo(middleWidth_div2+10, yOffset-15);
            path.lineTo(middleWidth_div2+30, yOffset+5);
            path.moveTo(middleWidth_div2, yOffset-15);
            path.lineTo(middleWidth_div2+20, yOffset+5);

            //右
            int middleWidth = width/2;
            path.moveTo(middleWidth_div2+10+middleWidth, yOffset-15);
            path.lineTo(middleWidth_div2-10+middleWidth, yOffset+5);
            path.moveTo(middleWidth_div2+middleWidth, yOffset-15);
            path.lineTo(middleWidth_div2-20+middleWidth, yOffset+5);
        }else{
            // Second variant: a tall triangle inset 30px with its apex at the top center. xStart =
            // (width/2 - 30)/2 and yStart = height/2 put the marks near the middle of each leg;
            // for example, xStart is 85 for width 400.
            path.moveTo(30, height);
            path.lineTo(width-30,height);
            int middleWidth = width/2;
            path.lineTo(middleWidth,   0);
            path.close();
            //左
            int xOffset = (middleWidth-30);
            int xStart = xOffset/2;
            int yStart = height/2;
            path.moveTo(xStart+10, yStart);
            path.lineTo(xStart+40,   yStart+20);

            //左
            path.moveTo(xStart,    yStart+10);
            path.lineTo(xStart+30, yStart+30);

            //右
            path.moveTo(xStart+middleWidth+20,    yStart);
            path.lineTo(xStart+middleWidth-10,    yStart+20);

            //右
            path.moveTo(xStart+middleWidth+30, yStart+10);
            path.lineTo(xStart+middleWidth,   yStart+30);
        }

        canvas.drawPath(path, paint);
    }

    /**
     * The boolean parameter hides the shape field here. True closes the rays into a triangle;
     * false keeps the open angle with its vertex at (50, 80% height) and adds a gray arc near it.
     * drawArc counts degrees clockwise from the positive x axis, so start 270 with sweep 90 runs
     * from straight up to straight right.
     */
    public void drawAcuteShape(Canvas canvas, int width, int height, boolean shape){
        Path path = new Path();
        path.moveTo(width/2, (int)(height*0.3));
        int startY = (int)(height*0.8);
        path.lineTo(50,startY);
        path.lineTo(width-50, startY);
        if(shape){
            path.close();
            canvas.drawPath(path, paint);
        }else{
            canvas.drawPath(path, paint);

            //底部
            RectF arc = new RectF(30, (int)(height*0.75), 80, (int)(height*0.85));
            paint.setColor(Color.GRAY);
            canvas.drawArc(arc, 270, 90, false, paint);
            paint.setColor(Color.BLACK);
        }

    }

    /**
     * A vertical ray at x=50 and a horizontal ray along 80% height meet in a corner, and a 30px
     * gray square then marks that corner.
     */
    public void drawRightAngle(Canvas canvas, int width, int height){
        Path path = new Path();
        path.moveTo(50, (int)(height*0.3));
        int startY = (int)(height*0.8);
        path.lineTo(50,startY);
        path.lineTo(width-50, startY);

        canvas.drawPath(path, paint);

        //直角
        path.reset();
        int middleY = startY-30;
        path.moveTo(50,middleY);
        path.lineTo(80, middleY);
        path.lineTo(80, startY);

        paint.setColor(Color.GRAY);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
    }

    /**
     * The arms from (10, 30% height) and (width-10, 80% height) meet at (width/2, 80% height).
     * When the flag is false, a gray arc centered on that vertex runs from 200 to 360 degrees and
     * spans the opening above the base between the two arms; when it is true, the path is closed
     * instead.
     */
    public void drawObtuseShape(Canvas canvas, int width, int height, boolean shape){
        Path path = new Path();
        path.moveTo(10, (int)(height*0.3));
        int startY = (int)(height*0.8);
        path.lineTo(width/2,startY);
        path.lineTo(width-10, startY);
        if(shape){
            path.close();
            canvas.drawPath(path, paint);
        }else{
            canvas.drawPath(path, paint);

            //钝角
            int middleWidth = width/2;
            RectF arc = new RectF(middleWidth-30, (int)(height*0.76), middleWidth+30, (int)(height*0.84));
            paint.setColor(Color.GRAY);
            canvas.drawArc(arc, 200, 160, false, paint);
            paint.setColor(Color.BLACK);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if(this.shape == ItemCatalog.AngleTriangleKind.RIGHT_ANGLE){
            drawRightAngle(canvas, width, height);
        }else if(this.shape == ItemCatalog.AngleTriangleKind.RIGHT_TRIANGLE){
            drawRightTriangle(canvas, width, height);
        }else if(this.shape == ItemCatalog.AngleTriangleKind.ACUTE_TRIANGLE){
            drawAcuteShape(canvas, width, height, true);
        }else if(this.shape == ItemCatalog.AngleTriangleKind.ACUTE_ANGLE){
            drawAcuteShape(canvas, width, height, false);
        }else if(this.shape == ItemCatalog.AngleTriangleKind.OBTUSE_TRIANGLE){
            drawObtuseShape(canvas, width, height, true);
        }else if(this.shape == ItemCatalog.AngleTriangleKind.OBTUSE_ANGLE){
            drawObtuseShape(canvas, width, height, false);
        }else if(this.shape == ItemCatalog.AngleTriangleKind.QUADRANGLE){
            if(rand.nextBoolean()){
                drawQuadrilateralA(canvas, width, height);
            }else{
                drawQuadrilateralB(canvas, width, height);
            }
        }else if(this.shape == ItemCatalog.AngleTriangleKind.PENTAGON){
            drawPentagon(canvas, width, height);
        }else if(this.shape == ItemCatalog.AngleTriangleKind.ISOSCELES_TRIANGLE){
            drawIsoscelesTriangle(canvas, width, height);
        }else if(this.shape == ItemCatalog.AngleTriangleKind.EQUILATERAL_TRIANGLE){
            drawEquilateralTriangle(canvas, width, height);
        }
        else{
            // A null or unhandled shape matches no branch, so nothing is drawn and only a log line
            // is written.
            Log.e("onDraw", "unSupport shape");
        }
    }

    public void setShape(ItemCatalog.AngleTriangleKind shape){
        this.shape = shape;
        this.invalidate(); //调用这个方法才能重绘
    }
}
