/*
 * Relays a feedback alert's state to the container's web page. Showing the alert pauses the
 * container and reports status 1, while closing or submitting resumes it and reports status 2.
 * Each report is a small JSON object, Base64-encoded and fired as "onFeedbackAlertStatusNotify" on
 * the container's webView through the WindVane dispatcher.
 */
package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackAlertListener;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbjscommon.windvane.WindVaneEventDispatcher;

import org.json.JSONObject;

final class MBTempContainerFeedbackCallback implements FeedbackAlertListener {
    /**
     * Shared by all three callbacks, which drive its pause and resume and send events to its
     * webView.
     */
    final MBTempContainer container;

    MBTempContainerFeedbackCallback(MBTempContainer tempContainer) {
        this.container = tempContainer;
    }

    @Override
    public final void onAlertShown() {
        this.container.onPause();
        String payload;
        try {
            JSONObject json = new JSONObject();
            // Without an SDK context the status key is skipped, so the page receives an empty JSON
            // object.
            if (SdkController.getInstance().getContext() != null) {
                json.put("status", 1);
            }
            payload = json.toString();
        } catch (Throwable e) {
            LogUtil.error(MBTempContainer.getTag(), e.getMessage(), e);
            // If building the JSON fails, the event still fires, carrying an empty payload.
            payload = "";
        }
        // NO_WRAP keeps the encoded payload on a single line.
        payload = Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP);
        WindVaneEventDispatcher.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", payload);
    }

    @Override
    public final void onAlertClosed() {
        this.container.onResume();
        String payload;
        try {
            JSONObject json = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                json.put("status", 2);
            }
            payload = json.toString();
        } catch (Throwable e) {
            LogUtil.error(MBTempContainer.getTag(), e.getMessage(), e);
            payload = "";
        }
        payload = Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP);
        WindVaneEventDispatcher.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", payload);
    }

    @Override
    public final void onFeedbackSubmitted(String feedback) {
        // Submitting is handled like closing, and the feedback text itself is not forwarded.
        this.container.onResume();
        String payload;
        try {
            JSONObject json = new JSONObject();
            if (SdkController.getInstance().getContext() != null) {
                json.put("status", 2);
            }
            payload = json.toString();
        } catch (Throwable e) {
            LogUtil.error(MBTempContainer.getTag(), e.getMessage(), e);
            payload = "";
        }
        payload = Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP);
        WindVaneEventDispatcher.getInstance().fireEvent(this.container.webView, "onFeedbackAlertStatusNotify", payload);
    }
}
