package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.PlaceCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SexFieldCallbacks;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.LicenseResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.TextResultHolder;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Recognizer for the front side of Swiss identity cards.
 */
public final class SwitzerlandIdFrontRecognizer extends Recognizer<SwitzerlandIdFrontRecognizer, SwitzerlandIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {

    static {
        // Runs once when the class is loaded, before any native method below can be called.
        // Without the library loaded, the first native call, such as nativeConstruct, would fail
        // to link.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creator used to restore the recognizer from a {@link android.os.Parcel}.
     */
    public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandIdFrontRecognizer>() {
        /**
         * @param in {@link android.os.Parcel} that is used for construction of the instance.
         * @return new instance of the {@link SwitzerlandIdFrontRecognizer}
         */
        @Override
        public final SwitzerlandIdFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is allocated first and the parcel constructor then fills
            // in its settings. The restored object therefore never shares native state with the
            // one that was parcelled.
            return new SwitzerlandIdFrontRecognizer(in, newNativeHandle(), (byte) 0);
        }

        @Override
        public final SwitzerlandIdFrontRecognizer[] newArray(int size) {
            // Parcelable contract: the returned array holds nulls that the framework fills in.
            return new SwitzerlandIdFrontRecognizer[size];
        }
    };

    public static native long nativeConstruct();

    /**
     * Create a new native recognizer handle.
     */
    public static long newNativeHandle() {
        return nativeConstruct();
    }

    /**
     * Create a new recognizer.
     */
    public SwitzerlandIdFrontRecognizer() {
        // From here on this object owns the handle from nativeConstruct and releases it through
        // destroyNative.
        this(nativeConstruct());
    }

    /**
     * Create recognizer from given native handle.
     *
     * @param handle Native handle.
     */
    public SwitzerlandIdFrontRecognizer(long handle) {
        // The result gets no native allocation of its own. It wraps the result context inside this
        // recognizer's handle, so it reflects whatever the recognizer last produced.
        super(handle, new Result(Entity.nativeGetNativeResultContext(handle)));
    }

    /**
     * Create recognizer from given native handle.
     *
     * @param in     {@link Parcel} used for creating the recognizer
     * @param handle Native handle.
     */
    public SwitzerlandIdFrontRecognizer(Parcel in, long handle) {
        // Same wiring as the handle-only constructor, except that the base class also reads saved
        // state from the parcel.
        super(handle, new Result(Entity.nativeGetNativeResultContext(handle)), in);
    }

    /**
     * Create recognizer from given native handle; used by {@link #CREATOR}.
     *
     * @param in     {@link Parcel} used for creating the recognizer
     * @param handle Native handle.
     * @param unused ignored
     */
    public SwitzerlandIdFrontRecognizer(Parcel in, long handle, byte unused) {
        // The extra byte only gives CREATOR a distinct signature. It is dropped and the other
        // arguments are forwarded unchanged.
        this(in, handle);
    }

    /**
     * Apply recognizer settings from given serialized array.
     *
     * @param source Serialized recognizer which will be taken as source of settings.
     */
    @Override
    public final void deserialize(@NonNull byte[] source) {
        // Settings are written into the existing native context in place; no new handle is
        // created.
        nativeDeserialize(getNativeContext(), source);
    }

    /**
     * Clone the recognizer.
     *
     * @return New clone of the recognizer.
     */
    @Override
    public final SwitzerlandIdFrontRecognizer clone() {
        // nativeCopy yields an independent native handle, so settings changed on the clone do not
        // affect this recognizer. The clone gets its own result wrapper through the handle
        // constructor.
        return new SwitzerlandIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Consume the result from given recognizer, unless it is this recognizer.
     *
     * @param recognizer recognizer which holds the result to consume
     */
    @Override
    public final void consumeResult(@NonNull SwitzerlandIdFrontRecognizer recognizer) {
        // Consuming its own result would read and write the same native result. The identity check
        // makes that case a no-op.
        if (this != recognizer) {
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getResultNativeContext());
        }
    }

    @Override
    public final void destroyNative(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // May return null, as the annotation says, so callers need to check before storing or
        // sending the bytes.
        return nativeSerialize(getNativeContext());
    }

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long nativeSourceResultContext);

    public static native void nativeDeserialize(long nativeContext, byte[] source);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);
    /**
     * If extraction of surname should be performed.
     */
    public static native boolean extractSurnameNativeGet(long nativeContext);
    /**
     * Each setter below writes straight into the native context and pairs with the getter declared
     * above it. Because the values live natively, a clone made through nativeCopy starts with the
     * same settings.
     */
    public static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    /**
     * If extraction of given name should be performed.
     */
    public static native boolean extractGivenNameNativeGet(long nativeContext);
    public static native void extractGivenNameNativeSet(long nativeContext, boolean extractGivenName);
    /**
     * If glare detection should be performed.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    /**
     * Whether the face image should be encoded.
     */
    public static native boolean encodeFaceImageNativeGet(long nativeContext);
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean capture);
    /**
     * Whether the face image should be returned.
     */
    public static native boolean returnFaceImageNativeGet(long nativeContext);
    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);
    /**
     * Whether the full document image should be encoded.
     */
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean capture);
    /**
     * Whether the full document image should be returned.
     */
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);
    /**
     * DPI of full document images returned from full document image extraction
     */
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    /**
     * Extension factors of image in each dimension based on original document image.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    /**
     * One factor per dimension, as the getter's comment says. The array is handed to native code
     * as is.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    /**
     * Whether the signature image should be returned.
     */
    public static native boolean returnSignatureImageNativeGet(long nativeContext);
    public static native void returnSignatureImageNativeSet(long nativeContext, boolean value);
    /**
     * Whether the signature image should be encoded.
     */
    public static native boolean encodeSignatureImageNativeGet(long nativeContext);
    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean capture);
    /**
     * DPI of signature images returned from signature image extraction
     */
    public static native int signatureImageDpiNativeGet(long nativeContext);
    public static native void signatureImageDpiNativeSet(long nativeContext, int dpi);
    /**
     * DPI of face images returned from face image extraction
     */
    public static native int faceImageDpiNativeGet(long nativeContext);
    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    /**
     * Result of the recognizer.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {


        /**
         * Creator used to restore the result from a {@link android.os.Parcel}.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel in) {
                // Unlike the result owned by a recognizer, a result restored from a parcel gets a
                // separate native allocation, which it then frees through destroyNative.
                Result result = new Result(newNativeHandle());
                readFromParcel(result, in);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static native long nativeConstruct();

        /**
         * Create a new native recognizer result handle.
         */
        public static long newNativeHandle() {
            return nativeConstruct();
        }

        public Result(long handle) {
            super(handle);
        }

        public static void readFromParcel(Result t, Parcel in) {
            // Delegates to the base class, which fills the freshly constructed native result from
            // the parcel.
            t.restoreFromParcel(in);
        }

        @Override
        public final void deserialize(@NonNull byte[] input) {
            nativeDeserialize(getResultNativeContext(), input);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(getResultNativeContext());
        }

        @Override
        public final void destroyNative(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Clone the recognizer result.
         *
         * @return New clone of the recognizer result.
         */
        @Override
        public final Result clone() {
            // The copy has its own native handle and is not tied to any recognizer.
            return new Result(nativeCopy(getResultNativeContext()));
        }

        @Override
        public final String toString() {
            // Returns a fixed label, not any recognized values.
            return "Switzerland Id Front Recognizer";
        }

        public static native void nativeDeserialize(long nativeContext, byte[] input);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);
        
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);
        
        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        
        /**
         * These image getters return native handles as long values, while the encoded variants
         * above return byte arrays.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);
        
        public static native long faceImageNativeGet(long nativeContext);
        
        public static native long signatureImageNativeGet(long nativeContext);
        /**
         * Surname.
         */
        public static native String surnameNativeGet(long nativeContext);
        /**
         * Given name.
         */
        public static native String givenNameNativeGet(long nativeContext);
        /**
         * Date of birth
         */
        public static native DateResult dateOfBirthNativeGet(long nativeContext);
    }
}
