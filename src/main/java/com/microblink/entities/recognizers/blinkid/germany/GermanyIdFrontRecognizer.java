/*
 * Java wrapper around a native recognizer held as a long handle; settings, copying, serialization
 * and result merging are all static native calls keyed by that handle. Each constructor ends in
 * the superclass with the recognizer handle and a nested Result built from the result handle that
 * native code returns for it, so the two share native state. The parcel path allocates a new
 * native object before the superclass reads the parcel. The nested Result exposes native getters
 * for text fields, dates and three images, with each image available both as a handle and as
 * encoded bytes.
 */
package com.microblink.entities.recognizers.blinkid.germany;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.LicenseResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.TextResultHolder;
import com.microblink.entities.recognizers.mixin.ImageCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.PlaceCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SexFieldCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

public final class GermanyIdFrontRecognizer extends Recognizer<GermanyIdFrontRecognizer, GermanyIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks,
        DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks,AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {

    /**
     * Allocates a new native object first and then lets the parcel constructor load the parcel
     * into it.
     */
    public static final Parcelable.Creator<GermanyIdFrontRecognizer> CREATOR;

    static {
        // The native library has to be available before any native method is called.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<GermanyIdFrontRecognizer>() {
            @Override
            public final GermanyIdFrontRecognizer createFromParcel(Parcel parcel) {
                return new GermanyIdFrontRecognizer(parcel, createNativeHandle(), (byte) 0);
            }

            @Override
            public final GermanyIdFrontRecognizer[] newArray(int size) {
                return new GermanyIdFrontRecognizer[size];
            }
        };
    }

    /**
     * The byte argument only distinguishes this overload; it is dropped before delegating.
     */
    public GermanyIdFrontRecognizer(Parcel parcel, long nativeContext, byte unused) {
        this(parcel, nativeContext);
    }

    public GermanyIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // The result handle is looked up natively from the recognizer handle, so the Result is not
        // an independent object but a view of this recognizer's output.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Used by the no-argument constructor and by clone, both of which pass in a handle they have
     * just obtained from native code.
     */
    public GermanyIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static long createNativeHandle() {
        return nativeConstruct();
    }

    /**
     * Each call allocates a separate native recognizer.
     */
    public GermanyIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Frees whatever handle the caller supplies, instead of reading getNativeContext().
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Merges a child recognizer's result by handing native code the child's result handle. When
     * the child is this same object nothing happens, so a recognizer never consumes its own
     * result.
     */
    @Override
    public final void consumeResult(@NonNull GermanyIdFrontRecognizer newChildRecognizer) {
        if (this != newChildRecognizer)
        {
            nativeConsumeResult(this.getNativeContext(), newChildRecognizer.getResult().getNativeContext());
        }
    }

    /**
     * Returns nullable bytes straight from native code; deserialize hands such bytes back together
     * with this recognizer's handle.
     */
    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * The native copy gets a new handle, and wrapping it through the single-handle constructor
     * gives the clone its own Result too.
     */
    @Override
    public final GermanyIdFrontRecognizer clone() {
        return new GermanyIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeConstruct();

    /**
     * Receives this recognizer's handle and a child's result handle, in that order.
     */
    public static native void nativeConsumeResult(long nativeContext, long newChildRecognizerContext);

    /**
     * Face image settings: the dpi as an int, plus flags for returning and for encoding the image.
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Signature image settings follow the same dpi, return and encode pattern as the face image.
     */
    public static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * Full document image settings add extension factors, passed to native code as a float array.
     */
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Per-field switches, where each boolean setter has a matching getter for the same native
     * flag.
     */
    public static native void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);

    public static native boolean extractGivenNamesNativeGet(long nativeContext);

    public static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    public static native boolean extractSurnameNativeGet(long nativeContext);

    public static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    public static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    public static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    public static native boolean extractNationalityNativeGet(long nativeContext);

    public static native void extractCanNumberNativeSet(long nativeContext, boolean extractCanNumber);

    public static native boolean extractCanNumberNativeGet(long nativeContext);

    public static native void extractDocumentNumberNativeSet(long nativeContext, boolean extractDocumentNumber);

    public static native boolean extractDocumentNumberNativeGet(long nativeContext);

    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    /**
     * Java view of a native result whose handle comes either from a recognizer or from
     * nativeConstruct when unparcelled.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder
            , LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {

        public static final Parcelable.Creator<Result> CREATOR;

        static {
            // Allocates a native result before reading the parcel, since readFromParcel loads into
            // an existing Result.
            CREATOR = new Parcelable.Creator<Result>() {
                @Override
                public final Result createFromParcel(Parcel parcel) {
                    Result result = new Result(createNativeHandle());
                    readFromParcel(result, parcel);
                    return result;
                }

                @Override
                public final Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }

        /**
         * Text fields come back as Java strings created by native code.
         */
        public static native String surnameNativeGet(long nativeContext);

        public static native String givenNamesNativeGet(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        public static native String placeOfBirthNativeGet(long nativeContext);

        /**
         * Each image has two getters: one returns a long handle to a native image and the other
         * returns the encoded form as bytes.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        public static native String nationalityNativeGet(long nativeContext);

        public static native String canNumberNativeGet(long nativeContext);

        /**
         * Dates are returned as DateResult objects built on the native side.
         */
        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Delegates to the inherited loadFromParcel so that CREATOR can fill a result it has just
         * allocated.
         */
        public static void readFromParcel(Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        /**
         * Gives CREATOR a fresh native result to wrap.
         */
        public static long createNativeHandle() {
            return nativeConstruct();
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Passes the bytes with this result's handle; interpretation happens in native code.
         */
        @Override
        public final void deserialize(@NonNull byte[] copyStateBytes) {
            nativeDeserialize(getNativeContext(), copyStateBytes);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Wraps a natively copied result in a new Result with its own handle.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] copyState);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native long nativeConstruct();

        /**
         * Returns a fixed label that includes none of the extracted values.
         */
        @Override
        public final String toString() {
            return "Germany Id Front Recognizer";
        }
    }
}
