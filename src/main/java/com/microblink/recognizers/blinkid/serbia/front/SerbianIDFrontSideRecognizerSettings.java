/*
 * Holds the options for reading the front of a Serbian identity card in a native settings object
 * reached through nativeContext. Every getter and setter is a static native call on that handle.
 * An instance gets its handle by constructing a fresh native object, by cloning one, or by
 * adopting one from the caller. Parceling flattens six boolean options into one byte each, and the
 * Parcel constructor rebuilds a fresh native object from those bytes, so both sides must keep the
 * same order.
 */
package com.microblink.recognizers.blinkid.serbia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.SerializableRecognizer;
import com.microblink.recognizers.mixin.ImageCallbacks;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;

/**
 * 세르비아 신분증 전면에 대한 settings
 */
@SuppressLint("UnknownNullness")
public class SerbianIDFrontSideRecognizerSettings extends RecognizerSettings implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, SerializableRecognizer {
    /**
     * Rebuilds settings from a Parcel through the constructor that reads the six option bytes.
     */
    public static final Parcelable.Creator<SerbianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDFrontSideRecognizerSettings>() {
        public final SerbianIDFrontSideRecognizerSettings createFromParcel(Parcel input) {
            return new SerbianIDFrontSideRecognizerSettings(input, (byte) 0);
        }

        public final SerbianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SerbianIDFrontSideRecognizerSettings[size];
        }
    };

    public SerbianIDFrontSideRecognizerSettings(Parcel in, byte ignored) {
        this(in);
    }

    public static native long nativeClone(long nativeContext);

    public static native long nativeConstruct();

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native void nativeSetExtractIssuingDate(long nativeContext, boolean value);

    public static native void nativeSetExtractValidUntil(long nativeContext, boolean value);

    public static native void nativeSetReturnFacePhoto(long nativeContext, boolean value);

    public static native void nativeSetReturnSignaturePhoto(long nativeContext, boolean value);

    public static native void nativeSetReturnFullDocumentPhoto(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractIssuingDate(long nativeContext);

    public static native boolean nativeShouldExtractValidUntil(long nativeContext);

    public static native boolean nativeShouldReturnFacePhoto(long nativeContext);

    public static native boolean nativeShouldReturnSignaturePhoto(long nativeContext);

    public static native boolean nativeShouldReturnFullDocumentPhoto(long nativeContext);

    /**
     * Creates a new native settings object and keeps its handle for every later native call.
     */
    public SerbianIDFrontSideRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    /**
     * Asks native code for a copy of the current settings object and wraps the returned handle in
     * a new instance.
     */
    public SerbianIDFrontSideRecognizerSettings clone() {
        return new SerbianIDFrontSideRecognizerSettings(nativeClone(this.getNativeContext()));
    }

    /**
     * Adopts an existing handle as is; no native object is created, so the caller must supply a
     * valid one.
     */
    public SerbianIDFrontSideRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    /**
     * Writes six bytes, 1 for true and 0 for false, in this order: issuing date, valid until, face
     * photo, signature photo, full document photo, glare. Glare comes last here even though its
     * native accessors are declared first. Reordering either side shifts every flag after it.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte)(nativeShouldExtractIssuingDate(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractValidUntil(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldReturnFacePhoto(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldReturnSignaturePhoto(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldReturnFullDocumentPhoto(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldDetectGlare(this.nativeContext) ? 1 : 0));
    }

    /**
     * Builds a new native object, then reads the six bytes back in the order writeToParcel wrote
     * them. Only a byte equal to 1 turns an option on, so any other value, such as 2, turns it
     * off.
     */
    public SerbianIDFrontSideRecognizerSettings(Parcel in) {
        this.nativeContext = nativeConstruct();
        nativeSetExtractIssuingDate(this.nativeContext, in.readByte() == 1);
        nativeSetExtractValidUntil(this.nativeContext, in.readByte() == 1);
        nativeSetReturnFacePhoto(this.nativeContext, in.readByte() == 1);
        nativeSetReturnSignaturePhoto(this.nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentPhoto(this.nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(this.nativeContext, in.readByte() == 1);
    }

}
