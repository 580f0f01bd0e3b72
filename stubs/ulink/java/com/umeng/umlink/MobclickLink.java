// Stand-in for Umeng's U-Link (com.umeng.umlink), which no registry here serves: reads a link's path
// and query parameters and hands them to the listener. A web link's path is its path; an app-scheme
// link's path starts with its host (theater://drama/detail -> drama/detail). No link, nothing to do.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || listener == null) {
            return;
        }
        if (uri.isOpaque()) {
            listener.onError("Not a link: " + uri);
            return;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        boolean web = "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
        if (!web && uri.getHost() != null) {
            path = uri.getHost() + path;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(path, params);
    }
}
