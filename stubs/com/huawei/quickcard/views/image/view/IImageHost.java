// Stand-in for the quick-card engine's image host: the image view side that takes the parsed attributes.
package com.huawei.quickcard.views.image.view;

import android.graphics.drawable.Drawable;

import com.huawei.quickcard.framework.unit.LengthValue;

import support.KeyValuePair;

public interface IImageHost {
    void setPlaceHolder(String key, Drawable placeHolder);

    KeyValuePair<String, Drawable> getPlaceHolder(String key);

    void enableCache(boolean enable);

    void setNetworkEnhance(boolean networkEnhance);

    void setClipX(LengthValue clipX);

    void setClipY(LengthValue clipY);

    void setSrc(String src);

    void loadImage();
}
