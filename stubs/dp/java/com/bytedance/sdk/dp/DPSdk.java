// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves. It works
// on its own catalogue (res/raw/dp_dramas.json of this folder): init loads it and tells the config's
// listener; factory() answers the app's queries from it and from the history of dramas the draw
// widget played, kept in the app's preferences, and makes the draw widget.
package com.bytedance.sdk.dp;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK, which reads its settings file and fetches content from its service, this stub
 * ignores settingsFile and takes every drama from a raw resource bundled with the app. A load
 * failure is reported to the init listener as false with the exception's message, not thrown.
 */
public class DPSdk {
    static final int HISTORY_PAGE_SIZE = 20;
    private static final Map<Long, DPDrama> catalogue = new LinkedHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Application application;
    private static final IDPWidgetFactory factory = new Factory();

    public static void init(Application app, String settingsFile, DPSdkConfig config) {
        application = app;
        boolean success;
        String message;
        try {
            loadCatalogue(app);
            success = true;
            message = "";
        } catch (Exception e) {
            success = false;
            message = String.valueOf(e.getMessage());
        }
        if (config.initListener != null) {
            config.initListener.onInitComplete(success, message);
        }
    }

    public static IDPWidgetFactory factory() {
        return factory;
    }

    private static void loadCatalogue(Application app) throws Exception {
        int id = app.getResources().getIdentifier("dp_dramas", "raw", app.getPackageName());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = app.getResources().openRawResource(id)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) bytes.write(buffer, 0, read);
        }
        String json = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        JSONArray items = new JSONArray(json);
        synchronized (catalogue) {
            catalogue.clear();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                DPDrama drama = new DPDrama();
                drama.id = item.getLong("id");
                drama.title = item.getString("title");
                drama.type = item.getString("type");
                drama.desc = item.getString("desc");
                drama.coverImage = "android.resource://" + app.getPackageName() + "/drawable/" + item.getString("coverImage");
                drama.total = item.getInt("total");
                drama.status = item.getInt("status");
                drama.index = item.getInt("index");
                catalogue.put(drama.id, drama);
            }
        }
    }

    private static SharedPreferences history() {
        return application.getSharedPreferences("dp_history", Application.MODE_PRIVATE);
    }

    /** Puts the drama first in the history of played dramas. */
    static void recordPlayed(DPDrama drama) {
        List<String> ids = new ArrayList<>();
        String stored = history().getString("ids", "");
        if (!stored.isEmpty()) Collections.addAll(ids, stored.split(","));
        ids.remove(String.valueOf(drama.id));
        ids.add(0, String.valueOf(drama.id));
        history().edit().putString("ids", String.join(",", ids)).apply();
    }

    static List<DPDrama> all() {
        synchronized (catalogue) {
            return new ArrayList<>(catalogue.values());
        }
    }

    private static class Factory implements IDPWidgetFactory {
        private void answer(DramaCallback callback, List<DPDrama> list) {
            main.post(() -> {
                if (application == null) {
                    callback.onError(-1, "DPSdk is not initialised");
                } else {
                    callback.onSuccess(list, new LinkedHashMap<>());
                }
            });
        }

        private static List<DPDrama> page(List<DPDrama> list, int page, int count) {
            int from = Math.max(0, (page - 1) * count);
            return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
        }

        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            List<DPDrama> found = new ArrayList<>();
            synchronized (catalogue) {
                for (Long id : ids) {
                    DPDrama drama = catalogue.get(id);
                    if (drama != null) found.add(drama);
                }
            }
            answer(callback, found);
        }

        @Override
        public void getDramaHistory(int page, DramaCallback callback) {
            List<DPDrama> played = new ArrayList<>();
            String stored = application == null ? "" : history().getString("ids", "");
            if (!stored.isEmpty()) {
                List<Long> ids = new ArrayList<>();
                for (String id : stored.split(",")) ids.add(Long.parseLong(id));
                synchronized (catalogue) {
                    for (Long id : ids) {
                        DPDrama drama = catalogue.get(id);
                        if (drama != null) played.add(drama);
                    }
                }
            }
            answer(callback, page(played, page, HISTORY_PAGE_SIZE));
        }

        @Override
        public void searchDrama(String query, boolean fuzzy, int page, int count, DramaCallback callback) {
            if (query == null || count <= 0) {
                main.post(() -> callback.onError(-2, "Bad search: " + query));
                return;
            }
            List<DPDrama> matches = new ArrayList<>();
            for (DPDrama drama : all()) {
                // Matching is a plain substring test (fuzzy) or equality over the bundled fields,
                // with no ranking, whereas the SDK's search is done by its service.
                boolean match = fuzzy
                        ? drama.title.contains(query) || drama.type.contains(query) || drama.desc.contains(query)
                        : drama.title.equals(query) || drama.type.equals(query);
                if (match) matches.add(drama);
            }
            answer(callback, page(matches, page, count));
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            DPDrawFragment fragment = new DPDrawFragment(params);
            return () -> fragment;
        }
    }
}
