// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: which update URLs are
// being checked or prompted for now, and the failure report.
package com.xuexiang.xupdate;

import com.xuexiang.xupdate.entity.UpdateError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class _XUpdate {
    private static final Map<String, Boolean> checking = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> prompting = new ConcurrentHashMap<>();

    public static boolean getCheckUrlStatus(String url) {
        return Boolean.TRUE.equals(checking.get(url));
    }

    public static void setCheckUrlStatus(String url, boolean value) {
        checking.put(url, value);
    }

    public static boolean isShowUpdatePrompter(String url) {
        return Boolean.TRUE.equals(prompting.get(url));
    }

    public static void setIsShowUpdatePrompter(String url, boolean value) {
        prompting.put(url, value);
    }

    public static void onUpdateError(int code) {
        onUpdateError(code, null);
    }

    public static void onUpdateError(int code, String message) {
        // With no listener set, the failure is dropped silently here, unlike XUpdate, which falls
        // back to a default listener.
        if (XUpdate.get().failureListener != null) {
            XUpdate.get().failureListener.onFailure(new UpdateError(code, message));
        }
    }
}
