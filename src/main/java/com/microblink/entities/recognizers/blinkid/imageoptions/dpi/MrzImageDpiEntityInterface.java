/*
 * Exposes a static native get and set pair that reads and writes an integer MRZ image DPI on a
 * native context.
 */
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

import com.microblink.entities.recognizers.mixin.MrzImageDpiCallbacks;

public class MrzImageDpiEntityInterface implements MrzImageDpiCallbacks {
    public static native int mrzImageDpiNativeGet(long nativeContext);

    public static native void mrzImageDpiNativeSet(long nativeContext, int value);
}
