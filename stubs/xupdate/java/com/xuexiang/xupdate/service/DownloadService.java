// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: downloads a version's
// APK through the app's IUpdateHttpService into its cache folder, one at a time.
package com.xuexiang.xupdate.service;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;

public class DownloadService {
    private static volatile boolean running;

    public static boolean isRunning() {
        return running;
    }

    public static void download(IUpdateHttpService httpService, UpdateEntity entity, OnFileDownloadListener listener) {
        String url = entity.getDownloadUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (fileName.isEmpty() || fileName.contains("?")) {
            fileName = "update_" + entity.getVersionName() + ".apk";
        }
        running = true;
        httpService.download(url, entity.getApkCacheDir(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (listener != null) listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (listener != null) listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                running = false;
                // The boolean from onCompleted is dropped, so nothing is installed here, unlike
                // XUpdate, which installs the APK when it returns true.
                if (listener != null) listener.onCompleted(file);
            }

            @Override
            public void onError(Throwable throwable) {
                running = false;
                if (listener != null) listener.onError(throwable);
            }
        });
    }
}
