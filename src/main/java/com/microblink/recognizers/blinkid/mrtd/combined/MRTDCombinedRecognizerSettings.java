/*
 * Settings for combined MRZ recognition. Every option lives in a native object reached through
 * nativeContext and is accessed through static native calls that take that handle. writeToParcel
 * emits nine boolean flags as bytes followed by one int threshold. The Parcel constructor builds a
 * fresh native object and replays those ten values in the same order, so adding or moving an
 * option means editing both methods identically. clone wraps a handle returned by nativeClone.
 */
package com.microblink.recognizers.blinkid.mrtd.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import com.microblink.recognizers.mixin.CombinedSettings;
import com.microblink.recognizers.mixin.DigitalSignatureSettings;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.AuthorityCallbacks;
import com.microblink.recognizers.mixin.ExpiryCallbacks;
import com.microblink.recognizers.mixin.StableDetectionSettings;

/**
 * The class declares no Java fields of its own, so the native object behind nativeContext holds
 * all of its configuration.
 */
@SuppressLint("UnknownNullness")
public class MRTDCombinedRecognizerSettings extends CombinedRecognizerSettings implements CombinedSettings, RecognizerCallbacks, RecognizerSettingsApi, DigitalSignatureSettings, ExpiryCallbacks, AuthorityCallbacks, StableDetectionSettings {

    public static final Parcelable.Creator<MRTDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<MRTDCombinedRecognizerSettings>() {
        @Override
        public MRTDCombinedRecognizerSettings createFromParcel(Parcel source) {
            return new MRTDCombinedRecognizerSettings(source, (byte) 0);
        }

        @Override
        public MRTDCombinedRecognizerSettings[] newArray(int size) {
            return new MRTDCombinedRecognizerSettings[size];
        }
    };

    public MRTDCombinedRecognizerSettings(Parcel parcel, byte ignored) {
        this(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order on the wire is: face image, full document image, MRZ image, the three encode
        // flags, sign data, allow unparsed, allow unverified, then the threshold.
        dest.writeByte(nativeShouldReturnFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnMRZImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeMRZImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldSignData(nativeContext) ? (byte) 1 : (byte) 0);
        // The allow and threshold accessors use a different naming pattern from the other
        // accessors, but they work on the same handle.
        dest.writeByte(allowUnparsedResultsNativeGet(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(allowUnverifiedResultsNativeGet(nativeContext) ? (byte) 1 : (byte) 0);
        // The threshold is the only int and comes last, so the reader must finish with readInt.
        dest.writeInt(numStableDetectionsThresholdNativeGet(nativeContext));
    }

    public MRTDCombinedRecognizerSettings() {
        // Starts with the native defaults for every option.
        nativeContext = nativeConstruct();
    }

    @Override
    public MRTDCombinedRecognizerSettings clone() {
        // Only the handle needs duplicating, because all state is native. The clone wraps the
        // handle that nativeClone returns for the current one.
        return new MRTDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    public MRTDCombinedRecognizerSettings(long nativeInstance) {
        // Adopts an existing handle as is; no native object is created here.
        this.nativeContext = nativeInstance;
    }

    public MRTDCombinedRecognizerSettings(Parcel parcel) {
        // The native object must be created first so the setters that follow have a valid handle
        // to write into.
        nativeContext = nativeConstruct();

        // Only a byte equal to 1 becomes true. For example, a parcel starting with 1, 0 turns face
        // image on and full document image off.
        nativeSetReturnFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetReturnMRZImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, parcel.readByte() == 1);
        nativeSetEncodeMRZImage(nativeContext, parcel.readByte() == 1);
        nativeSetSignData(nativeContext, parcel.readByte() == 1);
        // The eighth and ninth bytes map to the allow-unparsed and allow-unverified flags,
        // matching their positions in writeToParcel.
        allowUnparsedResultsNativeSet(nativeContext, parcel.readByte() == 1);
        allowUnverifiedResultsNativeSet(nativeContext, parcel.readByte() == 1);
        // The int is passed to native code unchecked; Java applies no range limit to the
        // threshold.
        numStableDetectionsThresholdNativeSet(nativeContext, parcel.readInt());
    }

    /**
     * Returns the handle of a newly created native settings object.
     */
    public static native long nativeConstruct();

    /**
     * Returns a new handle for a copy of the object behind the one passed in.
     */
    public static native long nativeClone(long nativeInstance);

    public static native void nativeSetReturnFaceImage(long nativePtr, boolean returnFaceImage);

    public static native boolean nativeShouldReturnFaceImage(long nativePtr);

    public static native void nativeSetReturnFullDocumentImage(long nativePtr, boolean returnFullDocumentImage);

    public static native boolean nativeShouldReturnFullDocumentImage(long nativePtr);

    public static native void nativeSetReturnMRZImage(long nativePtr, boolean returnMRZImage);

    public static native boolean nativeShouldReturnMRZImage(long nativePtr);

    public static native void nativeSetEncodeFaceImage(long nativePtr, boolean encodeFaceImage);

    public static native boolean nativeShouldEncodeFaceImage(long nativePtr);

    public static native void nativeSetEncodeFullDocumentImage(long nativePtr, boolean encodeFullDocumentImage);

    public static native boolean nativeShouldEncodeFullDocumentImage(long nativePtr);

    public static native void nativeSetEncodeMRZImage(long nativePtr, boolean encodeMRZImage);

    public static native boolean nativeShouldEncodeMRZImage(long nativePtr);

    /**
     * The Java parameter is named signResult even though the pair is named for signing data; the
     * argument simply sets the flag that nativeShouldSignData reads back.
     */
    public static native void nativeSetSignData(long nativePtr, boolean signResult);

    public static native boolean nativeShouldSignData(long nativePtr);

    /**
     * These accessors put the verb after the option name, unlike the nativeSet and nativeShould
     * pairs, so the writer and reader must call these exact names.
     */
    public static native void allowUnparsedResultsNativeSet(long nativePtr, boolean allowUnparsedResults);

    public static native boolean allowUnparsedResultsNativeGet(long nativePtr);

    public static native void allowUnverifiedResultsNativeSet(long nativePtr, boolean allowUnverifiedResults);

    public static native boolean allowUnverifiedResultsNativeGet(long nativePtr);

    /**
     * The threshold is an int in both directions and is stored as given.
     */
    public static native void numStableDetectionsThresholdNativeSet(long nativePtr, int numStableDetectionsThreshold);

    public static native int numStableDetectionsThresholdNativeGet(long nativePtr);
}
