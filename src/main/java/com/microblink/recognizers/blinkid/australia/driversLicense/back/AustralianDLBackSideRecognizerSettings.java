/*
 * Settings for the Australian driver's licence back-side recognizer, held in a native object whose
 * handle is nativeContext. Every option is read and written through static native calls that take
 * that handle. Parcelling flattens the address, expiry date, last name and full-image flags into
 * single bytes, followed by the full document DPI as an int. The parcel constructor creates a
 * fresh native object and replays the values in that same order, and clone wraps a native copy in
 * a new instance.
 */
package com.microblink.recognizers.blinkid.australia.driversLicense.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.SettingsExtensionApi;

/**
 * The settings of the AustralianDL Back Side Recognizer.
 */
@SuppressLint("UnknownNullness")
public class AustralianDLBackSideRecognizerSettings extends RecognizerSettings implements RecognizerSettingsApi, SettingsExtensionApi {

    @Override
    public AustralianDLBackSideRecognizerSettings clone() {
        // Builds a new instance around a native copy of these settings instead of copying Java
        // fields, so the clone and the original have separate native handles.
        return new AustralianDLBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of the four flags and the DPI must match the read order in the parcel
        // constructor; each flag is written as byte 1 for true and byte 0 for false.
        dest.writeByte(nativeShouldExtractAddress(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractLastName(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        dest.writeInt(nativeGetFullDocumentDPI(nativeContext));
    }

    /**
     * Wraps an existing native handle without constructing a new one; clone relies on this.
     */
    public AustralianDLBackSideRecognizerSettings(long handle) {
        this.nativeContext = handle;
    }

    /**
     * Create AustralianDL Back Side Recognizer settings.
     */
    public AustralianDLBackSideRecognizerSettings() {
        // Creates new native settings and stores their handle.
        nativeContext = nativeConstruct();
    }

    public static native long nativeConstruct();

    public static native long nativeClone(long handle);

    public static native boolean nativeShouldExtractAddress(long handle);

    public static native void nativeSetExtractAddress(long handle, boolean enabled);

    public static native boolean nativeShouldExtractDateOfExpiry(long handle);

    public static native void nativeSetExtractDateOfExpiry(long handle, boolean enabled);

    public static native boolean nativeShouldExtractLastName(long handle);

    public static native void nativeSetExtractLastName(long handle, boolean enabled);

    public static native boolean nativeShouldDisplayFullDocumentImage(long handle);

    public static native void nativeSetDisplayFullDocumentImage(long handle, boolean enabled);

    public static native int nativeGetFullDocumentDPI(long handle);

    public static native void nativeSetFullDocumentDPI(long handle, int dpi);

    /** Parcelable code */

    public static final Parcelable.Creator<AustralianDLBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustralianDLBackSideRecognizerSettings>() {
        @Override
        public final AustralianDLBackSideRecognizerSettings createFromParcel(Parcel source) {
            return new AustralianDLBackSideRecognizerSettings(source);
        }

        @Override
        public final AustralianDLBackSideRecognizerSettings[] newArray(int size) {
            return new AustralianDLBackSideRecognizerSettings[size];
        }
    };

    public AustralianDLBackSideRecognizerSettings(Parcel in) {
        // Starts from newly constructed native settings, then applies the parcelled values in
        // write order; only a byte equal to 1 counts as true.
        nativeContext = nativeConstruct();
        nativeSetExtractAddress(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, in.readByte() == 1);
        nativeSetExtractLastName(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetFullDocumentDPI(nativeContext, in.readInt());
    }
}
