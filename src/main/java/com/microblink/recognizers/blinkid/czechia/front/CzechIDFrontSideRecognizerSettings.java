/*
 * Holds front-side recognizer options in a native settings object referenced by the handle
 * nativeContext, reading and writing them only through static native getters and setters. A parcel
 * carries eleven bytes, one per flag: three image display flags, glare detection, then seven field
 * extraction flags, written by writeToParcel and read back in the same order by the Parcel
 * constructor, so both lists must change together. clone gets a handle from nativeClone and wraps
 * it with the long constructor, which adopts a handle without constructing one.
 */
package com.microblink.recognizers.blinkid.czechia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.ImageCallbacks;
import com.microblink.recognizers.mixin.SerializableRecognizer;

@SuppressLint("UnknownNullness")
public class CzechIDFrontSideRecognizerSettings extends RecognizerSettings implements RecognizerCallbacks,
        RecognizerSettingsApi, ImageCallbacks, SerializableRecognizer {

    /**
     * Constructs default CzechIDFrontSideRecognizerSettings
     */
    public CzechIDFrontSideRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    @Override
    public CzechIDFrontSideRecognizerSettings clone() {
        return new CzechIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Adopts the given handle without calling nativeConstruct, so the caller must supply a handle
     * to front-side native settings, as clone does with the result of nativeClone.
     */
    public CzechIDFrontSideRecognizerSettings(long settingsToCopy) {
        nativeContext = settingsToCopy;
    }

    /**
     * Creates native defaults, then overwrites all eleven flags from successive bytes, where only
     * the value 1 means true; for example a parcel starting 1,0,1,1 turns on face image display,
     * leaves signature image display off, and turns on full-document image display and glare
     * detection, after which the next seven bytes set the extraction flags from date of birth to
     * surname.
     */
    public CzechIDFrontSideRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetDisplayFaceImage(nativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, in.readByte() == 1);
        nativeSetExtractGivenNames(nativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractSex(nativeContext, in.readByte() == 1);
        nativeSetExtractSurname(nativeContext, in.readByte() == 1);
    }

    // Used by CREATOR; the byte only selects this overload.
    public CzechIDFrontSideRecognizerSettings(Parcel in, byte ignored) {
        this(in);
    }

    /**
     * The flags argument i is unused; each getter result is written as byte 1 for true or 0 for
     * false, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractGivenNames(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSex(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSurname(nativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * CREATOR rebuilds instances for Parcelable unmarshalling by calling the two-argument
     * constructor, which forwards to the Parcel constructor.
     */
    public static final Parcelable.Creator<CzechIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDFrontSideRecognizerSettings>() {
        @Override
        public CzechIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDFrontSideRecognizerSettings(in, (byte) 0);
        }

        @Override
        public CzechIDFrontSideRecognizerSettings[] newArray(int size) {
            return new CzechIDFrontSideRecognizerSettings[size];
        }
    };


    /* Native methods */
    public static native long nativeConstruct();

    public static native long nativeClone(long nativeContext);

    /**
     * Each setter here pairs with a getter of the same option name, and all take the handle
     * nativeContext as their first argument.
     */
    public static native void nativeSetDisplayFaceImage(long nativeContext, boolean value);

    public static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    public static native void nativeSetDisplaySignatureImage(long nativeContext, boolean value);

    public static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * The extraction flags from here down occupy parcel bytes five to eleven, in this declaration
     * order.
     */
    public static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    public static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    public static native void nativeSetExtractDateOfIssue(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    public static native void nativeSetExtractGivenNames(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractGivenNames(long nativeContext);

    public static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    public static native void nativeSetExtractSex(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractSex(long nativeContext);

    public static native void nativeSetExtractSurname(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractSurname(long nativeContext);
}
