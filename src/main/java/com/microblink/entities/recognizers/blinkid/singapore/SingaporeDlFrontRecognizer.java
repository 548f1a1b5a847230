/*
 * Wraps a native document recognizer, and the native result it fills, in Java objects that work
 * through long handles; the result covers a licence number, a name, three dates, and full document
 * and face images. Every setting and result field is read or written by a static native method
 * that takes a handle as its first argument. The recognizer's Result is built from the result
 * handle exposed by the recognizer's own native context, which ties the two together. Clone and
 * parceling each produce a separate native object, and the static initializer loads the native
 * library before any native call can run.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

import com.microblink.entities.recognizers.mixin.RecognizerCallbacks;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.DateFieldCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.ExpiryCallbacks;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;
import com.microblink.nativeload.NativeLibraryLoader;

public final class SingaporeDlFrontRecognizer extends Recognizer<SingaporeDlFrontRecognizer, SingaporeDlFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, DateFieldCallbacks, SettingsExtensionApi, ExpiryCallbacks, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {

  /**
   * Rebuilds recognizers from a Parcel; it is assigned in the static block so that creating it
   * cannot happen before the native library is loaded.
   */
  public static final Parcelable.Creator<SingaporeDlFrontRecognizer> CREATOR;

  static {
    // Must run before any native method of this class is called, including the nativeConstruct
    // call that CREATOR makes.
    NativeLibraryLoader.ensureLoaded();
    CREATOR = new Parcelable.Creator<SingaporeDlFrontRecognizer>() {
      @NonNull
      @Override
      public SingaporeDlFrontRecognizer createFromParcel(Parcel in) {
        // Each unparceled recognizer gets a fresh native object from createNativeHandle, and the
        // Parcel is then handed to the superclass constructor; the byte argument only selects the
        // three-argument overload.
        return new SingaporeDlFrontRecognizer(in, createNativeHandle(), (byte) 0);
      }

      @NonNull
      @Override
      public SingaporeDlFrontRecognizer[] newArray(int size) {
        return new SingaporeDlFrontRecognizer[size];
      }
    };
  }

  /**
   * Lifecycle and serialization entry points; each takes a handle returned by nativeConstruct or
   * nativeCopy.
   */
  public static native long nativeConstruct();

  public static native void nativeDestruct(long nativeContext);

  public static native long nativeCopy(long nativeContext);

  public static native byte[] nativeSerialize(long nativeContext);

  public static native void nativeDeserialize(long nativeContext, byte[] data);

  /**
   * Receives another recognizer's result handle, not its recognizer handle; in this class it is
   * called only from consumeResult.
   */
  public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

  /**
   * Getter and setter pairs for settings stored in the native object; of these, this class wraps
   * only returnFullDocumentImageNativeSet in an instance method.
   */
  public static native int fullDocumentImageDpiNativeGet(long nativeContext);

  public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

  public static native int faceImageDpiNativeGet(long nativeContext);

  public static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

  public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

  public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

  public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

  public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

  public static native boolean encodeFaceImageNativeGet(long nativeContext);

  public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

  public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

  public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

  public static native boolean returnFaceImageNativeGet(long nativeContext);

  public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

  public static native boolean detectGlareNativeGet(long nativeContext);

  public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

  public static native boolean extractBirthDateNativeGet(long nativeContext);

  public static native void extractBirthDateNativeSet(long nativeContext, boolean extractBirthDate);

  public static native boolean extractIssueDateNativeGet(long nativeContext);

  public static native void extractIssueDateNativeSet(long nativeContext, boolean extractIssueDate);

  public static native boolean extractValidTillNativeGet(long nativeContext);

  public static native void extractValidTillNativeSet(long nativeContext, boolean extractValidTill);

  public static native boolean extractNameNativeGet(long nativeContext);

  public static native void extractNameNativeSet(long nativeContext, boolean extractName);

  /**
   * Allocates a new native recognizer; the no-argument constructor and CREATOR both start from
   * this handle.
   */
  public static long createNativeHandle() {
    return nativeConstruct();
  }

  public SingaporeDlFrontRecognizer(long nativeContext) {
    // The Result wraps the result handle taken from this recognizer's native context, so both
    // objects refer to the same native recognizer.
    super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
  }

  public SingaporeDlFrontRecognizer() {
    this(createNativeHandle());
  }

  @Override
  public final void deserialize(@NonNull byte[] bytes) {
    nativeDeserialize(getNativeContext(), bytes);
  }

  @Override
  public final void consumeResult(@NonNull SingaporeDlFrontRecognizer singaporeDlFrontRecognizer) {
    // Consuming from itself is skipped; otherwise the other recognizer's result handle is what
    // native code receives.
    if (this != singaporeDlFrontRecognizer) {
      nativeConsumeResult(getNativeContext(), singaporeDlFrontRecognizer.getResult().getNativeContext());
    }
  }

  @Nullable
  @Override
  public final byte[] serialize() {
    return nativeSerialize(getNativeContext());
  }

  public SingaporeDlFrontRecognizer(Parcel in, long nativeContext) {
    super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
  }

  /**
   * Used by CREATOR; it only forwards to the two-argument Parcel constructor.
   */
  public SingaporeDlFrontRecognizer(Parcel in, long nativeContext, byte unused) {
    this(in, nativeContext);
  }

  @Override
  public final SingaporeDlFrontRecognizer clone() {
    // nativeCopy returns a new handle, and the clone's Result is derived from that copy, so the
    // clone never shares a native context with this recognizer.
    return new SingaporeDlFrontRecognizer(nativeCopy(getNativeContext()));
  }

  @Override
  public final void destruct(long nativeContext) {
    // Frees the object behind the handle passed in, rather than the one from getNativeContext().
    nativeDestruct(nativeContext);
  }

  public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
    // Writes straight into the native settings; no Java field holds this flag.
    returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
  }

  /**
   * Each getter queries the native result when called, so values follow whatever the native object
   * holds at that moment.
   */
  public static final class Result extends Recognizer.Result<SingaporeDlFrontRecognizer.Result> implements FullDocumentImageResult, DateResultHolder, NameResultHolder, RecognitionResultApi {

    public final static Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
      @NonNull
      @Override
      public Result createFromParcel(Parcel in) {
        // Inside Result, createNativeHandle resolves to Result.createNativeHandle, so this
        // allocates a standalone native result, not a recognizer; readFromParcel then fills it.
        Result result = new Result(createNativeHandle());
        fillFromParcel(result, in);
        return result;
      }

      @NonNull
      @Override
      public Result[] newArray(int size) {
        return new Result[size];
      }
    };

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native String licenceNumberNativeGet(long nativeContext);

    public static native String nameNativeGet(long nativeContext);

    public static native DateResult birthDateNativeGet(long nativeContext);

    public static native DateResult issueDateNativeGet(long nativeContext);

    public static native DateResult validTillNativeGet(long nativeContext);

    /**
     * Image getters return a native image handle, where 0 means no image is held.
     */
    public static native long fullDocumentImageNativeGet(long nativeContext);

    public static native long faceImageNativeGet(long nativeContext);

    public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

    public static native byte[] encodedFaceImageNativeGet(long nativeContext);

    public static long createNativeHandle() {
      return nativeConstruct();
    }

    public static void fillFromParcel(Result result, Parcel parcel) {
      result.readFromParcel(parcel);
    }

    public Result(long nativeContext) {
      super(nativeContext);
    }

    @Nullable
    public final Image getFullDocumentImage() {
      long nativeContext = fullDocumentImageNativeGet(getNativeContext());
      // If fullDocumentImageNativeGet yields 0, the method returns null without calling
      // ImageBuilder; any other handle is built into an Image tied to this result.
      if (nativeContext != 0L) {
        return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
      }
      return null;
    }

    @NonNull
    public final String getLicenceNumber() {
      // No null check is made here, so the @NonNull promise depends on the native getter.
      return licenceNumberNativeGet(getNativeContext());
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
    public final Result clone() {
      return new Result(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long nativeContext) {
      nativeDestruct(nativeContext);
    }

    @Override
    public final String toString() {
      // A fixed label; it shows none of the extracted field values.
      return "Singapore Dl Front Recognizer";
    }
  }
}
