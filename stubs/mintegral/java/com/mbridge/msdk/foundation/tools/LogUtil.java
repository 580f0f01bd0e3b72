// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry here serves: its error log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class LogUtil {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
