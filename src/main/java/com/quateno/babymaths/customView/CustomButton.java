/*
 * Centres a button's left compound drawable together with its text by shifting the canvas before
 * the normal button drawing runs. Only the left drawable is measured.
 */
package com.quateno.babymaths.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] d = getCompoundDrawables();//获取组件四周的图片
        // The shift is half the spare width. A 300 px button with 100 px of text, a 40 px drawable
        // and 10 px padding has a 150 px body and moves right by 75 px. Without a left drawable
        // nothing moves.
        if (d != null && d[0] != null) {
            float textWidth = getPaint().measureText(getText().toString());//获取文字的宽度
            int drawablePadding = getCompoundDrawablePadding();//获得图片与文字的间隔
            int drawableWidth = d[0].getIntrinsicWidth();//获得left图片的宽度
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            canvas.translate((getWidth() - bodyWidth) / 2, 0);//平移画布
        }
        super.onDraw(canvas);
    }


    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
