/*
 * Backs a Java Recognizer subclass with a native recognizer, keeping just a long handle and
 * passing it to static native methods for every operation. Constructors accept a new, copied or
 * parcel-bound handle and always attach a Result built on the result context that
 * Entity.nativeGetNativeResultContext returns for that handle. Beyond the document image and glare
 * options, two native flags control whether sex and expiry date are extracted. The result side
 * returns these fields as a String and DateResult values straight from native code. The native
 * library is loaded in the static block, which runs before any static native method of this class.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.GlareDetectorOptions;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * No configuration lives in Java fields; each option exists only as a native setter/getter pair on
 * the handle.
 */
public final class CyprusOldIdBackRecognizer
        extends Recognizer<CyprusOldIdBackRecognizer, CyprusOldIdBackRecognizer.Result>
        implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks,
        GlareDetectorOptions {

    /**
     * Frees whichever native object the supplied handle names; it does not consult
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
     * Updates the existing native object from the bytes; the Java instance and its Result keep the
     * same handle.
     */
    @Override
    public final void deserialize(@NonNull byte[] state) {
        nativeDeserialize(getNativeContext(), state);
    }

    /**
     * The copy receives its own handle from nativeCopy and a Result built on that copy's result
     * context.
     */
    @Override
    public final CyprusOldIdBackRecognizer clone() {
        return new CyprusOldIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Consuming from itself is a no-op; otherwise native code gets this recognizer's handle and
     * the source recognizer's result handle.
     */
    @Override
    public final void consumeResult(@NonNull CyprusOldIdBackRecognizer slave) {
        if (this == slave) {
            return;
        }
        nativeConsumeResult(getNativeContext(), slave.getResult().getNativeContext());
    }

    /**
     * CREATOR calls this so a native object exists before the parcel constructor restores state
     * into it.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public CyprusOldIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Derives the Result from the same handle so recognizer and result refer to one native object.
     */
    public CyprusOldIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static final Parcelable.Creator<CyprusOldIdBackRecognizer> CREATOR;

    static {
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<CyprusOldIdBackRecognizer>() {
            @Override
            public final CyprusOldIdBackRecognizer createFromParcel(Parcel parcel) {
                // Creates the native object first, then restores from the parcel; (byte) 0 picks
                // the three-argument constructor.
                return new CyprusOldIdBackRecognizer(parcel, createNativeHandle(), (byte) 0);
            }

            @Override
            public final CyprusOldIdBackRecognizer[] newArray(int size) {
                return new CyprusOldIdBackRecognizer[size];
            }
        };
    }

    // The byte parameter is unused; it only gives this constructor its own signature.
    public CyprusOldIdBackRecognizer(Parcel parcel, long nativeHandle, byte marker) {
        this(parcel, nativeHandle);
    }

    public CyprusOldIdBackRecognizer(Parcel parcel, long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), parcel);
    }

    /**
     * Only a native handle is stored; sex, dates and images are read from native code through the
     * getters below.
     */
    public static final class Result extends Recognizer.Result<Result>
            implements DateResultHolder,
            RecognitionResultApi {

        public static final Parcelable.Creator<Result> CREATOR;

        static {
            CREATOR = new Parcelable.Creator<Result>() {

                @Override
                public Result createFromParcel(Parcel parcel) {
                    // Restoring a Result needs a live native result first; readFromParcel then
                    // fills it.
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
         * Resolves to Result.nativeConstruct, which builds a result object, not the outer
         * recognizer's constructor of the same name.
         */
        public static long constructNativeHandle() {
            return nativeConstruct();
        }

        public static void readFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public Result(long nativeContext) {
            super(nativeContext);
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
            // The clone is bound to a separate handle from nativeCopy.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            // A fixed label, unrelated to the recognized data.
            return "Cyprus Old Id Back Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serializedState);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        /**
         * Dates come back as DateResult objects built by native code; the expiry field is tied to
         * the extractExpiresOn setting on the recognizer.
         */
        public static native DateResult expiresOnNativeGet(long nativeContext);

        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * The sex field is returned as a String; the recognizer's extractSex flag governs its
         * extraction.
         */
        public static native String sexNativeGet(long nativeContext);

        /**
         * The full document image is offered both as encoded bytes and as a long native handle.
         */
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);
    }

    /**
     * These outer declarations operate on the recognizer handle, not the result handle.
     */
    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] state);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Extraction toggles for sex and expiry date; the native object stores the flag and the getter
     * reads it back.
     */
    public static native boolean extractSexNativeGet(long nativeContext);

    public static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    public static native void extractExpiresOnNativeSet(long nativeContext, boolean extractExpiresOn);

    public static native boolean extractExpiresOnNativeGet(long nativeContext);

    /**
     * Document image options: encoding, extension factors, DPI and whether to return the image,
     * each stored natively.
     */
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Takes this recognizer's handle and a result handle, as passed by consumeResult.
     */
    public static native void nativeConsumeResult(long nativeContext, long slaveNativeContext);
}
