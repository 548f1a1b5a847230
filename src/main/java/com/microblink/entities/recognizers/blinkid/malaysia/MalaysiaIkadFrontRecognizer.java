/*
 * Java front end for a native document recognizer, where each object holds only handles and passes
 * them to static native functions for construction, copying, serialization, teardown and settings.
 * A static block loads the native library before any of those functions can run. Each recognizer
 * handle is mapped to a result handle, which its nested Result wraps, so a recognizer and its
 * result are always built as a pair. The Result here offers serialization, copying and a fixed
 * label, with its field readers exposed as static native getters rather than wrapped Java methods.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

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
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Recognizer for the front side of Malaysia documents.
 */
public final class MalaysiaIkadFrontRecognizer extends Recognizer<MalaysiaIkadFrontRecognizer, MalaysiaIkadFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    /**
     * Set after the library load inside the static block, since createFromParcel needs
     * nativeConstruct.
     */
    public static final Parcelable.Creator<MalaysiaIkadFrontRecognizer> CREATOR;
    /**
     * Gives a handle to freshly allocated native recognizer state, used by the default constructor
     * and by CREATOR.
     */
    public static native long nativeConstruct();

    /**
     * Reached from the a(long) override, which passes in the handle to be freed.
     */
    public static native void nativeDestruct(long nativeContext);

    /**
     * Combines this recognizer's handle with a handle drawn from another recognizer's result, as
     * a(MalaysiaIkadFrontRecognizer) does.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    /**
     * Yields a separate handle, which clone() turns into a new recognizer object.
     */
    public static native long nativeCopy(long nativeContext);

    /**
     * Accepts bytes shaped like those nativeSerialize produces.
     */
    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    static {
        // Must precede any native call, including the one CREATOR makes, so it runs first in the
        // static block.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<MalaysiaIkadFrontRecognizer>() {
            @Override
            public MalaysiaIkadFrontRecognizer createFromParcel(Parcel parcel) {
                // Native state exists before the superclass reads the parcel into it; the trailing
                // (byte) 0 only picks this three-argument overload.
                return new MalaysiaIkadFrontRecognizer(parcel, MalaysiaIkadFrontRecognizer.createNativeHandle(), (byte) 0);
            }

            @Override
            public MalaysiaIkadFrontRecognizer[] newArray(int size) {
                return new MalaysiaIkadFrontRecognizer[size];
            }
        };
    }

    public MalaysiaIkadFrontRecognizer(long nativeContext) {
        // The result handle comes from Entity.nativeGetNativeResultContext applied to the
        // recognizer handle, so the Result follows this recognizer's native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public MalaysiaIkadFrontRecognizer(Parcel parcel, long nativeContext) {
        // Like the handle-only constructor, plus the parcel given to the superclass.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public MalaysiaIkadFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        // Ignores the marker and forwards to the two-argument form.
        this(parcel, nativeContext);
    }

    public static long createNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public final void a(long nativeContext) {
        // Destroys the native recognizer for the handle passed in, which need not be the one j()
        // gives.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void a(@NonNull MalaysiaIkadFrontRecognizer malaysiaIkadFrontRecognizer) {
        // Consuming from itself is skipped, so no native call is made when both sides are this
        // object.
        if (this != malaysiaIkadFrontRecognizer) {
            nativeConsumeResult(j(), malaysiaIkadFrontRecognizer.k().l());
        }
    }

    @Override
    public final MalaysiaIkadFrontRecognizer clone() {
        // Wrapping the copied handle in the handle constructor also gives the clone a Result of
        // its own.
        return new MalaysiaIkadFrontRecognizer(nativeCopy(j()));
    }

    @Override
    public final void a(@NonNull byte[] data) {
        // Inverse of l(): serialized bytes go back into the native recognizer.
        nativeDeserialize(j(), data);
    }

    @Override
    @Nullable
    public final byte[] l() {
        // May be null per its annotation.
        return nativeSerialize(j());
    }

    /**
     * Construct the new MalaysiaIkadFrontRecognizer
     */
    public MalaysiaIkadFrontRecognizer() {
        // Native allocation happens before delegation, which then attaches the Result.
        this(nativeConstruct());
    }

    /**
     * Result type bound to one native result handle; reading, copying and serializing it always go
     * through l().
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Parcel restoration needs an allocated native result before it can be filled.
                Result result = new Result(Result.createNativeHandle());
                Result.readFromParcel(result, parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Field getters each take the result handle and return a String, a DateResult, encoded
         * image bytes or an image handle for one field.
         */
        public static native String addressNativeGet(long nativeContext);

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public static native String employerNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native String facultyAddressNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String genderNativeGet(long nativeContext);

        public static native String nameNativeGet(long nativeContext);

        public static native String nationalityNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String passportNumberNativeGet(long nativeContext);

        public static native String sectorNativeGet(long nativeContext);

        public static void readFromParcel(Result result, Parcel parcel) {
            // Passes the parcel to the inherited a(Parcel) of the result given.
            result.a(parcel);
        }

        public static long createNativeHandle() {
            return nativeConstruct();
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void a(long nativeContext) {
            // Frees the native result for the handle given.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void a(@NonNull byte[] data) {
            // Feeds bytes, such as those returned by k(), into the native result behind l().
            nativeDeserialize(l(), data);
        }

        @Override
        public final Result clone() {
            // The clone owns the handle nativeCopy returns, separate from this result's.
            return new Result(nativeCopy(l()));
        }

        @Override
        @Nullable
        public final byte[] k() {
            // Nullable per its annotation; a(byte[]) accepts what it returns.
            return nativeSerialize(l());
        }

        @Override
        public String toString() {
            // A fixed string, so logging a result never prints extracted values.
            return "Malaysia I Kad Front Recognizer";
        }
    }

    /**
     * Each Get/Set pair reads or writes one option on the native recognizer chosen by the handle;
     * nothing is cached in Java, so the native side holds the only copy.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean extractAddressNativeGet(long nativeContext);

    public static native void extractAddressNativeSet(long nativeContext, boolean value);

    /**
     * Field extraction switches, one pair per optional field, each a boolean stored natively.
     */
    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    public static native boolean extractEmployerNativeGet(long nativeContext);

    public static native void extractEmployerNativeSet(long nativeContext, boolean value);

    public static native boolean extractFacultyAddressNativeGet(long nativeContext);

    public static native void extractFacultyAddressNativeSet(long nativeContext, boolean value);

    public static native boolean extractGenderNativeGet(long nativeContext);

    public static native void extractGenderNativeSet(long nativeContext, boolean value);

    public static native boolean extractNameNativeGet(long nativeContext);

    public static native void extractNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractNationalityNativeGet(long nativeContext);

    public static native void extractNationalityNativeSet(long nativeContext, boolean value);

    public static native boolean extractPassportNumberNativeGet(long nativeContext);

    public static native void extractPassportNumberNativeSet(long nativeContext, boolean value);

    public static native boolean extractSectorNativeGet(long nativeContext);

    public static native void extractSectorNativeSet(long nativeContext, boolean value);

    /**
     * Resolution values for the face and full document images are integers passed through with no
     * Java range check.
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Extension factors are exchanged as a float array, and the array length is not checked in
     * Java.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    /**
     * Controls whether a full document image is returned; unlike the other recognizer here, this
     * class gives it no Java wrapper method.
     */
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);
}
