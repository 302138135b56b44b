/*
 * Builds the placeholder drawable for an image's alt attribute and hands it to the image host.
 * parseToValue keeps the raw value as a string. setProperty reuses the host's stored placeholder
 * when its key matches the alt string, and otherwise creates one. An empty alt gives a DEFAULT_ALT
 * color fill, a base64 value gives a bitmap, any other value is read as a color, and "blank" or
 * app images give null.
 */
package com.huawei.quickcard.views.image.processor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.quickcard.base.utils.ResourceUtils;
import com.huawei.quickcard.framework.parser.ParserHelper;
import com.huawei.quickcard.framework.value.QuickCardValue;
import com.huawei.quickcard.views.image.ImageUtils;
import com.huawei.quickcard.views.image.view.IImageHost;

import support.KeyValuePair;

public class AltAttribute extends BaseProcessor {
    /**
     * Opaque ARGB color used as the fallback fill for empty or unparsable alt values.
     */
    public static final int DEFAULT_ALT = 0xFFEEEEEE;

    @Override
    public QuickCardValue parseToValue(String key, Object obj) {
        return ParserHelper.parseToString(obj, null);
    }

    @Override
    public void setProperty(ImageView view, IImageHost imageHostView,
            String key, QuickCardValue value) {
        Drawable placeHolder = resolvePlaceHolder(imageHostView, value.getString(), view);
        // The alt string is passed as the key with the drawable; resolvePlaceHolder compares
        // against that key on later calls.
        imageHostView.setPlaceHolder(value.getString(), placeHolder);

    }

    // reuses the cached placeholder when it was built for the same alt value
    private Drawable resolvePlaceHolder(IImageHost imageHostView, String value, ImageView view) {
        KeyValuePair<String, Drawable> placeHolderDrawable = imageHostView.getPlaceHolder(value);
        // A stored pair is reused only if its key equals the alt string (TextUtils.equals also
        // treats two nulls as equal) and it actually holds a drawable.
        if (placeHolderDrawable != null && TextUtils.equals(placeHolderDrawable.key, value)
                && placeHolderDrawable.value != null) {
            return placeHolderDrawable.value;
        } else {
            return createDrawableFromSrc(value, view);
        }
    }

    private Drawable createDrawableFromSrc(String imgSrc, ImageView view) {
        if (TextUtils.isEmpty(imgSrc)) {
            return new ColorDrawable(DEFAULT_ALT);
        } else {
            // base64 image
            if (isBase64Img(imgSrc)) {
                Bitmap bitmap = ResourceUtils.base64ToBitmap(imgSrc);
                // If decoding fails, control falls through to the final null return.
                if (bitmap != null) {
                    return new BitmapDrawable(view.getResources(), bitmap);
                }
            } else if (!"blank".equals(imgSrc) && !ImageUtils.isAppImage(imgSrc)) {
                // color string
                int color = ResourceUtils.getColor(imgSrc, DEFAULT_ALT);
                // DEFAULT_ALT is given to getColor as the default color.
                return new ColorDrawable(color);
            }
        }
        // Reached for "blank", app images and undecodable base64, so the host gets a null
        // placeholder.
        return null;
    }

}
