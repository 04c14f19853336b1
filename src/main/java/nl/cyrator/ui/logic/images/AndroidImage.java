/*
 * Holds an image in whichever form it was made from and derives the other on demand: toBitmap
 * decodes bytes, getBytes encodes a bitmap, and each result is cached in its field. Because only
 * the bytes are serialized, a deserialized image made from a bitmap keeps only whatever bytes
 * getBytes produced before serialization.
 */
package nl.cyrator.ui.logic.images;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import nl.cyrator.logic.images.Image;

/**
 * Image held as encoded bytes or as a bitmap. The bitmap is decoded on first use and kept, but not
 * serialized; bytes made from a bitmap are PNG. toBitmap returns null if there are no bytes or
 * they cannot be decoded.
 */
public class AndroidImage implements Image {

    private static final long serialVersionUID = 1L;

    private byte[] bytes;
    /**
     * transient, so after deserialization only bytes remain and toBitmap decodes them again.
     */
    private transient Bitmap bitmap;

    public AndroidImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public AndroidImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        // A decode that fails returns null, which is not cached, so it is tried again on each
        // call.
        if (bitmap == null && bytes != null && bytes.length > 0) {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }

    @Override
    public byte[] getBytes() {
        // Bytes are built only when none exist; with no bitmap either, the result is an empty
        // array, which is then kept.
        if (bytes == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (bitmap != null) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            bytes = out.toByteArray();
        }
        return bytes;
    }
}
