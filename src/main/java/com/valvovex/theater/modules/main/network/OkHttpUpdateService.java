/*
 * Carries out the update library's HTTP requests through OkHttpUtils. GET and POST deliver the
 * response body as a string, and download saves a file while reporting start, progress, result or
 * error. Each method wraps the update library's callback in an OkHttpUtils callback and forwards
 * every event unchanged. toStringMap converts parameter maps before GET and form POST. Only
 * useJsonBody, fixed at construction, changes how POST sends them. Downloads are tagged with their
 * url, which is the tag cancelDownload expects.
 */
package com.valvovex.theater.modules.main.network;

import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class OkHttpUpdateService implements IUpdateHttpService {

    /**
     * Fixed per instance. When true, POST params are sent as a JSON body, and when false, as form
     * fields. The no-argument constructor picks false.
     */
    private boolean useJsonBody;

    public OkHttpUpdateService() {
        this(false);
    }

    public OkHttpUpdateService(boolean useJsonBody) {
        this.useJsonBody = useJsonBody;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, final IUpdateHttpService.Callback callback) {
        // Params go out as query parameters after toStringMap. On success the callback gets the
        // raw body string.
        OkHttpUtils.get().url(url).params(toStringMap(params)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final IUpdateHttpService.Callback callback) {
        RequestCall call;
        if (useJsonBody) {
            // Gson serializes the original Object values, so nested values keep their JSON
            // structure instead of becoming toString text.
            String json = new Gson().toJson(params);
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            call = OkHttpUtils.postString().url(url).content(json).mediaType(MEDIA_TYPE).build();
        } else {
            call = OkHttpUtils.post().url(url).params(toStringMap(params)).build();
        }
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }


    @Override
    public void download(String url, String destDir, String fileName, final IUpdateHttpService.DownloadCallback callback) {
        // The url also serves as the request tag, so cancelDownload(url) stops this download.
        OkHttpUtils.get().url(url)
                .tag(url)
                .build()
                .execute(new FileCallBack(destDir, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Keeps OkHttpUtils's own pre-request handling before reporting the start
                        // to the update callback.
                        super.onBefore(request, id);
                        callback.onStart();
                    }
                });
    }

    @Override
    public void cancelDownload(String tag) {
        // Cancels every OkHttpUtils request carrying this tag. Here that is the download started
        // for the same url.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    private Map<String, String> toStringMap(Map<String, Object> paramsMap) {
        // A TreeMap orders keys alphabetically, so the same params always produce the same order.
        // A null key throws on insert.
        Map<String, String> params = new TreeMap<>();
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            // Example: {"v": 3} becomes {"v": "3"}. A null value throws NullPointerException here,
            // and a null paramsMap fails at entrySet.
            params.put(entry.getKey(), entry.getValue().toString());
        }
        return params;
    }
}
