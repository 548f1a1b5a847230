// Stand-in for the BlinkID SDK's ImageBuilder (not served): wraps an image that the native engine
// holds in an Image. There is no native engine here, so the Image keeps only the handle.
// Written from the callers in src/main/java (com/microblink/entities/...).
package com.microblink.image;

import androidx.annotation.NonNull;

public final class ImageBuilder {

    private ImageBuilder() {
    }

    /**
     * The image behind the native handle. ownsContext tells whether the Image takes over the
     * handle; owner is the object that holds it (a recognizer's result) and must outlive the Image.
     */
    @NonNull
    public static Image buildImageFromNativeContext(long nativeContext, boolean ownsContext, @NonNull Object owner) {
        return new Image(nativeContext);
    }
}
