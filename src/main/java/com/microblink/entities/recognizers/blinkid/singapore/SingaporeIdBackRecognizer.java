/*
 * Wraps a native document recognizer, and the native result it fills, in Java objects that work
 * through long handles; the result covers blood group, card number, address, an address change
 * date, an issue date and a full document image. Settings and result fields are read and written
 * through static native methods keyed by those handles. The recognizer's Result is built from the
 * result handle that the recognizer's native context exposes. Clone and parceling create distinct
 * native objects, and the static block loads the native library before any of this can run.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

public final class SingaporeIdBackRecognizer extends Recognizer<SingaporeIdBackRecognizer, SingaporeIdBackRecognizer.Result> implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {

    /**
     * Assigned in the static block only after the native library has been loaded.
     */
    public static final Parcelable.Creator<SingaporeIdBackRecognizer> CREATOR;

    static {
        // Needed before CREATOR can call createNativeHandle, which is itself native-backed.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<SingaporeIdBackRecognizer>() {
            @NonNull
            @Override
            public SingaporeIdBackRecognizer createFromParcel(Parcel in) {
                // A fresh native recognizer is created for every parceled instance, and the Parcel
                // is then passed to the superclass constructor through the byte overload.
                return new SingaporeIdBackRecognizer(in, createNativeHandle(), (byte) 0);
            }

            @NonNull
            @Override
            public SingaporeIdBackRecognizer[] newArray(int size) {
                return new SingaporeIdBackRecognizer[size];
            }
        };
    }

    /**
     * Lifecycle and serialization calls; each takes a handle produced by nativeConstruct or
     * nativeCopy.
     */
    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Gets the other recognizer's result handle; in this class it is called only from
     * consumeResult.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Getter and setter pairs for settings kept in the native object; this class wraps none of
     * them in instance methods.
     */
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Extraction toggles; each pair controls whether the native recognizer fills the matching
     * result field.
     */
    public static native boolean extractBloodGroupNativeGet(long nativeContext);

    public static native void extractBloodGroupNativeSet(long nativeContext, boolean extractBloodGroup);

    public static native boolean extractAddressNativeGet(long nativeContext);

    public static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    public static native boolean extractAddressChangeDateNativeGet(long nativeContext);

    public static native void extractAddressChangeDateNativeSet(long nativeContext, boolean extractAddressChangeDate);

    public static native boolean extractDateOfIssueNativeGet(long nativeContext);

    public static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);


    /**
     * Allocates a native recognizer for the no-argument constructor and CREATOR.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public SingaporeIdBackRecognizer() {
        this(createNativeHandle());
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final void consumeResult(@NonNull SingaporeIdBackRecognizer SingaporeIdBackRecognizer) {
        // The parameter reuses the class name, and Java resolves that name to the variable, so
        // getResult() is called on the other recognizer. Passing this recognizer itself does
        // nothing.
        if (this != SingaporeIdBackRecognizer) {
            nativeConsumeResult(getNativeContext(), SingaporeIdBackRecognizer.getResult().getNativeContext());
        }
    }


    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    public SingaporeIdBackRecognizer(long nativeContext) {
        // The Result shares the native context of this recognizer, since it wraps the result
        // handle taken from it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public SingaporeIdBackRecognizer(Parcel in, long nativeContext) {
        // The Result is bound to the new native context before the superclass reads the Parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public SingaporeIdBackRecognizer(Parcel in, long nativeContext, byte unused) {
        // The byte only selects this overload for CREATOR; it forwards unchanged.
        this(in, nativeContext);
    }

    @Override
    public final SingaporeIdBackRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy, and its Result is derived from that
        // copy, not from this recognizer.
        return new SingaporeIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the native object for the handle argument, not for getNativeContext().
        nativeDestruct(nativeContext);
    }


    /**
     * Holds only a native handle; field values live in the native result and are read through the
     * static getters.
     */
    public static final class Result extends Recognizer.Result<SingaporeIdBackRecognizer.Result> implements DateResultHolder, RecognitionResultApi {

        public final static Parcelable.Creator<SingaporeIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<SingaporeIdBackRecognizer.Result>() {
            @NonNull
            @Override
            public SingaporeIdBackRecognizer.Result createFromParcel(Parcel in) {
                // Result.createNativeHandle is used here, not the outer one, so the parceled
                // result gets its own native result object before readFromParcel fills it.
                SingaporeIdBackRecognizer.Result result = new SingaporeIdBackRecognizer.Result(createNativeHandle());
                fillFromParcel(result, in);
                return result;
            }

            @NonNull
            @Override
            public SingaporeIdBackRecognizer.Result[] newArray(int size) {
                return new SingaporeIdBackRecognizer.Result[size];
            }
        };

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native String bloodGroupNativeGet(long nativeContext);

        public static native String cardNumberNativeGet(long nativeContext);

        public static native String addressNativeGet(long nativeContext);

        public static native DateResult addressChangeDateNativeGet(long nativeContext);

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        /**
         * Returns a native image handle, with 0 standing for no image.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);


        public static long createNativeHandle() {
            return nativeConstruct();
        }

        public static void fillFromParcel(SingaporeIdBackRecognizer.Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final SingaporeIdBackRecognizer.Result clone() {
            // nativeCopy yields a separate native result, so the clone and the original have
            // distinct handles.
            return new SingaporeIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final String toString() {
            // A fixed label that includes no extracted values.
            return "Singapore Id Back Recognizer";
        }
    }
}
