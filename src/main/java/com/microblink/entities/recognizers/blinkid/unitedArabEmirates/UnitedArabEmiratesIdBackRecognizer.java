package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Used for scanning back of United Arab Emirates identity cards.
 */
public final class UnitedArabEmiratesIdBackRecognizer extends Recognizer<UnitedArabEmiratesIdBackRecognizer, UnitedArabEmiratesIdBackRecognizer.Result>
        implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    static {
        // Loads the native library when the class initializes, before any native method below can
        // run; without it the first native call fails with UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * United Arab Emirates ID recognizer result containing all extracted data.
     */
    public static final class Result extends Recognizer.Result<Result> implements DateResultHolder, RecognitionResultApi {

        /**
         * Creator used for creation of {@link Result} from {@link Parcel}.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel source) {
                // A fresh native result is allocated first so the parcel data has a native object
                // to be read into.
                Result result = new Result(newNativeHandle());
                readResultFromParcel(result, source);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public final String toString() {
            // Returns a fixed label for the document side, never any scanned data.
            return "United Arab Emirates ID back side";
        }

        /**
         * Wraps an existing native result handle; no native object is allocated here.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Fills an already constructed result, so the result must hold a valid native handle
         * before this is called.
         */
        public static void readResultFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        @Override
        public final void deserializeResult(@NonNull byte[] data) {
            // Replaces the native result's contents with the given bytes.
            nativeDeserialize(getResultNativeContext(), data);
        }

        @Nullable
        @Override
        public final byte[] serializeResult() {
            return nativeSerialize(getResultNativeContext());
        }

        /**
         * Inside Result, nativeConstruct resolves to Result's own native method, so this allocates
         * a result, not a recognizer.
         */
        public static long newNativeHandle() {
            return nativeConstruct();
        }

        @Override
        public final Result clone() {
            // The copy gets its own native handle, so the clone and the original do not share
            // native state.
            return new Result(nativeCopy(getResultNativeContext()));
        }

        @Override
        public final void destroyNativeResult(long handle) {
            // Releases the handle with the Result's destructor, not the recognizer's.
            nativeDestruct(handle);
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        /**
         * These getters take a result handle, not a recognizer handle.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long mrzResultNativeGet(long nativeContext);

    }

    /**
     * Sets whether full document image should be encoded in scan result.
     *
     * @param nativeContext native recognizer object
     * @param value         new value of encode document image flag
     */
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Reports whether full document image encoding is enabled.
     */
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Get the dpi which will be used for full document image encoding
     *
     * @param nativeContext native recognizer object
     */
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Sets the dpi which will be used for full document image encoding
     *
     * @param nativeContext native recognizer object
     * @param dpi           dpi of desired full document image
     */
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Get whether full document image should be returned in scan result
     *
     * @param nativeContext native recognizer object
     */
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets whether to return full document image in scan result.
     *
     * @param nativeContext native recognizer object
     * @param value         whether full document image should be returned in scan result
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Get full document image extension factors.
     *
     * @param nativeContext native recognizer object
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Set full document image extension factors.
     *
     * @param nativeContext native recognizer object
     * @param factors       extension factors
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * If set to true, recognizer will try to detect glare on input image.
     *
     * @param nativeContext native recognizer object
     * @param value         true to enable glare detection, false otherwise
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    /**
     * Get whether recognizer will try to detect glare on input image.
     *
     * @param nativeContext native recognizer object
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Creates new {@link UnitedArabEmiratesIdBackRecognizer}.
     */
    public UnitedArabEmiratesIdBackRecognizer() {
        // Allocates a new native recognizer and passes its handle to the handle constructor.
        this(nativeConstruct());
    }

    public UnitedArabEmiratesIdBackRecognizer(long recognizerHandle) {
        // The result is not built separately; it wraps the result context reached through this
        // recognizer handle.
        super(recognizerHandle, new Result(Entity.nativeGetNativeResultContext(recognizerHandle)));
    }

    public UnitedArabEmiratesIdBackRecognizer(Parcel parcel, long recognizerHandle) {
        // Same as the handle constructor, except that the base class also reads state from the
        // parcel.
        super(recognizerHandle, new Result(Entity.nativeGetNativeResultContext(recognizerHandle)), parcel);
    }

    public UnitedArabEmiratesIdBackRecognizer(Parcel parcel, long recognizerHandle, byte unused) {
        // The byte argument is ignored; it only selects this overload.
        this(parcel, recognizerHandle);
    }

    @Override
    public final void destroyNativeRecognizer(long nativeHandle) {
        // Uses the recognizer destructor; result handles go through destroyNativeResult instead.
        nativeDestruct(nativeHandle);
    }

    @Nullable
    @Override
    public final byte[] serializeSettings() {
        // Settings bytes come from the recognizer handle and are separate from the bytes produced
        // by serializeResult.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserializeSettings(@NonNull byte[] dataBytes) {
        nativeDeserialize(getNativeContext(), dataBytes);
    }

    @Override
    public final void consumeResultFrom(@NonNull UnitedArabEmiratesIdBackRecognizer which) {
        // Consuming from itself is skipped, so the native call never gets its own result context
        // as the source.
        if (this != which) {
            nativeConsumeResult(getNativeContext(), which.getResult().getResultNativeContext());
        }
    }

    /**
     * These natives take recognizer handles; the same-named methods in Result take result handles,
     * and the two must not be mixed.
     */
    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long nativeNewResultContext);

    /**
     * Creator used for creation of {@link UnitedArabEmiratesIdBackRecognizer} from {@link Parcel}.
     */
    public static final Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer>() {
        @Override
        public final UnitedArabEmiratesIdBackRecognizer createFromParcel(Parcel source) {
            // A fresh native recognizer is allocated before the parcel is read into it; the zero
            // byte only picks the three-argument constructor.
            return new UnitedArabEmiratesIdBackRecognizer(source, newNativeHandle(), (byte) 0);
        }

        @Override
        public final UnitedArabEmiratesIdBackRecognizer[] newArray(int size) {
            return new UnitedArabEmiratesIdBackRecognizer[size];
        }
    };

    public static long newNativeHandle() {
        // Qualified with the outer class, so this always allocates a recognizer, never a result.
        return UnitedArabEmiratesIdBackRecognizer.nativeConstruct();
    }

    @Override
    public final UnitedArabEmiratesIdBackRecognizer clone() {
        // Copies native recognizer settings into a new handle; the clone then gets its own result
        // through the handle constructor.
        return new UnitedArabEmiratesIdBackRecognizer(UnitedArabEmiratesIdBackRecognizer.nativeCopy(getNativeContext()));
    }
}
