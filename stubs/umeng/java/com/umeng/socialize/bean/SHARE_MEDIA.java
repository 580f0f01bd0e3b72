// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry here serves: where a share
// goes.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
