package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackAlertListener;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbjscommon.windvane.WindVaneEventDispatcher;

import org.json.JSONObject;

/**
 * Relays the feedback alert's lifecycle to the container. The container is paused while the alert
 * is up, and the page is told through the "onFeedbackAlertStatusNotify" event: status 1 when
 * shown, 2 when closed or submitted.
 */
final class MBTempContainerFeedbackCallback implements FeedbackAlertListener {
    final MBTempContainer container;

    MBTempContainerFeedbackCallback(MBTempContainer tempContainer) {
        this.container = tempContainer;
    }

    @Override
    public final void onAlertShown() {
        this.container.onPause();
        String encodeToString;
        try {
            JSONObject jSONObject = new JSONObject();
            // Without an SDK context the status key is left out and the page gets an empty object.
            if (SdkController.getInstance().getContext() != null) {
                jSONObject.put("status", 1);
            }
            encodeToString = jSONObject.toString();
        } catch (Throwable th) {
            LogUtil.error(MBTempContainer.getTag(), th.getMessage(), th);
            encodeToString = "";
        }
        // Flag 2 is Base64.NO_WRAP, so {"status":1} goes out as one unbroken string with no line
        // breaks.
        encodeToString = Base64.encodeToString(encodeToString.getBytes(), 2);
        WindVaneEventDispatcher.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }

    @Override
    public final void onAlertClosed() {
        this.container.onResume();
        String encodeToString;
        try {
            JSONObject jSONObject = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                jSONObject.put("status", 2);
            }
            encodeToString = jSONObject.toString();
        } catch (Throwable th) {
            LogUtil.error(MBTempContainer.getTag(), th.getMessage(), th);
            encodeToString = "";
        }
        encodeToString = Base64.encodeToString(encodeToString.getBytes(), 2);
        WindVaneEventDispatcher.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }

    @Override
    public final void onFeedbackSubmitted(String str) {
        // A submission reports the same status 2 as a plain close.
        this.container.onResume();
        String encodeToString;
        try {
            JSONObject jSONObject = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                jSONObject.put("status", 2);
            }
            encodeToString = jSONObject.toString();
        } catch (Throwable th) {
            LogUtil.error(MBTempContainer.getTag(), th.getMessage(), th);
            encodeToString = "";
        }
        encodeToString = Base64.encodeToString(encodeToString.getBytes(), 2);
        WindVaneEventDispatcher.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }
}
