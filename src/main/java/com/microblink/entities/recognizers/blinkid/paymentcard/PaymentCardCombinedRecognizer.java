/*
 * Wraps a native recognizer that combines the front and back of a payment card into one result
 * held in native memory. The recognizer owns a native context, and its Result wraps a result
 * context derived from it. The Result reports whether the first side is finished and whether the
 * data from the two sides match. Owner, card number, CVV, valid-thru date, the front and back
 * images and a digital signature are reached through static natives keyed by the result handle.
 * Settings, including anonymizing and signing, are native set/get pairs on the recognizer context.
 * Cloning, parcel restoring and CREATOR each allocate a new native context, and release frees the
 * one that is passed in.
 */
package com.microblink.entities.recognizers.blinkid.paymentcard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.nativeload.NativeLibraryLoader;
import com.microblink.entities.recognizers.mixin.CombinedRecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.CombinedResultApi;
import com.microblink.entities.recognizers.mixin.DocumentMatchResultHolder;
import com.microblink.entities.recognizers.mixin.ScanningStateResultHolder;
import com.microblink.entities.recognizers.mixin.ScanStateCallbacks;
import com.microblink.entities.recognizers.mixin.ScanStateResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

/**
 * Payment Card Combined Recognizer
 */
public final class PaymentCardCombinedRecognizer extends Recognizer<PaymentCardCombinedRecognizer, PaymentCardCombinedRecognizer.Result> implements CombinedRecognizerCallbacks, ScanStateCallbacks, RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer
{

    static {
        // Class initialization loads the library before any constructor or static native call
        // runs.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Create an empty instance of {@link PaymentCardCombinedRecognizer}.
     */
    public PaymentCardCombinedRecognizer() {
        this(nativeConstruct()); // call native method
    }

    public PaymentCardCombinedRecognizer(long recognizerNativeContext) {
        // The Result shares native state through the result context derived from this recognizer
        // context.
        super(recognizerNativeContext, new PaymentCardCombinedRecognizer.Result(Entity.nativeGetNativeResultContext(recognizerNativeContext)));
    }

    @Override
    public PaymentCardCombinedRecognizer clone() {
        // Copies into a new native context, so the clone scans and stores results independently.
        return new PaymentCardCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    @Nullable
    public Result getResult() {
        // Returns the same Result object that the constructor bound, not a copy, so its fields
        // follow later scanning by this recognizer.
        return getRecognizerResult();
    }

    @Override
    public void release(long nativeContext) {
        // Frees the given context; that handle must not be reused after this.
        nativeDestruct(nativeContext);
    }

    @Override
    public void deserialize(@NonNull byte[] stream) {
        // Overwrites the existing context in place.
        nativeDeserialize(getNativeContext(), stream);
    }

    @Nullable
    @Override
    public byte[] serialize() {
        // The native side may return null.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void consumeResult(@NonNull PaymentCardCombinedRecognizer recognizer) {
        // Self-consumption is skipped because source and target would be the same context.
        if (this != recognizer) {
            PaymentCardCombinedRecognizer.Result other = recognizer.getRecognizerResult();
            // The other recognizer's result context, including its scan state, is merged into this
            // context.
            nativeConsumeResult(getNativeContext(), other.getResultNativeContext());
        }
    }

    /**
     * Constructor used when restoring the recognizer from a {@link Parcel}.
     */
    public PaymentCardCombinedRecognizer(Parcel in, long recognizerNativeContext) {
        // The caller creates the native context, and the superclass restores it from the parcel.
        super(recognizerNativeContext, new PaymentCardCombinedRecognizer.Result(Entity.nativeGetNativeResultContext(recognizerNativeContext)), in);
    }

    public static final Parcelable.Creator<PaymentCardCombinedRecognizer> CREATOR = new Parcelable.Creator<PaymentCardCombinedRecognizer>() {
        @Override
        public PaymentCardCombinedRecognizer createFromParcel(Parcel in) {
            // Each parcel read allocates a fresh context before restoring.
            return new PaymentCardCombinedRecognizer(in, createNativeContext());
        }

        @Override
        public PaymentCardCombinedRecognizer[] newArray(int size) {
            return new PaymentCardCombinedRecognizer[size];
        }
    };

    public static long createNativeContext() {
        // The caller owns the returned handle.
        return nativeConstruct();
    }

    /**
     * Represents result of Payment Card Combined recognition.
     *
     * @see PaymentCardCombinedRecognizer
     */
    public static final class Result extends Recognizer.Result<PaymentCardCombinedRecognizer.Result> implements CombinedResultApi, ScanStateResultApi, ScanningStateResultHolder, DocumentMatchResultHolder  {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // This resolves to Result.nativeConstruct, so a restored result owns its own
                // context, separate from any recognizer.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public boolean isScanningFirstSideDone(){
            // Read live from native state on every call; no value is cached in Java.
            return scanningFirstSideDoneNativeGet(getResultNativeContext());
        }

        @Override
        public boolean isDocumentDataMatch() {
            // Also read live from native state; no Java field caches it.
            return documentDataMatchNativeGet(getResultNativeContext());
        }

        public Result(long nativeContext) {
            // Wraps the handle without calling native code.
            super(nativeContext);
        }

        @Override
        public void deserialize(@NonNull byte[] stream) {
            // Replaces this result's native state in place.
            nativeDeserialize(getResultNativeContext(), stream);
        }

        @Nullable
        @Override
        public byte[] serialize() {
            return nativeSerialize(getResultNativeContext());
        }

        @Override
        public void release(long nativeContext) {
            // Frees only the result context passed in.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The copy is a detached native result, so later scans do not change it.
            return new Result(nativeCopy(getResultNativeContext()));
        }

        public static native boolean documentDataMatchNativeGet(long nativeContext);


        @Override
        public String toString() {
            // A fixed label; it does not reflect scan state or fields.
            return "Payment Card Combined Recognizer";
        }

        public static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        public static native long nativeConstruct();
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native byte[] nativeSerialize(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] serialized);
        /**
         * Card fields are readable only through these static natives, with the valid-thru date
         * returned as a DateResult.
         */
        public static native String ownerNativeGet(long nativeContext);
        public static native String cardNumberNativeGet(long nativeContext);
        public static native String cvvNativeGet(long nativeContext);
        public static native String inventoryNumberNativeGet(long nativeContext);
        public static native DateResult validThruNativeGet(long nativeContext);
        /**
         * Front and back images come back as separate long handles, each with an encoded
         * byte-array counterpart.
         */
        public static native long fullDocumentFrontImageNativeGet(long nativeContext);
        public static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);
        public static native long fullDocumentBackImageNativeGet(long nativeContext);
        public static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);
        /**
         * The signature is returned as bytes, and its version comes from a separate long getter.
         */
        public static native byte[] digitalSignatureNativeGet(long nativeContext);
        public static native long digitalSignatureVersionNativeGet(long nativeContext);

    }

    /**
     * Recognizer-context lifecycle natives, distinct from the Result ones of the same names.
     */
    public static native long nativeConstruct();
    public static native long nativeCopy(long nativeContext);
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    public static native void nativeDestruct(long nativeContext);
    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] serialization);

    /**
     * Settings are set/get pairs on the recognizer context, and no Java setters wrap them here.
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

    public static native void extractOwnerNativeSet(long nativeContext, boolean extractOwner);
    public static native boolean extractOwnerNativeGet(long nativeContext);

    public static native void extractInventoryNumberNativeSet(long nativeContext, boolean extractInventoryNumber);
    public static native boolean extractInventoryNumberNativeGet(long nativeContext);

    public static native void extractValidThruNativeSet(long nativeContext, boolean extractValidThru);
    public static native boolean extractValidThruNativeGet(long nativeContext);

    /**
     * Separate anonymizing flags cover the card number, CVV and owner, and each is set on its own.
     */
    public static native void anonymizeCardNumberNativeSet(long nativeContext, boolean anonymizeCardNumber);
    public static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    public static native void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);
    public static native boolean anonymizeCvvNativeGet(long nativeContext);

    public static native void anonymizeOwnerNativeSet(long nativeContext, boolean anonymizeOwner);
    public static native boolean anonymizeOwnerNativeGet(long nativeContext);

    /**
     * Turns signing of the result on or off; the outcome is read through the Result's digital
     * signature getters.
     */
    public static native void signResultNativeSet(long nativeContext, boolean sign);
    public static native boolean signResultNativeGet(long nativeContext);

}
