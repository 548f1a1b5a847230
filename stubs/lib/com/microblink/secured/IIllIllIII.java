// Stand-in for the old BlinkID SDK's native recognition result under the obfuscated name its
// release build gave it (not served): a NativeRecognitionResult. Written from the caller in
// src/main/java (com/microblink/recognizers/blinkid/egypt/front/EgyptIDFrontRecognitionResult.java).
package com.microblink.secured;

import android.os.Parcel;

import androidx.annotation.NonNull;

public abstract class IIllIllIII extends NativeRecognitionResult {

    public IIllIllIII(long nativeContext, boolean ownsNativeContext, boolean valid) {
        super(nativeContext, ownsNativeContext, valid);
    }

    public IIllIllIII(@NonNull Parcel in) {
        super(in);
    }
}
