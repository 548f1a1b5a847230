/*
 * Keeps nine on/off options for a combined Jordan ID recognizer in a native settings object
 * addressed by nativeContext, reached only through static native getter and setter pairs. The
 * default and Parcel constructors allocate a new native object, while the long constructor adopts
 * an existing handle, which is how clone wraps the copy made by nativeClone. writeToParcel emits
 * one byte per option and the Parcel constructor applies them in the same order, so the two lists
 * must change together.
 */
package com.microblink.recognizers.blinkid.jordan.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import com.microblink.recognizers.mixin.CombinedRecognizerSettingsApi;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.AuthorityCallbacks;
import com.microblink.recognizers.mixin.ExpiryCallbacks;
import com.microblink.recognizers.mixin.SerializableRecognizer;

/**
 * Settings for JordanIDCombinedRecognizer
 */
@SuppressLint("UnknownNullness")
public class JordanIDCombinedRecognizerSettings extends CombinedRecognizerSettings
        implements CombinedRecognizerSettingsApi, RecognizerCallbacks, RecognizerSettingsApi, ExpiryCallbacks, AuthorityCallbacks, SerializableRecognizer {

    /**
     * Takes over an existing handle rather than allocating one; clone uses this.
     */
    public JordanIDCombinedRecognizerSettings(long nativeContext) {
        super();
        this.nativeContext = nativeContext;
    }

    /**
     * Creates a JordanIDCombinedRecognizerSettings object that can be used to configure JordanIDCombinedRecognizer
     */
    public JordanIDCombinedRecognizerSettings() {
        // Allocates a native object, so each option begins at whatever nativeConstruct sets.
        nativeContext = nativeConstruct();
    }
    
    /**
     * Creates a clone of a given JordanIDCombinedRecognizerSettings object that is exactly the same as the original object
     */
    @Override
    public JordanIDCombinedRecognizerSettings clone() {
        // Hands the current handle to nativeClone and wraps the returned handle with the adopting
        // constructor.
        return new JordanIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Consumes one byte per option in writeToParcel's order: name, sex, date of birth, face image,
     * full document image, the two encode options, signing, then glare; 1 means true and any other
     * value means false.
     */
    public JordanIDCombinedRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetExtractName(nativeContext, in.readByte() == 1);
        nativeSetExtractSex(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, in.readByte() == 1);
        nativeSetReturnFaceImage(nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetSignData(nativeContext, in.readByte() == 1);
        // The glare flag is read last; any option added later must be appended at the same
        // position in both methods.
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);

    }

    /**
     * Writes one byte per option, 1 for true and 0 for false, with no count or version, so a
     * reader built against a different option list would misread every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldExtractName(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSex(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldSignData(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);

    }
    
    /**
     * Required by Parcelable; each createFromParcel call builds a new native object through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<JordanIDCombinedRecognizerSettings> CREATOR =
            new Parcelable.Creator<JordanIDCombinedRecognizerSettings>() {
        @Override
        public JordanIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new JordanIDCombinedRecognizerSettings(in);
        }
        @Override
        public JordanIDCombinedRecognizerSettings[] newArray(int size) {
            return new JordanIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Every native call takes the handle in nativeContext. Each setter has a matching getter used
     * when parceling.
     */
    public static native long nativeConstruct();
    /**
     * Takes the source handle and returns the handle that clone wraps.
     */
    public static native long nativeClone(long nativeContext);
    public static native void nativeSetExtractName(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractName(long nativeContext);
    public static native void nativeSetExtractSex(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractSex(long nativeContext);
    public static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extract);
    public static native boolean nativeShouldExtractDateOfBirth(long nativeContext);
    public static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);
    public static native boolean nativeShouldReturnFaceImage(long nativeContext);
    public static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);
    public static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);
    public static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);
    public static native boolean nativeShouldEncodeFaceImage(long nativeContext);
    public static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);
    public static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);
    public static native void nativeSetSignData(long nativeContext, boolean signData);
    public static native boolean nativeShouldSignData(long nativeContext);
    public static native void nativeSetDetectGlare(long nativeContext, boolean detect);
    public static native boolean nativeShouldDetectGlare(long nativeContext);
}
