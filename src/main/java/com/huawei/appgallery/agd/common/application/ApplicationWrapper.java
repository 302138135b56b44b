/*
 * Holds one shared Context behind a lock: init replaces the shared instance, and getInstance
 * returns the last one set, or null before any init call.
 */
package com.huawei.appgallery.agd.common.application;

import android.content.Context;

/**
 * ApplicationWrapper is used to get AppGallery context
 *
 */
public class ApplicationWrapper {

    /**
     * Both init and getInstance lock on this, so a getInstance call sees the instance from the
     * most recent init.
     */
    public static final Object LOCK = new Object();

    public static ApplicationWrapper instance = null;

    public final Context context;

    public ApplicationWrapper(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            instance = new ApplicationWrapper(context);
        }
    }

    public static ApplicationWrapper getInstance() {
        synchronized (LOCK) {
            return instance;
        }
    }

    public Context getContext() {
        return context;
    }

}
