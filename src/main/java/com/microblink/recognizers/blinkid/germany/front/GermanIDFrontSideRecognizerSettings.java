/*
 * Keeps recognizer settings for the front side of a German ID card in a native object addressed by
 * the long handle nativeContext, and reads and writes every option through static native setter
 * and getter pairs. An instance either builds fresh native settings, wraps a given handle, or gets
 * a native copy through clone. For Parcelable transport, writeToParcel queries each option from
 * the native object and writes it. The Parcel constructor builds fresh native settings and replays
 * the values in exactly the same order, so the two lists must change together.
 */
package com.microblink.recognizers.blinkid.germany.front;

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
 * Settings for recognizing the front side of a German ID.
 */
@SuppressLint("UnknownNullness")
public class GermanIDFrontSideRecognizerSettings
        extends RecognizerSettings
        implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, MrzCallbacks, SerializableRecognizer {

    /**
     * {@inheritDoc}
     */
    @Override
    public GermanIDFrontSideRecognizerSettings clone() {
        // The native side copies the settings behind the current handle, and the returned handle
        // is wrapped in a new instance rather than shared with this one.
        return new GermanIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Construct new BlinkID recognizer settings with default parameters.
     */
    public GermanIDFrontSideRecognizerSettings() {
        // Starts from the native defaults, and each option keeps that value until its setter is
        // called.
        nativeContext = nativeConstruct();
    }

    /**
     * Adopts the given handle as is, without copying it; clone uses this to wrap the handle
     * returned by nativeClone.
     */
    public GermanIDFrontSideRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }



    /*****************************************************
     *  Native declarations
     *****************************************************/
    public static native long nativeConstruct();

    /**
     * Returns the handle of a new native settings object copied from the one behind the given
     * handle.
     */
    public static native long nativeClone(long nativeContext);

    // Face image

    public static native void nativeSetDisplayFaceImage(long nativeRecognizerSettings,
                                                        boolean displayFaceImage);

    /**
     * Each nativeSet call stores a value in the native settings behind the handle, and the
     * matching nativeShould or nativeGet call reads it back; the parcel code relies on these pairs
     * to copy every option.
     */
    public static native boolean nativeShouldDisplayFaceImage(long nativeRecognizerSettings);

    // Signature image

    public static native void nativeSetDisplaySignatureImage(long nativeRecognizerSettings,
                                                             boolean displaySignatureImage);

    public static native boolean nativeShouldDisplaySignatureImage(long nativeRecognizerSettings);

    // Full document image

    public static native void nativeSetDisplayFullDocumentImage(long nativeRecognizerSettings,
                                                                boolean displayFullDocumentImage);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeRecognizerSettings);

    // Full document image extension factors

    public static native void nativeSetFullDocumentImageExtensionFactors(long nativeRecognizerSettings,
                                                                         float[] fullDocumentImageExtensionFactors);

    /**
     * The returned array is parcelled as is, but the Parcel constructor reads into a four-element
     * array, so it must hold exactly four factors.
     */
    public static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeRecognizerSettings);

    public static native void nativeSetExtractCanNumber(long nativeRecognizerSettings,
                                                        boolean extractCanNumber);

    public static native boolean nativeShouldExtractCanNumber(long nativeRecognizerSettings);

    public static native void nativeSetExtractSurname(long nativeRecognizerSettings,
                                                      boolean extractSurname);

    public static native boolean nativeShouldExtractSurname(long nativeRecognizerSettings);

    public static native void nativeSetExtractPlaceOfBirth(long nativeRecognizerSettings,
                                                           boolean extractPlaceOfBirth);

    public static native boolean nativeShouldExtractPlaceOfBirth(long nativeRecognizerSettings);

    public static native void nativeSetExtractNationality(long nativeRecognizerSettings,
                                                          boolean extractNationality);

    public static native boolean nativeShouldExtractNationality(long nativeRecognizerSettings);

    public static native void nativeSetExtractGivenNames(long nativeRecognizerSettings,
                                                         boolean extractGivenNames);

    public static native boolean nativeShouldExtractGivenNames(long nativeRecognizerSettings);

    public static native void nativeSetExtractDateOfExpiry(long nativeRecognizerSettings,
                                                           boolean extractDateOfExpiry);

    public static native boolean nativeShouldExtractDateOfExpiry(long nativeRecognizerSettings);

    public static native void nativeSetExtractDocumentNumber(long nativeRecognizerSettings,
                                                              boolean extractDocumentNumber);

    public static native boolean nativeShouldExtractDocumentNumber(long nativeRecognizerSettings);

    // Glare detection

    public static native void nativeSetDetectGlare(long nativeRecognizerSettings,
                                                   boolean detectGlare);

    public static native boolean nativeShouldDetectGlare(long nativeRecognizerSettings);

    /*************************************************
     *  Parcelable support
     *****************************************************/

    public GermanIDFrontSideRecognizerSettings(Parcel parcel) {
        // The native object must exist before the setters below run, since each one writes into
        // it.
        nativeContext = nativeConstruct();
        // Each flag travels as one byte, and only 1 reads back as true, matching the 1 or 0 that
        // writeToParcel writes. The read order is face, signature, full document, glare, the
        // extension factors, then CAN number, expiry, document number, given names, nationality,
        // place of birth and surname.
        nativeSetDisplayFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeContext, parcel.readByte() == 1);
        // Parcel.readFloatArray throws a RuntimeException when the stored length differs from the
        // target array, so a parcel written with, say, three factors cannot be read here.
        float[] extFactors = new float[4];
        parcel.readFloatArray(extFactors);
        nativeSetFullDocumentImageExtensionFactors(nativeContext, extFactors);
        // The extract flags come after the float array because writeToParcel writes them after it;
        // reading them earlier would misread every later byte.
        nativeSetExtractCanNumber(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDocumentNumber(nativeContext, parcel.readByte() == 1);
        nativeSetExtractGivenNames(nativeContext, parcel.readByte() == 1);
        nativeSetExtractNationality(nativeContext, parcel.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, parcel.readByte() == 1);
        nativeSetExtractSurname(nativeContext, parcel.readByte() == 1);
    }

    /**
     * @see Parcelable
     */
    public static final Creator<GermanIDFrontSideRecognizerSettings> CREATOR = new Creator<GermanIDFrontSideRecognizerSettings>() {
        // Rebuilding through the Parcel constructor gives the receiver its own new native settings
        // object instead of the sender's handle.
        public final GermanIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new GermanIDFrontSideRecognizerSettings(source);
        }

        public final GermanIDFrontSideRecognizerSettings[] newArray(int size) {
            return new GermanIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * @see Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout; reordering, adding or removing one
        // without the same change in the Parcel constructor shifts every later read.
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : 0);
        // writeFloatArray stores the array length before its values, and the reader checks that
        // length against four.
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(nativeContext));
        // These seven flags follow the factors in the same order that the constructor reads them,
        // ending with surname.
        dest.writeByte(nativeShouldExtractCanNumber(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDocumentNumber(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractGivenNames(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractNationality(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractSurname(nativeContext) ? (byte) 1 : 0);
    }
}
