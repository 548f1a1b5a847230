/*
 * Settings for the Jordan ID front recognizer. Every value is stored in a native object reached
 * through the long handle nativeContext, and the Java side reads and writes them only through
 * static native methods that take that handle. For parceling, writeToParcel emits six flags as
 * bytes and the DPI as an int in a fixed order. The Parcel constructor creates a fresh native
 * object and replays the values in that same order, so the two lists must always change together.
 * clone asks the native side for a duplicate and wraps the handle it returns.
 */
package com.microblink.recognizers.blinkid.jordan.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.SettingsExtensionApi;
import com.microblink.recognizers.mixin.SerializableRecognizer;

/**
 * The class adds no Java fields of its own, so nativeContext is its entire state.
 */
@SuppressLint("UnknownNullness")
public class JordanIDFrontRecognizerSettings extends RecognizerSettings implements RecognizerCallbacks, RecognizerSettingsApi, SettingsExtensionApi, SerializableRecognizer {

    public static final Parcelable.Creator<JordanIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<JordanIDFrontRecognizerSettings>() {
        @Override
        public JordanIDFrontRecognizerSettings createFromParcel(Parcel source) {
            return new JordanIDFrontRecognizerSettings(source, (byte) 0);
        }

        @Override
        public JordanIDFrontRecognizerSettings[] newArray(int size) {
            return new JordanIDFrontRecognizerSettings[size];
        }
    };

    public JordanIDFrontRecognizerSettings(Parcel parcel, byte ignored) {
        this(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as 1 or 0, and the reader counts only 1 as true. The order here is
        // name, sex, date of birth, full document image, DPI, face image, glare.
        dest.writeByte(nativeShouldExtractName(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSex(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        // The DPI is the only int, fifth in the sequence, so the reader must call readInt at
        // exactly this position. A byte read here would shift every later field.
        dest.writeInt(nativeGetFullDocumentDPI(nativeContext));
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);
    }

    public JordanIDFrontRecognizerSettings() {
        // Builds a native object with default settings and keeps its handle.
        nativeContext = nativeConstruct();
    }

    @Override
    public JordanIDFrontRecognizerSettings clone() {
        // Nothing but the handle needs copying because the class has no other Java state. The new
        // object wraps whatever handle nativeClone returns for the current one.
        return new JordanIDFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Wraps an existing handle without constructing anything; the handle should come from
     * nativeConstruct or nativeClone.
     */
    public JordanIDFrontRecognizerSettings(long nativeInstance) {
        this.nativeContext = nativeInstance;
    }

    public JordanIDFrontRecognizerSettings(Parcel parcel) {
        // The native object must exist before the setters below run, because each setter writes
        // through this handle.
        this.nativeContext = nativeConstruct();

        // A byte of 1 means true and any other byte means false. Reads must follow the
        // writeToParcel order exactly.
        nativeSetExtractName(nativeContext, parcel.readByte() == 1);
        nativeSetExtractSex(nativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, parcel.readByte() == 1);
        // The int goes to the native side as read; no range is checked in Java.
        nativeSetFullDocumentDPI(nativeContext, parcel.readInt());
        nativeSetDisplayFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeContext, parcel.readByte() == 1);
    }

    /**
     * Returns the handle of a new native settings object, which the constructors store in
     * nativeContext.
     */
    public static native long nativeConstruct();

    public static native long nativeClone(long nativeInstance);

    /**
     * Each setter and getter pair takes the handle first and works on the native object it
     * addresses.
     */
    public static native void nativeSetExtractName(long nativePtr, boolean extractName);
    public static native boolean nativeShouldExtractName(long nativePtr);

    public static native void nativeSetExtractSex(long nativePtr, boolean extractSex);
    public static native boolean nativeShouldExtractSex(long nativePtr);

    public static native void nativeSetExtractDateOfBirth(long nativePtr, boolean extractDateOfBirth);
    public static native boolean nativeShouldExtractDateOfBirth(long nativePtr);

    public static native void nativeSetDisplayFullDocumentImage(long nativeInstance, boolean shouldDisplayFullDocumentImage);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeInstance);

    public static native void nativeSetFullDocumentDPI(long nativeInstance, int fullDocumentDPI);

    public static native int nativeGetFullDocumentDPI(long nativeInstance);

    public static native void nativeSetDisplayFaceImage(long nativeInstance, boolean shouldDisplayFaceImage);

    public static native boolean nativeShouldDisplayFaceImage(long nativeInstance);

    public static native void nativeSetDetectGlare(long nativeInstance, boolean shouldDetectGlare);

    public static native boolean nativeShouldDetectGlare(long nativeInstance);
}
