/*
 * Wraps a native recognizer object that reads the front of a Brunei ID, according to the class
 * Javadoc. Each instance holds a long handle to that native object, and every operation passes the
 * handle to a static native method. The static block loads the native library before CREATOR
 * exists, so any construction path can call native code. Settings have no Java fields: they are
 * read and written through paired NativeGet/NativeSet methods. The nested Result reads extracted
 * fields and images through its own native handle.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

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
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

/**
 * Recognizer for the front side of the Brunei ID.
 */
public final class BruneiIdFrontRecognizer extends Recognizer<BruneiIdFrontRecognizer, BruneiIdFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {

    public static final Parcelable.Creator<BruneiIdFrontRecognizer> CREATOR;

    static {
        // This must run before any native call, including nativeConstruct inside CREATOR.
        // Otherwise the first native call has no linked implementation.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<BruneiIdFrontRecognizer>() {
            @Override
            public final BruneiIdFrontRecognizer createFromParcel(Parcel parcel) {
                // Unparcelling first allocates a fresh native recognizer, then lets the superclass
                // restore state from the parcel into it. The byte literal only selects the
                // three-argument overload.
                return new BruneiIdFrontRecognizer(parcel, BruneiIdFrontRecognizer.newRecognizerHandle(), (byte) 0);
            }

            @Override
            public final BruneiIdFrontRecognizer[] newArray(int i) {
                return new BruneiIdFrontRecognizer[i];
            }
        };
    }

    /**
     * The byte parameter is ignored. It exists only so this signature differs from the (Parcel,
     * long) constructor it forwards to.
     */
    public BruneiIdFrontRecognizer(Parcel parcel, long j, byte b) {
        this(parcel, j);
    }

    public static long newRecognizerHandle() {
        return nativeConstruct();
    }

    /**
     * {@link BruneiIdFrontRecognizer} constructor.
    */
    public BruneiIdFrontRecognizer() {
        // Allocates a new native object for this instance. destroyNativeObject later releases such
        // handles through nativeDestruct.
        this(nativeConstruct());
    }

    @Override
    public final void destroyNativeObject(long j) {
        nativeDestruct(j);
    }

    public BruneiIdFrontRecognizer(long j) {
        // The Result is bound to the result context taken from the same handle, so j must be a
        // live handle from nativeConstruct or nativeCopy.
        super(j, new Result(Entity.nativeGetNativeResultContext(j)));
    }

    public BruneiIdFrontRecognizer(Parcel parcel, long j) {
        // This is the same binding as the single-handle constructor, but the superclass also reads
        // saved state from the parcel.
        super(j, new Result(Entity.nativeGetNativeResultContext(j)), parcel);
    }

    /**
     * Creates a copy of this {@link BruneiIdFrontRecognizer} from a copy of its native object.
     *
     * @return the copy of this {@link BruneiIdFrontRecognizer}
    */
    @Override
    public final BruneiIdFrontRecognizer clone() {
        // The clone gets a new handle from nativeCopy and builds its own Result over that handle's
        // context, so it does not share the original's handle.
        return new BruneiIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Nullable
    @Override
    public final byte[] serializeSettings() {
        // Only settings are serialized here. The result goes through Result.serializeResult. The
        // annotation allows a null return.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserializeSettings(@NonNull byte[] bArr) {
        // This overwrites the settings of the existing native object in place. It does not
        // allocate a new one.
        nativeDeserialize(getNativeContext(), bArr);
    }

    // ConsumeResult
    @Override
    public final void consumeResultFrom(@NonNull BruneiIdFrontRecognizer bruneiIdFrontRecognizer) {
        // Consuming its own result is skipped. Otherwise the native call would get this object's
        // handle both as target and as the source result.
        if (this != bruneiIdFrontRecognizer) {
            nativeConsumeResult(getNativeContext(), bruneiIdFrontRecognizer.getResult().getNativeHandle());
        }

    }

    //  Construct
    
    public static native long nativeConstruct();

    //  Copy
    public static native long nativeCopy(long j);



    //  Destruct
    
    public static native void nativeDestruct(long j);

    //  Serialize
    
    public static native byte[] nativeSerialize(long j);

    //  Deserialize
    
    public static native void nativeDeserialize(long j, byte[] bArr);


    //  ConsumeResult
    
    public static native void nativeConsumeResult(long j, long j2);

    // DetectGlare
    public static native boolean detectGlareNativeGet(long j);
    /**
     * Every setting is a Get/Set pair that takes the recognizer handle as the first argument.
     * Values live only in native memory, so a serialize/deserialize or parcel round trip is the
     * only way to carry them across instances.
     */
    public static native void detectGlareNativeSet(long j, boolean z);

    // EncodeFaceImage
    public static native boolean encodeFaceImageNativeGet(long j);
    public static native void encodeFaceImageNativeSet(long j, boolean z);

    // EncodeFullDocumentImage
    public static native boolean encodeFullDocumentImageNativeGet(long j);
    public static native void encodeFullDocumentImageNativeSet(long j, boolean z);

    // ReturnFaceImage
    public static native boolean returnFaceImageNativeGet(long j);
    public static native void returnFaceImageNativeSet(long j, boolean z);

    // FaceImageDPI
    public static native int faceImageDpiNativeGet(long j);
    /**
     * DPI values pass through as plain ints with no range check on the Java side.
     */
    public static native void faceImageDpiNativeSet(long j, int i);

    // ReturnFullDocumentImage
    public static native boolean returnFullDocumentImageNativeGet(long j);
    public static native void returnFullDocumentImageNativeSet(long j, boolean z);

    // FullDocumentImageDPI
    public static native int fullDocumentImageDpiNativeGet(long j);
    public static native void fullDocumentImageDpiNativeSet(long j, int i);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long j);

    /**
     * The float array goes to native code unchanged, and its length and values are not checked
     * here.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long j, float[] fArr);

    public static native boolean extractSexNativeGet(long j);

    /**
     * Each extract flag follows the same handle-first pattern as the image settings above.
     */
    public static native void extractSexNativeSet(long j, boolean z);

    public static native boolean extractFullNameNativeGet(long j);

    public static native void extractFullNameNativeSet(long j, boolean z);

    public static native boolean extractDateOfBirthNativeGet(long j);

    public static native void extractDateOfBirthNativeSet(long j, boolean z);

    public static native boolean extractPlaceOfBirthNativeGet(long j);

    public static native void extractPlaceOfBirthNativeSet(long j, boolean z);

    /**
     * {@link BruneiIdFrontRecognizer.Result} holds the data extracted from the Brunei ID front side.
     *
     * @see com.microblink.entities.Entity
    */
    public static final class Result extends Recognizer.Result<BruneiIdFrontRecognizer.Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // A parcelled Result needs a fresh native result first. loadFromParcel then fills
                // that new handle, so the handle must exist before reading.
                Result result = new Result(Result.newNativeHandle());
                readFromParcel(result, parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int i) {
                return new Result[i];
            }
        };

        public Result(long j) {
            super(j);
        }

        /**
         * This static helper lets CREATOR call the instance's loadFromParcel on the result it just
         * built.
         */
        public static void readFromParcel(Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        public static long newNativeHandle() {
            return nativeConstruct();
        }

        @Override
        public final void deserializeResult(@NonNull byte[] bArr) {
            // This writes the bytes into the native result behind this object's current handle.
            nativeDeserialize(getNativeHandle(), bArr);
        }

        @Nullable
        @Override
        public final byte[] serializeResult() {
            return nativeSerialize(getNativeHandle());
        }

        @Override
        public final void destroyNativeResult(long j) {
            // This uses the Result's own nativeDestruct, not the recognizer's, because the handle
            // points to a native result.
            nativeDestruct(j);
        }

        @NonNull
        @Override
        public final Result clone() {
            // Copies the native result, so the clone owns a separate handle.
            return new Result(nativeCopy(getNativeHandle()));
        }


        // Construct
        public static native long nativeConstruct();

        // Copy
        public static native long nativeCopy(long j);



        // Destruct
        public static native void nativeDestruct(long j);

        // Serialize
        public static native byte[] nativeSerialize(long j);

        // Deserialize
        public static native void nativeDeserialize(long j, byte[] bArr);


        /**
         * The encoded getters return byte arrays, while faceImageNativeGet and
         * fullDocumentImageNativeGet return long handles to native images.
         */
        public static native byte[] encodedFaceImageNativeGet(long j);

        public static native byte[] encodedFullDocumentImageNativeGet(long j);

        public static native long faceImageNativeGet(long j);

        public static native long fullDocumentImageNativeGet(long j);

        public static native String fullNameNativeGet(long j);

        public static native String sexNativeGet(long j);

        public static native String documentNumberNativeGet(long j);

        public static native String placeOfBirthNativeGet(long j);

        /**
         * Date of birth comes back as a DateResult object, not a String like the other text
         * fields.
         */
        public static native DateResult dateOfBirthNativeGet(long j);

        
        @NonNull
        @Override
        public final String toString() {
            // Returns a fixed label and includes none of the extracted field values.
            return "Brunei Id Front Recognizer";
        }
    }
}
