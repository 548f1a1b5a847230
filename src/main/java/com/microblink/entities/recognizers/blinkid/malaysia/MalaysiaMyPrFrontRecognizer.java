/*
 * Wraps a native recognizer for the front of a Malaysian card. It follows the same structure as
 * the MyKad recognizer, but its Result also exposes a country code string. Every Java object holds
 * a native handle, and settings, serialization, copies and result fields are all reached through
 * static native functions keyed by that handle. A recognizer gets its handle from nativeConstruct,
 * the Parcel creator or nativeCopy. Each time, its Result is created on the result context that
 * Entity.nativeGetNativeResultContext derives from that handle. The nested Result class keeps its
 * own native construct, copy, destruct and serialize functions.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.nativeload.NativeLibraryLoader;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.BlinkIdCoordinatesCallbacks;
import com.microblink.entities.recognizers.mixin.FullDocumentImageCallbacks;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;

public final class MalaysiaMyPrFrontRecognizer extends Recognizer<MalaysiaMyPrFrontRecognizer, MalaysiaMyPrFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, SettingsExtensionApi, ExpiryCallbacks, FullDocumentImageCallbacks, BlinkIdCoordinatesCallbacks, AuthorityCallbacks, MrzCallbacks {

    // the native library has to be available before any native method below is called
    static {
        NativeLibraryLoader.load();
    }

    /**
     * Restores a recognizer from a Parcel: a native object is allocated, then passed with the
     * parcel to the Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MalaysiaMyPrFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyPrFrontRecognizer>() {
        @Override
        public MalaysiaMyPrFrontRecognizer createFromParcel(Parcel in) {
            // Outside Result, constructNativeHandle is the recognizer's method, so this handle
            // belongs to a recognizer, not a result.
            return new MalaysiaMyPrFrontRecognizer(in, constructNativeHandle());
        }

        @Override
        public MalaysiaMyPrFrontRecognizer[] newArray(int size) {
            return new MalaysiaMyPrFrontRecognizer[size];
        }
    };

    /**
     * Allocates a native recognizer and goes through the handle constructor, so the Result is
     * wired as it is for copies.
     */
    public MalaysiaMyPrFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Frees the native recognizer behind the handle argument rather than this object's own
     * context.
     */
    @Override
    public final void destroyNative(long nativeHandle) {
        nativeDestruct(nativeHandle);
    }

    /**
     * Uses the recognizer context and the recognizer's nativeSerialize, not Result's. The return
     * may be null, as annotated.
     */
    @Nullable
    @Override
    public final byte[] serializeResult() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Counterpart of serializeResult: writes the bytes into the native recognizer named by this
     * object's context.
     */
    @Override
    public final void deserializeResult(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Merges another recognizer's result into this one by passing that recognizer's native result
     * context, fetched via getResult, to native code.
     */
    @Override
    public final void consumeResult(@NonNull MalaysiaMyPrFrontRecognizer other) {
        // No native merge happens when a recognizer is passed itself.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeResultContext());
        }
    }

    /**
     * Wraps the handle nativeCopy returns; the copy's Result is derived from that returned handle,
     * not from this recognizer's.
     */
    @NonNull
    @Override
    public final MalaysiaMyPrFrontRecognizer clone() {
        return new MalaysiaMyPrFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Public wrapper over nativeConstruct, used by the Parcel creator to get the handle for the
     * Parcel constructor.
     */
    public static long constructNativeHandle() {
        return nativeConstruct();
    }

    /**
     * The Result is built from the handle's result context before the base constructor runs, so
     * the handle, the Result and the parcel all reach it together.
     */
    public MalaysiaMyPrFrontRecognizer(Parcel in, long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), in);
    }

    /**
     * Binds the Result to the result context looked up from the same handle; the Parcel
     * constructor does likewise.
     */
    public MalaysiaMyPrFrontRecognizer(final long handle) {
        super(handle, new Result(Entity.nativeGetNativeResultContext(handle)));
    }

    /**
     * Every recognizer native function takes its context first; Java holds none of the values.
     */
    public static native long nativeConstruct();

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long nativeResult);

    /**
     * Settings are Get/Set pairs on the native context, covering glare detection, optional field
     * extraction, and face and full-document image output. None are cached, so every read calls
     * native code.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    public static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean value);

    public static native boolean extractSexNativeGet(long nativeContext);

    public static native void extractSexNativeSet(long nativeContext, boolean value);

    public static native boolean extractReligionNativeGet(long nativeContext);

    public static native void extractReligionNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    /**
     * DPI values are plain ints forwarded without a range check in Java.
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * The extension factor array's length and meaning come from native code; Java only passes it
     * along.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Holds recognition output in a native result object; the getters below read it through the
     * result context.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

        /**
         * Within Result, constructNativeHandle and nativeConstruct refer to Result's own
         * functions, so a native result object is allocated, not a recognizer.
         */
        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(constructNativeHandle());
                // The parcel is read only after the Result wraps its newly built handle.
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Deserializes into the result context via Result's own nativeDeserialize, separate from
         * the recognizer's deserializeResult.
         */
        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeResultContext(), bytes);
        }

        /**
         * Like the recognizer's serializeResult it may return null, but the bytes come from the
         * result context.
         */
        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeResultContext());
        }

        @Override
        public final void destroyNative(long nativeHandle) {
            nativeDestruct(nativeHandle);
        }

        /**
         * Returns a fixed label with no recognized data in it.
         */
        @Override
        public final String toString() {
            return "Malaysia My Pr Front Recognizer";
        }

        /**
         * Wraps whatever handle Result's nativeCopy returns for this result's context.
         */
        @NonNull
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeResultContext()));
        }

        public static long constructNativeHandle() {
            return nativeConstruct();
        }

        /**
         * Takes a native handle as is, whether from nativeConstruct, nativeCopy or a recognizer's
         * result context.
         */
        public Result(final long nativeHandle) {
            super(nativeHandle);
        }

        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] bytes);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        /**
         * Text fields come back from native code as strings, unchecked and untrimmed here.
         */
        public static native String fullNameNativeGet(long nativeContext);

        public static native String fullAddressNativeGet(long nativeContext);

        public static native String cityNativeGet(long nativeContext);

        public static native String streetNativeGet(long nativeContext);

        public static native String zipcodeNativeGet(long nativeContext);

        public static native String ownerStateNativeGet(long nativeContext);

        public static native String nricNativeGet(long nativeContext);

        /**
         * The birth date is the only date field here and arrives as a DateResult built in native
         * code.
         */
        public static native DateResult birthDateNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String religionNativeGet(long nativeContext);

        /**
         * Unlike the other text fields, the country code has no matching extract setting on the
         * recognizer.
         */
        public static native String countryCodeNativeGet(long nativeContext);

        /**
         * Images come as encoded bytes for the face and the full document, plus a long handle for
         * each raw image.
         */
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);
    }
}
