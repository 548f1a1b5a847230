/*
 * Keeps the configuration for a combined Croatian ID recognizer in a native object referenced by
 * nativeContext. Each of eight boolean options has a native setter and getter: return face,
 * signature and full document images, encode each of those images, sign data, and detect glare. No
 * Java setters are shown here, so in this class the values only move through the Parcel and clone
 * paths. writeToParcel writes the eight flags as bytes in a fixed order, and the Parcel
 * constructor applies them in the same order to a freshly constructed native object.
 */
package com.microblink.recognizers.blinkid.croatia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import com.microblink.recognizers.mixin.CombinedSettings;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.ImageCallbacks;
import com.microblink.recognizers.mixin.ExpiryCallbacks;
import com.microblink.recognizers.mixin.AuthorityCallbacks;
import com.microblink.recognizers.mixin.PlaceCallbacks;
import com.microblink.recognizers.mixin.SerializableRecognizer;

@SuppressLint("UnknownNullness")
public class CroatianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements CombinedSettings, RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, SerializableRecognizer {

    // private section containing methods accessed from native lib - DO NOT RENAME

    public static native long nativeConstruct();

    /**
     * Returns a duplicate handle, which clone wraps.
     */
    public static native long nativeClone(long nativeContext);

    /**
     * Setters write directly into the native object identified by the handle; the Parcel
     * constructor is their only caller shown here.
     */
    public static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    public static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignatureImage);

    public static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    public static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    public static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);

    public static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    public static native void nativeSetSignData(long nativeContext, boolean signData);

    public static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * Getters read the live native values; writeToParcel calls each one once, in the same order as
     * the setters.
     */
    public static native boolean nativeShouldReturnFaceImage(long nativeContext);

    public static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    public static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    public static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    public static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldSignData(long nativeContext);

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Allocates a new native object with its own defaults.
     */
    public CroatianIDCombinedRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * Adopts an existing pointer without allocating; clone uses this.
     */
    public CroatianIDCombinedRecognizerSettings(long ptr) {
        nativeContext = ptr;
    }

    @Override
    public CroatianIDCombinedRecognizerSettings clone() {
        // The new object holds the nativeClone handle rather than sharing this object's
        // nativeContext.
        return new CroatianIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    // parcelable section

    public static final Parcelable.Creator<CroatianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianIDCombinedRecognizerSettings>() {
        public CroatianIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new CroatianIDCombinedRecognizerSettings(in);
        }

        public CroatianIDCombinedRecognizerSettings[] newArray(int size) {
            return new CroatianIDCombinedRecognizerSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The byte order is return face, signature, full document, then encode face, signature,
        // full document, then sign data, then detect glare. For example, with only glare detection
        // on, the bytes are 0,0,0,0,0,0,0,1.
        out.writeByte(nativeShouldReturnFaceImage(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldReturnSignatureImage(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldReturnFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldEncodeFaceImage(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldEncodeSignatureImage(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldEncodeFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldSignData(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : 0);
    }

    public CroatianIDCombinedRecognizerSettings(Parcel in) {
        // A native object is created first so the setters have a valid handle to write to.
        nativeContext = nativeConstruct();
        // Each read takes the next byte in write order; only the value 1 counts as true.
        nativeSetReturnFaceImage(nativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetSignData(nativeContext, in.readByte() == 1);
        // The eighth and last byte, matching the final write; adding an option means extending
        // both methods in the same position.
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }
}
