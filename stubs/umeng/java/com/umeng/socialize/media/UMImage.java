// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry here serves: an image to
// share, with its thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, byte[] data) {
    }

    public void setThumb(UMImage thumb) {
    }
}
