/*
 * Wraps a native recognizer and its native result behind long handles, for Java callers and
 * Android parcels. A constructor creates or receives the recognizer handle and gives the
 * superclass a Result bound to the result context obtained from that handle. Settings and result
 * fields (dates, authority, height, sex, place of origin, an image handle and an MRZ result
 * handle) are read only through static native methods keyed by a handle. Cloning, serialization
 * and consuming another recognizer's result go to native calls. Parcel restoration always builds a
 * fresh native object first and then fills it from the parcel.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import com.microblink.nativeload.NativeLibraryLoader;
import com.microblink.entities.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.entities.recognizers.mixin.AuthorityCallbacks;
import com.microblink.entities.recognizers.mixin.SettingsExtensionApi;
import com.microblink.entities.recognizers.mixin.MrzCallbacks;
import com.microblink.entities.recognizers.mixin.DateResultHolder;
import com.microblink.entities.recognizers.mixin.RecognitionResultApi;
import com.microblink.entities.recognizers.mixin.SerializableRecognizer;

public final class SwitzerlandIdBackRecognizer extends Recognizer<SwitzerlandIdBackRecognizer, SwitzerlandIdBackRecognizer.Result> implements RecognizerSettingsApi, SettingsExtensionApi, AuthorityCallbacks, MrzCallbacks, SerializableRecognizer {
  static {
    // Loads the native library during class initialization, before any native method here, such as
    // nativeConstruct, can run.
    NativeLibraryLoader.load();
  }
  
  public static native long nativeConstruct();
  
  public static native void nativeDestruct(long paramLong);
  
  public static native long nativeCopy(long paramLong);
  
  /**
   * Takes this recognizer's handle and another recognizer's result context, in that order.
   */
  public static native void nativeConsumeResult(long paramLong1, long paramLong2);
  
  public static native void nativeDeserialize(long paramLong, byte[] paramArrayOfByte);
  
  public static native byte[] nativeSerialize(long paramLong);
  
  public SwitzerlandIdBackRecognizer()
  {
    // Creates a new native object before delegating, so each recognizer built this way owns a
    // separate handle.
    this(nativeConstruct());
  }
  
  public SwitzerlandIdBackRecognizer(long nativeContext)
  {
    // The Result wraps the result context derived from the same handle, keeping recognizer and
    // result paired.
    super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
  }
  
  public SwitzerlandIdBackRecognizer(Parcel in, long nativeObject)
  {
    // Also passes the parcel to the superclass so saved state is restored into the given native
    // object.
    super(nativeObject, new Result(Entity.nativeGetNativeResultContext(nativeObject)), in);
  }
  
  @Override
  public final void destruct(long nativeContext)
  {
    nativeDestruct(nativeContext);
  }
  
  @Override
  public final SwitzerlandIdBackRecognizer clone()
  {
    // Copies natively first and wraps the copy, so the clone has its own handle and its own
    // Result.
    return new SwitzerlandIdBackRecognizer(nativeCopy(getNativeContext()));
  }
  
  @Override
  public final void consumeResult(@NonNull SwitzerlandIdBackRecognizer other)
  {
    // A recognizer never consumes its own result; calling this with itself is a no-op.
    if (this != other) {
      // The other recognizer's result context is passed, not its recognizer handle.
      nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }
  }
  
  @Override
  public final void deserialize(@NonNull byte[] state)
  {
    nativeDeserialize(getNativeContext(), state);
  }
  
  @Override
  @Nullable
  public final byte[] serialize()
  {
    return nativeSerialize(getNativeContext());
  }

  /**
   * Holds only the native result handle; none of its fields has a Java getter, so callers read
   * them through the static native methods.
   */
  public final static class Result extends Recognizer.Result<Result> implements DateResultHolder, RecognitionResultApi
  {
    public static native long nativeConstruct();

    public static native void nativeDestruct(long paramLong);

    public static native long nativeCopy(long paramLong);

    public static native void nativeDeserialize(long paramLong, byte[] paramArrayOfByte);

    public static native byte[] nativeSerialize(long paramLong);

    /**
     * Returns a native image handle rather than an image object.
     */
    public static native long fullDocumentImageNativeGet(long paramLong);

    public static native byte[] encodedFullDocumentImageNativeGet(long paramLong);

    public static native DateResult dateOfIssueNativeGet(long paramLong);

    public static native DateResult dateOfExpiryNativeGet(long paramLong);

    public static native String authorityNativeGet(long paramLong);

    public static native String heightNativeGet(long paramLong);

    public static native String sexNativeGet(long paramLong);

    public static native String placeOfOriginNativeGet(long paramLong);

    /**
     * Returns a handle to a nested MRZ result, not the parsed values.
     */
    public static native long mrzResultNativeGet(long paramLong);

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
      // A fixed label, independent of what was extracted.
      return "Switzerland Id Back Recognizer";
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
      // Wraps a native copy, so the clone and the original hold different handles.
      return new Result(nativeCopy(getNativeContext()));
    }

    public static void readFromParcel(Result result, Parcel parcel)
    {
      // Fills an existing result, which must already own a native context.
      result.initFromParcel(parcel);
    }

    public static long constructResult()
    {
      return nativeConstruct();
    }

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>(){

      @Override
      public final Result createFromParcel(Parcel source) {
        // The native result is constructed before the parcel is read, because readFromParcel only
        // fills an existing object.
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
   * Each native get/set pair here takes the recognizer handle; no instance setters wrap them in
   * this class.
   */
  public static native boolean detectGlareNativeGet(long instance);

  public static native void detectGlareNativeSet(long instance,boolean detectGlare);

  public static native boolean extractAuthorityNativeGet(long instance);

  public static native void extractAuthorityNativeSet(long instance,boolean extractAuthority);

  public static native boolean extractSexNativeGet(long instance);

  public static native void extractSexNativeSet(long instance,boolean extractSex);

  public static native boolean extractDateOfExpiryNativeGet(long instance);

  public static native void extractDateOfExpiryNativeSet(long instance,boolean extractDateOfExpiry);

  public static native boolean extractDateOfIssueNativeGet(long instance);

  public static native void extractDateOfIssueNativeSet(long instance,boolean extractDateOfIssue);

  public static native boolean extractHeightNativeGet(long instance);

  public static native void extractHeightNativeSet(long instance,boolean extractHeight);

  public static native boolean extractPlaceOfOriginNativeGet(long instance);

  public static native void extractPlaceOfOriginNativeSet(long instance,boolean extractPlaceOfOrigin);

  public static native boolean encodeFullDocumentImageNativeGet(long instance);

  public static native void encodeFullDocumentImageNativeSet(long instance,boolean encodeFullDocumentImage);

  public static native boolean returnFullDocumentImageNativeGet(long instance);

  public static native void returnFullDocumentImageNativeSet(long instance,boolean returnFullDocumentImage);

  /**
   * The extension factors travel as a float array in both directions.
   */
  public static native float[] fullDocumentImageExtensionFactorsNativeGet(long instance);

  public static native void fullDocumentImageExtensionFactorsNativeSet(long instance,float[] fullDocumentImageExtensionFactors);

  public static native int fullDocumentImageDpiNativeGet(long instance);

  public static native void fullDocumentImageDpiNativeSet(long instance,int fullDocumentImageDpi);

  // Used by CREATOR; the byte argument is not read.
  public SwitzerlandIdBackRecognizer(Parcel parcel, long nativeContext, byte ignored)
  {
    this(parcel, nativeContext);
  }

  public static long construct()
  {
    return nativeConstruct();
  }

  public static final Parcelable.Creator<SwitzerlandIdBackRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandIdBackRecognizer>() {
    @Override
    public final SwitzerlandIdBackRecognizer createFromParcel(Parcel source)
    {
      // A new native recognizer is made first, then parcel state is restored into it; the byte 0
      // only picks the three-argument constructor.
      return new SwitzerlandIdBackRecognizer(source, construct(), (byte) 0);
    }

    @Override
    public final SwitzerlandIdBackRecognizer[] newArray(int size)
    {
      return new SwitzerlandIdBackRecognizer[size];
    }
  };
}
