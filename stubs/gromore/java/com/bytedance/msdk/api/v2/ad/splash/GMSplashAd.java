// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry here serves. The ad
// service is not rebuilt: a load (once the SDK has started) answers with a plain placeholder splash,
// a dark page reading "广告 · 点击跳过" with a countdown. showAd puts it in the container and reports
// it shown; it reports dismissed when the countdown ends, or skipped when tapped.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

public class GMSplashAd {
    /** Seconds the placeholder stays before it is dismissed. */
    public static final int COUNTDOWN_SECONDS = 3;

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private GMSplashAdListener listener;
    private boolean loaded;
    private boolean finished;
    private int remaining;
    private TextView view;
    private final List<String> loadInfos = new ArrayList<>();

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo networkInfo, GMSplashAdLoadCallback callback) {
        main.post(() -> {
            boolean ready = GMMediationAdSdk.configLoadSuccess();
            loadInfos.add((networkInfo == null ? "gromore" : networkInfo.networkName) + (ready ? ": loaded" : ": not initialised"));
            if (callback == null) return;
            if (!ready) {
                callback.onSplashAdLoadFail(new AdError(-1, "GroMore is not initialised"));
                return;
            }
            loaded = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            if (listener != null) listener.onAdShowFail(new AdError(-2, "No splash ad loaded"));
            return;
        }
        view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF263238);
        view.setOnClickListener(v -> finish(true));
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
        remaining = COUNTDOWN_SECONDS;
        tick();
    }

    private void tick() {
        if (finished) return;
        if (remaining == 0) {
            finish(false);
            return;
        }
        view.setText("广告 · 点击跳过 " + remaining);
        remaining--;
        main.postDelayed(this::tick, 1000);
    }

    private void finish(boolean skipped) {
        if (finished) return;
        finished = true;
        main.removeCallbacksAndMessages(null);
        if (listener == null) return;
        if (skipped) listener.onAdSkip(); else listener.onAdDismiss();
    }

    /** The stand-in mediates no outside network: 0. */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }
}
