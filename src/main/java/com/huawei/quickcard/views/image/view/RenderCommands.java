/*
 * Static hooks around a render command: the start hook only logs, and the end hook logs and starts
 * the host's image load.
 */
package com.huawei.quickcard.views.image.view;

import com.huawei.quickcard.base.log.CardLogUtils;

public abstract class RenderCommands {

    public static void onRenderCommandStart(IImageHost host) {
        CardLogUtils.d("IImageHostView", "on render command start");
    }

    public static void onRenderCommandEnd(IImageHost host) {
        CardLogUtils.d("IImageHostView", "on render command end");
        // The host must be non-null here; the start hook never uses it.
        host.loadImage();
    }
}
