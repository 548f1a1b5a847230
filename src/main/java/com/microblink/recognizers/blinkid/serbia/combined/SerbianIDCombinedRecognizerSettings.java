package com.microblink.recognizers.blinkid.serbia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import scanning.api.recognition.document.identity.combined.CombinedRecognizerApi;
import scanning.api.recognition.document.identity.settings.ImageCallbacks;
import scanning.api.recognition.document.identity.settings.RecognizerCallbacks;
import scanning.api.recognition.document.identity.settings.RecognizerSettingsApi;
import scanning.api.recognition.document.identity.settings.combined.AuthorityCallbacks;
import scanning.api.recognition.document.identity.settings.combined.ExpiryCallbacks;
import scanning.api.recognition.document.identity.settings.combined.PlaceCallbacks;
import scanning.api.recognition.serialization.SerializableRecognizer;

/**
 * Holds image return, image encoding, data signing and glare options for the combined recognizer.
 * All of them live in native code behind a.
 */
@SuppressLint("UnknownNullness")
public class SerbianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements CombinedRecognizerApi, RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, SerializableRecognizer {
    public static native long nativeClone(long nativeContext);

    public static native long nativeConstruct();

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native void nativeSetEncodeFaceImage(long nativeContext, boolean value);

    public static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean value);

    public static native void nativeSetEncodeSignatureImage(long nativeContext, boolean value);

    public static native void nativeSetReturnFaceImage(long nativeContext, boolean value);

    public static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean value);

    public static native void nativeSetReturnSignatureImage(long nativeContext, boolean value);

    public static native void nativeSetSignData(long nativeContext, boolean value);

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    public static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    public static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    public static native boolean nativeShouldReturnFaceImage(long nativeContext);

    public static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    public static native boolean nativeShouldSignData(long nativeContext);

    public static final Creator<SerbianIDCombinedRecognizerSettings> CREATOR = new Creator<SerbianIDCombinedRecognizerSettings>() {
        @Override
        public final SerbianIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new SerbianIDCombinedRecognizerSettings(parcel, (byte) 0);
        }

        @Override
        public final SerbianIDCombinedRecognizerSettings[] newArray(int i) {
            return new SerbianIDCombinedRecognizerSettings[i];
        }
    };

    /**
     * The copy wraps whatever handle nativeClone returns. No Java-side state is copied.
     */
    @Override
    public SerbianIDCombinedRecognizerSettings clone() {
        return new SerbianIDCombinedRecognizerSettings(nativeClone(i()));
    }

    public SerbianIDCombinedRecognizerSettings() {
        a = nativeConstruct();
    }

    public SerbianIDCombinedRecognizerSettings(long nativeContext) {
        a = nativeContext;
    }

    /**
     * Writes eight bytes in fixed order: return face, signature and full document image; encode
     * face, signature and full document image; sign data; glare. Each is 1 or 0 and nothing marks
     * the count, so the Parcel constructor must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(nativeShouldReturnFaceImage(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldReturnSignatureImage(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldReturnFullDocumentImage(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeFaceImage(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeSignatureImage(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldEncodeFullDocumentImage(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldSignData(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDetectGlare(a) ? (byte) 1 : 0);
    }

    /**
     * A new native context is built first, then the bytes are applied in write order. Any value
     * other than 1 reads as false. For example, 1,0,0,1,0,0,1,1 returns and encodes the face
     * image, signs data and detects glare.
     */
    public SerbianIDCombinedRecognizerSettings(Parcel parcel) {
        a = nativeConstruct();
        boolean detectGlare = false;
        nativeSetReturnFaceImage(a, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(a, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(a, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(a, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(a, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(a, parcel.readByte() == 1);
        nativeSetSignData(a, parcel.readByte() == 1);
        // The final byte is glare detection. This branch is equivalent to the == 1 tests above.
        long nativeContext = a;
        if (parcel.readByte() == 1) {
            detectGlare = true;
        }
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * The byte argument is ignored. CREATOR calls this overload.
     */
    public SerbianIDCombinedRecognizerSettings(Parcel parcel, byte b) {
        this(parcel);
    }
}
