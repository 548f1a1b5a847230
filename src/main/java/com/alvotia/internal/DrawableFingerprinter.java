/*
 * Turns a drawable's bitmap into a text fingerprint by scaling it to 50 by 50 pixels, hashing the
 * raw pixel bytes with Digest, and joining the hash bytes through HexFormatter.
 */
package com.alvotia.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

import kotlin.collections.ArraysKt;

public final class DrawableFingerprinter {

    /**
     * Returns null for any drawable that is not a BitmapDrawable or whose bitmap is null.
     */
    public static final String fingerprint(final Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                // Filtering is off, so scaling samples the nearest pixels and the same source
                // gives the same bytes each time.
                bitmap = Bitmap.createScaledBitmap(
                        bitmapDrawable.getBitmap(),
                        50,
                        50,
                        false
                );
            }
        }
        if (bitmap != null) {
            // Row bytes times height covers the whole pixel buffer, for example 50 rows of 200
            // bytes at four bytes per pixel gives 10000 bytes.
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
            bitmap.copyPixelsToBuffer(buffer);
            byte[] array = buffer.array();
            Digest digest = new Digest();
            digest.update(array);
            byte[] digestBytes = digest.digest();
            // Empty separator, prefix and postfix with a limit of -1 join every byte with nothing
            // between them.
            return ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", HexFormatter.INSTANCE);
        } else {
            return null;
        }
    }
}
