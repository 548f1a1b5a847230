/*
 * Java wrapper around a native recognizer held as a long handle, where each operation forwards
 * that handle to a static native method. Construction either allocates a handle or receives one.
 * It then asks native code for the result handle that belongs to it and wraps that in the nested
 * Result, so recognizer and result share native state. The parcel path allocates a fresh native
 * object before the superclass reads the parcel. The nested Result exposes native getters for the
 * full document image and for a date of issue with a not-specified flag.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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

public final class GermanyDlBackRecognizer extends Recognizer<GermanyDlBackRecognizer, GermanyDlBackRecognizer.Result> implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
    
    /**
     * Restores a recognizer from a Parcel by allocating a new native object first, so the parcel's
     * contents go into fresh native state.
     */
    public static final Parcelable.Creator<GermanyDlBackRecognizer> CREATOR;
    
    static {
        // The native library has to be available before any native method is called.
        NativeLibraryLoader.ensureLoaded();
        CREATOR  = new Parcelable.Creator<GermanyDlBackRecognizer>() {
            @Override
            public final GermanyDlBackRecognizer createFromParcel(Parcel parcel) { 
                return new GermanyDlBackRecognizer(parcel, createNativeHandle(), (byte) 0); 
            }

            @Override
            public final GermanyDlBackRecognizer[] newArray(int size) { 
                return new GermanyDlBackRecognizer[size]; 
            }
        };
    }

    /**
     * Ignores its byte argument and delegates to the two-argument parcel constructor.
     */
    public GermanyDlBackRecognizer(Parcel parcel, long nativeContext, byte unused) {
        this(parcel, nativeContext);
    }

    public GermanyDlBackRecognizer(Parcel parcel, long nativeContext) {
        // The Result is not allocated on its own: its handle is taken from native code for this
        // recognizer's handle, so reading results looks at the recognizer's own native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Wraps a handle that was already allocated, such as one from nativeConstruct or nativeCopy,
     * without reading any parcel.
     */
    public GermanyDlBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Lets CREATOR allocate a native recognizer before calling a parcel constructor.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public GermanyDlBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Frees the native object for the handle passed in, rather than reading it through
     * getNativeContext().
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Passes the bytes to native code together with this recognizer's handle; any parsing happens
     * there.
     */
    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Pulls the child's result into this recognizer by passing the child's result handle, not its
     * recognizer handle. When given itself, the call is skipped, so a recognizer never consumes
     * its own result.
     */
    @Override
    public final void consumeResult(@NonNull GermanyDlBackRecognizer newChildRecognizer) {
        if (this != newChildRecognizer) {
            nativeConsumeResult(getNativeContext(), newChildRecognizer.getResult().getNativeContext());
        }
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Native code duplicates the object, and the single-handle constructor wraps the new handle
     * and fetches a separate Result for it.
     */
    @Override
    public final GermanyDlBackRecognizer clone() {
        return new GermanyDlBackRecognizer(nativeCopy(getNativeContext()));
    }

    public static native long nativeConstruct();

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    /**
     * Settings accessors come in set/get pairs, each taking the recognizer handle; the extension
     * factors travel as a float array.
     */
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] array);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long newChildRecognizerContext);

    /**
     * Java view of the native result object; its handle comes from a recognizer or, when
     * unparcelled, from nativeConstruct.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements DateResultHolder, RecognitionResultApi {

        public static final Parcelable.Creator<Result> CREATOR;

        static {
            // Unlike the recognizer, the result is wrapped around a newly allocated handle first
            // and only then filled from the parcel through readFromParcel.
            CREATOR  = new Parcelable.Creator<Result>() {
                    @Override
                    public final Result createFromParcel(Parcel parcel) { 
                        Result result = new Result(createNativeHandle());
                        readFromParcel(result, parcel);
                        return result; 
                    }

                    @Override
                    public final Result[] newArray(int i) { 
                        return new Result[i]; 
                    }
            };
        }
        
        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static void readFromParcel(Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        public static long createNativeHandle() {
            return nativeConstruct();
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] nativeResultBytes) {
            nativeDeserialize(getNativeContext(), nativeResultBytes);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Wraps a natively copied result in a new Result with its own handle.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        public static native long nativeConstruct();

        public static native void nativeDeserialize(long nativeContext, byte[] copyStateBytes);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        /**
         * The full document image is offered both as encoded bytes and as a long handle to a
         * native image.
         */
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * A date result, together with a separate flag reporting that the date is not specified.
         */
        public static native DateResult dateOfIssueB10NativeGet(long nativeContext);

        public static native boolean dateOfIssueB10NotSpecifiedNativeGet(long nativeContext);

        @Override
        public final String toString() {
            return "Germany Dl Back Recognizer";
        }

    }

}
