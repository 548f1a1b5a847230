/*
 * Exposes a native recognizer, held as a long handle, to Java code that configures it, clones it,
 * sends it through a Parcel, turns it into bytes, and reads its extracted fields. Loading the
 * native library in the static block comes before the Parcel creator exists. All constructors
 * reach the base constructor with a handle plus a Result that wraps the result context looked up
 * from that handle. No instance fields are declared here; every setting and field goes through a
 * static native accessor given a handle.
 */
package com.microblink.entities.recognizers.blinkid.italy;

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

/**
 * Recognizer for extracting Italian driver's license front image data.
 */
public final class ItalyDlFrontRecognizer extends Recognizer<ItalyDlFrontRecognizer, ItalyDlFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {
    /**
     * Set in the static block only after the library load, since restoring from a Parcel calls the
     * native construct().
     */
    public static final Parcelable.Creator<ItalyDlFrontRecognizer> CREATOR;

    static {
        // The native library must be available before any native call.
        NativeLibraryLoader.ensureLoaded();
        // createFromParcel makes a new native recognizer first and then has the base class load
        // the parcel contents into it.
        CREATOR = new Parcelable.Creator<ItalyDlFrontRecognizer>() {
            @Override
            public final ItalyDlFrontRecognizer createFromParcel(Parcel parcel) {
                // The trailing (byte) 0 exists only to select the three-argument overload.
                return new ItalyDlFrontRecognizer(parcel, construct(), (byte) 0);
            }

            @Override
            public final ItalyDlFrontRecognizer[] newArray(int size) {
                return new ItalyDlFrontRecognizer[size];
            }
        };
    }

    // The byte parameter only distinguishes this constructor; it is ignored.
    public ItalyDlFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        this(parcel, nativeContext);
    }

    /**
     * Hands out a new native handle that stays allocated until a constructor takes it and it is
     * later destructed.
     */
    public static long construct() {
        return nativeConstruct();
    }

    /**
     * Construct Italian DL front recognizer.
     */
    public ItalyDlFrontRecognizer() {
        // Every instance built this way gets its own newly allocated native recognizer.
        this(nativeConstruct());
    }

    /**
     * Stores the flag in native settings; Result.getFullDocumentImage later reports null when the
     * native image handle is zero.
     */
    public final void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // May return null; the bytes can be loaded into another instance with deserialize.
        return nativeSerialize(getNativeContext());
    }

    public ItalyDlFrontRecognizer(long nativeContext) {
        // The Result is bound to the result context looked up from this recognizer's handle
        // instead of a separately constructed one.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the handle passed in, which must not be used afterwards.
        nativeDestruct(nativeContext);
    }

    @Override
    public final ItalyDlFrontRecognizer clone() {
        // The copy has its own native handle from nativeCopy, and its Result comes from that
        // handle, so the two instances share no native object.
        return new ItalyDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    public ItalyDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // The base class also receives the parcel and restores saved state into this new native
        // object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Loads the bytes into the current native object in place.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void consumeResult(@NonNull ItalyDlFrontRecognizer italyDlFrontRecognizer) {
        // Consuming from itself does nothing; for any other instance, that instance's result
        // handle is passed to the native side with this handle.
        if (this != italyDlFrontRecognizer) {
            nativeConsumeResult(getNativeContext(), italyDlFrontRecognizer.getResult().getNativeContext());
        }
    }

    /**
     * Settings come as Get/Set pairs of static natives keyed by the recognizer handle, with no
     * value cached in Java.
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

    public static native boolean extractGivenNameNativeGet(long nativeContext);

    public static native void extractGivenNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    public static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean value);

    public static native boolean extractLicenceCategoriesNativeGet(long nativeContext);

    public static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean value);

    public static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    public static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean value);

    public static native boolean extractSurnameNativeGet(long nativeContext);

    public static native void extractSurnameNativeSet(long nativeContext, boolean value);

    /**
     * Image resolutions are ints passed through unchanged, with no range check in Java.
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Extension factors are exchanged as a float array.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * nativeConstruct and nativeCopy return new handles; nativeDestruct releases one.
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
     * Reads the extracted fields of a recognition from a native result handle on each call;
     * nothing is cached in Java.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {
        /**
         * Parcel restore gives this Result its own newly constructed native result, not one tied
         * to a recognizer.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // Within Result, construct() refers to Result.construct, so a native result object
                // is allocated.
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
         * The base class reads the parcel into the already-allocated native result.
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
            // A zero handle means no image, so null is returned; only a nonzero value is passed on
            // to ImageBuilder.
            if (fullDocumentImageNativeGet != 0) {
                // The Image is created from the native handle, with this Result passed along as an
                // argument.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        @NonNull
        public final String getLicenceNumber() {
            // The NonNull annotation tells callers they need no null check; the value comes
            // straight from the native getter.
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
            // After the handle is freed, no field getter may be called on this Result.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // A separate native copy means clone and original are destroyed independently.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Strings, DateResult objects, encoded images as byte arrays, and raw images as long
         * handles come back from these getters.
         */
        public static native String addressNativeGet(long nativeContext);

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Face and signature images are long handles, the same kind of value getFullDocumentImage
         * compares with zero.
         */
        public static native long faceImageNativeGet(long nativeContext);

        public static native String givenNameNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String issuingAuthorityNativeGet(long nativeContext);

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
            // The label is fixed and carries none of the field values.
            return "Italy Dl Front Recognizer";
        }
    }
}
