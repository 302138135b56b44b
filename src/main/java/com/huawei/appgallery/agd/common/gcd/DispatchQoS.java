package com.huawei.appgallery.agd.common.gcd;

/**
 * DispatchQoS 多线程 队列选择
 *
 */

public enum DispatchQoS {
    /**
     * 并行
     */
    CONCURRENT,
    /**
     * 串行
     */
    SERIAL
}
