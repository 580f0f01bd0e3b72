/*
 * Image source backed by an in-memory Bitmap: it has no file path, so getPath returns null, and
 * JPEG bytes come from compressing the bitmap through ImageUtils.
 */
package ezy.sdk3rd.social.share.image;

import android.graphics.Bitmap;

import ezy.sdk3rd.social.share.media.ImageUtils;

public class BitmapImage implements ImageSource {

    public Bitmap bitmap;

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public byte[] toJpegBytes() {
        return ImageUtils.compress(bitmap, Bitmap.CompressFormat.JPEG);
    }
}
