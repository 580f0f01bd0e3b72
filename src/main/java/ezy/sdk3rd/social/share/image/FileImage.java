/*
 * Image source backed by a file: the path is the file's string form, and getBitmap and toJpegBytes
 * each decode the file through ImageUtils, the latter then compressing it to JPEG.
 */
package ezy.sdk3rd.social.share.image;

import android.graphics.Bitmap;

import java.io.File;

import ezy.sdk3rd.social.share.media.ImageUtils;

public class FileImage implements ImageSource {

    public File file;

    @Override
    public String getPath() {
        return file.toString();
    }

    @Override
    public Bitmap getBitmap() {
        return ImageUtils.decodeFile(file);
    }

    @Override
    public byte[] toJpegBytes() {
        // The file is decoded again on each call; no decoded bitmap is kept between calls.
        Bitmap bitmap = ImageUtils.decodeFile(file);
        return ImageUtils.compress(bitmap, Bitmap.CompressFormat.JPEG);
    }
}
