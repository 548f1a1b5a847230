/*
 * Exposes a static native get and set pair that reads and writes an integer signature image DPI on
 * a native context.
 */
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

import com.microblink.entities.recognizers.mixin.SexFieldCallbacks;

public class SignatureImageDpiEntityInterface implements SexFieldCallbacks {
    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int value);
}
