package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Used for scanning front of United Arab Emirates identity cards.
 */
public final class UnitedArabEmiratesIdFrontRecognizer extends Recognizer<UnitedArabEmiratesIdFrontRecognizer, UnitedArabEmiratesIdFrontRecognizer.Result>
        implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks,
        AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    static {
        // Loads the native library during class initialization, before any native method below can
        // run; skipping it makes the first native call throw UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * United Arab Emirates ID recognizer result containing all extracted data.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

        /**
         * Creator used for creation of {@link Result} from {@link Parcel}.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel source) {
                // A new native result is allocated before reading, because the parcel data must be
                // read into an existing native object.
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
            // A fixed label for this document side; it carries none of the scanned fields.
            return "United Arab Emirates ID front side";
        }

        public Result(long nativeContext) {
            // Only wraps the handle it is given; no native allocation happens here.
            super(nativeContext);
        }

        public static void readResultFromParcel(Result result, Parcel parcel) {
            // The target result must already hold a valid native handle, since reading fills it in
            // place.
            result.readFromParcel(parcel);
        }

        @Override
        public final void deserializeResult(@NonNull byte[] data) {
            // The given bytes replace whatever the native result held before.
            nativeDeserialize(getResultNativeContext(), data);
        }

        @Nullable
        @Override
        public final byte[] serializeResult() {
            // May return null, as annotated.
            return nativeSerialize(getResultNativeContext());
        }

        public static long newNativeHandle() {
            // Unqualified nativeConstruct inside Result resolves to Result's own method, so this
            // allocates a result object rather than a recognizer.
            return nativeConstruct();
        }

        @Override
        public final Result clone() {
            // The clone owns a separate native copy, so changes to one do not reach the other.
            return new Result(nativeCopy(getResultNativeContext()));
        }

        @Override
        public final void destroyNativeResult(long handle) {
            // The result destructor is used here; recognizer handles are released through
            // destroyNativeRecognizer.
            nativeDestruct(handle);
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        /**
         * All getters below take a result handle; passing a recognizer handle would mix the two
         * kinds of native object.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Face image data is read through the same result handle as the full document image,
         * either as a native image handle or as encoded bytes.
         */
        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Text fields are read from the result handle, not from the recognizer settings.
         */
        public static native String nameNativeGet(long nativeContext);

        public static native String idNumberNativeGet(long nativeContext);

        public static native String nationalityNativeGet(long nativeContext);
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
     * Get whether face image should be encoded in scan result.
     *
     * @param nativeContext native recognizer object
     */
    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Sets whether face image should be encoded in scan result.
     *
     * @param nativeContext native recognizer object
     * @param value         whether face image should be encoded in scan result
     */
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    /**
     * Get the dpi which will be used for face image encoding
     *
     * @param nativeContext native recognizer object
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    /**
     * Sets the dpi which will be used for face image encoding.
     *
     * @param nativeContext native recognizer object
     * @param dpi           dpi of desired face image
     */
    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Get whether face image should be returned in scan result
     *
     * @param nativeContext native recognizer object
     */
    public static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Sets whether to return face image in scan result.
     *
     * @param nativeContext native recognizer object
     * @param value         whether face image should be returned in scan result
     */
    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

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
     * Get whether name will be extracted by this recognizer.
     *
     * @param nativeContext native recognizer object
     */
    public static native boolean extractNameNativeGet(long nativeContext);

    /**
     * Set whether name will be extracted by this recognizer.
     *
     * @param nativeContext native recognizer object
     * @param value         True to extract name, false otherwise
     */
    public static native void extractNameNativeSet(long nativeContext, boolean value);

    /**
     * Get whether nationality will be extracted by this recognizer.
     *
     * @param nativeContext native recognizer object
     */
    public static native boolean extractNationalityNativeGet(long nativeContext);

    /**
     * Set whether nationality will be extracted by this recognizer.
     *
     * @param nativeContext native recognizer object
     * @param value         True to extract nationality, false otherwise.
     */
    public static native void extractNationalityNativeSet(long nativeContext, boolean value);

    /**
     * Creates new {@link UnitedArabEmiratesIdFrontRecognizer}.
     */
    public UnitedArabEmiratesIdFrontRecognizer() {
        // Allocates a new native recognizer and hands its handle to the handle constructor.
        this(nativeConstruct());
    }

    public UnitedArabEmiratesIdFrontRecognizer(long recognizerHandle) {
        // The result wraps the result context reached through the recognizer handle instead of
        // allocating its own.
        super(recognizerHandle, new Result(Entity.nativeGetNativeResultContext(recognizerHandle)));
    }

    public UnitedArabEmiratesIdFrontRecognizer(Parcel parcel, long recognizerHandle) {
        // Like the handle constructor, but the base class also restores state from the parcel.
        super(recognizerHandle, new Result(Entity.nativeGetNativeResultContext(recognizerHandle)), parcel);
    }

    public UnitedArabEmiratesIdFrontRecognizer(Parcel parcel, long recognizerHandle, byte unused) {
        // The byte argument is never read; it only distinguishes this overload.
        this(parcel, recognizerHandle);
    }

    @Override
    public final void destroyNativeRecognizer(long nativeHandle) {
        // Releases the recognizer handle with the recognizer's own destructor.
        nativeDestruct(nativeHandle);
    }

    @Nullable
    @Override
    public final byte[] serializeSettings() {
        // Serializes settings from the recognizer handle; result data is serialized separately
        // through serializeResult.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserializeSettings(@NonNull byte[] dataBytes) {
        // The given bytes replace the recognizer's current settings.
        nativeDeserialize(getNativeContext(), dataBytes);
    }

    @Override
    public final void consumeResultFrom(@NonNull UnitedArabEmiratesIdFrontRecognizer which) {
        // Self-consumption is skipped, so the native call never receives its own result context as
        // the source.
        if (this != which) {
            nativeConsumeResult(getNativeContext(), which.getResult().getResultNativeContext());
        }
    }

    /**
     * These natives take recognizer handles, while the same-named natives in Result take result
     * handles; swapping them passes the wrong kind of native object.
     */
    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    /**
     * Takes the recognizer handle first and the source result context second.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeNewResultContext);

    /**
     * Creator used for creation of {@link UnitedArabEmiratesIdFrontRecognizer} from {@link Parcel}.
     */
    public static final Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer>() {
        @Override
        public final UnitedArabEmiratesIdFrontRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is allocated before parcel data is read into it; the zero
            // byte only picks the three-argument constructor.
            return new UnitedArabEmiratesIdFrontRecognizer(source, newNativeHandle(), (byte) 0);
        }

        @Override
        public final UnitedArabEmiratesIdFrontRecognizer[] newArray(int size) {
            return new UnitedArabEmiratesIdFrontRecognizer[size];
        }
    };

    public static long newNativeHandle() {
        // Qualified with the outer class name, so this always allocates a recognizer, never a
        // result.
        return UnitedArabEmiratesIdFrontRecognizer.nativeConstruct();
    }

    @Override
    public final UnitedArabEmiratesIdFrontRecognizer clone() {
        // Copies native recognizer settings into a new handle; the clone then wraps its own result
        // through the handle constructor.
        return new UnitedArabEmiratesIdFrontRecognizer(UnitedArabEmiratesIdFrontRecognizer.nativeCopy(getNativeContext()));
    }
}
