// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: how the
// drama detail opens; the enter delegate is asked when a page's drama is tapped.
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPDramaDetailConfig {
    public interface IDramaDetailEnterDelegate {
        void onEnter(Context context, DPDrama drama, long position);
    }

    public int freeSet;
    public int lockSet;
    IDramaDetailEnterDelegate enterDelegate;

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig();
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DPDramaDetailConfig setEnterDelegate(IDramaDetailEnterDelegate delegate) {
        enterDelegate = delegate;
        return this;
    }
}
