/*
 * Wraps a native recognizer for the front of a Colombian ID card. All state sits behind a long
 * native handle, and the Java class only forwards calls to static native methods. Settings cover
 * name-field extraction, glare detection, and, for the full-document, face and signature images,
 * whether each is returned, encoded and at what DPI. The nested Result is bound at construction to
 * the result context of the recognizer's handle, and its field and image values are declared as
 * native getters taking that result handle. Instances come from the default constructor, from
 * clone through a native copy, or from a Parcel through CREATOR after a fresh native object is
 * created.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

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

public final class ColombiaIdFrontRecognizer extends Recognizer<ColombiaIdFrontRecognizer, ColombiaIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {
    // The native library must be loaded before any native method is called.
    static {
        NativeLibraryLoader.ensureLoaded();
    }
    /**
     * Derives the Result from this handle before the parcel is handed to the superclass, so the
     * handle must already exist, as CREATOR ensures.
     */
    public ColombiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // Delegating constructor used by CREATOR.
    public ColombiaIdFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        this(parcel, nativeContext);
    }

    /**
     * Allocates a separate native recognizer each time, so recognizers restored from parcels never
     * share native state.
     */
    public static long createNativeHandle()
    {
        return ColombiaIdFrontRecognizer.nativeConstruct();
    }
    /**
     * Creates the native object first, then passes it and the parcel through the three-argument
     * constructor to the parcel constructor.
     */
    public static final Parcelable.Creator<ColombiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<ColombiaIdFrontRecognizer>() {
        @Override
        public final ColombiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new ColombiaIdFrontRecognizer(parcel, ColombiaIdFrontRecognizer.createNativeHandle(), (byte) 0);
        }

        @Override
        public final ColombiaIdFrontRecognizer[] newArray(int size) {
            return new ColombiaIdFrontRecognizer[size];
        }
    };

    /**
     * Wraps a new native recognizer that starts with the native default settings.
     */
    public ColombiaIdFrontRecognizer() {
        this(ColombiaIdFrontRecognizer.nativeConstruct());
    }

    /**
     * Frees the native recognizer that the given handle refers to.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * The returned settings bytes may be null, so callers must check before using them.
     */
    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Every construction path ends here or in the parcel constructor, and both bind the Result to
     * this same native object.
     */
    public ColombiaIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new ColombiaIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    /**
     * Loads settings from bytes that serialize produced into the existing native object, replacing
     * its current settings.
     */
    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * nativeCopy returns a new handle, so the clone and this recognizer can be changed and
     * destroyed independently.
     */
    @Override
    public final ColombiaIdFrontRecognizer clone() {
        return new ColombiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Passes the other recognizer's result handle to native code to merge into this recognizer.
     * When both references are the same object, the call is skipped, so nothing is consumed from
     * itself.
     */
    @Override
    public final void consumeResult(@NonNull ColombiaIdFrontRecognizer recognizer) {
        if (this != recognizer) {
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeResultContext());
        }
    }

    /**
     * Each native method takes the recognizer handle first; every get/set pair reads or writes one
     * native setting.
     */
    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native long nativeCopy(long nativeContext);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native boolean extractFirstNameNativeGet(long nativeContext);

    public static native void extractFirstNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractLastNameNativeGet(long nativeContext);

    public static native void extractLastNameNativeSet(long nativeContext, boolean value);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * DPI settings are plain ints passed unchanged to native code; this class does no range
     * checking.
     */
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    /**
     * Carries no Java fields of its own; each value is read from the native result addressed by
     * getNativeResultContext.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {
        public static void readFromParcel(Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        public static long createNativeHandle()
        {
            return ColombiaIdFrontRecognizer.Result.nativeConstruct();
        }
        /**
         * Builds a standalone native result with Result.nativeConstruct rather than taking one
         * from a recognizer, then loads it from the parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                ColombiaIdFrontRecognizer.Result result = new ColombiaIdFrontRecognizer.Result(ColombiaIdFrontRecognizer.Result.createNativeHandle());
                ColombiaIdFrontRecognizer.Result.readFromParcel(result, parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            return "Colombian ID front side";
        }


        /**
         * Replaces the native result's contents in place from bytes that serialize produced.
         */
        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeResultContext(), data);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeResultContext());
        }

        /**
         * Releases the native result behind the given handle.
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * The copy has its own native result, so it stays valid however this result is later
         * destroyed.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeResultContext()));
        }

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        /**
         * The name and document number getters return strings. Each image comes in two forms: a
         * native image handle from the *NativeGet getter and encoded bytes from the encoded*
         * getter.
         */
        public static native String firstNameNativeGet(long nativeContext);

        public static native String lastNameNativeGet(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);
    }
}
