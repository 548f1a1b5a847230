/*
 * Keeps eight boolean options of the combined Serbian ID recognizer in a native object reached
 * through nativeContext. Constructors either create that object with nativeConstruct or take over
 * a handle they are given, and clone wraps the handle that nativeClone returns. writeToParcel and
 * the Parcel constructor exchange the eight flags as one byte each, in this order: return face,
 * return signature, return full document, encode face, encode signature, encode full document,
 * sign data, glare.
 */
package com.microblink.recognizers.blinkid.serbia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import com.microblink.recognizers.mixin.CombinedRecognizerApi;
import com.microblink.recognizers.mixin.ImageCallbacks;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.AuthorityCallbacks;
import com.microblink.recognizers.mixin.ExpiryCallbacks;
import com.microblink.recognizers.mixin.PlaceCallbacks;
import com.microblink.recognizers.mixin.SerializableRecognizer;

/**
 * Holds image return, image encoding, data signing and glare options for the combined recognizer.
 * All of them live in native code behind nativeContext.
 */
@SuppressLint("UnknownNullness")
public class SerbianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements CombinedRecognizerApi, RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, SerializableRecognizer {
    public static native long nativeClone(long nativeContext);

    public static native long nativeConstruct();

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native void nativeSetEncodeFaceImage(long nativeContext, boolean value);

    public static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean value);

    public static native void nativeSetEncodeSignatureImage(long nativeContext, boolean value);

    public static native void nativeSetReturnFaceImage(long nativeContext, boolean value);

    public static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean value);

    public static native void nativeSetReturnSignatureImage(long nativeContext, boolean value);

    public static native void nativeSetSignData(long nativeContext, boolean value);

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    public static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    public static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    public static native boolean nativeShouldReturnFaceImage(long nativeContext);

    public static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    public static native boolean nativeShouldSignData(long nativeContext);

    /**
     * Rebuilds settings from the eight bytes written by writeToParcel, using the two-argument
     * constructor, which ignores its byte.
     */
    public static final Creator<SerbianIDCombinedRecognizerSettings> CREATOR = new Creator<SerbianIDCombinedRecognizerSettings>() {
        @Override
        public final SerbianIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new SerbianIDCombinedRecognizerSettings(parcel, (byte) 0);
        }

        @Override
        public final SerbianIDCombinedRecognizerSettings[] newArray(int i) {
            return new SerbianIDCombinedRecognizerSettings[i];
        }
    };

    @Override
    public SerbianIDCombinedRecognizerSettings clone() {
        // Only the handle returned by nativeClone is carried over, through the long constructor;
        // no Java fields are copied.
        return new SerbianIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    public SerbianIDCombinedRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * Adopts the handle as given, without nativeConstruct; clone depends on this.
     */
    public SerbianIDCombinedRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes is the parcel format and must match the reads in the Parcel
        // constructor. A flag added in only one place would shift every later value onto the wrong
        // option. Only these eight bytes are written, with nothing from
        // CombinedRecognizerSettings.
        parcel.writeByte(nativeShouldReturnFaceImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldReturnSignatureImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldReturnFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeFaceImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeSignatureImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldSignData(nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : 0);
    }

    public SerbianIDCombinedRecognizerSettings(Parcel parcel) {
        // The native object has to exist before the setters below, since each of them writes
        // through this handle.
        nativeContext = nativeConstruct();
        boolean detectGlare = false;
        // Only a byte equal to 1 reads as true. For example, reading 0,1 turns face image return
        // off and signature image return on.
        nativeSetReturnFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetSignData(nativeContext, parcel.readByte() == 1);
        long nativeContext = this.nativeContext;
        // The eighth byte is the glare flag and is set last. Any value other than 1 leaves
        // detectGlare false.
        if (parcel.readByte() == 1) {
            detectGlare = true;
        }
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * The byte is ignored; this form only delegates to the single-argument Parcel constructor.
     */
    public SerbianIDCombinedRecognizerSettings(Parcel parcel, byte b) {
        this(parcel);
    }
}
