/*
 * Holds the Romanian ID front-side options as boolean flags in a native object reached through the
 * nativeContext handle. Each constructor either makes a fresh native object with nativeConstruct
 * or adopts a handle it is given. clone wraps the handle that nativeClone returns. writeToParcel
 * writes the eleven flags as one byte each, and the Parcel constructor reads them back into a
 * newly constructed native object in the same order, so the two sequences must stay aligned.
 */
package com.microblink.recognizers.blinkid.romania.front;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.SerializableRecognizer;

/**
 * Option values are read from and written to native code through nativeContext. This class holds no Java-side
 * copies of them, so the getters and the parcel code always go through the native calls.
 */
@SuppressLint("UnknownNullness")
public class RomanianIDFrontSideRecognizerSettings extends RecognizerSettings implements RecognizerCallbacks, RecognizerSettingsApi, SerializableRecognizer {
    /**
     * Returns a handle that clone wraps in a new settings object through the long constructor.
     */
    public static native long nativeClone(long nativeContext);

    public static native long nativeConstruct();

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native void nativeSetDisplayFaceImage(long nativeContext, boolean value);

    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    public static native void nativeSetExtractAddress(long nativeContext, boolean value);

    public static native void nativeSetExtractFirstName(long nativeContext, boolean value);

    public static native void nativeSetExtractIssuedBy(long nativeContext, boolean value);

    public static native void nativeSetExtractLastName(long nativeContext, boolean value);

    public static native void nativeSetExtractNonMRZSex(long nativeContext, boolean value);

    public static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);

    public static native void nativeSetExtractValidFrom(long nativeContext, boolean value);

    public static native void nativeSetExtractValidUntil(long nativeContext, boolean value);

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    public static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldExtractAddress(long nativeContext);

    public static native boolean nativeShouldExtractFirstName(long nativeContext);

    public static native boolean nativeShouldExtractIssuedBy(long nativeContext);

    public static native boolean nativeShouldExtractLastName(long nativeContext);

    public static native boolean nativeShouldExtractNonMRZSex(long nativeContext);

    public static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    public static native boolean nativeShouldExtractValidFrom(long nativeContext);

    public static native boolean nativeShouldExtractValidUntil(long nativeContext);

    /**
     * Rebuilds settings from bytes written by writeToParcel, going through the two-argument
     * constructor, which ignores its byte.
     */
    public static final Creator<RomanianIDFrontSideRecognizerSettings> CREATOR = new Creator<RomanianIDFrontSideRecognizerSettings>() {
        @Override
        public final RomanianIDFrontSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new RomanianIDFrontSideRecognizerSettings(parcel, (byte) 0);
        }

        @Override
        public final RomanianIDFrontSideRecognizerSettings[] newArray(int i) {
            return new RomanianIDFrontSideRecognizerSettings[i];
        }
    };

    @Override
    public RomanianIDFrontSideRecognizerSettings clone() {
        // No Java state is copied; the new object holds only the handle that nativeClone returns
        // for this object's handle.
        return new RomanianIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    public RomanianIDFrontSideRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * Takes the handle as given and calls no nativeConstruct, so every later native call uses
     * exactly this value. clone relies on this.
     */
    public RomanianIDFrontSideRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The byte order is the parcel format: last name, first name, place of birth, address,
        // issued by, valid from, valid until, non-MRZ sex, face image, full document image, glare.
        // The Parcel constructor reads in the same order, so adding or moving a flag in only one
        // place shifts every later value onto the wrong option. Nothing from the superclass is
        // written here.
        parcel.writeByte(nativeShouldExtractLastName(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractFirstName(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractPlaceOfBirth(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractAddress(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractIssuedBy(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractValidFrom(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractValidUntil(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractNonMRZSex(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : 0);
    }

    public RomanianIDFrontSideRecognizerSettings(Parcel parcel) {
        // The native object must exist before any setter runs, because every set call below writes
        // through this handle.
        nativeContext = nativeConstruct();
        boolean detectGlare = false;
        // Only a byte equal to 1 reads as true; 0 or any other value reads as false. For example,
        // the sequence 1,0 sets last name on and first name off.
        nativeSetExtractLastName(nativeContext, parcel.readByte() == 1);
        nativeSetExtractFirstName(nativeContext, parcel.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, parcel.readByte() == 1);
        nativeSetExtractAddress(nativeContext, parcel.readByte() == 1);
        nativeSetExtractIssuedBy(nativeContext, parcel.readByte() == 1);
        nativeSetExtractValidFrom(nativeContext, parcel.readByte() == 1);
        nativeSetExtractValidUntil(nativeContext, parcel.readByte() == 1);
        nativeSetExtractNonMRZSex(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
        long nativeContext = this.nativeContext;
        // The eleventh byte is the glare flag and is applied after the other ten. Any value other
        // than 1 leaves detectGlare false.
        if (parcel.readByte() == 1) {
            detectGlare = true;
        }
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * The byte is ignored; this form only delegates to the Parcel constructor that CREATOR needs.
     */
    public RomanianIDFrontSideRecognizerSettings(Parcel parcel, byte b) {
        this(parcel);
    }
}
