/*
 * Holds the settings for a German ID back side recognizer in a native object whose handle is in
 * nativeContext. No option values are kept in Java fields. The Parcel constructor makes a fresh
 * native object and then applies values read in a fixed order, while writeToParcel reads the same
 * values back from the native side in that same order. Any new option has to be added at the same
 * position in both methods, or later values shift onto the wrong setters.
 */
package com.microblink.recognizers.blinkid.germany.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import d.o.b.a.b.e.b_2;
import d.o.b.a.b.e.g.a_2;

@SuppressLint("UnknownNullness")
public class GermanIDBackSideRecognizerSettings extends RecognizerSettings implements
    b_2, a_2, d.o.b.b.a_2 {

    public static final Parcelable.Creator<GermanIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDBackSideRecognizerSettings>() {
        public final GermanIDBackSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new GermanIDBackSideRecognizerSettings(parcel, (byte) 0);
        }

        public final GermanIDBackSideRecognizerSettings[] newArray(int size) {
            return new GermanIDBackSideRecognizerSettings[size];
        }
    };

    // Used by CREATOR; the byte only selects this overload.
    public GermanIDBackSideRecognizerSettings(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Layout, in order: two flag bytes (full document image, glare), a float array of four
     * extension factors, then five flag bytes (address, authority, eye colour, date of issue,
     * height). Each flag is true only when its byte is exactly 1.
     */
    public GermanIDBackSideRecognizerSettings(Parcel parcel) {
        this.nativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(this.nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(this.nativeContext, parcel.readByte() == 1);
        // Parcel.readFloatArray with a preallocated array throws when the stored length differs
        // from the array's length. So this Parcel can only be read if the native getter returned
        // exactly four factors when it was written.
        float[] readFloatArray = new float[4];
        parcel.readFloatArray(readFloatArray);
        nativeSetFullDocumentImageExtensionFactors(this.nativeContext, readFloatArray);
        // For example, flag bytes 1,1,0,0,1 here turn address on, authority on, eye colour off,
        // date of issue off and height on.
        nativeSetExtractAddress(this.nativeContext, parcel.readByte() == 1);
        nativeSetExtractAuthority(this.nativeContext, parcel.readByte() == 1);
        nativeSetExtractEyeColour(this.nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfIssue(this.nativeContext, parcel.readByte() == 1);
        nativeSetExtractHeight(this.nativeContext, parcel.readByte() == 1);
    }

    /**
     * Mirrors the constructor's read order step for step; the float array is written with its
     * length, followed by its values.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDetectGlare(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(this.nativeContext));
        parcel.writeByte(nativeShouldExtractAddress(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractAuthority(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractEyeColour(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractDateOfIssue(this.nativeContext) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractHeight(this.nativeContext) ? (byte) 1 : 0);
    }

    public GermanIDBackSideRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    @Override
    public GermanIDBackSideRecognizerSettings clone() {
        // Copies through nativeClone and wraps the returned handle, instead of sharing this
        // object's nativeContext.
        return new GermanIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Adopts an existing handle without calling nativeConstruct; clone depends on this to wrap its
     * copy.
     */
    public GermanIDBackSideRecognizerSettings(long nativeHandle) {
        this.nativeContext = nativeHandle;
    }

    /**
     * Each static native takes the handle explicitly; every option has a nativeSet method and a
     * nativeShould or nativeGet method that read and write the same value on that native object.
     */
    public static native long nativeClone(long nativeHandle);

    public static native long nativeConstruct();

    /**
     * Returns the factors array that writeToParcel stores and that the Parcel constructor reads
     * back as exactly four floats.
     */
    public static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeHandle);

    public static native void nativeSetDetectGlare(long nativeHandle, boolean enabled);

    public static native void nativeSetDisplayFullDocumentImage(long nativeHandle, boolean enabled);

    public static native void nativeSetExtractAddress(long nativeHandle, boolean enabled);

    public static native void nativeSetExtractAuthority(long nativeHandle, boolean enabled);

    public static native void nativeSetExtractDateOfIssue(long nativeHandle, boolean enabled);

    public static native void nativeSetExtractEyeColour(long nativeHandle, boolean enabled);

    public static native void nativeSetExtractHeight(long nativeHandle, boolean enabled);

    public static native void nativeSetFullDocumentImageExtensionFactors(long nativeHandle, float[] factors);

    public static native boolean nativeShouldDetectGlare(long nativeHandle);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeHandle);

    public static native boolean nativeShouldExtractAddress(long nativeHandle);

    public static native boolean nativeShouldExtractAuthority(long nativeHandle);

    public static native boolean nativeShouldExtractDateOfIssue(long nativeHandle);

    public static native boolean nativeShouldExtractEyeColour(long nativeHandle);

    public static native boolean nativeShouldExtractHeight(long nativeHandle);
}
