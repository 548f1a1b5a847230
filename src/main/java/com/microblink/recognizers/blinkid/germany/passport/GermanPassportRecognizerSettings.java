/*
 * Holds the options for a German passport recognizer in a native object addressed by the long
 * handle nativeContext, which is read and written only through static native methods. Default and
 * Parcel construction each allocate a fresh native object, while the long constructor adopts an
 * existing handle, which clone uses to wrap a native copy. Parceling writes ten option flags as
 * bytes and then the image extension factors, and the Parcel constructor reads them back in the
 * same order, so adding or moving an option means changing both methods together.
 */
package com.microblink.recognizers.blinkid.germany.passport;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.ImageCallbacks;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.MrzCallbacks;
import com.microblink.recognizers.mixin.SerializableRecognizer;

/**
 * Settings for GermanPassportRecognizer.
 */
@SuppressLint("UnknownNullness")
public class GermanPassportRecognizerSettings extends RecognizerSettings
        implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, MrzCallbacks, SerializableRecognizer {

    /**
     * Adopts a handle without allocating one; clone relies on this to wrap the handle returned by
     * nativeClone.
     */
    public GermanPassportRecognizerSettings(long nativeContext) {
        super();
        this.nativeContext = nativeContext;
    }

    /**
      * Creates a GermanPassportRecognizerSettings object that can be used to configure GermanPassportRecognizer
      */
    public GermanPassportRecognizerSettings() {
        // Allocates a native settings object, so every option starts from whatever nativeConstruct
        // sets.
        nativeContext = nativeConstruct();
    }

    /**
      * Creates a clone of a given GermanPassportRecognizerSettings object that is exactly the same as the original object
      */
    @Override
    public GermanPassportRecognizerSettings clone() {
        // Passes the current handle to nativeClone and wraps the handle it returns through the
        // adopting constructor.
        return new GermanPassportRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Starts from a fresh native object and then overwrites each option with the next value in the
     * Parcel, in the exact order writeToParcel wrote them; a byte of 1 means true and any other
     * byte means false.
     */
    public GermanPassportRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetExtractSurname(nativeContext, in.readByte() == 1);
        nativeSetExtractName(nativeContext, in.readByte() == 1);
        nativeSetExtractNationality(nativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(nativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
        // Parcel.readFloatArray throws if the stored length differs from this array's length, so
        // the factors written by writeToParcel must number exactly four.
        float[] fullDocumentImageExtensionFactors = new float[4];
        in.readFloatArray(fullDocumentImageExtensionFactors);
        nativeSetFullDocumentImageExtensionFactors(nativeContext, fullDocumentImageExtensionFactors);

    }

    /**
     * Queries each option from the native object in turn, encoding true as 1 and false as 0; this
     * order is the contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldExtractSurname(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractName(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractNationality(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractAuthority(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);
        // writeFloatArray stores the length ahead of the values, and readFloatArray checks that
        // length against the four-element buffer on the way back.
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(nativeContext));

    }

    /**
     * Parcelable requires this static field; each createFromParcel call goes through the Parcel
     * constructor and so allocates a new native object.
     */
    public static final Parcelable.Creator<GermanPassportRecognizerSettings> CREATOR =
            new Parcelable.Creator<GermanPassportRecognizerSettings>() {

        @Override
        public GermanPassportRecognizerSettings createFromParcel(Parcel in) {
            return new GermanPassportRecognizerSettings(in);
        }

        @Override
        public GermanPassportRecognizerSettings[] newArray(int size) {
            return new GermanPassportRecognizerSettings[size];
        }
    };

    /**
     * Every native call takes the handle held in nativeContext. The setters and getters pair up
     * one for one so each option can be parceled and restored.
     */
    public static native long nativeConstruct();
    public static native long nativeClone(long nativeContext);
    public static native void nativeSetExtractSurname(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractSurname(long nativeContext);
    public static native void nativeSetExtractName(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractName(long nativeContext);
    public static native void nativeSetExtractNationality(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractNationality(long nativeContext);
    public static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);
    public static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractDateOfIssue(long nativeContext);
    public static native void nativeSetExtractAuthority(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractAuthority(long nativeContext);
    public static native void nativeSetDisplaySignatureImage(long nativeContext, boolean display);
    public static native boolean nativeShouldDisplaySignatureImage(long nativeContext);
    public static native void nativeSetDisplayFaceImage(long nativeContext, boolean display);
    public static native boolean nativeShouldDisplayFaceImage(long nativeContext);
    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean display);
    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    public static native void nativeSetDetectGlare(long nativeContext, boolean detect);
    public static native boolean nativeShouldDetectGlare(long nativeContext);
    /**
     * The parceling code expects the array passed to and returned from this setter and getter pair
     * to hold four values.
     */
    public static native void nativeSetFullDocumentImageExtensionFactors(long nativeContext, float[] fullDocumentImageExtensionFactors);
    public static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeContext);
}
