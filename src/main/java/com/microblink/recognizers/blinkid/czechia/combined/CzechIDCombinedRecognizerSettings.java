/*
 * Keeps the combined recognizer's options in a native settings object referenced by the handle
 * nativeContext, with every option read and written through static native calls on that handle.
 * Parceling sends eight bytes in a fixed order, one per flag, and the Parcel constructor reads
 * them back in that same order onto a freshly constructed native object, so any flag added,
 * removed or moved must change both methods together. clone obtains a handle from nativeClone and
 * wraps it with the long constructor.
 */
package com.microblink.recognizers.blinkid.czechia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import com.microblink.recognizers.mixin.CombinedSettingsApi;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.ImageCallbacks;
import com.microblink.recognizers.mixin.ExpiryCallbacks;
import com.microblink.recognizers.mixin.AuthorityCallbacks;
import com.microblink.recognizers.mixin.PlaceCallbacks;
import com.microblink.recognizers.mixin.SerializableRecognizer;

@SuppressLint("UnknownNullness")
public class CzechIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements
        CombinedSettingsApi, RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks,
        ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, SerializableRecognizer {

    /**
     * Constructs default CzechIDCombinedRecognizerSettings
     */
    public CzechIDCombinedRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    @Override
    public CzechIDCombinedRecognizerSettings clone() {
        return new CzechIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Stores the handle without calling nativeConstruct, so this object points at whatever native
     * settings the caller supplies, such as the handle clone gets from nativeClone.
     */
    public CzechIDCombinedRecognizerSettings(long settingsToCopy) {
        nativeContext = settingsToCopy;
    }

    /**
     * Starts from native defaults, then sets each flag from one byte, true only for the value 1;
     * for example bytes 1,1,0,0,0,0,1,0 turn on face and signature image return and data signing
     * and leave the other five flags off.
     */
    public CzechIDCombinedRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();

        nativeSetReturnFaceImage(nativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetSignData(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    // Used by CREATOR; the byte only selects this overload.
    public CzechIDCombinedRecognizerSettings(Parcel in, byte ignored) {
        this(in);
    }

    /**
     * The flags argument i is ignored; the getters are read in the same order the Parcel
     * constructor applies the setters: face, signature and full-document image return, their three
     * encode flags, data signing, then glare detection.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeByte(nativeShouldReturnFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnSignatureImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeSignatureImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldSignData(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * CREATOR is the Parcelable entry point that rebuilds an instance from a parcel through the
     * two-argument constructor.
     */
    public static final Parcelable.Creator<CzechIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDCombinedRecognizerSettings>() {
        @Override
        public CzechIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDCombinedRecognizerSettings(in, (byte) 0);
        }

        @Override
        public CzechIDCombinedRecognizerSettings[] newArray(int size) {
            return new CzechIDCombinedRecognizerSettings[size];
        }
    };


    /* Native methods */
    public static native long nativeConstruct();

    public static native long nativeClone(long nativeContext);

    /**
     * Each setter below has a matching getter; both take the handle nativeContext, and they are
     * the only way this class reads or writes option values.
     */
    public static native void nativeSetReturnFaceImage(long nativeContext, boolean value);

    public static native boolean nativeShouldReturnFaceImage(long nativeContext);

    public static native void nativeSetReturnSignatureImage(long nativeContext, boolean value);

    public static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    public static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean value);

    public static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    public static native void nativeSetEncodeFaceImage(long nativeContext, boolean value);

    public static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    public static native void nativeSetEncodeSignatureImage(long nativeContext, boolean value);

    public static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    public static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean value);

    public static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    public static native void nativeSetSignData(long nativeContext, boolean value);

    public static native boolean nativeShouldSignData(long nativeContext);

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native boolean nativeShouldDetectGlare(long nativeContext);
}
