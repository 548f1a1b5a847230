/*
 * Holds the settings for an Egypt ID front recognizer in a native object whose handle is kept in
 * nativeContext, so Java fields hold none of the values. Every constructor sets nativeContext
 * first: to a fresh native object, to a handle it is given, or to a fresh object that is then
 * filled from a Parcel. writeToParcel reads the four flags back from the native side and writes
 * them in the order the Parcel constructor reads them. The two methods must therefore change
 * together.
 */
package com.microblink.recognizers.blinkid.egypt.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import d.o.b.a.b.e.a_2;
import d.o.b.a.b.e.b_2;

@SuppressLint("UnknownNullness")
public class EgyptIDFrontRecognizerSettings extends RecognizerSettings implements
    a_2, b_2, d.o.b.b.a_2 {

    public static final Parcelable.Creator<EgyptIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<EgyptIDFrontRecognizerSettings>() {
        public final EgyptIDFrontRecognizerSettings createFromParcel(Parcel parcel) {
            return new EgyptIDFrontRecognizerSettings(parcel, (byte) 0);
        }

        public final EgyptIDFrontRecognizerSettings[] newArray(int size) {
            return new EgyptIDFrontRecognizerSettings[size];
        }
    };

    // Used by CREATOR; the byte only selects this overload.
    public EgyptIDFrontRecognizerSettings(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Reads four bytes in a fixed order: full document image, face image, glare, national number.
     * Only a byte of exactly 1 means true, so 0 or any other value turns that option off.
     */
    public EgyptIDFrontRecognizerSettings(Parcel parcel) {
        this.nativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(this.nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFaceImage(this.nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(this.nativeContext, parcel.readByte() == 1);
        nativeSetExtractNationalNumber(this.nativeContext, parcel.readByte() == 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Writes 1 or 0 per flag. If these lines were reordered without matching the constructor,
        // a round trip would swap options; for example, with the first two lines swapped, the face
        // image flag would come back as the full document image flag.
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDisplayFaceImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDetectGlare(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractNationalNumber(this.nativeContext) ? (byte) 1 : 0);
    }

    public EgyptIDFrontRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    @Override
    public EgyptIDFrontRecognizerSettings clone() {
        // Copies through nativeClone and wraps the handle it returns, instead of sharing this
        // object's nativeContext.
        return new EgyptIDFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Adopts the given handle as it is, without constructing a native object; clone passes the
     * handle from nativeClone here.
     */
    public EgyptIDFrontRecognizerSettings(long nativeHandle) {
        this.nativeContext = nativeHandle;
    }

    /**
     * Each static native takes the handle explicitly. Each nativeSet method has a nativeShould
     * partner that reads back the same option on the object that handle names.
     */
    public static native long nativeClone(long nativeHandle);

    public static native long nativeConstruct();

    public static native void nativeSetDetectGlare(long nativeHandle, boolean enabled);

    public static native void nativeSetDisplayFaceImage(long nativeHandle, boolean enabled);

    public static native void nativeSetDisplayFullDocumentImage(long nativeHandle, boolean enabled);

    public static native void nativeSetExtractNationalNumber(long nativeHandle, boolean enabled);

    public static native boolean nativeShouldDetectGlare(long nativeHandle);

    public static native boolean nativeShouldDisplayFaceImage(long nativeHandle);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeHandle);

    public static native boolean nativeShouldExtractNationalNumber(long nativeHandle);
}
