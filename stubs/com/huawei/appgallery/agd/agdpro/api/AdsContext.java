// Stand-in for the ad SDK (it can't be had here): loads the asked count of plain feed ads, each
// rendering a plain view with a label and a close mark that reports a dislike.
package com.huawei.appgallery.agd.agdpro.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.appgallery.agd.core.api.AdSlot;

import java.util.ArrayList;
import java.util.List;

public class AdsContext {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdsContext(Context context) {
        this.context = context;
    }

    /**
     * This stub makes no request: it builds adSlot.adCount plain ads at once, an empty list when
     * that count is zero or less, and never calls onError. The SDK fetches its ads from its ad
     * service instead.
     */
    public void loadFeedAds(AdSlot adSlot, TemplateLoadListener listener) {
        List<ITemplateAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.adCount; i++) {
            ads.add(new FeedAd(adSlot));
        }
        handler.post(() -> listener.onAdLoad(ads));
    }

    private class FeedAd implements ITemplateAd {
        private final AdSlot adSlot;
        private InteractionListener interactionListener;
        private DislikeClickListener dislikeClickListener;
        private View view;

        FeedAd(AdSlot adSlot) {
            this.adSlot = adSlot;
        }

        @Override
        public void render() {
            LinearLayout layout = new LinearLayout(context);
            TextView label = new TextView(context);
            label.setText("广告 " + adSlot.slotId);
            layout.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView close = new TextView(context);
            close.setText("×");
            close.setOnClickListener(v -> {
                if (dislikeClickListener != null) {
                    dislikeClickListener.onDislikeClick();
                }
            });
            layout.addView(close);
            layout.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v);
                }
            });
            view = layout;
            handler.post(() -> {
                if (interactionListener != null && view != null) {
                    interactionListener.onRenderSuccess(view, adSlot.acceptedWidth, adSlot.acceptedHeight);
                    interactionListener.onAdShow(view);
                }
            });
        }

        @Override
        public void setInteractionListener(InteractionListener listener) {
            interactionListener = listener;
        }

        @Override
        public void setDownloadListener(DownloadListener listener) {
            // A plain ad offers no app download, so there is no status to report.
        }

        @Override
        public void setDislikeClickListener(DislikeClickListener listener) {
            dislikeClickListener = listener;
        }

        @Override
        public void destroy() {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
    }
}
