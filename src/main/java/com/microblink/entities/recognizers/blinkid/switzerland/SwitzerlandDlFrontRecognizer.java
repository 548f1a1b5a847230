/*
 * Wraps a native recognizer and its native result, both addressed only through long handles, and
 * exposes them to Java and to Android parcels. A constructor creates or receives the native
 * recognizer handle and hands the superclass a Result bound to the result context taken from that
 * same handle. Settings are read and written by static native get/set pairs keyed by the
 * recognizer handle, while extracted names, dates, license number and images are read through the
 * Result's handle. Cloning, serializing, deserializing and consuming another recognizer's result
 * are all delegated to native calls. The outer and nested CREATOR objects rebuild each object by
 * making a fresh native object first and then restoring parcel state into it.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

import com.microblink.nativeload.NativeLibraryLoader;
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
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.FullDocumentImageResult;
import com.microblink.entities.recognizers.mixin.LicenseResultHolder;
import com.microblink.entities.recognizers.mixin.NameResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.TextResultHolder;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

public final class SwitzerlandDlFrontRecognizer extends Recognizer<SwitzerlandDlFrontRecognizer, SwitzerlandDlFrontRecognizer.Result> implements RecognizerCallbacks, RecognizerSettingsApi, ImageCallbacks, DateFieldCallbacks, SettingsExtensionApi, SexFieldCallbacks, ExpiryCallbacks, AuthorityCallbacks, PlaceCallbacks, MrzCallbacks, SerializableRecognizer
{
  static {
    // Runs once when the class is initialized, so the native library is loaded before any native
    // method here is called, including nativeConstruct in the no-argument constructor.
    NativeLibraryLoader.load();
  }
  
  /**
   * Returns a new native recognizer handle; every other native method of the recognizer takes such
   * a handle as its first argument.
   */
  public static native long nativeConstruct();
  
  public static native void nativeDestruct(long paramLong);
  
  public static native long nativeCopy(long paramLong);
  
  /**
   * The first argument is this recognizer's handle and the second is a result context taken from
   * another recognizer, as consumeResult passes them.
   */
  public static native void nativeConsumeResult(long paramLong1, long paramLong2);
  
  public static native void nativeDeserialize(long paramLong, byte[] paramArrayOfByte);
  
  public static native byte[] nativeSerialize(long paramLong);
  
  public SwitzerlandDlFrontRecognizer()
  {
    // A fresh native object is created before delegating, so each recognizer built this way owns
    // its own handle.
    this(nativeConstruct());
  }
  
  public SwitzerlandDlFrontRecognizer(long nativeContext)
  {
    // The Result is not built on its own: it wraps the result context obtained from the same
    // native handle, so the recognizer and its result stay paired.
    super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
  }
  
  public SwitzerlandDlFrontRecognizer(Parcel in, long nativeObject)
  {
    // Like the handle constructor, but the parcel also goes to the superclass to restore state
    // into the given native object; the three-argument constructor reaches this one.
    super(nativeObject, new Result(Entity.nativeGetNativeResultContext(nativeObject)), in);
  }
  
  @Override
  public final void destruct(long nativeContext)
  {
    nativeDestruct(nativeContext);
  }
  
  @Override
  public final SwitzerlandDlFrontRecognizer clone()
  {
    // The native object is copied first and then wrapped, so the clone gets its own handle and a
    // Result built from the copy's result context.
    return new SwitzerlandDlFrontRecognizer(nativeCopy(getNativeContext()));
  }
  
  @Override
  public final void consumeResult(@NonNull SwitzerlandDlFrontRecognizer other)
  {
    // Consuming from itself is skipped, so a.consumeResult(a) does nothing.
    if (this != other) {
      // Passes the other recognizer's result context, not its recognizer handle.
      nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }
  }
  
  @Override
  public final void deserialize(@NonNull byte[] state)
  {
    // Expects bytes in the form serialize returns; the state is written into the existing native
    // object.
    nativeDeserialize(getNativeContext(), state);
  }
  
  @Override
  @Nullable
  public final byte[] serialize()
  {
    return nativeSerialize(getNativeContext());
  }

  /**
   * Java view of the native result; it keeps only the handle, and each getter asks the native side
   * again on every call.
   */
  public final static class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, DateResultHolder, LicenseResultHolder, NameResultHolder, RecognitionResultApi, TextResultHolder
  {
    public static native long nativeConstruct();

    public static native void nativeDestruct(long paramLong);

    public static native long nativeCopy(long paramLong);

    public static native void nativeDeserialize(long paramLong, byte[] paramArrayOfByte);

    public static native byte[] nativeSerialize(long paramLong);

    /**
     * Field getters take the result handle; in this class only getFullDocumentImage and
     * getLicenseNumber wrap them in instance methods.
     */
    public static native String firstNameNativeGet(long paramLong);

    public static native String lastNameNativeGet(long paramLong);

    public static native DateResult dateOfBirthNativeGet(long paramLong);

    public static native DateResult dateOfIssueNativeGet(long paramLong);

    public static native DateResult dateOfExpiryNativeGet(long paramLong);

    public static native boolean expiryDatePermanentNativeGet(long paramLong);

    public static native String placeOfBirthNativeGet(long paramLong);

    public static native String issuingAuthorityNativeGet(long paramLong);

    public static native String licenseNumberNativeGet(long paramLong);

    public static native String vehicleCategoriesNativeGet(long paramLong);

    /**
     * Returns a native image handle, where 0 means no image, as getFullDocumentImage checks.
     */
    public static native long fullDocumentImageNativeGet(long paramLong);

    public static native byte[] encodedFullDocumentImageNativeGet(long paramLong);

    public static native byte[] encodedFaceImageNativeGet(long paramLong);

    public static native byte[] encodedSignatureImageNativeGet(long paramLong);

    public static native long faceImageNativeGet(long paramLong);

    public static native long signatureImageNativeGet(long paramLong);

    public Result(long nativeContext)
    {
      super(nativeContext);
    }

    @Override
    public final void destruct(long nativeContext)
    {
      nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] state)
    {
      nativeDeserialize(getNativeContext(),state);
    }

    @NonNull
    @Override
    public final String toString()
    {
      // Returns a fixed label, never the extracted field values.
      return "Switzerland Dl Front Recognizer";
    }

    @Nullable
    public final Image getFullDocumentImage()
    {
      long nativeImage = fullDocumentImageNativeGet(getNativeContext());
      // A zero handle means the native result holds no full document image, so null is returned
      // instead of wrapping an invalid handle.
      if(nativeImage != 0)
      {
        // The built image is tied to this result, which is passed along with the handle.
        return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
      }
      return null;
    }

    @NonNull
    public final String getLicenseNumber()
    {
      // Marked non-null, so callers rely on the native getter returning a string rather than null.
      return licenseNumberNativeGet(getNativeContext());
    }

    @Nullable
    @Override
    public final byte[] serialize()
    {
      return nativeSerialize(getNativeContext());
    }

    @Override
    public final Result clone()
    {
      // Copies the native result and wraps the copy, giving the clone its own handle.
      return new Result(nativeCopy(getNativeContext()));
    }

    public static void readFromParcel(Result result, Parcel parcel)
    {
      // Fills an already constructed result from the parcel, so the result must already hold a
      // native context.
      result.initFromParcel(parcel);
    }

    public static long constructResult()
    {
      return nativeConstruct();
    }

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>(){

      @Override
      public final Result createFromParcel(Parcel source) {
        // The native result is created before reading, because readFromParcel fills an existing
        // object rather than making one.
        Result result = new Result(Result.constructResult());
        Result.readFromParcel(result, source);
        return result;
      }

      @Override
      public final Result[] newArray(int size)
      {
        return new Result[size];
      }
    };
  }

  /**
   * Settings are native get/set pairs keyed by the recognizer handle; setReturnFullDocumentImage
   * is the only one with an instance wrapper here.
   */
  public static native boolean detectGlareNativeGet(long instance);

  public static native void detectGlareNativeSet(long instance,boolean detectGlare);

  public static native boolean extractFirstNameNativeGet(long instance);

  public static native void extractFirstNameNativeSet(long instance,boolean extractFirstName);

  public static native boolean extractLastNameNativeGet(long instance);

  public static native void extractLastNameNativeSet(long instance,boolean extractLastName);

  public static native boolean extractDateOfBirthNativeGet(long instance);

  public static native void extractDateOfBirthNativeSet(long instance,boolean extractDateOfBirth);

  public static native boolean extractDateOfExpiryNativeGet(long instance);

  public static native void extractDateOfExpiryNativeSet(long instance,boolean extractDateOfExpiry);

  public static native boolean extractPlaceOfBirthNativeGet(long instance);

  public static native void extractPlaceOfBirthNativeSet(long instance,boolean extractPlaceOfBirth);

  public static native boolean extractIssuingAuthorityNativeGet(long instance);

  public static native void extractIssuingAuthorityNativeSet(long instance,boolean extractIssuingAuthority);

  public static native boolean extractVehicleCategoriesNativeGet(long instance);

  public static native void extractVehicleCategoriesNativeSet(long instance,boolean extractVehicleCategories);

  public static native boolean extractDateOfIssueNativeGet(long instance);

  public static native void extractDateOfIssueNativeSet(long instance,boolean extractDateOfIssue);

  public static native boolean encodeFullDocumentImageNativeGet(long instance);

  public static native void encodeFullDocumentImageNativeSet(long instance,boolean encodeFullDocumentImage);

  public static native boolean encodeFaceImageNativeGet(long instance);

  public static native void encodeFaceImageNativeSet(long instance,boolean encodeFaceImage);

  public static native boolean encodeSignatureImageNativeGet(long instance);

  public static native void encodeSignatureImageNativeSet(long instance,boolean encodeSignatureImage);

  public final void setReturnFullDocumentImage(boolean returnFullDocumentImage)
  {
    // Writes through the current handle, so the setting changes the native recognizer directly.
    returnFullDocumentImageNativeSet(getNativeContext(),returnFullDocumentImage);
  }

  public static native boolean returnFullDocumentImageNativeGet(long instance);

  public static native void returnFullDocumentImageNativeSet(long instance,boolean returnFullDocumentImage);

  public static native boolean returnFaceImageNativeGet(long instance);

  public static native void returnFaceImageNativeSet(long instance,boolean returnFaceImage);

  public static native boolean returnSignatureImageNativeGet(long instance);

  public static native void returnSignatureImageNativeSet(long instance,boolean returnSignatureImage);

  public static native float[] fullDocumentImageExtensionFactorsNativeGet(long instance);

  public static native void fullDocumentImageExtensionFactorsNativeSet(long instance,float[] fullDocumentImageExtensionFactors);

  public static native int fullDocumentImageDpiNativeGet(long instance);

  public static native void fullDocumentImageDpiNativeSet(long instance,int fullDocumentImageDpi);

  public static native int faceImageDpiNativeGet(long instance);

  public static native void faceImageDpiNativeSet(long instance,int faceImageDpi);

  public static native int signatureImageDpiNativeGet(long instance);

  public static native void signatureImageDpiNativeSet(long instance,int signatureImageDpi);

  // Used by CREATOR; the byte argument is not read.
  public SwitzerlandDlFrontRecognizer(Parcel parcel, long nativeContext, byte ignored)
  {
    this(parcel, nativeContext);
  }

  public static long construct()
  {
    return nativeConstruct();
  }

  public static final Parcelable.Creator<SwitzerlandDlFrontRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandDlFrontRecognizer>() {
    @Override
    public final SwitzerlandDlFrontRecognizer createFromParcel(Parcel source)
    {
      // Creates a fresh native recognizer, then restores the parcel into it through the
      // three-argument constructor, which the byte 0 selects.
      return new SwitzerlandDlFrontRecognizer(source, construct(), (byte) 0);
    }

    @Override
    public final SwitzerlandDlFrontRecognizer[] newArray(int size)
    {
      return new SwitzerlandDlFrontRecognizer[size];
    }
  };
}
