// Stand-in for the old BlinkID SDK's RecognizerSettings (not served): the settings of one legacy
// recognizer, kept in a native object whose handle subclasses store in nativeContext. There is no
// native engine here: the handle is only kept and handed back. Written from the callers in
// src/main/java (com/microblink/recognizers/...).
package com.microblink.recognizers.settings;

import android.os.Parcelable;

public abstract class RecognizerSettings implements Parcelable, Cloneable {

    /** The handle of the native settings object; set by the subclass's constructors. */
    protected long nativeContext;

    public long getNativeContext() {
        return nativeContext;
    }

    /** Whether the recognizer needs the SDK's primary licensed feature; a legacy one needs none. */
    public boolean requiresPrimaryFeature() {
        return false;
    }

    /** Whether the recognizer needs the SDK's secondary licensed feature; a legacy one needs none. */
    public boolean requiresSecondaryFeature() {
        return false;
    }

    /** A copy that shares the handle; the subclasses copy the native object instead. */
    @Override
    public RecognizerSettings clone() {
        try {
            return (RecognizerSettings) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
