// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: told how the APK
// download goes.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** True when the file may be installed at once. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
