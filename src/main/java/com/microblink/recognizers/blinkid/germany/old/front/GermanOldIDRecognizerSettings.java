/*
 * Keeps recognizer settings for the old German ID card in a native object behind the handle
 * nativeContext, using static native setter and getter pairs for face, signature and full-document
 * image display, glare detection, place-of-birth extraction and four extension factors. Instances
 * build fresh native settings, wrap a given handle, or get a native copy through clone. Parcelling
 * copies each option out of the native object and replays it into fresh settings in the same
 * order. Unlike the front-side settings, the place-of-birth byte here comes before the float
 * array, so the two layouts differ.
 */
package com.microblink.recognizers.blinkid.germany.old.front;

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
 * Settings for recognizing the old German ID.
 */
@SuppressLint("UnknownNullness")
public class GermanOldIDRecognizerSettings
        extends RecognizerSettings
        implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, MrzCallbacks, SerializableRecognizer {

    /**
     * {@inheritDoc}
     */
    @Override
    public GermanOldIDRecognizerSettings clone() {
        // The native side copies the current settings, and the new handle is wrapped in a separate
        // instance.
        return new GermanOldIDRecognizerSettings(nativeClone(getNativeContext()));
    }

    public GermanOldIDRecognizerSettings() {
        // Starts from the native defaults, which stay in place until a setter changes them.
        nativeContext = nativeConstruct();
    }

    /**
     * Adopts the handle as is; clone relies on this to wrap the result of nativeClone.
     */
    public GermanOldIDRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }



    /*****************************************************
     *  Native declarations
     *****************************************************/
    public static native long nativeConstruct();

    /**
     * Returns the handle of a new native settings object copied from the given one.
     */
    public static native long nativeClone(long nativeContext);

    // Face image

    public static native void nativeSetDisplayFaceImage(long nativeRecognizerSettings,
                                                        boolean displayFaceImage);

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
     * The returned array must hold exactly four factors, because the Parcel constructor reads into
     * a four-element array.
     */
    public static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeRecognizerSettings);

    public static native void nativeSetExtractPlaceOfBirth(long nativeRecognizerSettings,
                                                           boolean extractPlaceOfBirth);

    public static native boolean nativeShouldExtractPlaceOfBirth(long nativeRecognizerSettings);

    // Glare detection

    public static native void nativeSetDetectGlare(long nativeRecognizerSettings,
                                                   boolean detectGlare);

    public static native boolean nativeShouldDetectGlare(long nativeRecognizerSettings);

    /*************************************************
     *  Parcelable support
     *****************************************************/

    public GermanOldIDRecognizerSettings(Parcel parcel) {
        // The native object is created first so the setters below have a handle to write into.
        nativeContext = nativeConstruct();
        // One byte per flag, where only 1 means true; the reads must follow the write order: face,
        // signature, full document, glare, place of birth, then the factors.
        nativeSetDisplayFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeContext, parcel.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, parcel.readByte() == 1);
        // readFloatArray throws a RuntimeException if the stored length is not four, so the
        // written array must hold exactly four factors.
        float[] extFactors = new float[4];
        parcel.readFloatArray(extFactors);
        nativeSetFullDocumentImageExtensionFactors(nativeContext, extFactors);
    }

    /**
     * @see Parcelable
     */
    public static final Creator<GermanOldIDRecognizerSettings> CREATOR = new Creator<GermanOldIDRecognizerSettings>() {
        // Rebuilding through the Parcel constructor gives the receiver a new native settings
        // object rather than the sender's handle.
        public final GermanOldIDRecognizerSettings createFromParcel(Parcel source) {
            return new GermanOldIDRecognizerSettings(source);
        }

        public final GermanOldIDRecognizerSettings[] newArray(int size) {
            return new GermanOldIDRecognizerSettings[size];
        }
    };

    /**
     * @see Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the parcel layout; any change here needs the same change in the
        // Parcel constructor, or every later read shifts.
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : 0);
        // Place of birth is written before the factors, which matches this class's constructor but
        // not the front-side layout.
        dest.writeByte(nativeShouldExtractPlaceOfBirth(nativeContext) ? (byte) 1 : 0);
        // The length goes first, then the four values, and the reader checks that length.
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(nativeContext));
    }
}
