// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry here serves: told what the
// feedback alert does.
package com.mbridge.msdk.foundation.feedback;

public interface FeedbackAlertListener {
    void onAlertShown();

    void onAlertClosed();

    void onFeedbackSubmitted(String feedback);
}
