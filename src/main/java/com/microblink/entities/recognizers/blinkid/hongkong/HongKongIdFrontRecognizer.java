/*
 * Wraps a native recognizer for the front of a Hong Kong identity card and exposes its settings
 * and results through static native methods, each taking a native context handle as a long. The
 * outer recognizer holds a recognizer context, and its nested Result wraps the result context that
 * Entity.nativeGetNativeResultContext derives from that context, so both Java objects keep their
 * state in native memory. Copying, serializing, deserializing and destroying each map to one
 * native call on the handle, while unparceling first allocates a fresh handle.
 */
package com.microblink.entities.recognizers.blinkid.hongkong;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.EncodedFaceImageResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.nativeload.NativeLibraryLoader;

public final class HongKongIdFrontRecognizer extends Recognizer<HongKongIdFrontRecognizer, HongKongIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    /**
     * Rebuilds a recognizer from a Parcel by allocating a new native context with newNativeHandle
     * and passing it, together with the parcel, to the three-argument constructor.
     */
    public static final Parcelable.Creator<HongKongIdFrontRecognizer> CREATOR = new Parcelable.Creator<HongKongIdFrontRecognizer>() {
        @Override
        public final HongKongIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new HongKongIdFrontRecognizer(parcel, HongKongIdFrontRecognizer.newNativeHandle());
        }

        @Override
        public final HongKongIdFrontRecognizer[] newArray(int size) {
            return new HongKongIdFrontRecognizer[size];
        }
    };

    /**
     * Java handle for one recognizer's native result; every field getter below is a static native
     * call on the stored result context, so values are read from native memory on demand.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResultHolder, DateResultHolder, NameResultHolder, RecognitionResultApi {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // A Java object must exist before readFromParcel can be called on it, so a
                // standalone native result is allocated and wrapped first, and only then is the
                // parcel read into it.
                Result result = new Result(Result.newNativeHandle());
                result.readFromParcel(parcel);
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
         * Allocates a standalone native result, so an unparceled Result is not bound to any
         * recognizer's context.
         */
        public static long newNativeHandle() {
            return nativeConstruct();
        }

        @Override
        public final Result clone() {
            // Wraps the handle that nativeCopy returns instead of reusing this object's own
            // handle.
            return new Result(nativeCopy(getNativeResultContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeResultContext(), data);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(getNativeResultContext());
        }

        @Override
        public final String toString() {
            return "Hong Kong Id Front Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        // Fields
        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        /**
         * Text fields come back as Java strings built natively from whatever result context is
         * passed, so the argument alone decides whose values are read.
         */
        public static native String documentNumberNativeGet(long nativeContext);

        public static native String fullNameNativeGet(long nativeContext);

        // Fields
        public static native String commercialCodeNativeGet(long nativeContext);

        public static native String residentialStatusNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);
    }

    public static native long nativeConstruct();

    /**
     * Called only from consumeResult, with this recognizer's context first and the other
     * recognizer's result context second.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    // General settings
    public static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Each setting is a Get/Set pair on the native recognizer context; nothing is cached in Java,
     * so every Get goes back to native code.
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    // Face Image
    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    // Full Document Image
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    // Fields
    public static native boolean extractCommercialCodeNativeGet(long nativeContext);

    /**
     * Extraction flags follow the same Get/Set pattern and act on the recognizer context, not on
     * the result context.
     */
    public static native void extractCommercialCodeNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfBirthNativeGet(long nativeContext);

    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfIssueNativeGet(long nativeContext);

    public static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    public static native boolean extractFullNameNativeGet(long nativeContext);

    public static native void extractFullNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractResidentialStatusNativeGet(long nativeContext);

    public static native void extractResidentialStatusNativeSet(long nativeContext, boolean value);

    public static native boolean extractSexNativeGet(long nativeContext);

    public static native void extractSexNativeSet(long nativeContext, boolean value);

    /**
     * Allocates a new native recognizer and delegates to the handle constructor.
     */
    public HongKongIdFrontRecognizer() {
        this(nativeConstruct());
    }

    public HongKongIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context derived from this recognizer context rather than a
        // separately allocated one; only Results made through newNativeHandle stand alone.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public HongKongIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as above, but the parcel is also passed to the superclass; CREATOR supplies
        // the fresh handle.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static long newNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public final void consumeResult(@NonNull HongKongIdFrontRecognizer hongKongIdFrontRecognizer) {
        // Consuming itself returns without a native call, so nativeConsumeResult only ever
        // receives contexts from two distinct Java recognizer objects.
        if (this != hongKongIdFrontRecognizer) {
            // Example: a.consumeResult(b) calls nativeConsumeResult with a's recognizer context
            // and b's result context taken through getResult(), while a.consumeResult(a) does
            // nothing.
            nativeConsumeResult(getNativeContext(), hongKongIdFrontRecognizer.getResult().getNativeResultContext());
        }
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Writes the bytes into this recognizer's existing native context; the handle stays the
        // same.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final HongKongIdFrontRecognizer clone() {
        // Copies the native recognizer and goes through the handle constructor, so the clone gets
        // its own Result wrapping the copy's result context instead of sharing this Result object.
        return new HongKongIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    static {
        // Runs once when the class is initialized, before any constructor or static native method
        // of this class executes.
        NativeLibraryLoader.load();
    }
}
