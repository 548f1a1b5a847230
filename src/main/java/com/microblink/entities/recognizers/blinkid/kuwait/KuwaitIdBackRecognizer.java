/*
 * Wraps a natively implemented recognizer for the back side of a Kuwait ID card, and its result,
 * as Java objects that hold only long handles to native contexts. Every setting and result value
 * is read or written through a static native method that takes such a handle, so the Java objects
 * keep no copies of that data. The Result is built around the result context that
 * Entity.nativeGetNativeResultContext derives from the recognizer's handle. Copying, deserializing
 * and unparceling each start from a native call that creates a fresh context, which is then
 * filled.
 */
package com.microblink.entities.recognizers.blinkid.kuwait;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Class for scanning back side of Kuwait ID card.
 */
public final class KuwaitIdBackRecognizer
        extends
        Recognizer<KuwaitIdBackRecognizer, KuwaitIdBackRecognizer.Result>
        implements
        RecognizerSettingsApi,
        SettingsExtensionApi,
        AuthorityCallbacks,
        MrzCallbacks,
        SerializableRecognizer {

    /**
     * Allocates a new native recognizer and returns its handle, which every other recognizer
     * native method here takes as nativeContext.
     */
    public static native long nativeConstruct();

    /**
     * Frees the native recognizer behind the handle; destruct calls it, and the handle cannot be
     * used after that.
     */
    public static native void nativeDestruct(long nativeContext);

    /**
     * Returns the handle of a new native recognizer holding a copy of the given one's state; clone
     * wraps that handle.
     */
    public static native long nativeCopy(long nativeContext);

    /**
     * Produces a byte snapshot of the native recognizer that nativeDeserialize can load into
     * another handle.
     */
    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    /**
     * Each getter and setter pair like this one reads or writes one setting directly on the native
     * recognizer named by the handle.
     */
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean extractSerialNoNativeGet(long nativeContext);

    public static native void extractSerialNoNativeSet(long nativeContext, boolean extractSerialNo);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Passes the source recognizer's result context, not its recognizer handle, so the native side
     * reads from that result.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeFromContext);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    static {
        NativeLibraryLoader.load();
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Exposes nativeConstruct so CREATOR can allocate a fresh native handle before reading the
     * parcel.
     */
    public static long newNativeHandle() {
        return nativeConstruct();
    }

    /**
     * Creates new Kuwait ID back recognizer.
     */
    public KuwaitIdBackRecognizer() {
        // Each instance made this way gets its own newly allocated native recognizer.
        this(nativeConstruct());
    }

    /**
     * Creates native copy of recognizer, copies the state of the current recognizer into the
     * native recognizer and returns the java wrapper of the copied native recognizer.
     */
    @Override
    public final KuwaitIdBackRecognizer clone() {
        return new KuwaitIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    public KuwaitIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context derived from this same handle, tying it to this
        // recognizer's native side.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void consumeResult(@NonNull KuwaitIdBackRecognizer from) {
        // Consuming from itself is skipped, since the source and target would be the same native
        // objects.
        if (this != from) {
            nativeConsumeResult(getNativeContext(), from.getResult().getNativeResultContext());
        }
    }

    /**
     * The result of {@link KuwaitIdBackRecognizer}.
     */
    public static final class Result extends Recognizer.Result<KuwaitIdBackRecognizer.Result>
            implements
            DateResultHolder,
                   RecognitionResultApi {

        /**
         * The Result has its own native lifecycle functions, which act on a result context rather
         * than a recognizer handle.
         */
        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] bytes);

        /**
         * Returns the full document image as encoded bytes, apart from the image handle that
         * fullDocumentImageNativeGet returns.
         */
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns a handle to a native image object as a long, not the image data itself.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long mrzResultNativeGet(long nativeContext);

        public static native String serialNoNativeGet(long nativeContext);

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(getNativeResultContext());
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeResultContext(), data);
        }

        public static long newNativeHandle() {
            return nativeConstruct();
        }

        /**
         * Restores a result from a parcel; CREATOR calls it right after allocating a fresh native
         * result to receive the values.
         */
        public static void initFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Creates native copy of result, copies the state of the current result into the
         * native result and returns the java wrapper of the copied native result.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeResultContext()));
        }

        @Override
        public final String toString() {
            // Returns a fixed label whatever the result holds.
            return "Kuwait Id Back Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR =
                new Parcelable.Creator<Result>() {
                    @Override
                    public final Result createFromParcel(Parcel parcel) {
                        // The native result is allocated before the parcel is read so
                        // initFromParcel has a context to fill.
                        Result result = new Result(newNativeHandle());
                        initFromParcel(result, parcel);
                        return result;
                    }

                    @Override
                    public final Result[] newArray(int i) {
                        // Returns an array of the requested length whose entries are all null.
                        return new Result[i];
                    }
                };
    }

    public KuwaitIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Hands the parcel and handle to the base constructor; the Result again wraps the result
        // context derived from that handle.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Used by {@link #CREATOR}; the byte argument is ignored.
     */
    public KuwaitIdBackRecognizer(Parcel parcel, long nativeContext, byte unused) {
        this(parcel, nativeContext);
    }

    public static final Parcelable.Creator<KuwaitIdBackRecognizer> CREATOR =
            new Parcelable.Creator<KuwaitIdBackRecognizer>() {
                @Override
                public final KuwaitIdBackRecognizer createFromParcel(Parcel parcel) {
                    // Allocates a fresh native recognizer and passes a zero byte to select the
                    // three-argument constructor, which forwards to the two-argument one.
                    return new KuwaitIdBackRecognizer(parcel, newNativeHandle(), (byte) 0);
                }

                @Override
                public final KuwaitIdBackRecognizer[] newArray(int i) {
                    // Returns an array of the requested length whose entries are all null.
                    return new KuwaitIdBackRecognizer[i];
                }
            };
}
