// Stand-in for the UTDID device id under its other package (com.ta.utdid2.device), which no
// registry here serves: the same kept id as com.ut.device.UTDevice.
package com.ta.utdid2.device;

import android.content.Context;

public class UTDevice {
    public static String getUtdid(Context context) {
        return com.ut.device.UTDevice.getUtdid(context);
    }
}
