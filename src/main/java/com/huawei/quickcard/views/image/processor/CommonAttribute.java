/*
 * Parses generic image attributes into typed values and applies them to the image host.
 * parseToValue picks a parser per key, and setProperty sends the same keys to host setters.
 * "autoplay" and "filter" are parsed but fall to the default branch of setProperty, so they are
 * not applied here. Unknown keys parse to an empty QuickCardValue.
 */
package com.huawei.quickcard.views.image.processor;

import android.view.View;
import android.widget.ImageView;

import com.huawei.quickcard.framework.parser.ParserHelper;
import com.huawei.quickcard.framework.unit.LengthUnit;
import com.huawei.quickcard.framework.unit.LengthValue;
import com.huawei.quickcard.framework.value.QuickCardValue;
import com.huawei.quickcard.utils.StrUtils;
import com.huawei.quickcard.utils.ViewUtils;
import com.huawei.quickcard.views.image.view.IImageHost;

public class CommonAttribute extends BaseProcessor {

    private static final String PERCENT_SUFFIX = "%";

    private static final String DP_SUFFIX = "dp";

    /**
     * A dp value is converted to pixels by dip2FloatPx, and a plain number passes unconverted;
     * both are tagged LengthUnit.DP. A percent keeps its fraction, so 50% gives 0.5. Any other
     * value becomes 0 DP.
     */
    private LengthValue toLengthValue(View view, QuickCardValue value) {
        if (value.isDp()) {
            return new LengthValue(ViewUtils.dip2FloatPx(view, value.getDp()), LengthUnit.DP);
        } else if (value.isNumber()) {
            return new LengthValue(value.getNumber().floatValue(), LengthUnit.DP);
        } else if (value.isPercent()) {
            return new LengthValue(value.getPercent(), LengthUnit.PERCENT);
        }
        return new LengthValue(0, LengthUnit.DP);
    }

    @Override
    public QuickCardValue parseToValue(String key, Object obj) {
        switch (key) {
            case "clipX":
            case "clipY":
                return parseNumberValue(obj, 0);
            case "noCache":
            case "autoplay":
            case "networkenhance":
                return ParserHelper.parseToBool(obj);
            case "filter":
            case "src":
                return ParserHelper.parseToString(obj, null);
            default:
                return new QuickCardValue();
        }
    }

    @Override
    public void setProperty(ImageView view, IImageHost imageHostView,
            String key, QuickCardValue value) {
        switch (key) {
            case "noCache":
                // The flag is inverted: noCache=true turns caching off.
                imageHostView.enableCache(!(value.getBoolean()));
                break;
            case "networkenhance":
                imageHostView.setNetworkEnhance(value.getBoolean());
                break;
            case "clipX":
                imageHostView.setClipX(toLengthValue(view, value));
                break;
            case "clipY":
                imageHostView.setClipY(toLengthValue(view, value));
                break;
            case "src":
                // A null src becomes an empty string, and surrounding whitespace is trimmed before
                // it reaches the host.
                imageHostView.setSrc(StrUtils.null2Empty(value.getString())
                        .trim());
                break;
            default:
                break;
        }

    }

    /**
     * Examples: "12dp" gives DpValue(12), "50%" gives Percent(0.5), and "7" goes to parseToNumber.
     * A non-number, non-string input such as a Boolean gives the default. An unparsable dp string
     * falls back to defaultValue, while an unparsable percent falls back to 0.
     */
    private QuickCardValue parseNumberValue(Object obj, Number defaultValue) {
        if (obj instanceof Number) {
            return new QuickCardValue.NumberValue((Number) obj);
        } else if (obj instanceof String) {
            String objStr = obj.toString();
            if (objStr.endsWith(DP_SUFFIX)) {
                String dpStr = objStr.substring(0, objStr.length() - DP_SUFFIX.length());
                return new QuickCardValue.DpValue(ViewUtils.parseFloat(dpStr, defaultValue.floatValue()));
            }
            // 百分比
            if (objStr.endsWith(PERCENT_SUFFIX)) {
                String numberStr = objStr.substring(0, objStr.indexOf(PERCENT_SUFFIX));
                // Dividing by 100 stores the percent as a fraction.
                return new QuickCardValue.Percent(ViewUtils.parseFloat(numberStr, 0.0f) / 100);
            }

            return ParserHelper.parseToNumber(objStr, defaultValue);
        }

        return new QuickCardValue.NumberValue(defaultValue);
    }

}
