/*
 * Holds the options for reading both sides of a Slovak identity card in a native settings object
 * reached through nativeContext, extending CombinedRecognizerSettings. Each option is a pair of
 * static native getter and setter calls on that handle. The options cover which fields to extract,
 * which images to return and encode, signing of data, and glare detection. A handle is made by
 * nativeConstruct, copied by nativeClone, or adopted from the caller. writeToParcel flattens
 * eighteen options into one byte each, and the Parcel constructor replays them onto a fresh native
 * object, so the two lists must stay in the same order.
 */
package com.microblink.recognizers.blinkid.slovakia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import com.microblink.recognizers.mixin.SerializableRecognizer;
import com.microblink.recognizers.mixin.CombinedSettingsApi;
import com.microblink.recognizers.mixin.ImageCallbacks;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.AuthorityCallbacks;
import com.microblink.recognizers.mixin.ExpiryCallbacks;
import com.microblink.recognizers.mixin.PlaceCallbacks;

/**
 * 슬로바키아 신분증에 대한 settings
 */
@SuppressLint("UnknownNullness")
public class SlovakIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements CombinedSettingsApi, RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, SerializableRecognizer {
    /**
     * Android calls this to unpack settings; the zero byte only picks the constructor that reads
     * the eighteen option bytes.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognizerSettings>() {
        public final SlovakIDCombinedRecognizerSettings createFromParcel(Parcel input) {
            return new SlovakIDCombinedRecognizerSettings(input, (byte) 0);
        }

        public final SlovakIDCombinedRecognizerSettings[] newArray(int size) {
            return new SlovakIDCombinedRecognizerSettings[size];
        }
    };

    public SlovakIDCombinedRecognizerSettings(Parcel in, byte ignored) {
        this(in);
    }

    /**
     * Returns a handle to a native copy of the settings object behind the given handle; clone
     * wraps that handle in a new instance.
     */
    public static native long nativeClone(long nativeContext);

    /**
     * Returns the handle of a new native settings object. Both the no-argument constructor and the
     * Parcel constructor start from it.
     */
    public static native long nativeConstruct();

    public static native boolean nativeShouldDetectGlare(long nativeContext);

    public static native void nativeSetDetectGlare(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractSex(long nativeContext);

    public static native void nativeSetExtractSex(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractNationality(long nativeContext);

    public static native void nativeSetExtractNationality(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    public static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    public static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractIssuedBy(long nativeContext);

    public static native void nativeSetExtractIssuedBy(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    public static native void nativeSetExtractDateOfIssue(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractDocumentNumber(long nativeContext);

    public static native void nativeSetExtractDocumentNumber(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractSurnameAtBirth(long nativeContext);

    public static native void nativeSetExtractSurnameAtBirth(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    public static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);

    public static native boolean nativeShouldExtractSpecialRemarks(long nativeContext);

    public static native void nativeSetExtractSpecialRemarks(long nativeContext, boolean value);

    /**
     * Return and encode flags are separate options, each with its own getter and setter and its
     * own byte in the parcel.
     */
    public static native boolean nativeShouldReturnFaceImage(long nativeContext);

    public static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    public static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    public static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    public static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    public static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    public static native void nativeSetReturnFaceImage(long nativeContext, boolean value);

    public static native void nativeSetReturnSignatureImage(long nativeContext, boolean value);

    public static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean value);

    public static native void nativeSetEncodeFaceImage(long nativeContext, boolean value);

    public static native void nativeSetEncodeSignatureImage(long nativeContext, boolean value);

    public static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean value);

    /**
     * Sign-data is parceled as the seventeenth byte, just before glare.
     */
    public static native boolean nativeShouldSignData(long nativeContext);

    public static native void nativeSetSignData(long nativeContext, boolean value);

    /**
     * Creates a new native settings object and stores its handle for all later native calls.
     */
    public SlovakIDCombinedRecognizerSettings() {
        this.nativeContext = nativeConstruct();
    }

    /**
     * Copies on the native side and wraps the new handle, so the clone is built without going
     * through a Parcel.
     */
    public SlovakIDCombinedRecognizerSettings clone() {
        return new SlovakIDCombinedRecognizerSettings(nativeClone(this.getNativeContext()));
    }

    /**
     * Uses the given handle as is and creates no native object; clone relies on this to wrap the
     * copy.
     */
    public SlovakIDCombinedRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    /**
     * Writes eighteen bytes, 1 for true and 0 for false. The order is the ten extraction options
     * from sex to special remarks, then return face, signature and full document image, then
     * encode face, signature and full document image, then sign data, then glare. Inserting an
     * option anywhere shifts every later byte, so the Parcel constructor must change the same way.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte)(nativeShouldExtractSex(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractNationality(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractDateOfBirth(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractDateOfExpiry(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractIssuedBy(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractDateOfIssue(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractDocumentNumber(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractSurnameAtBirth(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractPlaceOfBirth(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldExtractSpecialRemarks(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldReturnFaceImage(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldReturnSignatureImage(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldReturnFullDocumentImage(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldEncodeFaceImage(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldEncodeSignatureImage(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldEncodeFullDocumentImage(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldSignData(this.nativeContext) ? 1 : 0));
        out.writeByte((byte)(nativeShouldDetectGlare(this.nativeContext) ? 1 : 0));
    }

    /**
     * Creates the native object before reading, since each setter needs the handle, then consumes
     * the bytes in writeToParcel order. Only a byte equal to 1 enables an option. For example,
     * reading 1 then 0 sets sex on and nationality off, and a byte of 2 would count as off.
     */
    public SlovakIDCombinedRecognizerSettings(Parcel in) {
        this.nativeContext = nativeConstruct();
        nativeSetExtractSex(this.nativeContext, in.readByte() == 1);
        nativeSetExtractNationality(this.nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(this.nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(this.nativeContext, in.readByte() == 1);
        nativeSetExtractIssuedBy(this.nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(this.nativeContext, in.readByte() == 1);
        nativeSetExtractDocumentNumber(this.nativeContext, in.readByte() == 1);
        nativeSetExtractSurnameAtBirth(this.nativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(this.nativeContext, in.readByte() == 1);
        nativeSetExtractSpecialRemarks(this.nativeContext, in.readByte() == 1);
        // The eleventh through sixteenth bytes are image options: three return flags, then three
        // encode flags, each in face, signature, full document order.
        nativeSetReturnFaceImage(this.nativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(this.nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(this.nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(this.nativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(this.nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(this.nativeContext, in.readByte() == 1);
        nativeSetSignData(this.nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(this.nativeContext, in.readByte() == 1);
    }

}
