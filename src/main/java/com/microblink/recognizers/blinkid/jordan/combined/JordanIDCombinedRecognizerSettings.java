package com.microblink.recognizers.blinkid.jordan.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import sdk.core.recognizer.document.api.combined.CombinedRecognizerSettingsApi;
import sdk.core.recognizer.document.api.settings.RecognizerCallbacks;
import sdk.core.recognizer.document.api.settings.RecognizerSettingsApi;
import sdk.core.recognizer.document.api.settings.fields.AuthorityCallbacks;
import sdk.core.recognizer.document.api.settings.fields.ExpiryCallbacks;
import sdk.core.recognizer.parcel.SerializableRecognizer;

/**
 * Settings for JordanIDCombinedRecognizer
 */
@SuppressLint("UnknownNullness")
public class JordanIDCombinedRecognizerSettings extends CombinedRecognizerSettings
        implements CombinedRecognizerSettingsApi, RecognizerCallbacks, RecognizerSettingsApi, ExpiryCallbacks, AuthorityCallbacks, SerializableRecognizer {

    /**
     * Adopts an existing native handle instead of constructing one. clone() passes the handle from
     * nativeClone here.
     */
    public JordanIDCombinedRecognizerSettings(long nativeContext) {
        super();
        mNativeContext = nativeContext;
    }

    /**
     * Creates a JordanIDCombinedRecognizerSettings object that can be used to configure JordanIDCombinedRecognizer
     */
    public JordanIDCombinedRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }
    
    /**
     * Creates a clone of a given JordanIDCombinedRecognizerSettings object that is exactly the same as the original object
     */
    @Override
    public JordanIDCombinedRecognizerSettings clone() {
        return new JordanIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Builds a default native object, then applies nine flag bytes in the order writeToParcel
     * writes them: name, sex, date of birth, return face, return full document, encode face,
     * encode full document, sign data, glare. Only a byte of 1 reads as true.
     */
    public JordanIDCombinedRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);

    }

    /**
     * Writes one byte per option, 1 for true and 0 for false. Each added option needs a read at
     * the same position in the Parcel constructor, or every later flag shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldExtractName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldSignData(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);

    }
    
    /**
     * Android locates this public static CREATOR field by name when unparceling.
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
     * Every native call takes the handle in mNativeContext. Each setter has a matching getter used
     * when parceling.
     */
    public static native long nativeConstruct();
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
