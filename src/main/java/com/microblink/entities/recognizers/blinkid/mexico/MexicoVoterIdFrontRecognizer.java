package com.microblink.entities.recognizers.blinkid.mexico;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.nativeload.NativeLibraryLoader;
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
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SexFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

/**
 * The Mexico Voter ID recognizer recognizes front side of Mexico Voter ID.
 */
public final class MexicoVoterIdFrontRecognizer
        extends Recognizer<MexicoVoterIdFrontRecognizer, MexicoVoterIdFrontRecognizer.Result>
        implements
        RecognizerCallbacks,
        RecognizerSettingsApi,
        ImageCallbacks,
        DateFieldCallbacks,
        SettingsExtensionApi,
        SexFieldCallbacks,
        ExpiryCallbacks,
        AuthorityCallbacks,
        PlaceCallbacks,
        MrzCallbacks,
        SerializableRecognizer {

    /**
     * Set in the static block only after the native library is loaded, since creating an instance
     * from a parcel makes a native call right away.
     */
    public static final Parcelable.Creator<MexicoVoterIdFrontRecognizer> CREATOR;

    static {
        // Runs once at class initialisation and before CREATOR is assigned, so every native method
        // of this class and of Result can be called safely from the first use on.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<MexicoVoterIdFrontRecognizer>() {
            @Override
            public final MexicoVoterIdFrontRecognizer createFromParcel(Parcel parcel) {
                // A new native context is created before the superclass reads the parcel into it.
                // The byte 0 carries no value; it only picks the three-argument constructor.
                return new MexicoVoterIdFrontRecognizer(parcel, MexicoVoterIdFrontRecognizer.createNativeContext(), (byte) 0);
            }

            @Override
            public final MexicoVoterIdFrontRecognizer[] newArray(int size) {
                // Must return an array of exactly the requested length with null entries; the
                // caller fills it.
                return new MexicoVoterIdFrontRecognizer[size];
            }
        };
    }

    /**
     * Creates new instance of this class
     */
    @SuppressWarnings("unused")
    public MexicoVoterIdFrontRecognizer() {
        // Each instance made this way owns a freshly created native context.
        this(nativeConstruct());
    }

    /**
     * Creates new MexicoVoterIdFrontRecognizer instance with native context pointing to provided pointer.
     * @param nativeContext - native context for new instance
     */
    public MexicoVoterIdFrontRecognizer(long nativeContext) {
        // The Result is built on the result context taken from this recognizer's native context,
        // so both objects refer to the same native recognizer rather than to a separate result.
        super(nativeContext, new MexicoVoterIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used by the parcel creator; the byte argument only tells this constructor apart.
     */
    public MexicoVoterIdFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        // Delegates unchanged; the marker is ignored.
        this(parcel, nativeContext);
    }

    /**
     * Creates new MexicoVoterIdFrontRecognizer instance restored from the given parcel.
     */
    public MexicoVoterIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same recognizer and result pairing as the single-argument constructor, with the
        // superclass then restoring settings from the parcel.
        super(nativeContext, new MexicoVoterIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static long createNativeContext() {
        // Called by CREATOR. Each call yields a separate native context for the restored instance.
        return nativeConstruct();
    }

    @Override
    public final void destroyNative(long nativeContext) {
        // Frees the context given as argument rather than getNativeContext(), leaving the choice
        // of context and timing to the base class.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Can return null, as the annotation allows, so check the result before using the bytes.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(@NonNull final byte[] serializedSettings) {
        // Reads the bytes into the existing native context; no new instance or result is created.
        nativeDeserialize(getNativeContext(), serializedSettings);
    }

    @Override
    public final MexicoVoterIdFrontRecognizer clone() {
        // nativeCopy yields a new native context, and the clone gets a Result wrapping that copy's
        // result context, so the two instances share no native state through this constructor.
        return new MexicoVoterIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResult(@NonNull MexicoVoterIdFrontRecognizer other) {
        // Skipped when other is this instance, so a recognizer never consumes its own result
        // context.
        if (this != other) {
            // Hands over the other recognizer's result context, not its recognizer context.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Native constructor.
     * @return native context pointer.
     */
    public static native long nativeConstruct();

    /**
     * Native copy, used for creating clone of provided instance
     * @return native context pointer.
     */
    public static native long nativeCopy(long nativeContext);

    /**
     * Native destructor.
     */
    public static native void nativeDestruct(long nativeContext);

    /**
     * Native object deserialization.
     *
     * @param bytes serialized settings.
     */
    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    /**
     * Native object serialization.
     *
     * @return serialized native object.
     */
    public static native byte[] nativeSerialize(long nativeContext);


    /**
     * Native object consume result.
     *
     * @param nativeResultContext pointer to native result context.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    /**
     * Extract full name native getter.
     *
     * @return true if full name should be extracted, false otherwise.
     */
    public static native boolean extractFullNameNativeGet(long nativeContext);

    /**
     * Extract full name native setter.
     *
     * @param extractFullName - set true if full name should be extracted, false otherwise.
     */
    public static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

    /**
     * Extract address native getter.
     *
     * @return true if address should be extracted, false otherwise.
     */
    public static native boolean extractAddressNativeGet(long nativeContext);

    /**
     * Extract address native setter.
     *
     * @param extractAddress - set true if address should be extracted, false otherwise.
     */
    public static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    /**
     * Extract curp native getter.
     *
     * @return true if curp should be extracted, false otherwise.
     */
    public static native boolean extractCurpNativeGet(long nativeContext);

    /**
     * Extract curp native setter.
     *
     * @param extractCurp - set true if curp should be extracted, false otherwise.
     */
    public static native void extractCurpNativeSet(long nativeContext, boolean extractCurp);

    /**
     * Set whether images from documents should be returned.
     *
     * @param returnFullDocumentImage true if images from documents should be returned
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * @return whether image from document should be returned
     */
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Set whether images from documents should be encoded.
     *
     * @param encodeFullDocumentImage true if images from documents should be encoded
     */
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * @return whether image from document should be encoded
     */
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Set document image extension factors.
     *
     * @param factors extension factors - an array of 4 floats that provide extensions of
     * document image in each direction of image coordinate system as follows:
     * <ol>
     * <li>The first value represents the left side and specifies extensions as positive or
     * negative presentation of the document width</li>
     * <li>The second value represents the top side and specifies extensions as positive or
     * negative presentation of the document height</li>
     * <li>The third value represents the right side and specifies extensions as positive or
     * negative presentation of the document width</li>
     * <li>The fourth value represents the bottom side and specifies extensions as positive or
     * negative presentation of the document height</li>
     * </ol>
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * @return extension factors used for extending document image in every direction
     * of image coordinate system (left, top, right, bottom).
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Set DPI to be used when exporting images from documents.
     *
     * @param fullDocumentImageDpi DPI to be used when exporting images from documents
     */
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * @return DPI to be used when exporting images from documents
     */
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Set whether face images from documents should be returned.
     *
     * @param returnFaceImage true if face images from documents should be returned
     */
    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    /**
     * @return whether face image should be returned
     */
    public static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Set whether face images from documents should be encoded.
     *
     * @param encodeFaceImage true if face images from documents should be encoded
     */
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    /**
     * @return whether face image should be encoded
     */
    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Set whether signature images from documents should be returned.
     *
     * @param returnSignatureImage true if signature images from documents should be returned
     */
    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    /**
     * @return whether signature image should be returned
     */
    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    /**
     * Set whether signature images from documents should be encoded.
     *
     * @param encodeSignatureImage true if signature images from documents should be encoded
     */
    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    /**
     * @return whether signature image should be encoded
     */
    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * Set DPI used when exporting face images.
     *
     * @param faceImageDpi DPI to be used when exporting face images
     */
    public static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    /**
     * @return DPI used when exporting face images
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    /**
     * Set DPI used when exporting signature images.
     *
     * @param signatureImageDpi DPI to be used when exporting signature images
     */
    public static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    /**
     * @return DPI used when exporting signature images
     */
    public static native int signatureImageDpiNativeGet(long nativeContext);

    /**
     * Returns whether glare should be detected
     *
     * @return true if glare should be detected
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Set whether glare should be detected
     *
     * @param detectGlare If set to true, glare is detected
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Holds the native result context for MexicoVoterIdFrontRecognizer. Every field and image
     * getter below is a static native method that takes that context explicitly.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {

        /**
         * Restoring a Result needs no recognizer: a standalone native result is created and the
         * parcel is then read into it.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel in) {
                // The handle must exist before readFromParcel runs, so the restored data has a
                // native object to go into.
                Result r = new Result(createNativeHandle());
                restoreFromParcel(r, in);
                return r;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Constructs new MexicoVoterIdFrontRecognizer.Result with native context pointing to provided pointer.
         * @param nativeContext - native context for new instance
         */
        public Result(long nativeContext) {
            // Takes the context as given; it may come from a recognizer or from
            // createNativeHandle.
            super(nativeContext);
        }

        public static void restoreFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public static long createNativeHandle() {
            // Returns a result context that comes from no recognizer, used by CREATOR when
            // restoring from a parcel.
            return nativeConstruct();
        }

        @Override
        public final void deserialize(@NonNull byte[] serializedSideResult) {
            // Reads into the current native context rather than creating a new Result.
            nativeDeserialize(getNativeContext(), serializedSideResult);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            // May return null, as the annotation allows.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destroyNative(long nativeContext) {
            // Frees the context handed in by the base class, matching the recognizer's own
            // destroyNative.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone wraps a new native copy instead of sharing this result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Details of this result
         * @return details of this result
         */
        @Override
        public final String toString() {
            // Returns a fixed label, not any extracted field values.
            return "Mexico Voter Id Front Recognizer";
        }

        /**
         * Native constructor, used for deserialization from parcel.
         * @return native context pointer.
         */
        public static native long nativeConstruct();

        /**
         * Native copy, used for creating clone of provided instance
         * @return native context pointer.
         */
        public static native long nativeCopy(long nativeContext);

        /**
         * Native deserializer.
         * @param bytes - serialized instance
         */
        public static native void nativeDeserialize(long nativeContext, byte[] bytes);

        /**
         * Native serializer.
         * @return serialized instance
         */
        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Native destructor.
         */
        public static native void nativeDestruct(long nativeContext);

        /**
         * Meta information native getters.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Image getters return native handles as long values, not pixel data; the byte-array forms
         * are the encoded getters below.
         */
        public static native long faceImageNativeGet(long nativeContext);

        /**
         * The signature image is returned as a handle in the same way as the face and document
         * images.
         */
        public static native long signatureImageNativeGet(long nativeContext);

        /**
         * Mexico Voter Id Result native getters.
         */
        public static native String fullNameNativeGet(long nativeContext);

        public static native String addressNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String curpNativeGet(long nativeContext);

        public static native String electorKeyNativeGet(long nativeContext);

        /**
         * Encoded document, face and signature images come back as byte arrays, unlike the
         * handle-returning getters above.
         */
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Date of birth is returned as a DateResult, the only field getter here that is not a
         * plain string.
         */
        public static native DateResult dateOfBirthNativeGet (long nativeContext);
    }
}
