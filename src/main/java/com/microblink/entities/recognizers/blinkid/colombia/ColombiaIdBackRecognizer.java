/*
 * Wraps a native recognizer for the back of a Colombian ID card. It follows the same handle-based
 * design as the licence recognizer: a long native handle owns the state, and settings are plain
 * get/set native calls such as glare detection and two further boolean flags. The nested Result's
 * handle is derived from the recognizer's handle at construction, so the result reflects the
 * native state of its recognizer. The Result offers parceling, serialization and copying, while
 * its field values, such as names, document number, birth date and fingerprint bytes, are declared
 * as native getters that take the result handle. The static block loads the native library before
 * any of these calls.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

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

public final class ColombiaIdBackRecognizer extends Recognizer<ColombiaIdBackRecognizer, ColombiaIdBackRecognizer.Result> implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    // The native library must be loaded before any native method is called.
    static {
        NativeLibraryLoader.ensureLoaded();
    }
    /**
     * The result context is taken from this handle before the parcel goes to the superclass, so
     * the handle must be live on entry.
     */
    public ColombiaIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new ColombiaIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // Delegating constructor used by CREATOR.
    public ColombiaIdBackRecognizer(Parcel parcel, long nativeContext, byte marker) {
        this(parcel, nativeContext);
    }

    /**
     * Gives every unparcelled recognizer its own fresh native object.
     */
    public static long createNativeHandle()
    {
        return ColombiaIdBackRecognizer.nativeConstruct();
    }
    /**
     * Unparcelling creates the native object first and then passes it, with the parcel, through
     * the three-argument constructor.
     */
    public static final Parcelable.Creator<ColombiaIdBackRecognizer> CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer>() {
        @Override
        public final ColombiaIdBackRecognizer createFromParcel(Parcel parcel) {
            return new ColombiaIdBackRecognizer(parcel, ColombiaIdBackRecognizer.createNativeHandle(), (byte) 0);
        }

        @Override
        public final ColombiaIdBackRecognizer[] newArray(int size) {
            return new ColombiaIdBackRecognizer[size];
        }
    };

    /**
     * Uses the native defaults for every setting until a setter changes them.
     */
    public ColombiaIdBackRecognizer() {
        this(ColombiaIdBackRecognizer.nativeConstruct());
    }

    /**
     * Releases the native recognizer behind the given handle through nativeDestruct.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Serialized native settings may come back null, which callers must handle.
     */
    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Binds a Result to the result context of this same native object, so the two share native
     * state.
     */
    public ColombiaIdBackRecognizer(long nativeContext) {
        super(nativeContext, new ColombiaIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    /**
     * Restores settings into the current native object from bytes made by serialize, without
     * creating a new instance.
     */
    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * The native copy gets its own handle, so changing the clone's settings leaves this recognizer
     * as it is.
     */
    @Override
    public final ColombiaIdBackRecognizer clone() {
        return new ColombiaIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Merges the other recognizer's native result into this one. The call is skipped when both
     * references are the same object, so a recognizer never consumes its own result.
     */
    @Override
    public final void consumeResult(@NonNull ColombiaIdBackRecognizer recognizer) {
        if (this != recognizer) {
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeResultContext());
        }
    }

    /**
     * The first argument of each native method is the recognizer handle. Each get/set pair reads
     * or writes one native setting.
     */
    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native long nativeCopy(long nativeContext);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean nullQuietZoneAllowedNativeGet(long nativeContext);

    public static native void nullQuietZoneAllowedNativeSet(long nativeContext, boolean value);

    public static native boolean scanUncertainNativeGet(long nativeContext);

    public static native void scanUncertainNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Holds no Java fields; every value lives in the native result addressed by
     * getNativeResultContext.
     */
    public static final class Result extends Recognizer.Result<ColombiaIdBackRecognizer.Result> implements DateResultHolder, RecognitionResultApi {
        public static void readFromParcel(ColombiaIdBackRecognizer.Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        public static long createNativeHandle()
        {
            return ColombiaIdBackRecognizer.Result.nativeConstruct();
        }
        /**
         * Builds a standalone native result with Result.nativeConstruct and then loads its state
         * from the parcel with loadFromParcel.
         */
        public static final Parcelable.Creator<ColombiaIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer.Result>() {
            @Override
            public final ColombiaIdBackRecognizer.Result createFromParcel(Parcel parcel) {
                ColombiaIdBackRecognizer.Result result = new ColombiaIdBackRecognizer.Result(ColombiaIdBackRecognizer.Result.createNativeHandle());
                ColombiaIdBackRecognizer.Result.readFromParcel(result, parcel);
                return result;
            }

            @Override
            public final ColombiaIdBackRecognizer.Result[] newArray(int size) {
                return new ColombiaIdBackRecognizer.Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            return "Colombian ID back side";
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeResultContext(), data);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeResultContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * nativeCopy gives the clone an independent native result.
         */
        @Override
        public final ColombiaIdBackRecognizer.Result clone() {
            return new ColombiaIdBackRecognizer.Result(nativeCopy(getNativeResultContext()));
        }
        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        /**
         * Text fields come back as strings, the birth date as a DateResult, the fingerprint as raw
         * bytes, and the full-document image as a native handle or as encoded bytes.
         */
        public static native String firstNameNativeGet(long nativeContext);

        public static native String lastNameNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String bloodGroupNativeGet(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        public static native DateResult birthDateNativeGet(long nativeContext);

        public static native byte[] fingerprintNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
    }
}
