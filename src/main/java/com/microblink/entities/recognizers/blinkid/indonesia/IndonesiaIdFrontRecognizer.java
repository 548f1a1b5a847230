/*
 * Binds a native recognizer for the front of an Indonesian identity card to Java. The recognizer
 * holds a native context handle, and its nested Result wraps the result context derived from that
 * handle. Settings cover glare detection, face, full-document and signature images, and per-field
 * extraction flags; each one is a static native Get/Set pair taking the recognizer handle. Result
 * getters read names, dates, a permanent-expiry flag, address parts and personal details from the
 * result handle. Copying, serializing and destroying map one to one onto native calls, while
 * unparceling allocates a fresh handle first.
 */
package com.microblink.entities.recognizers.blinkid.indonesia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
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
import com.microblink.entities.recognizers.mixin.EncodedFaceImageResultHolder;
import com.microblink.entities.recognizers.mixin.LicenseResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.TextResultHolder;
import com.microblink.nativeload.NativeLibraryLoader;

public final class IndonesiaIdFrontRecognizer extends Recognizer<IndonesiaIdFrontRecognizer, IndonesiaIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {
    public static final Parcelable.Creator<IndonesiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<IndonesiaIdFrontRecognizer>() {
        @Override
        public final IndonesiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer context is created before construction, and the superclass
            // receives both that context and the parcel, so no existing handle is reused when
            // unparceling.
            return new IndonesiaIdFrontRecognizer(parcel, IndonesiaIdFrontRecognizer.newNativeHandle());
        }

        @Override
        public final IndonesiaIdFrontRecognizer[] newArray(int size) {
            return new IndonesiaIdFrontRecognizer[size];
        }
    };

    /**
     * Holds only the native result handle; all recognized values, including the signature image,
     * stay in native memory and are fetched by the static getters.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResultHolder, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // The wrapper is built around a newly allocated native result first, because
                // readFromParcel is an instance call that needs an object to run on.
                Result result = new Result(Result.newNativeHandle());
                result.readFromParcel(parcel);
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

        /**
         * Used by CREATOR to get a result context that no recognizer owns.
         */
        public static long newNativeHandle() {
            return nativeConstruct();
        }

        @Override
        public final Result clone() {
            // The clone wraps the handle produced by nativeCopy, not the handle of this Result.
            return new Result(nativeCopy(getNativeResultContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            // Deserializes into the current native result; the Java object and its handle do not
            // change.
            nativeDeserialize(getNativeResultContext(), data);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // The native serializer may return null, so callers must check before using the bytes.
            return nativeSerialize(getNativeResultContext());
        }

        @Override
        public final String toString() {
            return "Indonesia Id Front Recognizer";
        }

        /**
         * Lifecycle primitives for a result context; the raw long handle is passed through with no
         * zero check on the Java side.
         */
        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Encoded face, full-document and signature images come back as byte arrays.
         */
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Unlike the encoded getters above, these return each image as a long native handle rather
         * than Java bytes.
         */
        public static native long faceImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        // Fields
        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Expiry comes from two separate native calls: this boolean and the DateResult above, so a
         * caller checking expiry should read both.
         */
        public static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        /**
         * String getters return whatever native code holds for the given result context.
         */
        public static native String nameNativeGet(long nativeContext);

        // Result fields
        public static native String addressNativeGet(long nativeContext);

        /**
         * Address and personal-detail fields, each read as a String from the result context passed
         * in.
         */
        public static native String bloodTypeNativeGet(long nativeContext);

        public static native String citizenshipNativeGet(long nativeContext);

        public static native String cityNativeGet(long nativeContext);

        public static native String districtNativeGet(long nativeContext);

        public static native String kelDesaNativeGet(long nativeContext);

        public static native String maritalStatusNativeGet(long nativeContext);

        public static native String occupationNativeGet(long nativeContext);

        public static native String placeOfBirthNativeGet(long nativeContext);

        public static native String provinceNativeGet(long nativeContext);

        public static native String religionNativeGet(long nativeContext);

        public static native String rtNativeGet(long nativeContext);

        public static native String rwNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);
    }

    public static native long nativeConstruct();

    /**
     * Invoked only by consumeResult, which passes this recognizer's handle and the other
     * recognizer's result handle.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    // General settings
    public static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Settings are read and written straight through to the native recognizer context, with no
     * Java-side copy to fall out of sync.
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    // Face Image
    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    // Full Document Image
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * The float array goes to native code unchecked; Java validates neither its length nor its
     * values.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    // Signature Image
    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * Signature image settings mirror the face-image group: an encode flag, an integer DPI and a
     * return flag.
     */
    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    // Result Fields
    public static native boolean extractAddressNativeGet(long nativeContext);

    /**
     * One Get/Set pair per extractable field, each acting on the recognizer context rather than on
     * the result.
     */
    public static native void extractAddressNativeSet(long nativeContext, boolean value);

    public static native boolean extractBloodTypeNativeGet(long nativeContext);

    public static native void extractBloodTypeNativeSet(long nativeContext, boolean value);

    public static native boolean extractCitizenshipNativeGet(long nativeContext);

    public static native void extractCitizenshipNativeSet(long nativeContext, boolean value);

    public static native boolean extractCityNativeGet(long nativeContext);

    public static native void extractCityNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    public static native boolean extractDistrictNativeGet(long nativeContext);

    public static native void extractDistrictNativeSet(long nativeContext, boolean value);

    public static native boolean extractKelDesaNativeGet(long nativeContext);

    public static native void extractKelDesaNativeSet(long nativeContext, boolean value);

    public static native boolean extractMaritalStatusNativeGet(long nativeContext);

    public static native void extractMaritalStatusNativeSet(long nativeContext, boolean value);

    public static native boolean extractNameNativeGet(long nativeContext);

    public static native void extractNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractOccupationNativeGet(long nativeContext);

    public static native void extractOccupationNativeSet(long nativeContext, boolean value);

    public static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    public static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean value);

    public static native boolean extractReligionNativeGet(long nativeContext);

    public static native void extractReligionNativeSet(long nativeContext, boolean value);

    public static native boolean extractRtNativeGet(long nativeContext);

    public static native void extractRtNativeSet(long nativeContext, boolean value);

    public static native boolean extractRwNativeGet(long nativeContext);

    public static native void extractRwNativeSet(long nativeContext, boolean value);

    /**
     * Allocates a native recognizer and delegates to the handle constructor.
     */
    public IndonesiaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    public IndonesiaIdFrontRecognizer(long nativeContext) {
        // The Result is bound to the result context that Entity.nativeGetNativeResultContext
        // returns for this recognizer context, so the two Java objects share one native source.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public IndonesiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Parcel variant of the handle constructor; CREATOR calls it with a newly allocated
        // context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static long newNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public final void consumeResult(@NonNull IndonesiaIdFrontRecognizer indonesiaIdFrontRecognizer) {
        // When the argument is this same object, no native call is made, so a recognizer never
        // passes its own result context back into itself.
        if (this != indonesiaIdFrontRecognizer) {
            // Example: x.consumeResult(y) sends x's recognizer context and y.getResult()'s result
            // context to nativeConsumeResult; x.consumeResult(x) skips the call entirely.
            nativeConsumeResult(getNativeContext(), indonesiaIdFrontRecognizer.getResult().getNativeResultContext());
        }
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Loads the bytes into the existing recognizer context without allocating a new handle.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final IndonesiaIdFrontRecognizer clone() {
        // The copied native context goes through the handle constructor, so the clone builds its
        // own Result from the copy's result context.
        return new IndonesiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long nativeContext) {
        // Acts on the handle given as the argument, not on getNativeContext().
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Serializes the current recognizer context; the result is nullable.
        return nativeSerialize(getNativeContext());
    }

    static {
        // Loads the native library when this class initializes, ahead of any constructor or static
        // native call on it.
        NativeLibraryLoader.load();
    }
}
