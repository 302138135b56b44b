/*
 * Forwards each block to a DispatchMainItem, built on the first async call, which runs it on the
 * main thread.
 */
package com.huawei.appgallery.agd.common.gcd;

/**
 * DispatchMainQueue 无锁dispatchQueue
 *
 */

public final class DispatchMainQueue{
    public DispatchMainItem mainItem;
    public DispatchMainQueue(){

    }
    public void async(DispatchBlock block){
        if ( mainItem == null){
            mainItem = new DispatchMainItem() ;
        }
        mainItem.excute(block);
    }
}
