// Stand-in for the BlinkID SDK's Image (not served): an image held by the native engine. There is
// no native engine here, so an Image has no pixels and gives no Bitmap. Written from the callers
// in src/main/java.
package com.microblink.image;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public class Image {

    private final long nativeContext;

    public Image(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    /** The image as a Bitmap, or null when there is none. */
    @Nullable
    public Bitmap a() {
        return null;
    }
}
