/*
 * Holds back-side recognizer options as a handle to a native settings object, reading and writing
 * each option through static native getters and setters that take that handle. A Parcel carries a
 * fixed sequence of five bytes, one per flag, written by writeToParcel and read back in the same
 * order by the Parcel constructor, so the two methods must list the flags in matching order. clone
 * and the long constructor wrap an existing native handle instead of building a new one.
 */
package com.microblink.recognizers.blinkid.czechia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.SerializableRecognizer;

@SuppressLint("UnknownNullness")
public class CzechIDBackSideRecognizerSettings extends RecognizerSettings implements RecognizerSettingsApi, SerializableRecognizer {

    /**
     * Constructs default CzechIDBackSideRecognizerSettings
     */
    public CzechIDBackSideRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    @Override
    public CzechIDBackSideRecognizerSettings clone() {
        return new CzechIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Adopts the given handle as is, without calling nativeConstruct; clone passes the handle
     * returned by nativeClone here.
     */
    public CzechIDBackSideRecognizerSettings(long settingsToCopy) {
        nativeContext = settingsToCopy;
    }

    /**
     * Builds fresh native defaults first and then overwrites all five flags from the parcel, where
     * a byte equal to 1 gives true and any other value gives false; for example bytes 1,0,1,1,0
     * turn full-document image display on, glare detection off, authority on, permanent stay on
     * and personal number off.
     */
    public CzechIDBackSideRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(nativeContext, in.readByte() == 1);
        nativeSetExtractPermanentStay(nativeContext, in.readByte() == 1);
        nativeSetExtractPersonalNumber(nativeContext, in.readByte() == 1);
    }

    // Used by CREATOR; the byte only selects this overload.
    public CzechIDBackSideRecognizerSettings(Parcel in, byte ignored) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractAuthority(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractPermanentStay(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractPersonalNumber(nativeContext) ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<CzechIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDBackSideRecognizerSettings>() {
        @Override
        public CzechIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDBackSideRecognizerSettings(in, (byte) 0);
        }

        @Override
        public CzechIDBackSideRecognizerSettings[] newArray(int size) {
            return new CzechIDBackSideRecognizerSettings[size];
        }
    };


    /* Native methods */
    public static native long nativeConstruct();

    public static native long nativeClone(long nativeContext);

    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);
    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    public static native void nativeSetDetectGlare(long nativeContext, boolean value);
    public static native boolean nativeShouldDetectGlare(long nativeContext);
    public static native void nativeSetExtractAuthority(long nativeContext, boolean value);
    public static native boolean nativeShouldExtractAuthority(long nativeContext);
    public static native void nativeSetExtractPermanentStay(long nativeContext, boolean value);
    public static native boolean nativeShouldExtractPermanentStay(long nativeContext);
    public static native void nativeSetExtractPersonalNumber(long nativeContext, boolean value);
    public static native boolean nativeShouldExtractPersonalNumber(long nativeContext);
}
