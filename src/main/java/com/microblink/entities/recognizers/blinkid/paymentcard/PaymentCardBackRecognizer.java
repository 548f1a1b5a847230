/*
 * Wraps a native recognizer for the back of a payment card, with its settings and results held in
 * native memory behind long handles. Each recognizer owns a native context, and its Result wraps a
 * result context derived from it. Fields such as CVV and inventory number, and settings such as
 * CVV anonymizing, are reached only through static native methods keyed by those handles, and this
 * class defines no Java getters or setters for them. Cloning, parcel restoring and CREATOR each
 * allocate a new native context, and release frees the one that is passed in.
 */
package com.microblink.entities.recognizers.blinkid.paymentcard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import com.microblink.nativeload.NativeLibraryLoader;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

/**
 * Payment Card Back recognizer.
 */
public final class PaymentCardBackRecognizer extends Recognizer<PaymentCardBackRecognizer, PaymentCardBackRecognizer.Result> implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer
{

    static {
        // Runs on class initialization, before any constructor or static native call, so the
        // native methods can bind.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Create an empty instance of {@link PaymentCardBackRecognizer}.
     */
    public PaymentCardBackRecognizer() {
        // The new handle is owned by this instance until release is called with it.
        this(nativeConstruct()); // call native method
    }

    public PaymentCardBackRecognizer(long recognizerNativeContext) {
        // The Result wraps the result context derived from this recognizer context instead of
        // constructing its own.
        super(recognizerNativeContext, new PaymentCardBackRecognizer.Result(Entity.nativeGetNativeResultContext(recognizerNativeContext)));
    }

    @Override
    public void release(long nativeContext) {
        // Frees the given context; that handle must not reach any native method afterwards.
        nativeDestruct(nativeContext);
    }

    /**
     * nativeCopy produces a separate context, so the clone and the original change independently.
     */
    @Override
    public PaymentCardBackRecognizer clone() {
        // native method is allocating new context
        return new PaymentCardBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void deserialize(@NonNull byte[] stream) {
        // Writes the stream into the existing context in place; the handle stays the same.
        nativeDeserialize(getNativeContext(), stream);
    }

    @Nullable
    @Override
    public byte[] serialize() {
        // May return null, which callers must handle.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void consumeResult(@NonNull PaymentCardBackRecognizer recognizer) {
        // Self-consumption is skipped because source and target would share one native context.
        if (this != recognizer) {
            PaymentCardBackRecognizer.Result other = recognizer.getRecognizerResult();
            // The other recognizer's result context is the one merged into this recognizer.
            nativeConsumeResult(getNativeContext(), other.getResultNativeContext());
        }
    }

    /**
     * Constructor used when restoring the recognizer from a {@link Parcel}.
     */
    public PaymentCardBackRecognizer(Parcel in, long recognizerNativeContext) {
        // The native context is created by the caller and the parcel goes to the superclass for
        // restoring.
        super(recognizerNativeContext, new PaymentCardBackRecognizer.Result(Entity.nativeGetNativeResultContext(recognizerNativeContext)), in);
    }

    public static final Parcelable.Creator<PaymentCardBackRecognizer> CREATOR = new Parcelable.Creator<PaymentCardBackRecognizer>() {
        @Override
        public PaymentCardBackRecognizer createFromParcel(Parcel in) {
            // Every parcel read yields a new native context, independent of the one that was
            // written.
            return new PaymentCardBackRecognizer(in, createNativeContext());
        }

        @Override
        public PaymentCardBackRecognizer[] newArray(int size) {
            return new PaymentCardBackRecognizer[size];
        }
    };

    public static long createNativeContext() {
        // The caller owns the returned handle.
        return nativeConstruct();
    }

    /**
     * Represents result of Payment Card Back recognition.
     *
     * @see PaymentCardBackRecognizer
     */
    public static final class Result extends Recognizer.Result<PaymentCardBackRecognizer.Result> implements DateResultHolder, RecognitionResultApi {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The unqualified call resolves to Result.nativeConstruct, so a restored result
                // owns a standalone result context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            // Stores the handle without any native call.
            super(nativeContext);
        }

        @Override
        public void deserialize(@NonNull byte[] stream) {
            // Replaces the state of this result context in place.
            nativeDeserialize(getResultNativeContext(), stream);
        }

        @Nullable
        @Override
        public byte[] serialize() {
            return nativeSerialize(getResultNativeContext());
        }

        @Override
        public void release(long nativeContext) {
            // Frees only the result context it is given.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The copy lives in a new native context, detached from any recognizer.
            return new Result(nativeCopy(getResultNativeContext()));
        }

        @Override
        public String toString() {
            // A fixed label; no field values are included.
            return "Payment Card Back Recognizer";
        }

        /**
         * The full document image comes back as a long handle and its encoded form as a byte
         * array; no Java wrapper here turns them into objects.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);


        /**
         * Result-level lifecycle natives, separate from the recognizer-level ones of the same
         * names below.
         */
        public static native long nativeConstruct();
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native byte[] nativeSerialize(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] serialized);
        /**
         * CVV and inventory number are readable only through these static natives, given the
         * result context.
         */
        public static native String cvvNativeGet(long nativeContext);
        public static native String inventoryNumberNativeGet(long nativeContext);
    }

    /**
     * Recognizer-context lifecycle natives used by the constructors, clone, release, serialization
     * and consumeResult.
     */
    public static native long nativeConstruct();
    public static native long nativeCopy(long nativeContext);
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    public static native void nativeDestruct(long nativeContext);
    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] serialization);

    /**
     * Settings are set/get pairs on the recognizer context, and this class defines no Java setters
     * for them.
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Toggles extraction of the inventory number field.
     */
    public static native void extractInventoryNumberNativeSet(long nativeContext, boolean extractInventoryNumber);
    public static native boolean extractInventoryNumberNativeGet(long nativeContext);

    /**
     * The CVV anonymizing flag is kept in native settings and read back with its getter.
     */
    public static native void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);
    public static native boolean anonymizeCvvNativeGet(long nativeContext);

}
