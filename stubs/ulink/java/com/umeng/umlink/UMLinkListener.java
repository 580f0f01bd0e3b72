// Stand-in for Umeng's U-Link (com.umeng.umlink), which no registry here serves: what a handled link
// tells the app.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> params, Uri uri);

    void onError(String error);
}
