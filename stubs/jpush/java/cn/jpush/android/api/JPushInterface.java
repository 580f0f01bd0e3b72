// Stand-in for the JPush Android SDK (cn.jpush.android), which Maven Central does not serve (its
// io.github.jpush:jiguang-sdk is the server-side API): the intent names a push arrives under; the
// set-up calls reach no push service and change nothing here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    public static void setChannel(Context context, String value) {
    }

    public static void setAlias(Context context, int sequence, String value) {
    }
}
