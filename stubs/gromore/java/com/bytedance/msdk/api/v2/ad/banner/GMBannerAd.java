// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry here serves. The ad
// service is not rebuilt: a load (once the SDK has started) answers with a plain placeholder banner,
// a grey strip reading "广告", which reports itself shown when it is attached.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private final Activity activity;
    private GMBannerAdListener listener;
    private TextView view;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onAdFailedToLoad(new AdError(-1, "GroMore is not initialised"));
                return;
            }
            view = new TextView(activity);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF9E9E9E);
            view.setMinHeight(slot.height > 0 ? slot.height : 150);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            callback.onAdLoaded();
        });
    }

    public boolean isReady() {
        return view != null;
    }

    public View getBannerView() {
        return view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        view = null;
    }
}
