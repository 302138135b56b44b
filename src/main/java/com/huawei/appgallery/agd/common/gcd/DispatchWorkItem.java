/*
 * Wraps a DispatchBlock as a Runnable that a thread pool runs at most once, with state going from
 * pending to running to finished. DispatchWorkQueue gives concurrent items a block id and then
 * calls executeOnExecutor. A second call on the same item is logged and ignored. compareTo orders
 * waiting items in the concurrent pool's priority queue: higher priority first, then lower block
 * id, so items of equal priority run in submission order.
 */
package com.huawei.appgallery.agd.common.gcd;

import android.util.Log;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AsyncTask for Dispatch
 */
public class DispatchWorkItem implements Runnable, Comparable<DispatchWorkItem> {
    /**
     * Status of a DispatchWorkItem, Java, Android support 3 status
     *
     * 0代表pending
     *
     * 1代表running
     *
     * 2代表finished
     */
    public interface Status {
        /**
         * code 0
         */
        int PENDING = 0;
        /**
         * code 1
         */
        int RUNNING = 1;
        /**
         * code 2
         */
        int FINISHED = 2;
    }
    /**
     * Setting this does not stop or skip the block; run reads it only after the block has
     * returned.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public volatile int state = Status.PENDING;
    public DispatchQoS qos;
    public DispatchPriority priority;
    public DispatchBlock block;

    /**
     * Stays 0 unless set; only concurrent items get an id, which breaks ties in compareTo.
     */
    public int blockId;

    public DispatchWorkItem(DispatchQoS qoS, DispatchPriority priority, DispatchBlock block){
        this.qos = qoS;
        this.priority = priority;
        this.block = block;
    }

    public void cancel(){
        cancelled.set(true);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public final void executeOnExecutor(ThreadPoolExecutor executor) {
        if (state != Status.PENDING) {
            switch(state) {
                case Status.RUNNING: {
                    Log.e("DispatchWorkItem", "Cannot execute task: the task is already running.");
                    return;
                }
                case Status.FINISHED:{
                    Log.e("DispatchWorkItem", "Cannot execute task: " +
                            "the task has already been executed "+
                            "(a task can be executed only once)");
                    return;
                }
                default:
                    return;
            }
        }
        // Marked running before the executor takes it, so a repeat call is rejected even while the
        // item still waits in the pool's queue.
        state = Status.RUNNING;
        executor.execute(this);
    }



    public DispatchBlock getBlock() {
        return block;
    }

    public DispatchQoS getQos() {
        return qos;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean isCancelled(){
        return cancelled.get();
    }

    @Override
    public final void run() {
        block.run();
        // Reached only if block.run returns normally; if it throws, state stays RUNNING.
        state = Status.FINISHED;
        if(isCancelled()){
            onCancelled();
        }
    }

    public final void onCancelled(){

    }

    public void setBlockID(int blockId){
        this.blockId = blockId;
    }

    /**
     * 比较waiting中的blocks，决定哪个block先执行
     */
    @Override
    public final int compareTo(DispatchWorkItem another) {
        // If this priority's intValue is 5 and the other's is 3, this returns -1 and this item
        // leaves the queue first.
        if(this.priority.intValue()>another.priority.intValue()){
            return -1;
        }

        if(this.priority.intValue()<another.priority.intValue()){
            return +1;
        }

        //if the priorities are equal
        if(this.blockId<another.blockId){
            return -1;
        }else if(this.blockId>another.blockId){
            return +1;
        }
        return 0;
    }
}
