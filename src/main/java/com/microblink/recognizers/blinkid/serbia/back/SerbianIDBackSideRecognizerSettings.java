/*
 * Creates or adopts a native settings object and moves its two flags between native memory and a
 * Parcel. They are written as two bytes in a fixed order, full document image first and glare
 * second, and the Parcel constructor reads them back in that order into a fresh native object.
 */
package com.microblink.recognizers.blinkid.serbia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.SerializableRecognizer;

/**
 * Has only two options, full document image and glare detection. Both are held in native code
 * behind nativeContext, not in Java fields.
 */
@SuppressLint("UnknownNullness")
public class SerbianIDBackSideRecognizerSettings extends RecognizerSettings implements RecognizerSettingsApi, SerializableRecognizer {
    public static native long nativeClone(long nativeContext);

    public static native long nativeConstruct();

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    public static final Creator<SerbianIDBackSideRecognizerSettings> CREATOR = new Creator<SerbianIDBackSideRecognizerSettings>() {
        @Override
        public final SerbianIDBackSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new SerbianIDBackSideRecognizerSettings(parcel, (byte) 0);
        }

        @Override
        public final SerbianIDBackSideRecognizerSettings[] newArray(int i) {
            return new SerbianIDBackSideRecognizerSettings[i];
        }
    };

    @Override
    public SerbianIDBackSideRecognizerSettings clone() {
        // Wraps the handle returned by nativeClone; no Java fields are copied.
        return new SerbianIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    public SerbianIDBackSideRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * Takes the handle as given, without calling nativeConstruct.
     */
    public SerbianIDBackSideRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the reads in the Parcel constructor, or the two options would swap
        // on the way back.
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : 0);
    }

    public SerbianIDBackSideRecognizerSettings(Parcel parcel) {
        nativeContext = nativeConstruct();
        boolean detectGlare = false;
        // A byte of 1 reads as true; any other value reads as false.
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
        long nativeContext = this.nativeContext;
        // The second byte is the glare flag and is applied last.
        if (parcel.readByte() == 1) {
            detectGlare = true;
        }
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * The byte is ignored; this form only delegates to the Parcel constructor.
     */
    public SerbianIDBackSideRecognizerSettings(Parcel parcel, byte b) {
        this(parcel);
    }
}
