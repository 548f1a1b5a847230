package com.microblink.entities.recognizers.blinkid.malaysia;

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
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

/**
 * The MalaysiaMyTenteraFrontRecognizer class recognizes the front side of Malaysian My Tentera cards. Using it will allow
 * you to scan Malaysian My Tentera documents and extract information from front side of documents.
 * <p>
 * From this recognizer, you can extract following fields: Army Number, Sex, Religion, Full Name, Full Address, NRIC number,
 * City, Street, Zipcode, Owner State, date of birth.
 * <p>
 * Recognizer can also extract following images: Face image (printed in base document)
 */
public final class MalaysiaMyTenteraFrontRecognizer
        extends Recognizer<MalaysiaMyTenteraFrontRecognizer, MalaysiaMyTenteraFrontRecognizer.Result>
        implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {

    /**
     * Assigned in the static block only after the native library is loaded, because restoring a
     * recognizer from a parcel calls into native code at once.
     */
    public static final Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer> CREATOR;

    static {
        // Runs once when the class is initialised and before CREATOR is set, so the library is in
        // place before the first native call made by this class or by Result.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer>() {
            @Override
            public final MalaysiaMyTenteraFrontRecognizer createFromParcel(Parcel parcel) {
                // A fresh native context is made first and the superclass then reads the parcel
                // into it. The byte value 0 has no meaning; it only selects the three-argument
                // constructor.
                return new MalaysiaMyTenteraFrontRecognizer(parcel, MalaysiaMyTenteraFrontRecognizer.createNativeContext(), (byte) 0);
            }

            @Override
            public final MalaysiaMyTenteraFrontRecognizer[] newArray(int size) {
                // Android expects an array of exactly the requested length with every entry null;
                // the caller fills the entries.
                return new MalaysiaMyTenteraFrontRecognizer[size];
            }
        };
    }

    /**
     * Creates new instance of this class
     */
    @SuppressWarnings("unused")
    public MalaysiaMyTenteraFrontRecognizer() {
        // Every instance built this way gets its own new native context.
        this(nativeConstruct());
    }

    /**
     * Creates new MalaysiaMyTenteraFrontRecognizer instance with native context pointing
     * to provided pointer.
     * @param nativeContext - native context for new instance
     */
    public MalaysiaMyTenteraFrontRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this recognizer's native context, so
        // recognizer and result point into the same native object rather than two separate ones.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used by the parcel creator; the byte argument only tells this constructor apart.
     */
    public MalaysiaMyTenteraFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        // Delegates unchanged; the marker is not used.
        this(parcel, nativeContext);
    }

    /**
     * Creates new MalaysiaMyTenteraFrontRecognizer instance restored from the given parcel.
     */
    public MalaysiaMyTenteraFrontRecognizer(Parcel parcel, long nativeContext) {
        // Pairs recognizer and result the same way as the single-argument constructor, and the
        // superclass then restores the settings from the parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Used by CREATOR. Each call returns a new, separate native context for the instance being
     * restored.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    @Override
    public final void destroyNative(long nativeContext) {
        // Frees the context passed in, not getNativeContext(), so the base class decides which
        // context is released and when.
        nativeDestruct(nativeContext);
    }

    @Override
    public final MalaysiaMyTenteraFrontRecognizer clone() {
        // The copy is a new native context, and the clone gets its own Result wrapping that copy's
        // result context instead of sharing this instance's one.
        return new MalaysiaMyTenteraFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // May return null, as the annotation allows, so check before storing or sending the bytes.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(@NonNull final byte[] serializedSettings) {
        // Reads into the existing native context instead of building a new instance.
        nativeDeserialize(getNativeContext(), serializedSettings);
    }

    @Override
    public final void consumeResult(@NonNull MalaysiaMyTenteraFrontRecognizer other) {
        // Skipped when other is this instance, so a recognizer is never asked to consume its own
        // result context.
        if (this != other) {
            // Passes the other recognizer's result context, not its recognizer context.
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
     * Returns whether full name and address will be extracted.
     *
     * @return true if full name and address will be extracted
     */
    public static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    /**
     * Sets whether full name and address extraction is active.
     *
     * @param extractFullNameAndAddress If set to true, full name and address extraction is active
     */
    public static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean extractFullNameAndAddress);

    /**
     * Returns whether religion info will be extracted.
     *
     * @return true if religion info will be extracted
     */
    public static native boolean extractReligionNativeGet(long nativeContext);

    /**
     * Sets whether religion info extraction is active.
     *
     * @param extractReligion If set to true, religion info extraction is active
     */
    public static native void extractReligionNativeSet(long nativeContext, boolean extractReligion);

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
     * Meta information for {@link MalaysiaMyTenteraFrontRecognizer}. See {@link Recognizer.Result}.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

        /**
         * Restoring a Result needs no recognizer: a standalone native result is created and then
         * read from the parcel.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel in) {
                // The native handle is made before the parcel is read, so the restored data has an
                // object to go into.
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
         * Constructs new MalaysiaMyTenteraFrontRecognizer.Result with native context pointing to provided pointer.
         * @param nativeContext - native context for new instance
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static void restoreFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public static long createNativeHandle() {
            // Returns a result context that comes from no recognizer; CREATOR uses it when
            // restoring from a parcel.
            return nativeConstruct();
        }

        @Override
        public final Result clone() {
            // The clone wraps a new native copy rather than sharing this result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Details of this result
         * @return details of this result
         */
        @Override
        public final String toString() {
            // Returns a fixed label, not any of the extracted field values.
            return "Malaysia My Tentera Front Recognizer";
        }

        @Override
        public final void deserialize(@NonNull byte[] serializedSideResult) {
            nativeDeserialize(getNativeContext(), serializedSideResult);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destroyNative(long nativeContext) {
            // As on the recognizer, frees the context handed in by the base class.
            nativeDestruct(nativeContext);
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
         * Images come back as native handles in a long, not as pixel data; the byte-array forms
         * come from the encoded getters below.
         */
        public static native long faceImageNativeGet(long nativeContext);

        /**
         * Malaysian My Tentera Result native getters.
         */

        public static native String fullAddressNativeGet(long nativeContext);

        /**
         * Date of birth comes back as a DateResult object, while the other text fields here are
         * plain strings.
         */
        public static native DateResult birthDateNativeGet(long nativeContext);

        public static native String armyNumberNativeGet(long nativeContext);

        public static native String nricNativeGet(long nativeContext);

        public static native String ownerStateNativeGet(long nativeContext);

        public static native String religionNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String streetNativeGet(long nativeContext);

        public static native String zipcodeNativeGet(long nativeContext);

        public static native String cityNativeGet(long nativeContext);

        public static native String fullNameNativeGet(long nativeContext);

        /**
         * Encoded document and face images are returned as byte arrays, unlike the
         * handle-returning image getters above.
         */
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);
    }
}
