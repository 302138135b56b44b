/*
 * A GridView that measures its height to fit all of its content; the width spec is passed through
 * unchanged.
 */
package com.quateno.babymaths.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapContentGridView extends GridView {

    public WrapContentGridView(Context context) {
        super(context);
    }
    public WrapContentGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //高度用 AT_MOST 加最大值测量，让网格按内容完全展开

        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec reserves for size,
        // because its top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
