/*
 * Holds one fixed int priority; NORMAL is 0, so new DispatchPriority(1) outranks it and new
 * DispatchPriority(-1) ranks below.
 */
package com.huawei.appgallery.agd.common.gcd;

/**
 * DispatchPriority 并行队列中任务的优先级，数值大的先执行
 */
public final class DispatchPriority {
    public static final DispatchPriority NORMAL = new DispatchPriority(0);

    private final int value;

    public DispatchPriority(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
