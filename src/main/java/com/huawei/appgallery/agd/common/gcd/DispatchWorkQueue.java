/*
 * Routes blocks to one of two thread pools by QoS. Serial items share one thread and an unbounded
 * FIFO queue, so they run one at a time in submission order. Other items get a rising id and go to
 * a four-thread pool that orders waiting items by DispatchWorkItem.compareTo.
 */
package com.huawei.appgallery.agd.common.gcd;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * dispatch 主要类
 *
 */

public final class DispatchWorkQueue {



    public ThreadPoolExecutor serialExecutor = null;

    public ThreadPoolExecutor concurrentExecutor = null;

    public AtomicInteger blockCounter;

    public DispatchWorkQueue(String label){
        int corePoolSize = 0;
        int maxPoolSize = 1;
        long keepAlive = 10;
        // With core size 0 and an unbounded queue, the pool starts a single thread when work is
        // queued and never grows past it; that thread exits after 10 idle seconds.
        serialExecutor = new ThreadPoolExecutor(corePoolSize,
                maxPoolSize,
                keepAlive,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new QueueThreadFactory("Serial" + label));


        corePoolSize = 4;
        maxPoolSize = 4;
        keepAlive = 10;
        concurrentExecutor = new ThreadPoolExecutor(corePoolSize,
                maxPoolSize,
                keepAlive,
                TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(),
                new QueueThreadFactory("Concurrent"+label));
        // Lets the four core threads also exit after 10 idle seconds instead of staying alive.
        concurrentExecutor.allowCoreThreadTimeOut(true);

        blockCounter = new AtomicInteger();
    }

    public void async(DispatchQoS qoS, DispatchBlock dispatchBlock){
        DispatchPriority priority = DispatchPriority.NORMAL;
        DispatchWorkItem item = new DispatchWorkItem(qoS,priority,dispatchBlock);
        async(item);
    }

    public void async(DispatchWorkItem item){
        // A null block is logged and dropped, not queued.
        if (item.getBlock() == null){
            Log.w("DispatchQueue","async item error:dispatchBlock is null");
            return;
        }

        ThreadPoolExecutor poolExecutor = null;
        if (item.getQos() == DispatchQoS.SERIAL){
            poolExecutor = serialExecutor;
        } else {
            // The first concurrent item gets id 1; serial items keep 0 because only the priority
            // queue compares ids.
            int id = blockCounter.incrementAndGet();
            item.setBlockID(id);
            poolExecutor = concurrentExecutor;
        }

        item.executeOnExecutor(poolExecutor);
    }
}
