/*
 * Wraps a native document recognizer that is addressed through a long handle, which every native
 * call takes as its first argument. It exposes name, surname, dates of birth and expiry, sex,
 * place of birth, document number and face, signature and full-document images. The recognizer and
 * its nested Result each wrap their own native handle. The recognizer's Result is bound to the
 * result handle fetched from the recognizer's handle when the Java object is built, while a Result
 * restored from a parcel gets a freshly constructed one. Settings are read and written straight
 * through native getter and setter pairs. Cloning, parceling and serialization all go through
 * native construct, copy and serialize calls.
 */
package com.microblink.entities.recognizers.blinkid.morocco;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.nativeload.NativeLibraryLoader;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.LicenseResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.TextResultHolder;
import com.microblink.entities.recognizers.mixin.ImageCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.PlaceCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SexFieldCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

public final class MoroccoIdFrontRecognizer extends Recognizer<MoroccoIdFrontRecognizer, MoroccoIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer {
    // The native library must be loaded before anything else in this class is set up.
    static {
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<MoroccoIdFrontRecognizer> CREATOR = new Parcelable.Creator<MoroccoIdFrontRecognizer>() {
        @Override
        public final MoroccoIdFrontRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is made first, then the parcel is passed on to the
            // superclass constructor together with that handle.
            return new MoroccoIdFrontRecognizer(parcel, MoroccoIdFrontRecognizer.constructNativeHandle(), (byte) 0);
        }

        @Override
        public final MoroccoIdFrontRecognizer[] newArray(int size) {
            return new MoroccoIdFrontRecognizer[size];
        }
    };

    /**
     * Holds the values read from one document. It declares no fields besides CREATOR, and each
     * value comes from a native getter given this result's handle.
     */
    public static final class Result extends Recognizer.Result<MoroccoIdFrontRecognizer.Result> implements FullDocumentImageResult, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // Inside Result, constructNativeHandle resolves to Result's own method, so this
                // makes a native result and not a recognizer. The parcel is then loaded into it.
                Result result = new Result(constructNativeHandle());
                readFromParcel(result, parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Fills an existing result from a parcel through the base class's loadFromParcel, which
         * the CREATOR calls right after making an empty native result.
         */
        public static void readFromParcel(MoroccoIdFrontRecognizer.Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        /**
         * Each NativeGet method reads one field from the native result named by nativeContext.
         * Dates come back as DateResult, text as String, encoded images as byte arrays and
         * unencoded images as a long value.
         */
        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public static native String documentNumberNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String nameNativeGet(long nativeContext);

        /**
         * These construct, copy and destruct calls are Result's own and shadow the recognizer's
         * methods of the same names inside this class.
         */
        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String placeOfBirthNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native String surnameNativeGet(long nativeContext);

        /**
         * The text is fixed and says nothing about the recognized values.
         */
        @Override
        public final String toString() {
            return "Morocco Id Front Recognizer";
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Frees the native result through Result's nativeDestruct, not the recognizer's one of the
         * same name.
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static long constructNativeHandle() {
            return nativeConstruct();
        }

        @Override
        public final Result clone() {
            // The clone wraps whatever handle nativeCopy returns for this result's native object,
            // rather than reusing this object's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            // The result may be null, as the annotation allows, so callers must check it before
            // storing it.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            // Applies the bytes to the native result already held; the handle stays the same, so
            // existing references to this Result see the new values.
            nativeDeserialize(getNativeContext(), data);
        }
    }

    public MoroccoIdFrontRecognizer() {
        // Makes a new native recognizer and hands its handle to the handle constructor below.
        this(nativeConstruct());
    }

    public MoroccoIdFrontRecognizer(long nativeContext) {
        // The Result is not given its own native object here. It wraps the result handle obtained
        // from the recognizer's handle through Entity.nativeGetNativeResultContext, which ties it
        // to this recognizer's native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    // Used by CREATOR; the extra byte only distinguishes this constructor.
    public MoroccoIdFrontRecognizer(Parcel parcel, long nativeContext, byte unused) {
        this(parcel, nativeContext);
    }

    public MoroccoIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Binds the result handle in the same way as the handle constructor, with the parcel
        // passed on to the superclass as well.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the recognizer's native object; this is the outer nativeDestruct, separate from
        // Result's.
        nativeDestruct(nativeContext);
    }

    /**
     * Unlike Result.constructNativeHandle, this builds a recognizer; CREATOR calls it before the
     * parcel is read.
     */
    public static long constructNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public final MoroccoIdFrontRecognizer clone() {
        // The clone gets a copied native recognizer. Its Result is then bound by the handle
        // constructor to the copy's own result handle, not to this recognizer's result.
        return new MoroccoIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResult(@NonNull MoroccoIdFrontRecognizer otherRecognizer) {
        // Consuming from itself is skipped, since source and target would be the same native
        // state.
        if (this != otherRecognizer) {
            // Passes the other recognizer's result handle into this recognizer's native object;
            // this Java code does not change the other recognizer.
            nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
        }
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Serializes the recognizer's native object, not its result, which has its own serialize.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Applies the bytes in place to this recognizer's existing native object; the handle and
        // the bound Result are both kept.
        nativeDeserialize(getNativeContext(), data);
    }

    public static native long nativeConstruct();

    /**
     * Takes two handles: the receiving recognizer and the result whose values it takes over.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    /**
     * Reads and writes the extension factors for the full-document image as a float array. This
     * class has no field for them, so every read goes to native code.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * From here on, settings come in Get and Set pairs against the recognizer's native object. The
     * image settings cover encoding, DPI and whether the image is returned, for the face,
     * full-document and signature images in turn.
     */
    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    /**
     * The DPI is passed as a plain int, with no range check on the Java side.
     */
    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int value);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    /**
     * Each extract flag here matches a getter on Result, such as date of birth with
     * dateOfBirthNativeGet.
     */
    public static native boolean extractDateOfBirthNativeGet(long nativeContext);

    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    /**
     * Glare detection is a separate switch set beside the extract flags.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean extractNameNativeGet(long nativeContext);

    public static native void extractNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractSurnameNativeGet(long nativeContext);

    public static native void extractSurnameNativeSet(long nativeContext, boolean value);

    public static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    public static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean value);

    /**
     * Sex is the last extract flag and pairs with sexNativeGet on Result.
     */
    public static native boolean extractSexNativeGet(long nativeContext);

    public static native void extractSexNativeSet(long nativeContext, boolean value);
}
