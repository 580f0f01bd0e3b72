// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: the version check that
// the app's checker replaces.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public abstract class DefaultUpdateChecker {
    public abstract void checkVersion(boolean isGet, String url, Map<String, Object> params, IUpdateProxy updateProxy);
}
