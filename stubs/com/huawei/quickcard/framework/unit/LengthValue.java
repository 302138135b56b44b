// Stand-in for the quick-card engine's length: a value and its unit.
package com.huawei.quickcard.framework.unit;

public class LengthValue {
    public final float value;
    public final LengthUnit unit;

    public LengthValue(float value, LengthUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
