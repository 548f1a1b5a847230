/*
 * Holds the settings for a combined German ID recognizer, which scans both sides, in a native
 * object whose handle is in nativeContext. No option values live in Java fields. The Parcel
 * constructor creates a fresh native object and then applies ten values in a fixed order, and
 * writeToParcel reads the same ten values back from the native side in that order. The two methods
 * form one format and have to change together; clone and the handle constructor move handles
 * without going through a Parcel.
 */
package com.microblink.recognizers.blinkid.germany.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import d.o.b.a.b.c.a_2;
import d.o.b.a.b.e.b_2;
import d.o.b.a.b.e.d_2;

@SuppressLint("UnknownNullness")
public class GermanIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements
    a_2, d.o.b.a.b.e.a_2, b_2, d_2,
    d.o.b.a.b.e.f.a_2, d.o.b.a.b.e.f.b_2, d.o.b.a.b.e.f.d_2, d.o.b.a.b.e.g.a_2, d.o.b.b.a_2 {

    public static final Parcelable.Creator<GermanIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDCombinedRecognizerSettings>() {
        public final GermanIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new GermanIDCombinedRecognizerSettings(parcel, (byte) 0);
        }

        public final GermanIDCombinedRecognizerSettings[] newArray(int size) {
            return new GermanIDCombinedRecognizerSettings[size];
        }
    };

    // Used by CREATOR; the byte only selects this overload.
    public GermanIDCombinedRecognizerSettings(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Layout, in order: eight flag bytes (return face, return signature, return full document,
     * encode face, encode signature, encode full document, sign data, detect glare), a float array
     * of four extension factors, then one flag byte for address. A flag is true only when its byte
     * is exactly 1.
     */
    public GermanIDCombinedRecognizerSettings(Parcel parcel) {
        this.nativeContext = nativeConstruct();
        nativeSetReturnFaceImage(this.nativeContext, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(this.nativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(this.nativeContext, parcel.readByte() == 1);
        // For example, leading bytes 1,0,1,1,0,0 mean: return the face image, do not return the
        // signature image, return the full document image, encode only the face image, and do not
        // encode the signature or full document images.
        nativeSetEncodeFaceImage(this.nativeContext, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(this.nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(this.nativeContext, parcel.readByte() == 1);
        nativeSetSignData(this.nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(this.nativeContext, parcel.readByte() == 1);
        // Parcel.readFloatArray with a preallocated array throws when the stored length is not
        // this array's length, so the native getter must have produced exactly four factors when
        // the Parcel was written.
        float[] readFloatArray = new float[4];
        parcel.readFloatArray(readFloatArray);
        nativeSetFullDocumentImageExtensionFactors(this.nativeContext, readFloatArray);
        // The address flag is read last; a flag added between the float array and this line
        // without a matching write would make this line read the wrong byte.
        nativeSetExtractAddress(this.nativeContext, parcel.readByte() == 1);
    }

    /**
     * Mirrors the constructor exactly: each native getter supplies the value that the
     * corresponding setter receives on the reading side, in the same position.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(nativeShouldReturnFaceImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldReturnSignatureImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldReturnFullDocumentImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeFaceImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeSignatureImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeFullDocumentImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldSignData(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDetectGlare(this.nativeContext) ? (byte) 1 : 0);
        // writeFloatArray stores the length before the values; the reading constructor only
        // accepts a length of 4.
        parcel.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(this.nativeContext));
        parcel.writeByte(nativeShouldExtractAddress(this.nativeContext) ? (byte) 1 : 0);
    }

    public GermanIDCombinedRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    @Override
    public GermanIDCombinedRecognizerSettings clone() {
        return new GermanIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Adopts an existing handle without calling nativeConstruct; clone relies on this to wrap the
     * copied native object.
     */
    public GermanIDCombinedRecognizerSettings(long nativeHandle) {
        this.nativeContext = nativeHandle;
    }

    /**
     * Each static native takes the handle explicitly. Every option has a nativeSet method paired
     * with a nativeShould or nativeGet method that reads and writes the same value on that native
     * object.
     */
    public static native long nativeClone(long nativeHandle);

    public static native long nativeConstruct();

    /**
     * Returns the factors array that writeToParcel stores and that the Parcel constructor reads
     * back into a four-element array.
     */
    public static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeHandle);

    public static native void nativeSetDetectGlare(long nativeHandle, boolean enabled);

    public static native void nativeSetEncodeFaceImage(long nativeHandle, boolean enabled);

    public static native void nativeSetEncodeFullDocumentImage(long nativeHandle, boolean enabled);

    public static native void nativeSetEncodeSignatureImage(long nativeHandle, boolean enabled);

    public static native void nativeSetExtractAddress(long nativeHandle, boolean enabled);

    public static native void nativeSetFullDocumentImageExtensionFactors(long nativeHandle, float[] factors);

    public static native void nativeSetReturnFaceImage(long nativeHandle, boolean enabled);

    public static native void nativeSetReturnFullDocumentImage(long nativeHandle, boolean enabled);

    public static native void nativeSetReturnSignatureImage(long nativeHandle, boolean enabled);

    public static native void nativeSetSignData(long nativeHandle, boolean enabled);

    public static native boolean nativeShouldDetectGlare(long nativeHandle);

    public static native boolean nativeShouldEncodeFaceImage(long nativeHandle);

    public static native boolean nativeShouldEncodeFullDocumentImage(long nativeHandle);

    public static native boolean nativeShouldEncodeSignatureImage(long nativeHandle);

    public static native boolean nativeShouldExtractAddress(long nativeHandle);

    public static native boolean nativeShouldReturnFaceImage(long nativeHandle);

    public static native boolean nativeShouldReturnFullDocumentImage(long nativeHandle);

    public static native boolean nativeShouldReturnSignatureImage(long nativeHandle);

    public static native boolean nativeShouldSignData(long nativeHandle);
}
