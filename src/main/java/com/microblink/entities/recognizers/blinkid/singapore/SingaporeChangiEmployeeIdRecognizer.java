/*
 * Wraps a native recognizer for Changi employee ID cards, together with its result, behind Java
 * objects that carry only native handles. Recognizers come from a handle created by
 * nativeConstruct, duplicated by nativeCopy, or constructed fresh and then restored from a Parcel.
 * In every case, the superclass receives a Result bound to the result context derived from that
 * handle. The Result exposes document number, name, company name, expiry date, and face and
 * full-document images through static native getters. Settings for those fields and images are
 * read and written through static native get/set pairs on the recognizer handle.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

/** Recognizer for Singapore Changi employee ID cards. */
public final class SingaporeChangiEmployeeIdRecognizer extends Recognizer<SingaporeChangiEmployeeIdRecognizer, SingaporeChangiEmployeeIdRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {

    static {
        // Loads the native library when the class is initialised, so every native method here is
        // linked before first use. Without it, calls would throw UnsatisfiedLinkError.
        NativeLibraryLoader.load();
    }

    /**
     * Holds only a native result pointer. Field values are fetched by handing that pointer to the
     * static getters declared below.
     */
    public static final class Result extends Recognizer.Result<SingaporeChangiEmployeeIdRecognizer.Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

        /** For internal use only. */
        public Result(long resultPtr) {
            super(resultPtr);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // Returns the bytes the native side produces, which may be null as annotated.
            return Result.nativeSerialize(this.getNativeContext());
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            // Restores state into the existing native result rather than replacing the handle.
            Result.nativeDeserialize(this.getNativeContext(), bytes);
        }

        @Override
        public final void destroyNative(long resptr) {
            // Frees the handle passed as an argument, which need not be this result's current
            // context.
            Result.nativeDestruct(resptr);
        }

        @Override
        public final Result clone() {
            // nativeCopy gives the clone a separate native pointer, so the two results do not wrap
            // the same handle.
            return new Result(Result.nativeCopy(this.getNativeContext()));
        }

        @Override
        public final String toString() {
            return "Singapore Changi Employee Id Recognizer";
        }

        public static long constructResultHandle() {
            // Supplies an empty native result for CREATOR, since the constructor only wraps a
            // pointer it is given.
            return Result.nativeConstruct();
        }

        public static void readFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public static final Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer.Result> CREATOR = new Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer.Result>() {
            @Override
            public SingaporeChangiEmployeeIdRecognizer.Result createFromParcel(Parcel source) {
                // Creates the native result before reading, because readFromParcel populates an
                // existing context rather than allocating one.
                SingaporeChangiEmployeeIdRecognizer.Result recognizer = new SingaporeChangiEmployeeIdRecognizer.Result(Result.constructResultHandle());
                Result.readFromParcel(recognizer, source);
                return recognizer;
            }

            @Override
            public SingaporeChangiEmployeeIdRecognizer.Result[] newArray(int size) {
                return new SingaporeChangiEmployeeIdRecognizer.Result[size];
            }
        };

        /**
         * Getters take a raw pointer such as result.getNativeContext(). The expiry is returned as
         * a DateResult.
         */
        public static native String documentNumberNativeGet(long nativePtr);

        public static native String nameNativeGet(long nativePtr);

        public static native String companyNameNativeGet(long nativePtr);

        public static native DateResult dateOfExpiryNativeGet(long nativePtr);

        /**
         * Each image has two getters: an encoded form as a byte array and a second form returned
         * as a long handle.
         */
        public static native byte[] encodedFaceImageNativeGet(long nativePtr);

        public static native long faceImageNativeGet(long nativePtr);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativePtr);

        public static native long fullDocumentImageNativeGet(long nativePtr);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativePtr);

        public static native void nativeDestruct(long nativePtr);

        public static native void nativeDeserialize(long nativePtr, byte[] array);

        public static native byte[] nativeSerialize(long nativePtr);

    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(this.getNativeContext(), bytes);
    }

    /**
     * Creates a new Singaporean Changi employee ID recognizer with default settings.
     */
    public SingaporeChangiEmployeeIdRecognizer() {
        // Allocates a native recognizer with default settings and hands it to the long-handle
        // constructor, which also creates the paired Result.
        this(nativeConstruct());
    }

    @Override
    public final void consumeFrom(@NonNull SingaporeChangiEmployeeIdRecognizer srcRecognizer) {
        // Skips self-consumption. Otherwise it passes this recognizer's handle together with the
        // source's result handle to the native merge.
        if (this != srcRecognizer) {
            nativeConsumeResult(getNativeContext(), srcRecognizer.getResult().getNativeContext());
        }
    }

    @Override
    public final SingaporeChangiEmployeeIdRecognizer clone() {
        // The clone owns a fresh native handle and a Result derived from that handle, not the
        // original's.
        return new SingaporeChangiEmployeeIdRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * For internal use only
     */
    public static long constructNativeHandle() {
        // Called from CREATOR to obtain the handle into which Parcel data is restored.
        return nativeConstruct();
    }

    // The byte parameter only distinguishes this overload.
    public SingaporeChangiEmployeeIdRecognizer(Parcel in, long nativeContext, byte marker) {
        // The marker byte is ignored, and construction continues in the two-argument Parcel
        // constructor.
        this(in, nativeContext);
    }

    /**
     * For internal use only
     */
    public SingaporeChangiEmployeeIdRecognizer(long nativeContext) {
        // Pairs the recognizer with a Result built on the result context derived from this same
        // handle.
        super(nativeContext, new SingaporeChangiEmployeeIdRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public SingaporeChangiEmployeeIdRecognizer(Parcel in, long nativeContext) {
        super(nativeContext,
                new SingaporeChangiEmployeeIdRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final void destroyNative(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer> CREATOR =
            new Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer>() {
                @Override
                public SingaporeChangiEmployeeIdRecognizer createFromParcel(Parcel in) {
                    // Allocates native state before unparcelling. Passing (byte) 0 selects the
                    // three-argument overload.
                    return new SingaporeChangiEmployeeIdRecognizer(in, SingaporeChangiEmployeeIdRecognizer.constructNativeHandle(), (byte) 0);
                }

                @Override
                public SingaporeChangiEmployeeIdRecognizer[] newArray(int size) {
                    return new SingaporeChangiEmployeeIdRecognizer[size];
                }
            };

    /* For internal use only */

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    /**
     * Settings are get/set pairs that operate on the recognizer handle, so they never touch the
     * result handle directly.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean extractNameNativeGet(long nativeContext);

    public static native void extractNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractCompanyNameNativeGet(long nativeContext);

    public static native void extractCompanyNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    /**
     * Face-image settings mirror the full-document ones: whether to return the image, whether to
     * encode it, and an int DPI.
     */
    public static native boolean returnFaceImageNativeGet(long ptr);

    public static native void returnFaceImageNativeSet(long ptr, boolean b);

    public static native boolean encodeFaceImageNativeGet(long ptr);

    public static native void encodeFaceImageNativeSet(long ptr, boolean b);

    public static native int faceImageDpiNativeGet(long ptr);

    public static native void faceImageDpiNativeSet(long ptr, int setting);

    public static native boolean returnFullDocumentImageNativeGet(long ptr);

    public static native void returnFullDocumentImageNativeSet(long ptr, boolean b);

    /**
     * Full-document extension factors are exchanged with native code as a raw float array.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long ptr);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long ptr, float[] pxFactors);

    public static native boolean encodeFullDocumentImageNativeGet(long ptr);

    public static native void encodeFullDocumentImageNativeSet(long ptr, boolean b);

    public static native int fullDocumentImageDpiNativeGet(long ptr);

    /**
     * The DPI value is forwarded unchanged, because no bounds check happens on the Java side.
     */
    public static native void fullDocumentImageDpiNativeSet(long ptr, int setting);
}
