// Stand-in for the quick-card engine's image attribute processor: parses an attribute and sets it on the image host.
package com.huawei.quickcard.views.image.processor;

import android.widget.ImageView;

import com.huawei.quickcard.framework.value.QuickCardValue;
import com.huawei.quickcard.views.image.view.IImageHost;

public abstract class BaseProcessor {
    public abstract QuickCardValue parseToValue(String key, Object obj);

    public abstract void setProperty(ImageView view, IImageHost imageHostView, String key, QuickCardValue value);

    /** A data URI holding a base64 image, such as "data:image/png;base64,iVBOR...". */
    protected boolean isBase64Img(String src) {
        return src.startsWith("data:image/") && src.contains(";base64,");
    }
}
