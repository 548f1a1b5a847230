/*
 * Wraps a recognizer that lives in native code behind a Java Recognizer subclass, holding only a
 * long handle and delegating every operation to static native methods that take that handle. Each
 * instance is built from a handle, whether new from nativeConstruct, copied by nativeCopy or
 * freshly made for a parcel. It pairs that handle with a Result bound to the result context that
 * Entity.nativeGetNativeResultContext reports for the same handle. Settings have no Java fields:
 * each native set/get pair reads and writes the native object directly. Invoking any static native
 * method of this class first runs the static block, so the native library is loaded before those
 * calls.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import com.microblink.entities.recognizers.mixin.GlareDetectorOptions;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.nativeload.NativeLibraryLoader;

public final class CyprusIdBackRecognizer extends Recognizer<CyprusIdBackRecognizer, CyprusIdBackRecognizer.Result>
        implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, GlareDetectorOptions {
    /**
     * Uses the handle given as argument rather than getNativeContext(), so the caller chooses
     * which native object is released.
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
     * Overwrites the state of the existing native object in place; the handle does not change.
     */
    @Override
    public final void deserialize(@NonNull byte[] state) {
        nativeDeserialize(getNativeContext(), state);
    }

    /**
     * The copy gets its own handle from nativeCopy and, through the long constructor, its own
     * Result built on that handle's result context.
     */
    @Override
    public final CyprusIdBackRecognizer clone() {
        return new CyprusIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Returns early when given itself; otherwise passes native code this recognizer's handle
     * together with the other recognizer's result handle, not its recognizer handle.
     */
    @Override
    public final void consumeResult(@NonNull CyprusIdBackRecognizer slave) {
        if (this == slave) {
            return;
        }
        nativeConsumeResult(getNativeContext(), slave.getResult().getNativeContext());
    }

    /**
     * Creates a bare native recognizer handle; CREATOR uses it so the parcel constructors have a
     * handle before the base class reads the parcel.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public CyprusIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The Result is created here, not by the caller, so it always wraps the result context of the
     * exact handle this recognizer owns.
     */
    public CyprusIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static final Parcelable.Creator<CyprusIdBackRecognizer> CREATOR;

    static {
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<CyprusIdBackRecognizer>() {
            @Override
            public final CyprusIdBackRecognizer createFromParcel(Parcel parcel) {
                // A fresh native object is made first, then the base constructor restores its
                // state from the parcel; the (byte) 0 argument selects the three-argument
                // constructor.
                return new CyprusIdBackRecognizer(parcel, createNativeHandle(), (byte) 0);
            }

            @Override
            public final CyprusIdBackRecognizer[] newArray(int size) {
                return new CyprusIdBackRecognizer[size];
            }
        };
    }

    // The byte parameter is unused; it only gives this constructor its own signature.
    public CyprusIdBackRecognizer(Parcel parcel, long nativeHandle, byte marker) {
        this(parcel, nativeHandle);
    }

    public CyprusIdBackRecognizer(Parcel parcel, long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), parcel);
    }

    /**
     * Holds only the native result handle; its data is reached through the native getters declared
     * at the end of this class.
     */
    public static final class Result extends Recognizer.Result<Result>
            implements DateResultHolder,
            RecognitionResultApi {

        public static final Parcelable.Creator<Result> CREATOR;

        static {
            CREATOR = new Parcelable.Creator<Result>() {

                @Override
                public Result createFromParcel(Parcel parcel) {
                    // Mirrors the recognizer's parcel path: construct an empty native result, then
                    // let readFromParcel fill it.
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
         * Inside Result the unqualified name resolves to Result.nativeConstruct, which makes a
         * result object, not the outer recognizer.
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
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Returns a fixed label, independent of what the result holds.
         */
        @Override
        public String toString() {
            return "Cyprus Id Back Recognizer";
        }

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serializedState);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        /**
         * Image data comes in two forms: encoded bytes, or a long native handle.
         */
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long mrzResultNativeGet(long nativeContext);
    }

    /**
     * These outer declarations take the recognizer handle; nativeConsumeResult alone also takes a
     * result handle.
     */
    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] state);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long slaveNativeContext);

    /**
     * Java keeps no copy of any setting, so each getter returns whatever the native object
     * currently stores.
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
}
