package com.huawei.appgallery.agd.common.gcd;

/**
 * DispatchBlock 队列中执行的任务：由主线程Handler的消息或工作线程池运行
 */
public interface DispatchBlock extends Runnable {
}
