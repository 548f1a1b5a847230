/*
 * Wraps a native payment-card front recognizer and its result in Java objects that hold only
 * native handles (longs). Every recognizer instance is created from a handle, either fresh from
 * nativeConstruct, duplicated through nativeCopy, or freshly constructed and then filled from a
 * Parcel. Each constructor path ends in a superclass call that also receives a Result built on the
 * result context Entity.nativeGetNativeResultContext derives from that handle. Serialization,
 * cloning, destruction, result merging and all settings and result getters are static native
 * methods that take a handle as their first argument.
 */
package com.microblink.entities.recognizers.blinkid.paymentcard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Recognizer for the front side of a payment card.
 */
public final class PaymentCardFrontRecognizer extends Recognizer<PaymentCardFrontRecognizer, PaymentCardFrontRecognizer.Result> implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {

    static {
        // Runs once, when the class is initialised, so the native methods declared below are bound
        // before any of them can be called. An unbound native method throws UnsatisfiedLinkError.
        NativeLibraryLoader.load();
    }

    /**
     * Result stores only a native result pointer, and its fields are read through the static
     * *NativeGet methods below by passing that pointer.
     */
    public static final class Result extends Recognizer.Result<PaymentCardFrontRecognizer.Result> implements DateResultHolder, RecognitionResultApi {

        /** For internal use only. */
        public Result(long resultPtr) {
            super(resultPtr);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // The byte array comes entirely from the native side and may be null, as the
            // annotation allows.
            return Result.nativeSerialize(this.getNativeContext());
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            // Fills this result's existing native object from the bytes instead of creating a new
            // Result, so the handle stays the same.
            Result.nativeDeserialize(this.getNativeContext(), bytes);
        }

        @Override
        public final void destroyNative(long resptr) {
            // The pointer to free is passed in explicitly rather than read from getNativeContext,
            // so the caller picks which handle is released.
            Result.nativeDestruct(resptr);
        }

        @Override
        public final Result clone() {
            // nativeCopy yields a new handle, so the clone and this result wrap different native
            // pointers instead of sharing one.
            return new Result(Result.nativeCopy(this.getNativeContext()));
        }

        @Override
        public final String toString() {
            return "Payment Card Front Recognizer";
        }

        public static long constructResultHandle() {
            // Gives CREATOR an empty native result to populate, because the Result constructor
            // only wraps an existing pointer.
            return Result.nativeConstruct();
        }

        public static void readFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public static final Parcelable.Creator<PaymentCardFrontRecognizer.Result> CREATOR = new Parcelable.Creator<PaymentCardFrontRecognizer.Result>() {
            @Override
            public PaymentCardFrontRecognizer.Result createFromParcel(Parcel source) {
                // The native handle must exist before readFromParcel runs, since reading writes
                // into that already-constructed result.
                PaymentCardFrontRecognizer.Result recognizer = new PaymentCardFrontRecognizer.Result(Result.constructResultHandle());
                Result.readFromParcel(recognizer, source);
                return recognizer;
            }

            @Override
            public PaymentCardFrontRecognizer.Result[] newArray(int size) {
                return new PaymentCardFrontRecognizer.Result[size];
            }
        };

        /**
         * These getters take a raw pointer rather than a Result, so a caller passes
         * result.getNativeContext(). The date comes back as a DateResult object, not a string.
         */
        public static native String ownerNativeGet(long nativePtr);

        public static native String cardNumberNativeGet(long nativePtr);

        public static native DateResult validThruNativeGet(long nativePtr);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativePtr);

        public static native long fullDocumentImageNativeGet(long nativePtr);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativePtr);

        public static native void nativeDestruct(long nativePtr);

        public static native void nativeDeserialize(long nativePtr, byte[] array);

        public static native byte[] nativeSerialize(long nativePtr);

    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(this.getNativeContext(), bytes);
    }

    /**
     * Creates a new Payment Card Front recognizer with default settings.
     */
    public PaymentCardFrontRecognizer() {
        // Creates a new native recognizer, then delegates to the long-handle constructor, which
        // attaches the matching Result.
        this(nativeConstruct());
    }

    @Override
    public final void consumeFrom(@NonNull PaymentCardFrontRecognizer srcRecognizer) {
        // Consuming from itself is skipped. Otherwise the native call receives this recognizer's
        // handle and the source's result handle, not the source recognizer's handle.
        if (this != srcRecognizer) {
            nativeConsumeResult(getNativeContext(), srcRecognizer.getResult().getNativeContext());
        }
    }

    @Override
    public final PaymentCardFrontRecognizer clone() {
        // The copy gets its own native handle and therefore its own Result built from that handle.
        return new PaymentCardFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * For internal use only
     */
    public static long constructNativeHandle() {
        // Used by CREATOR to get the handle that the Parcel data is then read into.
        return nativeConstruct();
    }

    // The byte parameter only distinguishes this overload.
    public PaymentCardFrontRecognizer(Parcel in, long nativeContext, byte marker) {
        // Forwards to the two-argument Parcel constructor and ignores the marker.
        this(in, nativeContext);
    }

    /**
     * For internal use only
     */
    public PaymentCardFrontRecognizer(long nativeContext) {
        // The Result wraps the result context derived from this recognizer's handle, so recognizer
        // and result stay paired.
        super(nativeContext, new PaymentCardFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public PaymentCardFrontRecognizer(Parcel in, long nativeContext) {
        super(nativeContext,
                new PaymentCardFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final void destroyNative(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PaymentCardFrontRecognizer> CREATOR =
            new Parcelable.Creator<PaymentCardFrontRecognizer>() {
                @Override
                public PaymentCardFrontRecognizer createFromParcel(Parcel in) {
                    // Builds a fresh native recognizer first, then lets the Parcel constructor
                    // restore state into it. The byte 0 only selects the overload.
                    return new PaymentCardFrontRecognizer(in, PaymentCardFrontRecognizer.constructNativeHandle(), (byte) 0);
                }

                @Override
                public PaymentCardFrontRecognizer[] newArray(int size) {
                    return new PaymentCardFrontRecognizer[size];
                }
            };

    /* For internal use only */

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    /**
     * Each setting is a get/set pair keyed by the recognizer handle, not the result handle.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean extractOwnerNativeGet(long nativeContext);

    public static native void extractOwnerNativeSet(long nativeContext, boolean value);

    public static native boolean extractValidThruNativeGet(long nativeContext);

    public static native void extractValidThruNativeSet(long nativeContext, boolean value);

    public static native boolean anonymizeOwnerNativeGet(long nativeContext);

    public static native void anonymizeOwnerNativeSet(long nativeContext, boolean value);

    public static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    public static native void anonymizeCardNumberNativeSet(long nativeContext, boolean value);

    public static native boolean returnFullDocumentImageNativeGet(long ptr);

    public static native void returnFullDocumentImageNativeSet(long ptr, boolean b);

    /**
     * Extension factors cross the native boundary as a float array rather than a typed object.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long ptr);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long ptr, float[] pxFactors);

    public static native boolean encodeFullDocumentImageNativeGet(long ptr);

    public static native void encodeFullDocumentImageNativeSet(long ptr, boolean b);

    public static native int fullDocumentImageDpiNativeGet(long ptr);

    /**
     * The DPI setting is a plain int, and this Java wrapper applies no range check before passing
     * it on.
     */
    public static native void fullDocumentImageDpiNativeSet(long ptr, int setting);
}
