/*
 * Wraps a native recognizer for the front of a Malaysian card. It follows the same structure as
 * the MyKad recognizer, but its Result also exposes an expiry date. Each Java object holds a
 * native handle, and all settings, serialization, copies and result fields go through static
 * native functions keyed by that handle. A recognizer gets its handle from nativeConstruct, the
 * Parcel creator or nativeCopy. In each case its Result is created on the result context that
 * Entity.nativeGetNativeResultContext derives from the recognizer handle. The nested Result class
 * has its own native construct, copy, destruct and serialize functions, kept apart from the
 * recognizer's.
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

public final class MalaysiaMyKasFrontRecognizer extends Recognizer<MalaysiaMyKasFrontRecognizer, MalaysiaMyKasFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, SettingsExtensionApi, ExpiryCallbacks, FullDocumentImageCallbacks, BlinkIdCoordinatesCallbacks, AuthorityCallbacks, MrzCallbacks {

    // the native library has to be available before any native method below is called
    static {
        NativeLibraryLoader.load();
    }

    /**
     * Rebuilds a recognizer from a Parcel. A native object is allocated first, and the parcel is
     * passed with it to the Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MalaysiaMyKasFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyKasFrontRecognizer>() {
        @Override
        public MalaysiaMyKasFrontRecognizer createFromParcel(Parcel in) {
            // Here constructNativeHandle is the recognizer's own method, so the handle is for a
            // recognizer, not for a result.
            return new MalaysiaMyKasFrontRecognizer(in, constructNativeHandle());
        }

        @Override
        public MalaysiaMyKasFrontRecognizer[] newArray(int size) {
            return new MalaysiaMyKasFrontRecognizer[size];
        }
    };

    /**
     * Allocates a new native recognizer and delegates to the handle constructor, so the Result is
     * wired the same way as for copies.
     */
    public MalaysiaMyKasFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Frees the native recognizer behind the handle argument; the caller decides which handle is
     * released.
     */
    @Override
    public final void destroyNative(long nativeHandle) {
        nativeDestruct(nativeHandle);
    }

    /**
     * Serializes through the recognizer context using the recognizer's nativeSerialize, not
     * Result's. The return may be null, as annotated.
     */
    @Nullable
    @Override
    public final byte[] serializeResult() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Counterpart of serializeResult: loads the bytes into the native recognizer that this
     * object's context names.
     */
    @Override
    public final void deserializeResult(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Merges another recognizer's result into this one by handing that recognizer's native result
     * context, read via getResult, to native code.
     */
    @Override
    public final void consumeResult(@NonNull MalaysiaMyKasFrontRecognizer other) {
        // When other is this same object, the native merge is skipped.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeResultContext());
        }
    }

    /**
     * The new wrapper takes the handle nativeCopy returns, and its Result is derived from that
     * returned handle rather than from this recognizer's.
     */
    @NonNull
    @Override
    public final MalaysiaMyKasFrontRecognizer clone() {
        return new MalaysiaMyKasFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Public wrapper over nativeConstruct; the Parcel creator uses it to get the handle for the
     * Parcel constructor.
     */
    public static long constructNativeHandle() {
        return nativeConstruct();
    }

    /**
     * The Result is built from the handle's result context before the base constructor runs, so
     * the base constructor receives the handle, the Result and the parcel at once.
     */
    public MalaysiaMyKasFrontRecognizer(Parcel in, long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), in);
    }

    /**
     * Binds the Result to the result context looked up from this same handle; the Parcel
     * constructor does the same.
     */
    public MalaysiaMyKasFrontRecognizer(final long handle) {
        super(handle, new Result(Entity.nativeGetNativeResultContext(handle)));
    }

    /**
     * Every recognizer native function takes its context first; no value is held on the Java side.
     */
    public static native long nativeConstruct();

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long nativeResult);

    /**
     * Settings are Get/Set pairs on the native context: glare detection, optional field
     * extraction, and face and full-document image output. Nothing is cached in Java, so each read
     * goes to native code.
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
     * DPI values pass through as plain ints with no range check in Java.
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
     * The float array's length and meaning are fixed by native code; Java only carries it across.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Holds recognition output in a native result object; the getters below read it by context.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

        /**
         * Inside Result, constructNativeHandle and nativeConstruct are Result's own, so a native
         * result object is allocated here, not a recognizer.
         */
        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(constructNativeHandle());
                // The parcel is read only once the Result wraps its freshly built handle.
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Deserializes into the result context with Result's own nativeDeserialize, unlike the
         * recognizer's deserializeResult.
         */
        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeResultContext(), bytes);
        }

        /**
         * May return null, like the recognizer's serializeResult, but reads from the result
         * context.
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
         * Returns a fixed label that includes no recognized data.
         */
        @Override
        public final String toString() {
            return "Malaysia My Kas Front Recognizer";
        }

        /**
         * Wraps whatever handle Result's nativeCopy yields for this result's context.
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
         * Accepts a native handle as is, whether it came from nativeConstruct, nativeCopy or a
         * recognizer's result context.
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
         * Text fields come back from native code as strings, with no checking or trimming here.
         */
        public static native String fullNameNativeGet(long nativeContext);

        public static native String fullAddressNativeGet(long nativeContext);

        public static native String cityNativeGet(long nativeContext);

        public static native String streetNativeGet(long nativeContext);

        public static native String zipcodeNativeGet(long nativeContext);

        public static native String ownerStateNativeGet(long nativeContext);

        public static native String nricNativeGet(long nativeContext);

        /**
         * Both the birth date and the expiry date arrive as DateResult objects built in native
         * code.
         */
        public static native DateResult birthDateNativeGet(long nativeContext);

        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Sex and religion are plain strings, unlike the dates above.
         */
        public static native String sexNativeGet(long nativeContext);

        public static native String religionNativeGet(long nativeContext);

        /**
         * Face and full-document images come both as encoded bytes and as a long handle for each
         * raw image.
         */
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);
    }
}
