package com.microblink.recognizers.blinkid.romania.front;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

import scanning.api.recognition.document.identity.settings.RecognizerCallbacks;
import scanning.api.recognition.document.identity.settings.RecognizerSettingsApi;
import scanning.api.recognition.serialization.SerializableRecognizer;

/**
 * Option values are read from and written to native code through a. This class holds no Java-side
 * copies of them, so the getters and the parcel code always go through the native calls.
 */
@SuppressLint("UnknownNullness")
public class RomanianIDFrontSideRecognizerSettings extends RecognizerSettings implements RecognizerCallbacks, RecognizerSettingsApi, SerializableRecognizer {
    public static native long nativeClone(long nativeContext);

    public static native long nativeConstruct();

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native void nativeSetDisplayFaceImage(long nativeContext, boolean value);

    public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    public static native void nativeSetExtractAddress(long nativeContext, boolean value);

    public static native void nativeSetExtractFirstName(long nativeContext, boolean value);

    public static native void nativeSetExtractIssuedBy(long nativeContext, boolean value);

    public static native void nativeSetExtractLastName(long nativeContext, boolean value);

    public static native void nativeSetExtractNonMRZSex(long nativeContext, boolean value);

    public static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);

    public static native void nativeSetExtractValidFrom(long nativeContext, boolean value);

    public static native void nativeSetExtractValidUntil(long nativeContext, boolean value);

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    public static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldExtractAddress(long nativeContext);

    public static native boolean nativeShouldExtractFirstName(long nativeContext);

    public static native boolean nativeShouldExtractIssuedBy(long nativeContext);

    public static native boolean nativeShouldExtractLastName(long nativeContext);

    public static native boolean nativeShouldExtractNonMRZSex(long nativeContext);

    public static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    public static native boolean nativeShouldExtractValidFrom(long nativeContext);

    public static native boolean nativeShouldExtractValidUntil(long nativeContext);

    public static final Creator<RomanianIDFrontSideRecognizerSettings> CREATOR = new Creator<RomanianIDFrontSideRecognizerSettings>() {
        @Override
        public final RomanianIDFrontSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new RomanianIDFrontSideRecognizerSettings(parcel, (byte) 0);
        }

        @Override
        public final RomanianIDFrontSideRecognizerSettings[] newArray(int i) {
            return new RomanianIDFrontSideRecognizerSettings[i];
        }
    };

    /**
     * The copy wraps the handle that nativeClone returns. The constructor it calls only stores
     * that handle, so no Java state is copied.
     */
    @Override
    public RomanianIDFrontSideRecognizerSettings clone() {
        return new RomanianIDFrontSideRecognizerSettings(nativeClone(i()));
    }

    public RomanianIDFrontSideRecognizerSettings() {
        a = nativeConstruct();
    }

    public RomanianIDFrontSideRecognizerSettings(long nativeContext) {
        a = nativeContext;
    }

    /**
     * Writes eleven bytes, one per option, 1 for true and 0 for false, with no header or count.
     * The order must match the reads in the Parcel constructor byte for byte. Adding, removing or
     * reordering a flag on only one side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(nativeShouldExtractLastName(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractFirstName(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractPlaceOfBirth(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractAddress(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractIssuedBy(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractValidFrom(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractValidUntil(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldExtractNonMRZSex(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDisplayFaceImage(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(a) ? (byte) 1 : 0);
        parcel.writeByte(nativeShouldDetectGlare(a) ? (byte) 1 : 0);
    }

    /**
     * Always builds a fresh native context, then applies the eleven bytes in the order
     * writeToParcel wrote them. Any byte other than 1 reads as false. For example,
     * 1,0,1,0,0,0,0,0,1,1,0 turns on only last name, place of birth, face image and full document
     * image.
     */
    public RomanianIDFrontSideRecognizerSettings(Parcel parcel) {
        a = nativeConstruct();
        boolean detectGlare = false;
        nativeSetExtractLastName(a, parcel.readByte() == 1);
        nativeSetExtractFirstName(a, parcel.readByte() == 1);
        nativeSetExtractPlaceOfBirth(a, parcel.readByte() == 1);
        nativeSetExtractAddress(a, parcel.readByte() == 1);
        nativeSetExtractIssuedBy(a, parcel.readByte() == 1);
        nativeSetExtractValidFrom(a, parcel.readByte() == 1);
        nativeSetExtractValidUntil(a, parcel.readByte() == 1);
        nativeSetExtractNonMRZSex(a, parcel.readByte() == 1);
        nativeSetDisplayFaceImage(a, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(a, parcel.readByte() == 1);
        // The last byte is glare detection. This branch gives the same result as the == 1 tests
        // above.
        long nativeContext = a;
        if (parcel.readByte() == 1) {
            detectGlare = true;
        }
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * The byte argument is ignored. CREATOR calls this overload.
     */
    public RomanianIDFrontSideRecognizerSettings(Parcel parcel, byte b) {
        this(parcel);
    }
}
