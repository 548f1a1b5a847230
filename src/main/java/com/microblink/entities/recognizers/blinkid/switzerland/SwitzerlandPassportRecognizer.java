package com.microblink.entities.recognizers.blinkid.switzerland;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Recognizer for Swiss passports.
 */
public final class SwitzerlandPassportRecognizer extends Recognizer<SwitzerlandPassportRecognizer, SwitzerlandPassportRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {

    static {
        // Loads the native library once per class load. Every native method declared in this class
        // depends on it being present first.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creator used to restore the recognizer from a {@link android.os.Parcel}.
     */
    public static final Parcelable.Creator<SwitzerlandPassportRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandPassportRecognizer>() {
        /**
         * @param in {@link android.os.Parcel} that is used for construction of the instance.
         * @return new instance of the {@link SwitzerlandPassportRecognizer}
         */
        @Override
        public final SwitzerlandPassportRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is created before the parcel data is applied, so the
            // restored instance owns native memory separate from the original.
            return new SwitzerlandPassportRecognizer(in, newNativeHandle(), (byte) 0);
        }

        @Override
        public final SwitzerlandPassportRecognizer[] newArray(int size) {
            // Required by Parcelable.Creator; the elements start out as null.
            return new SwitzerlandPassportRecognizer[size];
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
    public SwitzerlandPassportRecognizer() {
        // Ownership of the new native handle passes to this instance, which frees it through
        // destroyNative.
        this(nativeConstruct());
    }

    /**
     * Create recognizer from given native handle.
     *
     * @param handle Native handle.
     */
    public SwitzerlandPassportRecognizer(long handle) {
        // The result is bound to the result context inside this recognizer's native handle rather
        // than to a new allocation, so it always shows this recognizer's latest output.
        super(handle, new Result(Entity.nativeGetNativeResultContext(handle)));
    }

    /**
     * Create recognizer from given native handle.
     *
     * @param in     {@link Parcel} used for creating the recognizer
     * @param handle Native handle.
     */
    public SwitzerlandPassportRecognizer(Parcel in, long handle) {
        // Binds the result the same way, with the base class additionally restoring saved state
        // from the parcel.
        super(handle, new Result(Entity.nativeGetNativeResultContext(handle)), in);
    }

    /**
     * Create recognizer from given native handle; used by {@link #CREATOR}.
     *
     * @param in     {@link Parcel} used for creating the recognizer
     * @param handle Native handle.
     * @param unused ignored
     */
    public SwitzerlandPassportRecognizer(Parcel in, long handle, byte unused) {
        // The byte argument exists only so CREATOR can call a separate overload. Its value is
        // never read.
        this(in, handle);
    }

    /**
     * Apply recognizer settings from given serialized array.
     *
     * @param source Serialized recognizer which will be taken as source of settings.
     */
    @Override
    public final void deserialize(@NonNull byte[] source) {
        // Overwrites the settings of the current native context; the handle itself stays the same.
        nativeDeserialize(getNativeContext(), source);
    }

    /**
     * Clone the recognizer.
     *
     * @return New clone of the recognizer.
     */
    @Override
    public final SwitzerlandPassportRecognizer clone() {
        // The clone wraps a native copy, so later changes to either recognizer's settings do not
        // reach the other.
        return new SwitzerlandPassportRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Consume the result from given recognizer, unless it is this recognizer.
     *
     * @param recognizer recognizer which holds the result to consume
     */
    @Override
    public final void consumeResult(@NonNull SwitzerlandPassportRecognizer recognizer) {
        // Stops this recognizer's own result context from being passed back into itself. For the
        // same instance the call does nothing.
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
        // Nullable, so callers must handle a missing serialized form.
        return nativeSerialize(getNativeContext());
    }

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long nativeSourceResultContext);

    public static native void nativeDeserialize(long nativeContext, byte[] source);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);
    /**
     * If extraction of surname should be performed
     */
    public static native boolean extractSurnameNativeGet(long nativeContext);
    /**
     * The extract flags are stored in the native settings and read back by the getter above each
     * one. A clone made through nativeCopy starts with the same flags.
     */
    public static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    /**
     * If extraction of given name should be performed
     */
    public static native boolean extractGivenNameNativeGet(long nativeContext);
    public static native void extractGivenNameNativeSet(long nativeContext, boolean extractGivenName);
    /**
     * If extraction of passport number should be performed
     */
    public static native boolean extractPassportNumberNativeGet(long nativeContext);
    public static native void extractPassportNumberNativeSet(long nativeContext, boolean extractPassportNumber);
    /**
     * If extraction of sex should be performed
     */
    public static native boolean extractSexNativeGet(long nativeContext);
    public static native void extractSexNativeSet(long nativeContext, boolean extractSex);
    /**
     * If extraction of date of issue should be performed
     */
    public static native boolean extractDateOfIssueNativeGet(long nativeContext);
    public static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);
    /**
     * If extraction of date of expiry should be performed
     */
    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);
    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    /**
     * If extraction of date of birth should be performed
     */
    public static native boolean extractDateOfBirthNativeGet(long nativeContext);
    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    /**
     * If extraction of height should be performed
     */
    public static native boolean extractHeightNativeGet(long nativeContext);
    public static native void extractHeightNativeSet(long nativeContext, boolean extractHeight);
    /**
     * If extraction of place of origin should be performed
     */
    public static native boolean extractPlaceOfOriginNativeGet(long nativeContext);
    public static native void extractPlaceOfOriginNativeSet(long nativeContext, boolean extractPlaceOfOrigin);
    /**
     * If extraction of authority should be performed
     */
    public static native boolean extractAuthorityNativeGet(long nativeContext);
    public static native void extractAuthorityNativeSet(long nativeContext, boolean extractAuthority);
    /**
     * If glare detection should be performed.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    /**
     * Whether the face image should be returned.
     */
    public static native boolean returnFaceImageNativeGet(long nativeContext);
    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);
    /**
     * Whether the face image should be encoded.
     */
    public static native boolean encodeFaceImageNativeGet(long nativeContext);
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean capture);
    /**
     * Whether the full document image should be returned.
     */
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);
    /**
     * Whether the full document image should be encoded.
     */
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean capture);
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
     * The factors array crosses into native code unchanged, with one entry per image dimension as
     * the getter's comment describes.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    /**
     * DPI of face images returned from face image extraction
     */
    public static native int faceImageDpiNativeGet(long nativeContext);
    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    /**
     * Result of the recognizer.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {


        /**
         * Creator used to restore the result from a {@link android.os.Parcel}.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel in) {
                // A result restored from a parcel is not attached to any recognizer. It gets a
                // native result of its own and fills it from the parcel.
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
            // Restoring is left to the base class, which writes into the native result created
            // just before.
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
            // Returns a result backed by its own native copy, independent of the source and of any
            // recognizer.
            return new Result(nativeCopy(getResultNativeContext()));
        }

        @Override
        public final String toString() {
            // Returns a constant label only; recognized fields are not included.
            return "Switzerland Passport Recognizer";
        }

        public static native void nativeDeserialize(long nativeContext, byte[] input);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);
        
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);
        
        /**
         * These image getters return native handles as long values, in contrast to the encoded
         * getters above, which return byte arrays.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);
        
        public static native long faceImageNativeGet(long nativeContext);
        /**
         * Surname.
         */
        public static native String surnameNativeGet(long nativeContext);
        /**
         * Given name.
         */
        public static native String givenNameNativeGet(long nativeContext);
        /**
         * Passport number.
         */
        public static native String passportNumberNativeGet(long nativeContext);
        /**
         * Sex.
         */
        public static native String sexNativeGet(long nativeContext);
        /**
         * Date of issue.
         */
        public static native DateResult dateOfIssueNativeGet(long nativeContext);
        /**
         * Date of expiry.
         */
        public static native DateResult dateOfExpiryNativeGet(long nativeContext);
        /**
         * Date of birth
         */
        public static native DateResult dateOfBirthNativeGet(long nativeContext);
        /**
         * Height
         */
        public static native String heightNativeGet(long nativeContext);
        /**
         * Place of Origin
         */
        public static native String placeOfOriginNativeGet(long nativeContext);
        /**
         * Authority that issued this document
         */
        public static native String authorityNativeGet(long nativeContext);
        /**
         * MRZ result.
         */
        public static native long mrzResultNativeGet(long nativeContext);
    }
}
