/*
 * Posts a DispatchBlock to the main looper as the message callback, so the handler runs the block
 * on the main thread whatever thread calls excute.
 */
package com.huawei.appgallery.agd.common.gcd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * DispatchMainItem 多线程调用在Main执行
 *
 */

public class DispatchMainItem {
    public static  Handler handler = new Handler(Looper.getMainLooper());
    public void excute(DispatchBlock block){
        Message message = Message.obtain(handler,block);
        message.what = 1;
        message.sendToTarget();
    }
}
