/*
 * Holds the options for reading the back of a Slovak identity card in a native settings object
 * reached through nativeContext. Getters and setters are static native calls on that handle. A
 * handle comes from nativeConstruct, from nativeClone, or from the caller. Parceling stores five
 * boolean options as one byte each, and the Parcel constructor replays them onto a fresh native
 * object in the same order.
 */
package com.microblink.recognizers.blinkid.slovakia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.SerializableRecognizer;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;

/**
 * 슬로바키아 신분증에 대한 settings
 */
@SuppressLint("UnknownNullness")
public class SlovakIDBackSideRecognizerSettings extends RecognizerSettings implements RecognizerSettingsApi, SerializableRecognizer {
    public static final Parcelable.Creator<SlovakIDBackSideRecognizerSettings> CREATOR = new Parcelable
            .Creator<SlovakIDBackSideRecognizerSettings>() {
        public final SlovakIDBackSideRecognizerSettings createFromParcel(Parcel input) {
            return new SlovakIDBackSideRecognizerSettings(input, (byte) 0);
        }

        public final SlovakIDBackSideRecognizerSettings[] newArray(int size) {
            return new SlovakIDBackSideRecognizerSettings[size];
        }
    };

    public SlovakIDBackSideRecognizerSettings(Parcel in, byte ignored) {
        this(in);
    }

    public static native long nativeClone(long nativeContext);

    public static native long nativeConstruct();

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    public static native void nativeSetExtractSpecialRemarks(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractSpecialRemarks(long nativeContext);

    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    public static native void nativeSetExtractSurnameAtBirth(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractSurnameAtBirth(long nativeContext);

    public SlovakIDBackSideRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    /**
     * Wraps a native-side copy of the current settings in a new instance.
     */
    public SlovakIDBackSideRecognizerSettings clone() {
        return new SlovakIDBackSideRecognizerSettings(nativeClone(this.getNativeContext()));
    }

    /**
     * Uses the given handle directly without creating a native object.
     */
    public SlovakIDBackSideRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    /**
     * Writes five bytes, 1 for true and 0 for false: surname at birth, place of birth, special
     * remarks, full document image, glare. The Parcel constructor reads them by position, so an
     * added or moved option needs the same change on both sides.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte)(nativeShouldExtractSurnameAtBirth(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractPlaceOfBirth(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractSpecialRemarks(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldDisplayFullDocumentImage(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldDetectGlare(this.nativeContext) ? 1 : 0));
    }

    /**
     * Creates the native object first so the setters have a handle, then applies the bytes in
     * write order. A byte other than 1, for example 2, reads as false.
     */
    public SlovakIDBackSideRecognizerSettings(Parcel in) {
        this.nativeContext = nativeConstruct();
        nativeSetExtractSurnameAtBirth(this.nativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(this.nativeContext, in.readByte() == 1);
        nativeSetExtractSpecialRemarks(this.nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(this.nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(this.nativeContext, in.readByte() == 1);
    }

}
