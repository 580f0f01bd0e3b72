// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: the installed version,
// and what a checked version leads to.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

public class UpdateUtils {
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** A newer version goes to the prompt; none, or one that could not be read, is reported. */
    public static void processUpdateEntity(UpdateEntity entity, String json, IUpdateProxy updateProxy) {
        if (entity == null) {
            _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, json);
        } else if (entity.isHasUpdate()) {
            updateProxy.findNewVersion(entity);
        } else {
            _XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION, null);
        }
    }
}
