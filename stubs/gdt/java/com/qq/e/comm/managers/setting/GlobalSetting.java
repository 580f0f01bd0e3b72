// Stand-in for Tencent's GDT ad SDK (com.qq.e), which no registry here serves: global settings.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setExtraUserData(Map<String, String> data) {
    }

    public static void setChannel(int channel) {
    }
}
