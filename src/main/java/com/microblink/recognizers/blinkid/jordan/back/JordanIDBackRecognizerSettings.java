/*
 * Keeps two options, full-document image display and glare detection, in a native settings object
 * addressed by nativeContext, with static native getters and setters doing all reads and writes.
 * Parceling stores the two flags as bytes, and the Parcel constructor reads them back in the same
 * order into a newly constructed native object. clone wraps a handle obtained from nativeClone.
 */
package com.microblink.recognizers.blinkid.jordan.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.SerializableRecognizer;

/**
 * Settings for JordanIDBackRecognizer.
 */
@SuppressLint("UnknownNullness")
public class JordanIDBackRecognizerSettings extends RecognizerSettings
        implements RecognizerSettingsApi, SerializableRecognizer {

    /**
     * Adopts the given handle instead of allocating one, which is how clone wraps the result of
     * nativeClone.
     */
    public JordanIDBackRecognizerSettings(long nativeContext) {
        super();
        this.nativeContext = nativeContext;
    }

    /**
     * Creates a JordanIDBackRecognizerSettings object that can be used to configure JordanIDBackRecognizer
     */
    public JordanIDBackRecognizerSettings() {
        nativeContext = nativeConstruct();
    }
    
    /**
     * Creates a clone of a given JordanIDBackRecognizerSettings object that is exactly the same as the original object
     */
    @Override
    public JordanIDBackRecognizerSettings clone() {
        return new JordanIDBackRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Reads the flags in writeToParcel's order, full-document image first and glare second; a byte
     * of 1 gives true and anything else gives false.
     */
    public JordanIDBackRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);

    }

    /**
     * Swapping these two lines without changing the Parcel constructor would restore each flag
     * into the other option.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);
    }
    
    public static final Parcelable.Creator<JordanIDBackRecognizerSettings> CREATOR =
            new Parcelable.Creator<JordanIDBackRecognizerSettings>() {
        @Override
        public JordanIDBackRecognizerSettings createFromParcel(Parcel in) {
            return new JordanIDBackRecognizerSettings(in);
        }
        @Override
        public JordanIDBackRecognizerSettings[] newArray(int size) {
            return new JordanIDBackRecognizerSettings[size];
        }
    };
    
    public static native long nativeConstruct();
    public static native long nativeClone(long nativeContext);
    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean display);
    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    public static native void nativeSetDetectGlare(long nativeContext, boolean detect);
    public static native boolean nativeShouldDetectGlare(long nativeContext);
}
