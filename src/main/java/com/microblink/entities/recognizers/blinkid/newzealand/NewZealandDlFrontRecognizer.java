/*
 * Wraps a native recognizer for the front of a New Zealand driver's licence card, whose settings
 * and results live in native memory behind long handles. Each recognizer owns a native context,
 * and its Result is bound to a result context taken from that recognizer context, so the two are
 * created together. Every setting and field is read or written by a static native method that is
 * given the handle, and the Java side keeps no copy of those values. Cloning, parcel restoring and
 * CREATOR each allocate a new native context, and release frees the one that is passed in.
 */
package com.microblink.entities.recognizers.blinkid.newzealand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

import com.microblink.nativeload.NativeLibraryLoader;
import com.microblink.entities.recognizers.mixin.AuthorityResultHolder;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.ExpiryResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.PlaceResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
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

/**
 * Newzealand dl front recognizer.
 */
public final class NewZealandDlFrontRecognizer extends Recognizer<NewZealandDlFrontRecognizer, NewZealandDlFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer
{

    static {
        // Class initialization runs before any constructor or static native method of this class,
        // so the library is loaded before the first native call binds.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Create an empty instance of {@link NewZealandDlFrontRecognizer}.
     */
    public NewZealandDlFrontRecognizer() {
        // The handle returned by nativeConstruct is owned by this instance from here on and is
        // later handed back to release.
        this(nativeConstruct()); // call native method
    }

    public NewZealandDlFrontRecognizer(long recognizerNativeContext) {
        // The Result gets no native object of its own; it wraps the result context derived from
        // this recognizer context, so both must come from the same valid handle.
        super(recognizerNativeContext, new NewZealandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(recognizerNativeContext)));
    }

    @Override
    public void release(long nativeContext) {
        // Frees the given native context; no method of this class may use that handle afterwards.
        nativeDestruct(nativeContext);
    }

    @Override
    public NewZealandDlFrontRecognizer clone() {
        // native method is allocating new context
        return new NewZealandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void deserialize(@NonNull byte[] stream) {
        // Overwrites the state of the existing native context in place; no new context is
        // allocated.
        nativeDeserialize(getNativeContext(), stream);
    }

    @Nullable
    @Override
    public byte[] serialize() {
        // Marked nullable, so callers must handle a null byte array from the native side.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void consumeResult(@NonNull NewZealandDlFrontRecognizer recognizer) {
        // Skips self-consumption, where source and target would be the same native context; for
        // example a.consumeResult(a) does nothing.
        if (this != recognizer) {
            NewZealandDlFrontRecognizer.Result other = recognizer.getRecognizerResult();
            // The other recognizer's Result context is passed, not its recognizer context, and it
            // is merged into this recognizer's native state.
            nativeConsumeResult(getNativeContext(), other.getResultNativeContext());
        }
    }

    /**
     * <p>
     * If set to <code>true</code>, full document image will be returned in {@link Result#getFullDocumentImage()}
     * </p>
     *
     * @param returnFullDocumentImage
     * Set to <code>true</code> if you want full document image to be returned
     */
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // No Java field caches this flag, so the value can be read back only through
        // returnFullDocumentImageNativeGet.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * <p>Constructor used when restoring the recognizer from a {@link Parcel}.</p>
     */
    public NewZealandDlFrontRecognizer(Parcel in, long recognizerNativeContext) {
        // The caller supplies a freshly built native context, and the superclass receives the
        // parcel to restore state from it.
        super(recognizerNativeContext, new NewZealandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(recognizerNativeContext)), in);
    }

    public static final Parcelable.Creator<NewZealandDlFrontRecognizer> CREATOR = new Parcelable.Creator<NewZealandDlFrontRecognizer>() {
        @Override
        public NewZealandDlFrontRecognizer createFromParcel(Parcel in) {
            // Each parcel read allocates a new, independent native context before restoring into
            // it.
            return new NewZealandDlFrontRecognizer(in, createNativeContext());
        }

        @Override
        public NewZealandDlFrontRecognizer[] newArray(int size) {
            return new NewZealandDlFrontRecognizer[size];
        }
    };

    public static long createNativeContext() {
        // Returns a new unowned handle; whoever receives it is responsible for passing it to a
        // constructor or freeing it.
        return nativeConstruct();
    }

    /**
     * Represents the result of
     * New Zealand Dl Front recognition.
     *
     * @see NewZealandDlFrontRecognizer
     */
    public static final class Result extends Recognizer.Result<NewZealandDlFrontRecognizer.Result> implements ExpiryResultHolder, DateResultHolder, PlaceResultHolder, AuthorityResultHolder, RecognitionResultApi, NameResultHolder {
        /**
         * Inside Result the unqualified nativeConstruct resolves to Result.nativeConstruct, so a
         * parcelled result gets its own result context rather than one derived from a recognizer.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            // Wraps the handle as given and performs no native call here.
            super(nativeContext);
        }

        /**
         * Get the full document image.
         *
         * @return full document image, or <code>null</code> if it is not available
         */
        public
        @Nullable
        Image getFullDocumentImage() {
            long nativeImage = fullDocumentImageNativeGet( getResultNativeContext());
            // A zero handle means no image is available, so the method returns null; any nonzero
            // handle is turned into an Image.
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getLicenseNumber() {
            // The non-null contract rests on the native getter, because the string is passed
            // through unchanged.
            return licenseNumberNativeGet( getResultNativeContext());
        }

        @Override
        public void release(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Copies into a new native result context, so the clone no longer follows later
            // changes to this recognizer.
            return new Result(nativeCopy(getResultNativeContext()));
        }

        @Override
        public void deserialize(@NonNull byte[] stream) {
            nativeDeserialize(getResultNativeContext(), stream);
        }

        @Nullable
        @Override
        public byte[] serialize() {
            return nativeSerialize(getResultNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label and does not include any field values.
            return "New Zealand Dl Front Recognizer";
        }

        /**
         * Most fields are exposed only as static natives keyed by the result context; in this
         * class only the licence number and the full document image have instance accessors.
         */
        public static native String surnameNativeGet(long nativeContext);
        public static native String firstNamesNativeGet(long nativeContext);
        public static native String addressNativeGet(long nativeContext);
        public static native String licenseNumberNativeGet(long nativeContext);
        public static native String cardVersionNativeGet(long nativeContext);
        public static native boolean donorIndicatorNativeGet(long nativeContext);
        public static native DateResult dateOfBirthNativeGet(long nativeContext);
        public static native DateResult dateOfIssueNativeGet(long nativeContext);
        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Image getters return long handles and their encoded variants return byte arrays;
         * getFullDocumentImage shows how a handle is checked for zero before use.
         */
        public static native long signatureImageNativeGet(long nativeContext);
        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        public static native long faceImageNativeGet(long nativeContext);
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);
        public static native long fullDocumentImageNativeGet(long nativeContext);
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * These lifecycle natives act on result contexts and are separate from the
         * recognizer-level natives of the same names below.
         */
        public static native long nativeConstruct();
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native byte[] nativeSerialize(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] stream);

    }

    /**
     * Recognizer-context lifecycle natives used by the constructors, clone, release, serialization
     * and consumeResult above.
     */
    public static native long nativeConstruct();
    public static native long nativeCopy(long nativeContext);
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    public static native void nativeDestruct(long nativeContext);
    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] serialization);

    /**
     * Each setting is a set/get pair on the recognizer context; only the full document image flag
     * has a Java setter in this class.
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int dpi);
    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    public static native int faceImageDpiNativeGet(long nativeContext);


    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * The extension factors are passed as a float array, one value per element.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Field extraction toggles, again one set/get pair per field.
     */
    public static native void extractFirstNamesNativeSet(long nativeContext, boolean extractFirstNames);
    public static native boolean extractFirstNamesNativeGet(long nativeContext);

    public static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    public static native boolean extractSurnameNativeGet(long nativeContext);

    public static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);
    public static native boolean extractAddressNativeGet(long nativeContext);

    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    public static native boolean extractDateOfBirthNativeGet(long nativeContext);

    public static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);
    public static native boolean extractDateOfIssueNativeGet(long nativeContext);

    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    public static native void extractDonorIndicatorNativeSet(long nativeContext, boolean extractDonorIndicator);
    public static native boolean extractDonorIndicatorNativeGet(long nativeContext);

}
