/*
 * Wraps a native document recognizer in a Java object that holds only native handles.
 * Construction, copying, serialization, teardown, settings and result fields are each forwarded to
 * static native functions that take a handle. The native library must be loaded before any of them
 * runs, which the static block guarantees. The recognizer's handle also yields the result handle
 * its Result wraps, so the two are created together. Parcel restoration first makes a fresh native
 * recognizer and then lets the superclass read the parcel into it.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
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
public final class MalaysiaDlFrontRecognizer extends Recognizer<MalaysiaDlFrontRecognizer, MalaysiaDlFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    /**
     * Assigned inside the static block, after the library load, because createFromParcel reaches
     * nativeConstruct through createNativeHandle.
     */
    public static final Parcelable.Creator<MalaysiaDlFrontRecognizer> CREATOR;
    /**
     * Returns a handle to a newly built native recognizer; both the no-argument constructor and
     * parcel restoration start from it.
     */
    public static native long nativeConstruct();

    /**
     * Called from the a(long) override to release the native recognizer behind the given handle.
     */
    public static native void nativeDestruct(long nativeContext);

    /**
     * Used by a(MalaysiaDlFrontRecognizer) with this recognizer's value from j() and a value taken
     * from the other recognizer's result.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    /**
     * Returns a new handle that clone() wraps in a separate Java object.
     */
    public static native long nativeCopy(long nativeContext);

    /**
     * Reads bytes of the form nativeSerialize returns back into the native recognizer.
     */
    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    static {
        // Has to come first so that the native functions, including the one CREATOR calls, are
        // available before any use.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<MalaysiaDlFrontRecognizer>() {
            @Override
            public MalaysiaDlFrontRecognizer createFromParcel(Parcel parcel) {
                // The native handle is made before the constructor runs, so the superclass has
                // native state to read the parcel into; the (byte) 0 argument only selects the
                // three-argument overload.
                return new MalaysiaDlFrontRecognizer(parcel, MalaysiaDlFrontRecognizer.createNativeHandle(), (byte) 0);
            }

            @Override
            public MalaysiaDlFrontRecognizer[] newArray(int size) {
                return new MalaysiaDlFrontRecognizer[size];
            }
        };
    }

    /**
     * The Result is built on the handle Entity.nativeGetNativeResultContext returns for this
     * recognizer handle, tying recognizer and result to the same native context.
     */
    public MalaysiaDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same pairing as the handle-only constructor, with the parcel handed to the superclass as
     * well.
     */
    public MalaysiaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * The marker is not read; it just gives CREATOR its own constructor signature.
     */
    public MalaysiaDlFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        this(parcel, nativeContext);
    }

    public static long createNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public final void a(long nativeContext) {
        // Frees whatever handle is passed in, not necessarily the one from j().
        nativeDestruct(nativeContext);
    }

    @Override
    public final void a(@NonNull MalaysiaDlFrontRecognizer malaysiaDlFrontRecognizer) {
        // Passing this recognizer to itself does nothing, so its own result is never consumed into
        // itself.
        if (this != malaysiaDlFrontRecognizer) {
            nativeConsumeResult(j(), malaysiaDlFrontRecognizer.k().l());
        }
    }

    @Override
    public final MalaysiaDlFrontRecognizer clone() {
        // The copy gets a new native handle, and through the handle constructor its own Result
        // bound to that handle.
        return new MalaysiaDlFrontRecognizer(nativeCopy(j()));
    }

    @Override
    public final void a(@NonNull byte[] data) {
        // Counterpart of l(): the bytes l() returns can be passed back here.
        nativeDeserialize(j(), data);
    }

    @Override
    @Nullable
    public final byte[] l() {
        // Nullable by annotation, so callers must handle a missing byte array.
        return nativeSerialize(j());
    }

    /**
     * Construct the new MalaysiaDlFrontRecognizer
     */
    public MalaysiaDlFrontRecognizer() {
        // Allocates native state first, then delegates to the handle constructor, which attaches
        // the Result.
        this(nativeConstruct());
    }

    /**
     * Java view of the recognition output; each getter passes l() to a native getter and keeps no
     * field values in Java.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A native result has to exist before readFromParcel can fill it, hence the handle
                // is created first.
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
         * Each native getter takes the result handle and returns one field as a String, a
         * DateResult, encoded image bytes or an image handle.
         */
        public static native String cityNativeGet(long nativeContext);

        public static native String dlClassNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native String fullAddressNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String identityNumberNativeGet(long nativeContext);

        public static native String nameNativeGet(long nativeContext);

        public static native String nationalityNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String ownerStateNativeGet(long nativeContext);

        public static native String streetNativeGet(long nativeContext);

        public static native DateResult validFromNativeGet(long nativeContext);

        public static native DateResult validUntilNativeGet(long nativeContext);

        public static native String zipcodeNativeGet(long nativeContext);

        public static void readFromParcel(Result result, Parcel parcel) {
            // Hands the parcel to the inherited a(Parcel) on the given result.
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
            // Frees the native result behind the given handle.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void a(@NonNull byte[] data) {
            // Loads serialized bytes, such as those from k(), into the native result behind l().
            nativeDeserialize(l(), data);
        }

        @Override
        public final Result clone() {
            // The copy wraps the new handle nativeCopy returns, not the handle from l().
            return new Result(nativeCopy(l()));
        }

        @Override
        @Nullable
        public final byte[] k() {
            // Nullable by annotation; pairs with a(byte[]) for a round trip.
            return nativeSerialize(l());
        }

        @Nullable
        public final Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(l());
            // A zero handle stands for no image, in which case null is returned instead of
            // building one.
            if (fullDocumentImageNativeGet != 0) {
                // The image is built from the native handle, with this result passed along to the
                // builder.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        @NonNull
        public final String getIdentityNumber() {
            // Annotated non-null; returns the native value without any Java-side processing.
            return identityNumberNativeGet(l());
        }

        @Override
        public String toString() {
            // A fixed label, so printing a result shows none of the extracted fields.
            return "Malaysia Dl Front Recognizer";
        }
    }

    /**
     * Settings accessors: each Get/Set pair reads or writes one option on the native recognizer
     * named by the handle, and a set goes straight to native state with no Java copy.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean extractAddressNativeGet(long nativeContext);

    public static native void extractAddressNativeSet(long nativeContext, boolean value);

    public static native boolean extractClassNativeGet(long nativeContext);

    public static native void extractClassNativeSet(long nativeContext, boolean value);

    public static native boolean extractNameNativeGet(long nativeContext);

    public static native void extractNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractNationalityNativeGet(long nativeContext);

    public static native void extractNationalityNativeSet(long nativeContext, boolean value);

    public static native boolean extractValidFromNativeGet(long nativeContext);

    public static native void extractValidFromNativeSet(long nativeContext, boolean value);

    public static native boolean extractValidUntilNativeGet(long nativeContext);

    public static native void extractValidUntilNativeSet(long nativeContext, boolean value);

    /**
     * Image resolution settings are plain integers passed through unchecked in Java.
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Extension factors travel as a float array in both directions, with no length check on the
     * Java side.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public final void setReturnFullDocumentImage(boolean returnImage) {
        // Writes through to the native recognizer behind j(); among the settings here, only this
        // one has a Java wrapper.
        returnFullDocumentImageNativeSet(j(), returnImage);
    }
}
