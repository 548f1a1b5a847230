/*
 * Exposes a native recognizer through a Java Recognizer subclass whose only state is a long
 * handle, with every setting and result read forwarded to static native methods. A recognizer is
 * created with a new, copied or parcel-bound handle, and its Result is always built from the
 * result context Entity.nativeGetNativeResultContext gives for that handle, so both views refer to
 * one native object. Besides the document image options, the settings include face and signature
 * image options, each a return, encode and DPI group of native calls. The static block loads the
 * native library before CREATOR is assigned and before any static native method of this class
 * runs.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import com.microblink.entities.recognizers.mixin.GlareDetectorOptions;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.LicenseResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.TextResultHolder;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.ImageCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SexFieldCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.PlaceCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Configuration is stored only on the native side; the native set/get pairs at the end of the
 * class are the sole way to read or change it.
 */
public final class CyprusIdFrontRecognizer extends Recognizer<CyprusIdFrontRecognizer, CyprusIdFrontRecognizer.Result>
        implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks,
        SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks,
        MrzCallbacks, GlareDetectorOptions {
    /**
     * Releases the native object for the handle supplied by the caller, not one re-read from
     * getNativeContext().
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Replaces the native state of the current handle; no new native object or Result is created.
     */
    @Override
    public final void deserialize(@NonNull byte[] state) {
        nativeDeserialize(getNativeContext(), state);
    }

    /**
     * nativeCopy yields a distinct handle, and the long constructor then attaches a new Result to
     * that handle's result context.
     */
    @Override
    public final CyprusIdFrontRecognizer clone() {
        return new CyprusIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Skips consuming its own result; otherwise native code receives this recognizer's handle and
     * the other recognizer's result handle.
     */
    @Override
    public final void consumeResult(@NonNull CyprusIdFrontRecognizer slave) {
        if (this == slave) {
            return;
        }
        nativeConsumeResult(getNativeContext(), slave.getResult().getNativeContext());
    }

    /**
     * Lets CREATOR obtain a handle before the parcel constructor runs, since the base class needs
     * a live native object to restore into.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public CyprusIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The handle must already exist: the Result is derived from it here, before the base class
     * stores it.
     */
    public CyprusIdFrontRecognizer(long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)));
    }

    public static final Parcelable.Creator<CyprusIdFrontRecognizer> CREATOR;

    static {
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer>() {
            @Override
            public final CyprusIdFrontRecognizer createFromParcel(Parcel parcel) {
                // Builds a new native object and then hands the parcel to the base constructor;
                // the byte argument only routes the call to the three-argument constructor.
                return new CyprusIdFrontRecognizer(parcel, createNativeHandle(), (byte) 0);
            }

            @Override
            public final CyprusIdFrontRecognizer[] newArray(int size) {
                return new CyprusIdFrontRecognizer[size];
            }
        };
    }

    // The byte parameter is unused; it only gives this constructor its own signature.
    public CyprusIdFrontRecognizer(Parcel parcel, long nativeHandle, byte marker) {
        this(parcel, nativeHandle);
    }

    /**
     * The base class receives the parcel together with the handle and its Result, so restored
     * state lands in the object just created.
     */
    public CyprusIdFrontRecognizer(Parcel parcel, long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), parcel);
    }

    /**
     * A thin wrapper around the native result handle; the text, name, date and image data it holds
     * are fetched by the native getters below.
     */
    public static final class Result extends Recognizer.Result<Result>
            implements FullDocumentImageResult,
            DateResultHolder,
            LicenseResultHolder,
            NameResultHolder,
            RecognitionResultApi,
            TextResultHolder {

        public static final Parcelable.Creator<Result> CREATOR;

        static {
            CREATOR = new Parcelable.Creator<Result>() {

                @Override
                public Result createFromParcel(Parcel parcel) {
                    // An empty native result is constructed first so readFromParcel has an object
                    // to write into.
                    Result result = new Result(constructNativeHandle());
                    readFromParcel(result, parcel);
                    return result;
                }

                @Override
                public Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }

        /**
         * Calls Result.nativeConstruct, which builds a result object; the outer class has its own
         * nativeConstruct for recognizers.
         */
        public static long constructNativeHandle() {
            return nativeConstruct();
        }

        public static void readFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public Result(long nativeHandle) {
            super(nativeHandle);
        }

        @Override
        @Nullable
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The clone wraps a separate handle returned by nativeCopy.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            // A constant label; it does not describe the recognized contents.
            return "Cyprus Id Front Recognizer";
        }

        /**
         * Each image is available as encoded bytes or as a long native handle; the recognizer's
         * encode and return settings control these images on the native side.
         */
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native long nativeConstruct();

        /**
         * Reads the ID number text directly from the native result on each call.
         */
        public static native String idNumberNativeGet(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serializedState);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);
    }

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] state);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    /**
     * The second argument is a result handle, as supplied by consumeResult.
     */
    public static native void nativeConsumeResult(long nativeContext, long slaveNativeContext);

    /**
     * Every setting below is a setter/getter pair on the recognizer handle with no Java-side
     * cache.
     */
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Face image options: whether to return it, whether to encode it, and its DPI, all held
     * natively.
     */
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Signature image options follow the same return, encode and DPI pattern as the face image.
     */
    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    /**
     * Glare detection is a single native flag read and written on the recognizer handle.
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public static native boolean detectGlareNativeGet(long nativeContext);
}
