// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: its debug log.
package com.xuexiang.xupdate.logs;

import android.util.Log;

public class UpdateLog {
    public static void d(String message) {
        Log.d("XUpdate", message);
    }
}
