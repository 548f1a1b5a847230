/*
 * Wraps a native recognizer for the front of a Colombian driver's licence. The Java object holds
 * only a long handle to native memory, and it forwards settings, copying, serialization and
 * teardown to static native methods keyed by that handle. Each recognizer builds a nested Result
 * at construction, whose handle comes from Entity.nativeGetNativeResultContext applied to the
 * recognizer's handle, so the result reads what the native side stores for that recognizer.
 * Instances come from the no-argument constructor (a fresh native object), from clone (a native
 * copy), or from a Parcel through CREATOR, which allocates a new native object before the parcel
 * is handed to the superclass.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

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
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

public final class ColombiaDlFrontRecognizer extends Recognizer<ColombiaDlFrontRecognizer, ColombiaDlFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    // The native library must be loaded before any native method is called.
    static {
        NativeLibraryLoader.ensureLoaded();
    }
    /**
     * The handle must already be valid here, because the Result's context is derived from it
     * before the parcel reaches the superclass constructor; CREATOR meets this by allocating a
     * native object first.
     */
    public ColombiaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new ColombiaDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // Delegating constructor used by CREATOR.
    public ColombiaDlFrontRecognizer(Parcel parcel, long nativeContext, byte marker) {
        this(parcel, nativeContext);
    }

    /**
     * Each call allocates a separate native recognizer, so every unparcelled instance owns its own
     * native object instead of sharing one.
     */
    public static long createNativeHandle()
    {
        return ColombiaDlFrontRecognizer.nativeConstruct();
    }
    /**
     * Unparcelling runs in two steps: createNativeHandle makes a native object, then the
     * three-argument constructor passes both the parcel and that handle to the parcel constructor.
     */
    public static final Parcelable.Creator<ColombiaDlFrontRecognizer> CREATOR = new Parcelable.Creator<ColombiaDlFrontRecognizer>() {
        @Override
        public final ColombiaDlFrontRecognizer createFromParcel(Parcel parcel) {
            return new ColombiaDlFrontRecognizer(parcel, ColombiaDlFrontRecognizer.createNativeHandle(), (byte) 0);
        }

        @Override
        public final ColombiaDlFrontRecognizer[] newArray(int size) {
            return new ColombiaDlFrontRecognizer[size];
        }
    };

    /**
     * Starts from whatever defaults the native constructor sets and wraps the new handle through
     * the long-handle constructor.
     */
    public ColombiaDlFrontRecognizer() {
        this(ColombiaDlFrontRecognizer.nativeConstruct());
    }

    /**
     * The flag is written straight into native settings with no Java-side copy. Its effect is
     * visible through Result.getFullDocumentImage, which returns null whenever the native image
     * handle is 0.
     */
    public final void setReturnFullDocumentImage(boolean returnImage) {
        ColombiaDlFrontRecognizer.returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    /**
     * Returns the native settings as bytes. It may return null, so callers must check before
     * storing or sending the array.
     */
    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * All other constructors end here, so the recognizer and its Result are always tied to the
     * same native object.
     */
    public ColombiaDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new ColombiaDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * nativeCopy yields a new handle, so the clone owns separate native memory and a Result
     * derived from that copy, not from this recognizer.
     */
    @Override
    public final ColombiaDlFrontRecognizer clone() {
        return new ColombiaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }
    /**
     * Overwrites the settings of this existing native object in place from bytes that serialize
     * produced; no new instance is created.
     */
    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * The other recognizer's result handle is passed to the native side to merge into this one.
     * The identity check skips the call when source and target are the same object.
     */
    @Override
    public final void consumeResult(@NonNull ColombiaDlFrontRecognizer recognizer) {
        if (this != recognizer) {
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeResultContext());
        }
    }

    /**
     * Every native method below takes a handle as its first argument. Each get/set pair reads or
     * writes one setting of the recognizer identified by that handle.
     */
    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native long nativeCopy(long nativeContext);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native boolean extractNameNativeGet(long nativeContext);

    public static native void extractNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfBirthNativeGet(long nativeContext);

    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    public static native boolean extractDriverRestrictionsNativeGet(long nativeContext);

    public static native void extractDriverRestrictionsNativeSet(long nativeContext, boolean value);

    public static native boolean extractIssuingAgencyNativeGet(long nativeContext);

    public static native void extractIssuingAgencyNativeSet(long nativeContext, boolean value);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);



    /**
     * Read-only view of native result data with no Java fields of its own. Values are fetched on
     * demand through native getters keyed by getNativeResultContext.
     */
    public static final class Result extends Recognizer.Result<ColombiaDlFrontRecognizer.Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {
        /**
         * Delegates to the inherited loadFromParcel. The result must already hold a native handle,
         * which CREATOR provides.
         */
        public static void readFromParcel(ColombiaDlFrontRecognizer.Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        public static long createNativeHandle()
        {
            return ColombiaDlFrontRecognizer.Result.nativeConstruct();
        }
        /**
         * Allocates a standalone native result with Result.nativeConstruct rather than one derived
         * from a recognizer, then fills it from the parcel.
         */
        public static final Parcelable.Creator<ColombiaDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<ColombiaDlFrontRecognizer.Result>() {
            @Override
            public final ColombiaDlFrontRecognizer.Result createFromParcel(Parcel parcel) {
                ColombiaDlFrontRecognizer.Result result = new ColombiaDlFrontRecognizer.Result(ColombiaDlFrontRecognizer.Result.createNativeHandle());
                ColombiaDlFrontRecognizer.Result.readFromParcel(result, parcel);
                return result;
            }

            @Override
            public final ColombiaDlFrontRecognizer.Result[] newArray(int size) {
                return new ColombiaDlFrontRecognizer.Result[size];
            }
        };

        /**
         * A native image handle of 0 means no image is present, and null is returned. Otherwise
         * ImageBuilder wraps that handle and is also given this result.
         */
        @Nullable
        public final Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = ColombiaDlFrontRecognizer.Result.fullDocumentImageNativeGet(getNativeResultContext());
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            return "Colombia Dl Front Recognizer";
        }

        /**
         * Returns the licence number of the document
         *
         * @return {@link String}
         */
        @NonNull
        public final String getLicenceNumber() {
            ColombiaDlFrontRecognizer.Result result = this;
            return licenceNumberNativeGet(result.getNativeResultContext());
        }

        /**
         * Replaces the native result's contents in place from bytes produced by serialize.
         */
        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeResultContext(), data);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeResultContext());
        }

        /**
         * Copies the native result, so the clone's lifetime is independent of this one.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeResultContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        /**
         * Image getters return a native handle, where 0 means absent, as getFullDocumentImage
         * relies on. The encoded variants return the image as a byte array instead.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native String nameNativeGet(long nativeContext);

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        public static native String driverRestrictionsNativeGet(long nativeContext);

        public static native String licenceNumberNativeGet(long nativeContext);

        public static native String issuingAgencyNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);
    }
}
