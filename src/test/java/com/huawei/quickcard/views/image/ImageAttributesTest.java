/*
 * Robolectric tests of the quick card image attributes: AltAttribute and CommonAttribute parse a
 * raw value and set the result on a recording Host, and RenderCommands decides when the host
 * loads. The alt and common helpers run parse and then set, as one attribute update would, so the
 * assertions read only what Host recorded.
 */
package com.huawei.quickcard.views.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.huawei.quickcard.framework.unit.LengthUnit;
import com.huawei.quickcard.framework.unit.LengthValue;
import com.huawei.quickcard.views.image.processor.AltAttribute;
import com.huawei.quickcard.views.image.processor.CommonAttribute;
import com.huawei.quickcard.views.image.view.IImageHost;
import com.huawei.quickcard.views.image.view.RenderCommands;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.KeyValuePair;

@RunWith(RobolectricTestRunner.class)
public class ImageAttributesTest {
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    private final Host host = new Host();

    /** Records what the attributes set on it. */
    private static class Host implements IImageHost {
        /**
         * Holds the last value each setter received, keyed by attribute name; placeHolder and
         * loads record the other calls.
         */
        final Map<String, Object> set = new HashMap<>();
        KeyValuePair<String, Drawable> placeHolder;
        int loads;

        public void setPlaceHolder(String key, Drawable placeHolder) {
            this.placeHolder = new KeyValuePair<>(key, placeHolder);
        }

        /**
         * Ignores the key and returns the last pair set, so a lookup after an earlier alt call
         * sees that call's placeholder.
         */
        public KeyValuePair<String, Drawable> getPlaceHolder(String key) {
            return placeHolder;
        }

        public void enableCache(boolean enable) {
            set.put("cache", enable);
        }

        public void setNetworkEnhance(boolean networkEnhance) {
            set.put("networkenhance", networkEnhance);
        }

        public void setClipX(LengthValue clipX) {
            set.put("clipX", clipX);
        }

        public void setClipY(LengthValue clipY) {
            set.put("clipY", clipY);
        }

        public void setSrc(String src) {
            set.put("src", src);
        }

        public void loadImage() {
            loads++;
        }
    }

    private void alt(Object value) {
        AltAttribute alt = new AltAttribute();
        alt.setProperty(view, host, "alt", alt.parseToValue("alt", value));
    }

    private void common(String key, Object value) {
        CommonAttribute common = new CommonAttribute();
        common.setProperty(view, host, key, common.parseToValue(key, value));
    }

    @Test
    public void altBecomesAColourPlaceholderAndIsReusedForTheSameValue() {
        alt("#FF0000");
        assertEquals("#FF0000", host.placeHolder.key);
        Drawable red = host.placeHolder.value;
        assertEquals(Color.RED, ((ColorDrawable) red).getColor());
        // Setting the same colour string again keeps the same Drawable instance instead of
        // creating an equal new one.
        alt("#FF0000");
        assertSame(red, host.placeHolder.value);

        // An unparsable colour and null both fall back to DEFAULT_ALT, while "blank" and an image
        // path leave no drawable at all.
        alt("not a colour");
        assertEquals(AltAttribute.DEFAULT_ALT, ((ColorDrawable) host.placeHolder.value).getColor());
        alt(null);
        assertEquals(AltAttribute.DEFAULT_ALT, ((ColorDrawable) host.placeHolder.value).getColor());
        alt("blank");
        assertNull(host.placeHolder.value);
        alt("/images/star.png");
        assertNull(host.placeHolder.value);
    }

    @Test
    public void commonAttributesAreParsedAndSetOnTheHost() {
        common("clipX", "12dp");
        LengthValue clipX = (LengthValue) host.set.get("clipX");
        assertEquals(LengthUnit.DP, clipX.unit);
        // A dp length keeps its DP unit but comes back in pixels: 12 times the display density,
        // for example 24 at density 2.
        assertEquals(12 * view.getResources().getDisplayMetrics().density, clipX.value, 0.001f);
        common("clipY", "50%");
        LengthValue clipY = (LengthValue) host.set.get("clipY");
        assertEquals(LengthUnit.PERCENT, clipY.unit);
        // A percentage becomes a fraction, so 50% gives 0.5; a bare number is kept as it is, and a
        // value that is not a string gives 0.
        assertEquals(0.5f, clipY.value, 0.001f);
        common("clipY", "7");
        assertEquals(7f, ((LengthValue) host.set.get("clipY")).value, 0.001f);
        common("clipX", new Object());
        assertEquals(0f, ((LengthValue) host.set.get("clipX")).value, 0.001f);

        // noCache is inverted, so "true" turns caching off; the string form is accepted as a
        // boolean.
        common("noCache", "true");
        assertEquals(false, host.set.get("cache"));
        common("networkenhance", true);
        assertEquals(true, host.set.get("networkenhance"));
        // src is trimmed of surrounding spaces, and null becomes an empty string.
        common("src", "  https://example.com/a.png ");
        assertEquals("https://example.com/a.png", host.set.get("src"));
        common("src", null);
        assertEquals("", host.set.get("src"));
    }

    @Test
    public void renderCommandEndLoadsTheImage() {
        // Starting a render does not load; only its end calls loadImage, exactly once.
        RenderCommands.onRenderCommandStart(host);
        assertEquals(0, host.loads);
        RenderCommands.onRenderCommandEnd(host);
        assertEquals(1, host.loads);
    }
}
