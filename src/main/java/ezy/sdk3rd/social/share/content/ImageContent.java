/*
 * Wraps an ImageSource as share content of type 2, handing path and JPEG-byte requests to that
 * source, so image must be set first.
 */
package ezy.sdk3rd.social.share.content;

import ezy.sdk3rd.social.share.image.ImageSource;

public class ImageContent implements ShareContent {

    public ImageSource image;

    public String getPath(){
        return image.getPath();
    }

    public byte[] toJpegBytes(){
        return image.toJpegBytes();
    }

    @Override
    public int getType() {
        return 2;
    }
}
