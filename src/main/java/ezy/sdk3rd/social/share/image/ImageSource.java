package ezy.sdk3rd.social.share.image;

import android.graphics.Bitmap;

/** An image to share: its file path where it has one, its bitmap, and its JPEG bytes. */
public interface ImageSource {
    String getPath();

    Bitmap getBitmap();

    byte[] toJpegBytes();
}
