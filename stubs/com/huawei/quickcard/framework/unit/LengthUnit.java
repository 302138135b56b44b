// Stand-in for the quick-card engine's length units.
package com.huawei.quickcard.framework.unit;

public enum LengthUnit {
    DP,
    PERCENT
}
