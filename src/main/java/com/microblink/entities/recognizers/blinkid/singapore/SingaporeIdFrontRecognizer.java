/*
 * Wraps a native document recognizer, and the native result it fills, in Java objects that work
 * through long handles; the result covers date of birth, country of birth, race, sex, name, an
 * identity card number, and full document and face images. Each setting and result field is
 * reached through a static native getter or setter keyed by a handle. The recognizer's Result
 * comes from the result handle that the recognizer's native context exposes, so both refer to one
 * native recognizer. Clone and parceling each allocate a distinct native object, and the static
 * block ensures the native library is loaded before any native call.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

public final class SingaporeIdFrontRecognizer extends Recognizer<SingaporeIdFrontRecognizer, SingaporeIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {

    /**
     * Set in the static block so that it exists only once the native library is loaded.
     */
    public static final Parcelable.Creator<SingaporeIdFrontRecognizer> CREATOR;

    static {
        // Any native method, including nativeConstruct reached through CREATOR, fails without the
        // library, so loading comes first.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<SingaporeIdFrontRecognizer>() {
            @NonNull
            @Override
            public SingaporeIdFrontRecognizer createFromParcel(Parcel in) {
                // A new native recognizer is allocated per parceled instance; the Parcel contents
                // go to the superclass constructor, and the byte picks the forwarding overload.
                return new SingaporeIdFrontRecognizer(in, createNativeHandle(), (byte) 0);
            }

            @NonNull
            @Override
            public SingaporeIdFrontRecognizer[] newArray(int size) {
                return new SingaporeIdFrontRecognizer[size];
            }
        };
    }

    /**
     * Lifecycle and serialization calls, each taking a handle from nativeConstruct or nativeCopy.
     */
    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Takes another recognizer's result handle; in this class it is called only from
     * consumeResult.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Getter and setter pairs for native settings; this class adds no instance wrappers for them.
     */
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Extraction toggles; each pair maps to the result getter of the same field name.
     */
    public static native boolean extractDateOfBirthNativeGet(long nativeContext);

    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    public static native boolean extractCountryOfBirthNativeGet(long nativeContext);

    public static native void extractCountryOfBirthNativeSet(long nativeContext, boolean extractCountryOfBirth);

    public static native boolean extractRaceNativeGet(long nativeContext);

    public static native void extractRaceNativeSet(long nativeContext, boolean extractRace);

    public static native boolean extractSexNativeGet(long nativeContext);

    public static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    public static native boolean extractNameNativeGet(long nativeContext);

    public static native void extractNameNativeSet(long nativeContext, boolean extractName);

    /**
     * Allocates a native recognizer, used by the no-argument constructor and by CREATOR.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public SingaporeIdFrontRecognizer(long nativeContext) {
        // Wraps the result handle taken from this recognizer's native context, so the Result
        // reflects this native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public SingaporeIdFrontRecognizer() {
        this(createNativeHandle());
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final void consumeResult(@NonNull SingaporeIdFrontRecognizer SingaporeIdFrontRecognizer) {
        // The parameter shares the class name, and Java resolves it to the variable, so the other
        // recognizer's result handle is passed; consuming from itself is a no-op.
        if (this != SingaporeIdFrontRecognizer) {
            nativeConsumeResult(getNativeContext(), SingaporeIdFrontRecognizer.getResult().getNativeContext());
        }
    }


    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    public SingaporeIdFrontRecognizer(Parcel in, long nativeContext) {
        // The Result is bound to the freshly created native context before the superclass reads
        // the Parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public SingaporeIdFrontRecognizer(Parcel in, long nativeContext, byte unused) {
        // The byte only distinguishes this overload for CREATOR; it forwards unchanged.
        this(in, nativeContext);
    }

    @Override
    public final SingaporeIdFrontRecognizer clone() {
        // The clone wraps the handle from nativeCopy, and its Result is derived from that copy, so
        // the two recognizers never share a native context.
        return new SingaporeIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the native object behind the handle argument, not the one from getNativeContext().
        nativeDestruct(nativeContext);
    }


    /**
     * Each field is read from the native result when requested; the Java object stores no copies.
     */
    public static final class Result extends Recognizer.Result<SingaporeIdFrontRecognizer.Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

        public final static Parcelable.Creator<SingaporeIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<SingaporeIdFrontRecognizer.Result>() {
            @NonNull
            @Override
            public SingaporeIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // Inside Result, createNativeHandle means Result.createNativeHandle, so this
                // allocates a standalone native result that readFromParcel then populates.
                SingaporeIdFrontRecognizer.Result result = new SingaporeIdFrontRecognizer.Result(createNativeHandle());
                fillFromParcel(result, in);
                return result;
            }

            @NonNull
            @Override
            public SingaporeIdFrontRecognizer.Result[] newArray(int size) {
                return new SingaporeIdFrontRecognizer.Result[size];
            }
        };

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        /**
         * Result getters, one per extracted field; they are unaffected by settings until the
         * native recognizer fills them.
         */
        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native String countryOfBirthNativeGet(long nativeContext);

        public static native String raceNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String nameNativeGet(long nativeContext);

        public static native String identityCardNumberNativeGet(long nativeContext);

        /**
         * Image getters return native image handles, where 0 means no image is present.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static long createNativeHandle() {
            return nativeConstruct();
        }

        public static void fillFromParcel(SingaporeIdFrontRecognizer.Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final SingaporeIdFrontRecognizer.Result clone() {
            // nativeCopy gives the clone its own native result, separate from this one's handle.
            return new SingaporeIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final String toString() {
            // A fixed label that reports none of the extracted values.
            return "Singapore Id Front Recognizer";
        }
    }
}
