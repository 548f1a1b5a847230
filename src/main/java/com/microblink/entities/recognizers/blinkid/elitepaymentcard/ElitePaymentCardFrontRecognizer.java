/*
 * Recognizes the front of a payment card by wrapping a native recognizer addressed by a long
 * handle, with the Java side only forwarding calls. Each constructor gets a handle: a fresh one
 * from nativeConstruct, a copy from nativeCopy, or a fresh one restored from a Parcel. It passes
 * that handle to the Recognizer base together with a Result built on the result context that
 * Entity derives from the same handle. Serialization, cloning, result transfer and destruction
 * each forward to a matching static native method, and the static initializer loads the native
 * library before any of them can run.
 */
package com.microblink.entities.recognizers.blinkid.elitepaymentcard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

public final class ElitePaymentCardFrontRecognizer extends Recognizer<ElitePaymentCardFrontRecognizer, ElitePaymentCardFrontRecognizer.Result> implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    static {
        // Native methods below need the native library to be loaded first.
        NativeLibraryLoader.load();
    }

    /**
     * Allocates a new native recognizer with its native defaults and hands the handle to the
     * handle-taking constructor.
     */
    public ElitePaymentCardFrontRecognizer() {
        this(nativeConstruct());
    }

    public ElitePaymentCardFrontRecognizer(long nativeContext) {
        // The Result wraps the result context looked up from this recognizer's handle, so both
        // Java objects refer to native state reached through one handle.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void destroyNativeObject(long nativeContext) {
        // Uses the handle passed in rather than getNativeContext(), so it releases whichever
        // native recognizer the caller names.
        nativeDestruct(nativeContext);
    }

    /**
     * Each Get/Set pair reads or writes one setting directly on the native object behind the
     * handle, and nothing is cached in Java.
     */
    public static native boolean anonymizeOwnerNativeGet(long nativeContext);

    public static native void anonymizeOwnerNativeSet(long nativeContext, boolean value);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean extractOwnerNativeGet(long nativeContext);

    public static native void extractOwnerNativeSet(long nativeContext, boolean value);

    /**
     * The DPI is an int and the extension factors a float array; both are stored only natively.
     */
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Returns the handle of a newly allocated native recognizer, used by the default constructor
     * and by createNativeHandle.
     */
    public static native long nativeConstruct();

    /**
     * The second argument is the other recognizer's result context, not its recognizer handle.
     */
    public static native void nativeConsumeResult(long nativeContext, long otherResultContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Overwrites the native settings with bytes in the native format that serialize produces.
        nativeDeserialize(getNativeContext(), data);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final ElitePaymentCardFrontRecognizer clone() {
        // nativeCopy yields a separate native object, so the clone gets its own handle and its own
        // Result, and settings changed through one handle are not made through the other.
        return new ElitePaymentCardFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(@NonNull ElitePaymentCardFrontRecognizer elitePaymentCardFrontRecognizer) {
        // Consuming from itself is skipped, and the other recognizer is reached only through its
        // Result's native context.
        if (this != elitePaymentCardFrontRecognizer) {
            nativeConsumeResult(getNativeContext(), elitePaymentCardFrontRecognizer.getResult().getNativeContext());
        }
    }

    /**
     * Wraps a native result handle, and every value and image is read through a native getter when
     * requested. Parcel restoration, serialization and cloning follow the same forward-to-native
     * pattern as the outer class.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements DateResultHolder, RecognitionResultApi {
        public static final Parcelable.Creator<com.microblink.entities.recognizers.blinkid.elitepaymentcard.ElitePaymentCardFrontRecognizer.Result> CREATOR = new Parcelable.Creator<com.microblink.entities.recognizers.blinkid.elitepaymentcard.ElitePaymentCardFrontRecognizer.Result>() {
            /**
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
             *
             * @param parcel The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            @Override
            public com.microblink.entities.recognizers.blinkid.elitepaymentcard.ElitePaymentCardFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // An empty native result must exist before readFromParcel, because initFromParcel
                // fills the object behind that handle.
                com.microblink.entities.recognizers.blinkid.elitepaymentcard.ElitePaymentCardFrontRecognizer.Result result = new com.microblink.entities.recognizers.blinkid.elitepaymentcard.ElitePaymentCardFrontRecognizer.Result(Result.createNativeHandle());
                Result.readFromParcel(result, parcel);
                return result;
            }

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array.
             * @return Returns an array of the Parcelable class, with every entry
             * initialized to null.
             */
            @Override
            public com.microblink.entities.recognizers.blinkid.elitepaymentcard.ElitePaymentCardFrontRecognizer.Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public final String toString() {
            // The label is fixed and does not depend on the recognized data.
            return "Elite Payment Card Front Recognizer";
        }

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns a handle to a native image object rather than pixel data.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String ownerNativeGet(long nativeContext);

        public static void readFromParcel(Result result, Parcel parcel) {
            result.initFromParcel(parcel);
        }

        /**
         * Gives the Parcel creator a fresh native result to restore into.
         */
        public static long createNativeHandle() {
            return nativeConstruct();
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destroyNativeObject(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    public static final Parcelable.Creator<ElitePaymentCardFrontRecognizer> CREATOR = new Parcelable.Creator<ElitePaymentCardFrontRecognizer>() {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param parcel The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
            public com.microblink.entities.recognizers.blinkid.elitepaymentcard.ElitePaymentCardFrontRecognizer createFromParcel(Parcel parcel) {
        // Allocates a fresh native recognizer first, so the Parcel constructor has a handle to
        // restore into; the byte 0 only selects the three-argument overload.
        return new ElitePaymentCardFrontRecognizer(parcel, ElitePaymentCardFrontRecognizer.createNativeHandle(), (byte) 0);
    }

        public com.microblink.entities.recognizers.blinkid.elitepaymentcard.ElitePaymentCardFrontRecognizer[] newArray(int size) {
            return new ElitePaymentCardFrontRecognizer[size];
        }
    };
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    /**
     * The byte parameter is ignored and only gives this constructor a distinct signature.
     */
    public ElitePaymentCardFrontRecognizer(Parcel parcel, long nativeContext, byte unused) {
        this(parcel, nativeContext);
    }

    public ElitePaymentCardFrontRecognizer(Parcel parcel, long nativeContext) {
        // Hands the parcel to the base constructor together with the fresh handle and a Result
        // bound to its result context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

}
