/*
 * Wraps a native recognizer in a long handle, forwarding each Java call to a static native method
 * that takes the recognizer or result context. The static block loads the native library before
 * CREATOR is built. The no-argument constructor and CREATOR allocate handles with nativeConstruct,
 * and clone duplicates one with nativeCopy. Every constructor derives the nested Result's context
 * from the recognizer handle through Entity.nativeGetNativeResultContext. Its settings cover glare
 * detection, image encoding and return flags, DPI values, extension factors, and extraction of
 * date of birth, given name, sex and surname. The native result getters cover the document number,
 * names, sex, date of birth and images.
 */
package com.microblink.entities.recognizers.blinkid.austria;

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

public final class AustriaIdFrontRecognizer extends Recognizer<AustriaIdFrontRecognizer, AustriaIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {
    /**
     * Restores a recognizer from a Parcel on top of a freshly allocated native object.
     */
    public static final Parcelable.Creator<AustriaIdFrontRecognizer> CREATOR;

    static {
        // The native library has to be loaded before any native method is called.
        NativeLibraryLoader.ensureLoaded();
        // Set after the loader call in the same static block, so nothing can unparcel an instance
        // before the native methods are available.
        CREATOR = new Parcelable.Creator<AustriaIdFrontRecognizer>() {
            @Override
            public final AustriaIdFrontRecognizer createFromParcel(Parcel parcel) {
                // constructHandle() gives each unparcelled instance its own native object; (byte)
                // 0 only picks the marker overload.
                return new AustriaIdFrontRecognizer(parcel, AustriaIdFrontRecognizer.constructHandle(), (byte) 0);
            }

            @Override
            public final AustriaIdFrontRecognizer[] newArray(int i) {
                return new AustriaIdFrontRecognizer[i];
            }
        };
    }

    /**
     * The Result is tied to the result context of this handle and reads its values from there.
     */
    public AustriaIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * The marker value is never read; the constructor just forwards to the two-argument parcel
     * constructor.
     */
    public AustriaIdFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        this(parcel, nativeContext);
    }

    /**
     * Native setters write one setting into the native object behind the handle; matching getters
     * appear at the end of the class.
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    public static native void extractGivenNameNativeSet(long nativeContext, boolean value);

    public static native void extractSexNativeSet(long nativeContext, boolean value);

    public static native void extractSurnameNativeSet(long nativeContext, boolean value);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Factors are passed as a raw float array, and no length or range check happens in Java.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Allocates a new native recognizer and returns its handle.
     */
    public static native long nativeConstruct();

    /**
     * Merges the result identified by the second argument into the recognizer behind the first.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int value);

    /**
     * Public wrapper over nativeConstruct, used by CREATOR.
     */
    public static long constructHandle() {
        return nativeConstruct();
    }

    public AustriaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the handle given by the caller, not necessarily getNativeContext().
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResult(@NonNull AustriaIdFrontRecognizer austriaIdFrontRecognizer) {
        // Consuming your own result is skipped because source and target would be the same native
        // result.
        if (this != austriaIdFrontRecognizer) {
            nativeConsumeResult(getNativeContext(), austriaIdFrontRecognizer.getResult().getNativeResultContext());
        }
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // The serialized settings may be null, as the annotation allows.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Replaces the settings of the current native object without allocating a new one.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final AustriaIdFrontRecognizer clone() {
        // nativeCopy produces a separate handle, and the (long) constructor gives it a new Result.
        return new AustriaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    public AustriaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Passes the parcel to the superclass so saved state is applied to the new native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Wraps a native result context, and its accessors read values through static native getters.
     */
    public static final class Result extends Recognizer.Result<Result> implements DateResultHolder, FullDocumentImageResult, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // A handle has to exist before readFromParcel, which restores into it.
                Result result = new Result(Result.constructHandle());
                Result.readFromParcel(result, parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int i) {
                return new Result[i];
            }
        };

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * These getters return native image handles, with 0 standing for no image in the pattern
         * used elsewhere in this package.
         */
        public static native long faceImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String givenNameNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native String surnameNativeGet(long nativeContext);

        public static long constructHandle() {
            return nativeConstruct();
        }

        /**
         * Relies on restoreFromParcel from the superclass to fill the already constructed Result.
         */
        public static void readFromParcel(Result result, Parcel parcel) {
            result.restoreFromParcel(parcel);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle supplied by the caller.
            nativeDestruct(nativeContext);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(getNativeResultContext());
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeResultContext(), data);
        }

        @Override
        public final String toString() {
            // Returns a fixed label and no recognized data.
            return "Austria Id Front Recognizer";
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final Result clone() {
            // Copies the native result into a new handle so the returned Result is independent of
            // this one.
            return new Result(nativeCopy(getNativeResultContext()));
        }
    }

    /**
     * Boolean getters that read back the flags written by the setters above.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native boolean extractDateOfBirthNativeGet(long nativeContext);

    public static native boolean extractGivenNameNativeGet(long nativeContext);

    public static native boolean extractSexNativeGet(long nativeContext);

    public static native boolean extractSurnameNativeGet(long nativeContext);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);
}
