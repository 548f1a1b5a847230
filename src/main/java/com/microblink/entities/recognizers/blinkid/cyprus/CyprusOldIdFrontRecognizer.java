/*
 * Wraps a native recognizer for the front of old Cypriot ID cards as a Java entity, where the
 * recognizer and its nested Result each hold a long native handle. Every operation forwards that
 * handle to a static native method. Construction obtains a recognizer handle from nativeConstruct,
 * then looks up the result context bound to it through Entity.nativeGetNativeResultContext. The
 * Result therefore reads from the same native result the recognizer fills. Serialization, copying
 * and result consumption go through the handle returned by nativeContextAwareInvocationLock, and
 * the static block loads the native library before any native call.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import com.microblink.nativeload.NativeLibraryLoader;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

/**
 * Recognizer for the front side of old Cypriot ID cards.
 *
 * <p>
 * <b>Data which can be extracted:</b>
 * <ul>
 * <li>Full document image</li>
 * <li>Owner's face image</li>
 * <li>ID number</li>
 * <li>Document number</li>
 * <li>Name</li>
 * <li>Surname</li>
 * </ul>
 */
public final class CyprusOldIdFrontRecognizer extends Recognizer<CyprusOldIdFrontRecognizer, CyprusOldIdFrontRecognizer.Result>
        implements RecognizerCallbacks,
        RecognizerSettingsApi,
        DateFieldCallbacks,
        SettingsExtensionApi,
        ExpiryCallbacks,
        AuthorityCallbacks,
        MrzCallbacks,
        SerializableRecognizer {

    /**
     * Result of <code>CyprusOldIdFrontRecognizer</code>.
     */
    public static final class Result extends Recognizer.Result<Result> implements RecognitionResultApi, FullDocumentImageResult, DateResultHolder, NameResultHolder {

        /**
         * Rebuilds a Result from a Parcel by creating an empty native result with nativeConstruct
         * first and only then calling readFromParcel, which needs that native object to exist; a
         * Result made here gets its own handle rather than one looked up from a recognizer.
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
         * Wraps a handle without creating anything; in this file handles come from nativeConstruct
         * in the Parcel creator, from nativeCopy in clone, or from a recognizer's result context.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            // Loads the bytes into the native object behind the current handle, so the Java object
            // and its handle stay the same and no new Result is made.
            nativeDeserialize(nativeContextAwareInvocationLock(), bytes);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            // The bytes are produced natively for the current handle and may be null, as
            // annotated, so callers must check before storing them.
            return nativeSerialize(nativeContextAwareInvocationLock());
        }

        @Override
        public final void destroyNative(long nativeContext) {
            // Frees the handle passed in rather than one read from this object, which leaves the
            // base entity to decide when and with which handle native memory is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // Wraps the handle returned by nativeCopy in a new Result, so the clone does not share
            // this object's handle.
            return new Result(nativeCopy(nativeContextAwareInvocationLock()));
        }

        @Override
        public final String toString() {
            // Returns a fixed label and no field values, so logging a Result never prints scanned
            // data.
            return "Cyprus Old Id Front Recognizer";
        }

        // internal native methods
        public static native String documentNumberNativeGet(long nativeContext);

        /**
         * Images come in two forms: the encoded getters return a byte array, while
         * faceImageNativeGet and fullDocumentImageNativeGet return a long native handle rather
         * than pixel data.
         */
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Text fields are read as strings straight from the native result; this class keeps no
         * Java copy of them.
         */
        public static native String idNumberNativeGet(long nativeContext);

        public static native String nameNativeGet(long nativeContext);

        /**
         * Creates an empty native result; in this file only the Parcel creator above calls it.
         */
        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] array);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String surnameNativeGet(long nativeContext);
    }

    // entity method implementations

    @Override
    public final void destroyNative(long nativeContext) {
        // Frees only the recognizer handle it is given; the nested Result has its own
        // destroyNative for the handle it wraps.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContextAwareInvocationLock());
    }

    @Override
    public final void deserialize(@NonNull byte[] array) {
        nativeDeserialize(nativeContextAwareInvocationLock(), array);
    }

    @Override
    public final CyprusOldIdFrontRecognizer clone() {
        // Copies the native recognizer, and the handle constructor then looks up the copy's own
        // result context, so the clone's Result is bound to the copy and not to this recognizer's
        // result.
        return new CyprusOldIdFrontRecognizer(nativeCopy(nativeContextAwareInvocationLock()));
    }

    // class native methods

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    /**
     * Pairs this recognizer's handle with another recognizer's result handle; consumeResult below
     * is its only caller here.
     */
    public static native void nativeConsumeResult(long nativeContext, long consumeResultNativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] array);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    // <editor-fold desc="Detect glare">

    public static native void detectGlareNativeSet(long nativeContext, boolean newDetectGlare);

    /**
     * Each setting is a set/get pair acting on the recognizer handle; values live only in native
     * memory and no Java field mirrors them.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Face image dpi">

    public static native void faceImageDpiNativeSet(long nativeContext, int newFaceImageDpi);

    public static native int faceImageDpiNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Full document image dpi">

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int newFullDocumentImageDpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Full document image extension factors">

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] newFullDocumentImageFactors);

    /**
     * Extension factors travel as a float array in both directions, and the array length is not
     * checked on the Java side.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Encode face image">

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean newEncodeFaceImage);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Return face image">

    public static native void returnFaceImageNativeSet(long nativeContext, boolean newReturnFaceImage);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Encode full document image">

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean newEncodeFullDocumentImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Return full document image">

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean newReturnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Extract document number">

    public static native void extractDocumentNumberNativeSet(long nativeContext, boolean newExtractDocumentNumber);

    /**
     * Extraction flags exist for document number, name and surname; the ID number getter has no
     * matching flag here.
     */
    public static native boolean extractDocumentNumberNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Extract name">

    public static native void extractNameNativeSet(long nativeContext, boolean newExtractName);

    public static native boolean extractNameNativeGet(long nativeContext);

    // </editor-fold>

    // <editor-fold desc="Extract surname">

    public static native void extractSurnameNativeSet(long nativeContext, boolean newExtractSurname);

    public static native boolean extractSurnameNativeGet(long nativeContext);

    // </editor-fold>

    // the native library has to be loaded before any native method is used
    static {
        // Static initializers run in textual order, so this block loads the library before the
        // CREATOR field below is set and before any constructor can reach nativeConstruct.
        NativeLibraryLoader.load();
    }

    /**
     * JVM creator for this entity.
     */
    public final static Parcelable.Creator<CyprusOldIdFrontRecognizer> CREATOR = new Parcelable.Creator<CyprusOldIdFrontRecognizer>() {
        @Override
        public final CyprusOldIdFrontRecognizer createFromParcel(Parcel source) {
            // Builds a fresh native recognizer first, then hands that handle and the Parcel to the
            // Parcel constructor.
            return new CyprusOldIdFrontRecognizer(source, createNativeHandle());
        }

        @Override
        public final CyprusOldIdFrontRecognizer[] newArray(int size) {
            return new CyprusOldIdFrontRecognizer[size];
        }
    };

    /**
     * The result context is looked up from the given handle while the arguments are evaluated, so
     * it exists before the base constructor reads source.
     */
    public CyprusOldIdFrontRecognizer(Parcel source, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static long createNativeHandle() {
        // Exposes nativeConstruct so the Parcel creator and other code can obtain a handle for the
        // Parcel constructor.
        return nativeConstruct();
    }

    public CyprusOldIdFrontRecognizer() {
        // Goes through the handle constructor, so new, copied and parcelled recognizers all derive
        // their Result the same way.
        this(nativeConstruct());
    }

    public CyprusOldIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context looked up for this handle, so the recognizer and its
        // Result refer to the same native result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void consumeResult(@NonNull CyprusOldIdFrontRecognizer other) {
        // A call with itself does nothing; otherwise this recognizer's handle is paired with the
        // other recognizer's result handle, not with the other recognizer's own handle.
        if (this != other) {
            nativeConsumeResult(this.nativeContextAwareInvocationLock(), other.getRecognizerResult().nativeContextAwareInvocationLock());
        }
    }
}
