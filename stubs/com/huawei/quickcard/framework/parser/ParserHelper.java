// Stand-in for the quick-card engine's attribute parser: strings, flags and numbers.
package com.huawei.quickcard.framework.parser;

import com.huawei.quickcard.framework.value.QuickCardValue;

public final class ParserHelper {
    private ParserHelper() {
    }

    public static QuickCardValue parseToString(Object obj, String defaultValue) {
        return new QuickCardValue.StringValue(obj == null ? defaultValue : String.valueOf(obj));
    }

    /** true for Boolean.TRUE or the text "true" in any case; anything else is false. */
    public static QuickCardValue parseToBool(Object obj) {
        return new QuickCardValue.BooleanValue(obj instanceof Boolean ? (Boolean) obj : Boolean.parseBoolean(String.valueOf(obj)));
    }

    /** "7" gives an Integer, "1.5" a Float; text that is no number gives defaultValue. */
    public static QuickCardValue parseToNumber(String str, Number defaultValue) {
        String text = str == null ? "" : str.trim();
        try {
            return new QuickCardValue.NumberValue(Integer.valueOf(text));
        } catch (NumberFormatException notInteger) {
            try {
                return new QuickCardValue.NumberValue(Float.valueOf(text));
            } catch (NumberFormatException notNumber) {
                return new QuickCardValue.NumberValue(defaultValue);
            }
        }
    }
}
