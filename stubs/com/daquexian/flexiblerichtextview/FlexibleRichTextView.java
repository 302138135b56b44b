// Stand-in for the FlexibleRichTextView LaTeX view (no registry here serves it): shows the text it is given as plain text.
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FlexibleRichTextView extends TextView {

    public FlexibleRichTextView(Context context) {
        super(context);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
