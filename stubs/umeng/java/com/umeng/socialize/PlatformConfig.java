// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry here serves: the WeChat
// platform's settings.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
