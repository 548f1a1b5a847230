/*
 * Wraps a native recognizer for the back of Elite payment cards, pairing a long recognizer handle
 * with a nested Result whose handle is the result context looked up from it. Every getter, setter
 * and lifecycle call forwards a handle to a static native method, so all values stay in native
 * memory. A recognizer is created through nativeConstruct, copied through nativeCopy, or rebuilt
 * from a Parcel with a fresh handle. Each path ends in a constructor that derives the Result from
 * the new handle. The static block must load the native library before any of these calls run.
 */
package com.microblink.entities.recognizers.blinkid.elitepaymentcard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.nativeload.NativeLibraryLoader;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

/**
 * Recognizer for the back side of Elite payment cards.
 *
 * <p>
 * <b>Data which can be extracted:</b>
 * <ul>
 * <li>Full document image</li>
 * <li>Card number</li>
 * <li>CVV number</li>
 * <li>Inventory number</li>
 * <li>Valid thru date</li>
 * </ul>
 */
public final class ElitePaymentCardBackRecognizer extends Recognizer<ElitePaymentCardBackRecognizer, ElitePaymentCardBackRecognizer.Result>
        implements RecognizerSettingsApi,
        SettingsExtensionApi,
        AuthorityCallbacks,
        MrzCallbacks,
        SerializableRecognizer {

    /**
     * Result of <code>ElitePaymentCardBackRecognizer</code>.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, NameResultHolder {

        /**
         * Creates an empty native result before readFromParcel fills it; the order matters because
         * reading needs native storage, and the handle is independent of any recognizer.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Only stores the handle; the caller decides whether it is new, copied, or a recognizer's
         * result context.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            // Writes the bytes into the existing native result, keeping the same handle and Java
            // object.
            nativeDeserialize(nativeContextAwareInvocationLock(), bytes);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            // May return null as annotated; the bytes describe the native result behind the
            // current handle.
            return nativeSerialize(nativeContextAwareInvocationLock());
        }

        @Override
        public final void destroyNative(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone wraps the handle from nativeCopy, never this Result's handle.
            return new Result(nativeCopy(nativeContextAwareInvocationLock()));
        }

        @Override
        public final String toString() {
            // A fixed label, so printing a Result exposes no card number or CVV.
            return "Elite Payment Card Back Recognizer";
        }

        // internal native methods
        public static native String cardNumberNativeGet(long nativeContext);

        public static native String cvvNativeGet(long nativeContext);

        /**
         * The full document image is available both as encoded bytes and, through
         * fullDocumentImageNativeGet, as a long native image handle.
         */
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String inventoryNumberNativeGet(long nativeContext);

        /**
         * Used here only by the Parcel creator to get an empty result to read into.
         */
        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] array);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Unlike the string getters, the valid thru date comes back as a DateResult object built
         * on the native side.
         */
        public static native DateResult validThruNativeGet(long nativeContext);
    }

    // entity method implementations

    @Override
    public final void destroyNative(long nativeContext) {
        // Frees only the handle passed in; the Result's handle is released through its own
        // destroyNative.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        // Serializes the native recognizer behind the current handle; the return may be null.
        return nativeSerialize(nativeContextAwareInvocationLock());
    }

    @Override
    public final void deserialize(@NonNull byte[] array) {
        nativeDeserialize(nativeContextAwareInvocationLock(), array);
    }

    @Override
    public final ElitePaymentCardBackRecognizer clone() {
        // The handle constructor looks up the copy's result context, so the clone's Result follows
        // the copy rather than this recognizer.
        return new ElitePaymentCardBackRecognizer(nativeCopy(nativeContextAwareInvocationLock()));
    }

    // class native methods

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the other recognizer's result handle, in that order.
     */
    public static native void nativeConsumeResult(long nativeContext, long consumeResultNativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    // <editor-fold desc="Detect glare">

    public static native void detectGlareNativeSet(long nativeContext, boolean newDetectGlare);

    /**
     * Settings are set/get pairs on the recognizer handle with no Java-side field behind them.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Full document image dpi">

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int newFullDocumentImageDpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Full document image extension factors">

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] newFullDocumentImageFactors);

    /**
     * Extension factors pass as a float array both ways, with no length check in this class.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Return full document image">

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean newReturnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Encode full document image">

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean newEncodeFullDocumentImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Anonymize card number">

    public static native void anonymizeCardNumberNativeSet(long nativeContext, boolean newAnonymizeCardNumber);

    /**
     * The card number and CVV each have their own anonymize flag, stored natively.
     */
    public static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Anonymize cvv number">

    public static native void anonymizeCvvNativeSet(long nativeContext, boolean newAnonymizeCvv);

    public static native boolean anonymizeCvvNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Extract inventory number">

    public static native void extractInventoryNumberNativeSet(long nativeContext, boolean newExtractInventoryNumber);

    /**
     * Extraction can be toggled for inventory number and valid thru; the card number and CVV
     * getters have no matching extract flag here.
     */
    public static native boolean extractInventoryNumberNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Extract valid thru">

    public static native void extractValidThruNativeSet(long nativeContext, boolean newExtractValidThru);

    public static native boolean extractValidThruNativeGet(long nativeContext);

    // </editor-fold>

    // the native library has to be loaded before any native method is used
    static {
        // Static initializers run in textual order, so the library is loaded before CREATOR is set
        // and before any native call.
        NativeLibraryLoader.load();
    }

    /**
     * JVM creator for this entity.
     */
    public final static Parcelable.Creator<ElitePaymentCardBackRecognizer> CREATOR = new Parcelable.Creator<ElitePaymentCardBackRecognizer>() {
        @Override
        public final ElitePaymentCardBackRecognizer createFromParcel(Parcel source) {
            // Allocates a new native recognizer before the Parcel constructor passes it and the
            // Parcel to the base class.
            return new ElitePaymentCardBackRecognizer(source, createNativeHandle());
        }

        @Override
        public final ElitePaymentCardBackRecognizer[] newArray(int size) {
            return new ElitePaymentCardBackRecognizer[size];
        }
    };

    public ElitePaymentCardBackRecognizer(Parcel source, long nativeContext) {
        // The result context is fetched from the handle while arguments are evaluated, before the
        // base constructor runs with source.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static long createNativeHandle() {
        // Public access to nativeConstruct, used by the Parcel creator to obtain a handle.
        return nativeConstruct();
    }

    public ElitePaymentCardBackRecognizer() {
        // Delegates to the handle constructor so the Result is derived the same way on every path.
        this(nativeConstruct());
    }

    public ElitePaymentCardBackRecognizer(long nativeContext) {
        // Binds the Result to this handle's result context, so the recognizer and
        // getRecognizerResult share one native result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void consumeResult(@NonNull ElitePaymentCardBackRecognizer other) {
        // Skips the call when other is this; otherwise this handle is paired with other's result
        // handle.
        if (this != other) {
            nativeConsumeResult(this.nativeContextAwareInvocationLock(), other.getRecognizerResult().nativeContextAwareInvocationLock());
        }
    }
}
