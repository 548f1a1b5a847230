/*
 * Holds recognizer configuration in a native object referenced by the long nativeContext and reads
 * and writes each option through static native calls, with no Java-side copy of the values. An
 * instance gets its handle in one of three ways: by allocating a fresh native object, by wrapping
 * an existing pointer, or by allocating and then applying values read from a Parcel. clone asks
 * native code to duplicate the handle instead of copying Java fields. A parcel holds six flag
 * bytes and then the DPI int, and the Parcel constructor must read them in exactly that order.
 */
package com.microblink.recognizers.blinkid.australia.driversLicense.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.ImageCallbacks;
import com.microblink.recognizers.mixin.SettingsExtensionApi;

/**
 * Settings object used to configure the recognition process of Australian driver's license front side.
 */
@SuppressLint("UnknownNullness")
public class AustralianDLFrontSideRecognizerSettings extends RecognizerSettings implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, SettingsExtensionApi {

    /**
     * If enabled, the recognizer will read the full image of the document and return it in result.
     * @param displayFullDocumentImage true if image should be returned, false if not
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        // The value goes straight to the native object, so the matching getter and writeToParcel
        // read it back from there.
        nativeSetDisplayFullDocumentImage(nativeContext, displayFullDocumentImage);
    }

    // private section containing methods accessed from native lib - DO NOT RENAME

    public static native long nativeConstruct();
    /**
     * Returns a separate handle, which clone wraps in a new settings object.
     */
    public static native long nativeClone(long nativeContext);
    public static native void nativeSetExtractAddress(long nativeContext, boolean extract);
    public static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extract);
    public static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extract);
    public static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);
    public static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);
    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);
    public static native void nativeSetFullDocumentDPI(long nativeContext, int fullDocumentDPI);
    /**
     * These getters are the only way to read the options back; writeToParcel uses them to take a
     * snapshot of the native state.
     */
    public static native boolean nativeShouldExtractAddress(long nativeContext);
    public static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    public static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);
    public static native boolean nativeShouldDisplayFaceImage(long nativeContext);
    public static native boolean nativeShouldDisplaySignatureImage(long nativeContext);
    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
    public static native int nativeGetFullDocumentDPI(long nativeContext);

    /**
     * Allocates a new native object with its own default option values.
     */
    public AustralianDLFrontSideRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * Wraps a handle that already exists without allocating one; clone uses this with the pointer
     * from nativeClone.
     */
    public AustralianDLFrontSideRecognizerSettings(long ptr) {
        nativeContext = ptr;
    }

    @Override
    public AustralianDLFrontSideRecognizerSettings clone() {
        // The copy gets the handle returned by nativeClone, so it does not share this object's
        // nativeContext.
        return new AustralianDLFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    // parcelable section

    public static final Parcelable.Creator<AustralianDLFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustralianDLFrontSideRecognizerSettings>() {
        public AustralianDLFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new AustralianDLFrontSideRecognizerSettings(in);
        }

        public AustralianDLFrontSideRecognizerSettings[] newArray(int size) {
            return new AustralianDLFrontSideRecognizerSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Each flag is stored as one byte, 1 for true and 0 for false, in this order: address,
        // date of birth, date of expiry, face, signature, full document. For example, if only the
        // full document image is enabled, the bytes are 0,0,0,0,0,1, followed by the DPI.
        out.writeByte(nativeShouldExtractAddress(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldExtractDateOfBirth(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldExtractDateOfExpiry(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldDisplaySignatureImage(nativeContext) ? (byte) 1 : 0);
        out.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : 0);
        // The DPI goes last as a raw int, with no range check on either side.
        out.writeInt(nativeGetFullDocumentDPI(nativeContext));
    }

    public AustralianDLFrontSideRecognizerSettings(Parcel in) {
        // A native object must exist before any setter can run; each setter then takes the next
        // value in write order.
        nativeContext = nativeConstruct();
        // Only a byte equal to 1 reads as true, so any other value turns the option off.
        nativeSetExtractAddress(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        // Reads the final int written by writeInt, so this must stay after the six byte reads.
        nativeSetFullDocumentDPI(nativeContext, in.readInt());
    }
}
