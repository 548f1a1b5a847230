/*
 * Wraps a native recognizer for the front of a Malaysian identity card. Each Java object holds a
 * native handle, and every setting, serialization step, copy and result field is read or written
 * through static native functions keyed by that handle. A recognizer gets its handle from
 * nativeConstruct, from the Parcel creator or from nativeCopy. In each of these paths its Result
 * is built on the result context that Entity.nativeGetNativeResultContext derives from the
 * recognizer handle. The nested Result class has its own native construct, copy, destruct and
 * serialize functions, so recognizer state and result state go through separate native entry
 * points.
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

public final class MalaysiaMyKadFrontRecognizer extends Recognizer<MalaysiaMyKadFrontRecognizer, MalaysiaMyKadFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, SettingsExtensionApi, ExpiryCallbacks, FullDocumentImageCallbacks, BlinkIdCoordinatesCallbacks, AuthorityCallbacks, MrzCallbacks {

    // the native library has to be available before any native method below is called
    static {
        NativeLibraryLoader.load();
    }

    /**
     * Lets the platform rebuild a recognizer from a Parcel. A native object is created first, and
     * the parcel is then passed with it to the Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MalaysiaMyKadFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyKadFrontRecognizer>() {
        @Override
        public MalaysiaMyKadFrontRecognizer createFromParcel(Parcel in) {
            // Outside Result, constructNativeHandle resolves to the recognizer's own method, so
            // this allocates a recognizer handle, not a result handle.
            return new MalaysiaMyKadFrontRecognizer(in, constructNativeHandle());
        }

        @Override
        public MalaysiaMyKadFrontRecognizer[] newArray(int size) {
            return new MalaysiaMyKadFrontRecognizer[size];
        }
    };

    /**
     * Default construction allocates a new native recognizer and routes it through the handle
     * constructor, so the Result is set up the same way as for copies.
     */
    public MalaysiaMyKadFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Frees the native recognizer behind the given handle. The handle is an argument rather than
     * read from this object, so the caller chooses which one is released.
     */
    @Override
    public final void destroyNative(long nativeHandle) {
        nativeDestruct(nativeHandle);
    }

    /**
     * Serializes through the recognizer context rather than the Result's own context; the
     * nativeSerialize called here is the recognizer's, not Result's. The result may be null, as
     * annotated.
     */
    @Nullable
    @Override
    public final byte[] serializeResult() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Counterpart of serializeResult: the bytes go to the native recognizer identified by this
     * object's context.
     */
    @Override
    public final void deserializeResult(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Merges another recognizer's result into this one by passing that recognizer's native result
     * context, taken through getResult, to native code.
     */
    @Override
    public final void consumeResult(@NonNull MalaysiaMyKadFrontRecognizer other) {
        // The identity check skips the native call when a recognizer is asked to consume its own
        // result.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeResultContext());
        }
    }

    /**
     * Wraps the handle that nativeCopy returns for this recognizer's context. The new object's
     * Result is derived from that returned handle, not from this one.
     */
    @NonNull
    @Override
    public final MalaysiaMyKadFrontRecognizer clone() {
        return new MalaysiaMyKadFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Public wrapper over nativeConstruct. The Parcel creator uses it to get the handle it hands
     * to the Parcel constructor.
     */
    public static long constructNativeHandle() {
        return nativeConstruct();
    }

    /**
     * The Result is built from the handle's result context before the base constructor runs, so
     * both the handle and the Result are passed to it together with the parcel.
     */
    public MalaysiaMyKadFrontRecognizer(Parcel in, long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), in);
    }

    /**
     * The Result is bound to the result context looked up from this same handle; the Parcel
     * constructor does the same.
     */
    public MalaysiaMyKadFrontRecognizer(final long handle) {
        super(handle, new Result(Entity.nativeGetNativeResultContext(handle)));
    }

    /**
     * Every native function of the recognizer takes its context as the first argument; nothing is
     * stored on the Java side.
     */
    public static native long nativeConstruct();

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long nativeResult);

    /**
     * Settings come as Get/Set pairs on the native context: glare detection, which optional fields
     * to extract, and face and full-document image output. No Java field caches them, so each read
     * reaches native code.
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
     * DPI values are passed through as plain ints; no range check happens on the Java side.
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
     * Extension factors cross as a float array whose length and meaning are decided in native
     * code.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Holds the recognition output in a native result object; every field getter below reads from
     * it by context.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

        /**
         * Inside this nested class, constructNativeHandle and nativeConstruct resolve to Result's
         * own functions, so a result object, not a recognizer, is allocated.
         */
        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(constructNativeHandle());
                // The parcel is read only after the Result wraps its newly built native handle.
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Uses Result's own nativeDeserialize on the result context, whereas the recognizer's
         * deserializeResult goes through the recognizer context.
         */
        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeResultContext(), bytes);
        }

        /**
         * Like serializeResult on the recognizer this may return null, but the bytes come from the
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
         * Returns a fixed label; none of the recognized fields appear in it.
         */
        @Override
        public final String toString() {
            return "Malaysia My Kad Front Recognizer";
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
         * Takes an existing native handle as is; it may come from Result's nativeConstruct, from
         * nativeCopy or from a recognizer's result context.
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
         * Text fields come back from native code as Java strings; none of them is checked or
         * trimmed here.
         */
        public static native String fullNameNativeGet(long nativeContext);

        public static native String fullAddressNativeGet(long nativeContext);

        public static native String cityNativeGet(long nativeContext);

        public static native String streetNativeGet(long nativeContext);

        public static native String zipcodeNativeGet(long nativeContext);

        public static native String ownerStateNativeGet(long nativeContext);

        public static native String nricNativeGet(long nativeContext);

        /**
         * The birth date arrives as a DateResult built in native code.
         */
        public static native DateResult birthDateNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String religionNativeGet(long nativeContext);

        /**
         * Images come in two forms: encoded bytes for the face and the full document, and a long
         * handle for each raw image.
         */
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);
    }
}
