// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: the draw
// widget's settings; the detail config and the listeners change what it does.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    DPDramaDetailConfig detailConfig;
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) { return this; }
    public DPWidgetDrawParams drawContentType(int type) { return this; }
    public DPWidgetDrawParams drawChannelType(int type) { return this; }
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) { return this; }
    public DPWidgetDrawParams hideChannelName(boolean hide) { return this; }
    public DPWidgetDrawParams dramaListener(IDPDramaListener listener) { return this; }

    public DPWidgetDrawParams dramaDetailConfig(DPDramaDetailConfig config) {
        detailConfig = config;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
