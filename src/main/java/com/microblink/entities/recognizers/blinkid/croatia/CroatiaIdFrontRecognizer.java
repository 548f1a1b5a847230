/*
 * Wraps a native document recognizer so Java code can create, configure, copy, serialize and
 * parcel it, with every setting and result field stored behind a native handle rather than in Java
 * fields. The outer class owns a recognizer handle, and its paired static NativeGet/NativeSet
 * methods read and write individual options through that handle. The constructors bind a nested
 * Result to the result context that native code exposes for the same handle. Result wraps its own
 * handle and offers read-only native getters for extracted text, dates, flags and images. The
 * static initializer loads the native library, which must happen before any of these native
 * methods is called.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.ImageCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SexFieldCallbacks;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.PlaceCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.LicenseResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.TextResultHolder;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

public final class CroatiaIdFrontRecognizer extends Recognizer<CroatiaIdFrontRecognizer, CroatiaIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {
    /**
     * Rebuilds a recognizer from a Parcel by first constructing a fresh native recognizer, then
     * handing the parcel to the superclass constructor, so parceled state is applied to a new
     * handle.
     */
    public static final Parcelable.Creator<CroatiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<CroatiaIdFrontRecognizer>() {
        @Override
        public final CroatiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new CroatiaIdFrontRecognizer(parcel, CroatiaIdFrontRecognizer.createNativeHandle(), (byte) 0);
        }

        @Override
        public final CroatiaIdFrontRecognizer[] newArray(int size) {
            return new CroatiaIdFrontRecognizer[size];
        }
    };

    /**
     * Options are exposed as Get/Set pairs that take the native handle as their first argument; no
     * Java field mirrors them, so every read and write goes through a native call.
     */
    public static native boolean detectGlareNativeGet(long handle);

    public static native void detectGlareNativeSet(long handle, boolean value);

    public static native boolean encodeFaceImageNativeGet(long handle);

    public static native void encodeFaceImageNativeSet(long handle, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long handle);

    public static native void encodeFullDocumentImageNativeSet(long handle, boolean value);

    public static native boolean encodeSignatureImageNativeGet(long handle);

    public static native void encodeSignatureImageNativeSet(long handle, boolean value);

    public static native boolean extractCitizenshipNativeGet(long handle);

    public static native void extractCitizenshipNativeSet(long handle, boolean value);

    public static native boolean extractDateOfBirthNativeGet(long handle);

    public static native void extractDateOfBirthNativeSet(long handle, boolean value);

    public static native boolean extractDateOfExpiryNativeGet(long handle);

    public static native void extractDateOfExpiryNativeSet(long handle, boolean value);

    public static native boolean extractFirstNameNativeGet(long handle);

    public static native void extractFirstNameNativeSet(long handle, boolean value);

    public static native boolean extractLastNameNativeGet(long handle);

    public static native void extractLastNameNativeSet(long handle, boolean value);

    public static native boolean extractSexNativeGet(long handle);

    public static native void extractSexNativeSet(long handle, boolean value);

    /**
     * DPI settings are plain ints, passed through without any range check on the Java side.
     */
    public static native int faceImageDpiNativeGet(long handle);

    public static native void faceImageDpiNativeSet(long handle, int value);

    public static native int fullDocumentImageDpiNativeGet(long handle);

    public static native void fullDocumentImageDpiNativeSet(long handle, int value);

    /**
     * Extension factors travel as a float array; nothing on the Java side checks its length before
     * the call.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long handle);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long handle, float[] factors);

    /**
     * Allocates a new native recognizer and returns its handle; both the no-argument constructor
     * and createNativeHandle go through this.
     */
    public static native long nativeConstruct();

    /**
     * Takes the receiving recognizer's handle and the source's result handle, not the source
     * recognizer's own handle.
     */
    public static native void nativeConsumeResult(long handle, long resultHandle);

    public static native long nativeCopy(long handle);

    /**
     * nativeDeserialize and nativeSerialize move recognizer state as a byte array; serialize is
     * marked nullable, so callers must handle a null array.
     */
    public static native void nativeDeserialize(long handle, byte[] data);

    /**
     * Releases the native recognizer for the given handle and is reached through destruct.
     */
    public static native void nativeDestruct(long handle);

    public static native byte[] nativeSerialize(long handle);

    public static native boolean returnFaceImageNativeGet(long handle);

    public static native void returnFaceImageNativeSet(long handle, boolean value);

    public static native boolean returnFullDocumentImageNativeGet(long handle);

    public static native void returnFullDocumentImageNativeSet(long handle, boolean value);

    public static native boolean returnSignatureImageNativeGet(long handle);

    public static native void returnSignatureImageNativeSet(long handle, boolean value);

    public static native int signatureImageDpiNativeGet(long handle);

    public static native void signatureImageDpiNativeSet(long handle, int value);

    static {
        // Runs once when the class is initialized, before any constructor or static native method
        // of this class can execute.
        NativeLibraryLoader.load();
    }

    // Used by CREATOR; the byte parameter only tells this overload apart.
    public CroatiaIdFrontRecognizer(Parcel parcel, long nativeHandle, byte unused) {
        this(parcel, nativeHandle);
    }

    /**
     * The Result is bound to the native result context obtained from this same handle before the
     * superclass receives the handle, the Result and the parcel.
     */
    public CroatiaIdFrontRecognizer(Parcel parcel, long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), parcel);
    }

    /**
     * Exposed for CREATOR, which needs a handle before it can call the parcel constructor.
     */
    public static long createNativeHandle() {
        return CroatiaIdFrontRecognizer.nativeConstruct();
    }

    /**
     * Chains to the handle constructor with a freshly allocated native recognizer.
     */
    public CroatiaIdFrontRecognizer() {
        this(CroatiaIdFrontRecognizer.nativeConstruct());
    }

    @Override
    public final void destruct(long nativeHandle) {
        CroatiaIdFrontRecognizer.nativeDestruct(nativeHandle);
    }

    @Override
    public final CroatiaIdFrontRecognizer clone() {
        // Copies the native recognizer and wraps the copy in a new Java object with its own
        // Result, so the clone owns a separate handle.
        return new CroatiaIdFrontRecognizer(CroatiaIdFrontRecognizer.nativeCopy(this.getNativeHandle()));
    }

    /**
     * Uses the same result-context binding as the parcel constructor, but restores no parceled
     * state.
     */
    public CroatiaIdFrontRecognizer(long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)));
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        CroatiaIdFrontRecognizer.nativeDeserialize(this.getNativeHandle(), data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return CroatiaIdFrontRecognizer.nativeSerialize(this.getNativeHandle());
    }

    @Override
    public final void consumeResult(@NonNull CroatiaIdFrontRecognizer source) {
        // Skips consuming from itself; otherwise passes this recognizer's handle together with the
        // source's result handle. For example, a.consumeResult(a) does nothing, while
        // a.consumeResult(b) passes a's handle and b's result handle.
        if (this != source) {
            CroatiaIdFrontRecognizer.nativeConsumeResult(this.getNativeHandle(), source.getResult().getNativeHandle());
        }
    }

    /**
     * Result holds no Java fields; each getter below reads straight from the native handle.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // Unlike the Result a recognizer builds for itself, one rebuilt from a Parcel gets
                // a standalone native result from Result.nativeConstruct, which readFromParcel
                // then fills.
                Result result = new Result(Result.createNativeHandle());
                Result.readFromParcel(result, parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static native String citizenshipNativeGet(long handle);

        public static native DateResult dateOfBirthNativeGet(long handle);

        public static native DateResult dateOfExpiryNativeGet(long handle);

        /**
         * Permanent expiry is reported as its own boolean, separate from the expiry DateResult.
         */
        public static native boolean dateOfExpiryPermanentNativeGet(long handle);

        public static native boolean documentBilingualNativeGet(long handle);

        public static native String documentNumberNativeGet(long handle);

        /**
         * Encoded images come back as byte arrays, while the face, full-document and signature
         * image getters come back as long values.
         */
        public static native byte[] encodedFaceImageNativeGet(long handle);

        public static native byte[] encodedFullDocumentImageNativeGet(long handle);

        public static native byte[] encodedSignatureImageNativeGet(long handle);

        public static native long faceImageNativeGet(long handle);

        public static native String firstNameNativeGet(long handle);

        public static native long fullDocumentImageNativeGet(long handle);

        public static native String lastNameNativeGet(long handle);

        public static native long nativeConstruct();

        public static native long nativeCopy(long handle);

        public static native void nativeDeserialize(long handle, byte[] data);

        public static native void nativeDestruct(long handle);

        public static native byte[] nativeSerialize(long handle);

        public static native String sexNativeGet(long handle);

        public static native long signatureImageNativeGet(long handle);

        public static long createNativeHandle() {
            return Result.nativeConstruct();
        }

        /**
         * Static bridge that lets CREATOR call the instance readFromParcel on a newly built
         * Result.
         */
        public static void readFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public Result(long nativeHandle) {
            super(nativeHandle);
        }

        @Override
        public final Result clone() {
            // Copies the native result, so the clone has its own handle.
            return new Result(Result.nativeCopy(this.getNativeHandle()));
        }

        @Override
        public final String toString() {
            // Returns a fixed label and never any extracted field.
            return "Croatia Id Front Recognizer";
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            Result.nativeDeserialize(this.getNativeHandle(), data);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            // May return null, like the recognizer's serialize.
            return Result.nativeSerialize(this.getNativeHandle());
        }

        @Override
        public final void destruct(long nativeHandle) {
            // Frees the native result for the given handle.
            Result.nativeDestruct(nativeHandle);
        }
    }

}
