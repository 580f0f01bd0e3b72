// Stand-in for the XInstall SDK (com.xinstall), which no registry here serves. The attribution
// service is not rebuilt: the install parameters are the channel this app was given and no extras,
// and a wake-up's are the query of the link that opened the app, or an error where none did.
package com.xinstall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xinstall.listener.XInstallAdapter;
import com.xinstall.listener.XWakeUpListener;
import com.xinstall.model.XAppData;
import com.xinstall.model.XAppError;

import java.util.HashMap;
import java.util.Map;

public class XInstall {
    private static Context appContext;
    private static boolean fetched;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebug(boolean debug) {
    }

    public static void getInstallParam(XInstallAdapter adapter) {
        boolean first;
        synchronized (XInstall.class) {
            first = !fetched;
            fetched = true;
        }
        adapter.onInstall(new XAppData(null, new HashMap<>(), "0", first));
    }

    public static void getWakeUpParamEvenErrorAlsoCallBack(Activity activity, Intent intent, XWakeUpListener listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque()) {
            listener.onWakeUpFinish(null, new XAppError("1004", "No wake-up link"));
            return;
        }
        Map<String, String> extras = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            extras.put(name, uri.getQueryParameter(name));
        }
        listener.onWakeUpFinish(new XAppData(uri.getQueryParameter("channelCode"), extras, "0", false), null);
    }
}
