/*
 * Wraps a native recognizer, held as a long handle, so Java code can configure it, copy it, send
 * it through a Parcel, turn it into bytes, and read the fields it extracted. The static block
 * loads the native library before the Parcel creator is set up. Every constructor ends in the base
 * constructor, which receives a handle and a Result built on the result context looked up from
 * that same handle. Settings and result fields are reached only through static native Get/Set
 * methods keyed by a handle, and the class declares no instance fields of its own.
 */
package com.microblink.entities.recognizers.blinkid.ireland;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.ImageCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SexFieldCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.PlaceCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.LicenseResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.TextResultHolder;
import com.microblink.nativeload.NativeLibraryLoader;

public final class IrelandDlFrontRecognizer extends Recognizer<IrelandDlFrontRecognizer, IrelandDlFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {
    /**
     * Assigned in the static block after the library load, because createFromParcel calls the
     * native construct() and needs the library in place first.
     */
    public static final Parcelable.Creator<IrelandDlFrontRecognizer> CREATOR;

    static {
        // The native library must be available before any native call.
        NativeLibraryLoader.ensureLoaded();
        // Restoring from a Parcel first allocates a fresh native recognizer, then lets the base
        // constructor read the parcel into that new object.
        CREATOR = new Parcelable.Creator<IrelandDlFrontRecognizer>() {
            @Override
            public final IrelandDlFrontRecognizer createFromParcel(Parcel parcel) {
                // The (byte) 0 only picks the three-argument overload, which forwards to the
                // two-argument Parcel constructor.
                return new IrelandDlFrontRecognizer(parcel, construct(), (byte) 0);
            }

            @Override
            public final IrelandDlFrontRecognizer[] newArray(int size) {
                return new IrelandDlFrontRecognizer[size];
            }
        };
    }

    // The byte parameter only distinguishes this constructor; it is ignored.
    public IrelandDlFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        this(parcel, nativeContext);
    }

    /**
     * Returns a newly allocated native handle; nothing frees it until it is handed to a
     * constructor and later destructed.
     */
    public static long construct() {
        return nativeConstruct();
    }

    /**
     * Allocates a new native recognizer and passes its handle on, so every default-built instance
     * has its own native object.
     */
    public IrelandDlFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Writes the flag straight into the native settings; Result.getFullDocumentImage later reads
     * whatever image handle the native side reports.
     */
    public final void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Returns the native byte form, which may be null; deserialize accepts these bytes back
        // into an existing native object.
        return nativeSerialize(getNativeContext());
    }

    /**
     * The Result does not allocate its own native object here: it wraps the result context looked
     * up from this recognizer's handle.
     */
    public IrelandDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the handle given as the argument; that handle must not be used after this call.
        nativeDestruct(nativeContext);
    }

    @Override
    public final IrelandDlFrontRecognizer clone() {
        // nativeCopy yields a second, independent handle, and the copy's Result is looked up from
        // that new handle, not shared with this one.
        return new IrelandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    public IrelandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same as the one-argument constructor, but the base class also gets the parcel so it can
        // restore state into the new native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Overwrites the settings of the existing native object in place instead of creating a new
        // one.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void consumeResult(@NonNull IrelandDlFrontRecognizer irelandDlFrontRecognizer) {
        // Passing this recognizer to itself is a no-op; otherwise the other recognizer's result
        // handle is handed to the native side against this handle.
        if (this != irelandDlFrontRecognizer) {
            nativeConsumeResult(getNativeContext(), irelandDlFrontRecognizer.getResult().getNativeContext());
        }
    }

    /**
     * Each setting is a pair of static natives, a Get and a Set taking the recognizer handle, so
     * every read and write goes straight to native state.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    public static native boolean extractAddressNativeGet(long nativeContext);

    public static native void extractAddressNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfBirthNativeGet(long nativeContext);

    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfIssueNativeGet(long nativeContext);

    public static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    public static native boolean extractFirstNameNativeGet(long nativeContext);

    public static native void extractFirstNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractIssuedByNativeGet(long nativeContext);

    public static native void extractIssuedByNativeSet(long nativeContext, boolean value);

    public static native boolean extractLicenceCategoriesNativeGet(long nativeContext);

    public static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean value);

    public static native boolean extractLicenceNumberNativeGet(long nativeContext);

    public static native void extractLicenceNumberNativeSet(long nativeContext, boolean value);

    public static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    public static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean value);

    public static native boolean extractSurnameNativeGet(long nativeContext);

    public static native void extractSurnameNativeSet(long nativeContext, boolean value);

    /**
     * Image resolution settings are plain ints, with no range check on the Java side.
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Extension factors cross the boundary as a float array in both directions.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Lifecycle natives: nativeConstruct and nativeCopy each return a new handle, and
     * nativeDestruct releases one.
     */
    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int value);

    /**
     * Holds the extracted fields of one recognition, read lazily from a native result handle
     * through static natives; it keeps no copies in Java.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {
        /**
         * This creator builds a standalone Result backed by its own freshly constructed native
         * result, not one tied to a recognizer.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // Inside Result, the unqualified construct() resolves to Result.construct, which
                // allocates a native result, not a recognizer.
                Result result = new Result(construct());
                Result.readFromParcel(result, parcel);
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
         * Delegates to the base class, which fills the already-constructed native result from the
         * parcel.
         */
        public static void readFromParcel(Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        public static long construct() {
            return nativeConstruct();
        }

        @Nullable
        public final Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means no image is available, so null is returned; for example, a
            // native value of 0 skips ImageBuilder entirely.
            if (fullDocumentImageNativeGet != 0) {
                // The new Image is built from the native handle together with this Result as an
                // argument.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        @NonNull
        public final String getLicenceNumber() {
            // Annotated NonNull, so callers skip null checks and rely on the native getter to
            // return a string.
            return licenceNumberNativeGet(getNativeContext());
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the given native result handle; the Result must not read fields after this.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // Copies the native result, so the clone and the original can be destroyed
            // independently.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Field getters return strings, DateResult objects, encoded images as byte arrays, and raw
         * images as long handles.
         */
        public static native String addressNativeGet(long nativeContext);

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        public static native String driverNumberNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Face and signature images come back as long handles of the same kind
         * getFullDocumentImage tests against zero.
         */
        public static native long faceImageNativeGet(long nativeContext);

        public static native String firstNameNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String issuedByNativeGet(long nativeContext);

        public static native String licenceCategoriesNativeGet(long nativeContext);

        public static native String licenceNumberNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String placeOfBirthNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native String surnameNativeGet(long nativeContext);

        @Override
        public final String toString() {
            // Returns a fixed label and includes none of the extracted field values.
            return "Ireland Dl Front Recognizer";
        }
    }
}
