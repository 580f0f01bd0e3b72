// Stand-in for okhttputils (com.zhy.http.okhttp), which no registry here serves: the body saved to
// destDir/fileName, with the progress told on the main thread as it comes.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String fileName;

    public FileCallBack(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        final long total = body.contentLength();
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("Cannot create " + dir);
        }
        File file = new File(dir, fileName);
        byte[] buffer = new byte[8192];
        long done = 0;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // When the length is unknown (contentLength -1), this reports 0. The library
                // divides by total as it is, which gives a negative fraction.
                final float progress = total > 0 ? done * 1f / total : 0f;
                OkHttpUtils.getInstance().getDelivery().post(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
