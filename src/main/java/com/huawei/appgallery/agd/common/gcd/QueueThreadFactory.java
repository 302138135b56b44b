/*
 * Names each new thread with the prefix, a '#' and a per-factory counter starting at 1, so the
 * prefix "SerialX" gives "SerialX#1", then "SerialX#2".
 */
package com.huawei.appgallery.agd.common.gcd;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * dispatchQueue 中对线程工厂的实现
 *
 */

public class QueueThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public String namePrefix;
    public QueueThreadFactory(String namePrefix){
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r,namePrefix+"#"+ threadCount.incrementAndGet());
    }
}
