/*
 * Holds the options for a combined two-side recognizer in a native object reached through the
 * inherited nativeContext handle, each option a boolean with a static native setter and getter.
 * Parceling turns the twelve options into twelve bytes, and the Parcel constructor builds a fresh
 * native object and replays those bytes through the setters. The write and read sequences form the
 * contract between the two halves: sex, family name, date of birth, parents name, last name, first
 * name, return face image, return full document image, encode face image, encode full document
 * image, sign data, detect glare.
 */
package com.microblink.recognizers.blinkid.poland.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

import com.microblink.recognizers.mixin.CombinedSettingsApi;
import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.ExpiryCallbacks;
import com.microblink.recognizers.mixin.AuthorityCallbacks;
import com.microblink.recognizers.mixin.SerializableRecognizer;

@SuppressLint("UnknownNullness")
public class PolishIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements CombinedSettingsApi, RecognizerCallbacks, RecognizerSettingsApi, ExpiryCallbacks, AuthorityCallbacks, SerializableRecognizer {
  public static final Parcelable.Creator<PolishIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDCombinedRecognizerSettings>() {
    @Override
    public final PolishIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
      return new PolishIDCombinedRecognizerSettings(parcel, (byte) 0);
    }
    @Override
    public final PolishIDCombinedRecognizerSettings[] newArray(int size) {
      return new PolishIDCombinedRecognizerSettings[size];
    }
  };

  /**
   * The marker byte is never read; it only selects this overload, which delegates to the Parcel
   * constructor.
   */
  public PolishIDCombinedRecognizerSettings(Parcel parcel, byte marker) {
    this(parcel);
  }

  /**
   * Creates a new native settings object, so all twelve options start at whatever nativeConstruct
   * sets.
   */
  public PolishIDCombinedRecognizerSettings() {
    this.nativeContext = nativeConstruct();
  }

  /**
   * Stores an existing handle as is, without constructing a new native object; clone relies on
   * this to wrap the handle from nativeClone.
   */
  public PolishIDCombinedRecognizerSettings(long nativeContext) {
    this.nativeContext = nativeContext;
  }

  /**
   * Starts from a fresh native object and overwrites its defaults with the twelve parcel bytes in
   * write order; reading one byte too few or too many shifts every later option.
   */
  public PolishIDCombinedRecognizerSettings(Parcel parcel) {
    this.nativeContext = nativeConstruct();
    // Glare detection starts as true and is turned off unless the twelfth byte is 1, the same test
    // the other options use, written in a different form.
    boolean detectGlare = true;
    // Only a byte of exactly 1 enables an option; 0 and any other value disable it.
    nativeSetExtractSex(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractFamilyName(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractDateOfBirth(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractParentsName(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractLastName(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractFirstName(this.nativeContext, parcel.readByte() == 1);
    nativeSetReturnFaceImage(this.nativeContext, parcel.readByte() == 1);
    nativeSetReturnFullDocumentImage(this.nativeContext, parcel.readByte() == 1);
    nativeSetEncodeFaceImage(this.nativeContext, parcel.readByte() == 1);
    nativeSetEncodeFullDocumentImage(this.nativeContext, parcel.readByte() == 1);
    nativeSetSignData(this.nativeContext, parcel.readByte() == 1);
    long context = this.nativeContext;
    if (parcel.readByte() != 1) {
      detectGlare = false;
    }

    nativeSetDetectGlare(context, detectGlare);
  }

  /**
   * Returns a handle derived from the one passed in; clone wraps it in a new settings instance.
   */
  public static native long nativeClone(long nativeContext);

  public static native long nativeConstruct();

  public static native void nativeSetDetectGlare(long nativeContext, boolean value);

  public static native void nativeSetEncodeFaceImage(long nativeContext, boolean value);

  public static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean value);

  public static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);

  public static native void nativeSetExtractFamilyName(long nativeContext, boolean value);

  public static native void nativeSetExtractFirstName(long nativeContext, boolean value);

  public static native void nativeSetExtractLastName(long nativeContext, boolean value);

  public static native void nativeSetExtractParentsName(long nativeContext, boolean value);

  public static native void nativeSetExtractSex(long nativeContext, boolean value);

  public static native void nativeSetReturnFaceImage(long nativeContext, boolean value);

  public static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean value);

  public static native void nativeSetSignData(long nativeContext, boolean value);

  public static native boolean nativeShouldDetectGlare(long nativeContext);

  public static native boolean nativeShouldEncodeFaceImage(long nativeContext);

  public static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

  public static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

  public static native boolean nativeShouldExtractFamilyName(long nativeContext);

  public static native boolean nativeShouldExtractFirstName(long nativeContext);

  public static native boolean nativeShouldExtractLastName(long nativeContext);

  public static native boolean nativeShouldExtractParentsName(long nativeContext);

  public static native boolean nativeShouldExtractSex(long nativeContext);

  public static native boolean nativeShouldReturnFaceImage(long nativeContext);

  public static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

  public static native boolean nativeShouldSignData(long nativeContext);

  /**
   * Passes getNativeContext to nativeClone and wraps the returned handle through the one-argument
   * long constructor.
   */
  @Override
  public PolishIDCombinedRecognizerSettings clone() {
    return new PolishIDCombinedRecognizerSettings(nativeClone(this.getNativeContext()));
  }

  /**
   * Writes one byte per option, 1 when its native getter returns true and 0 otherwise; for
   * example, sex on and family name off give 1 then 0 as the first two bytes. value is reused for
   * every byte, so each branch sets it before its writeByte.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    byte value;
    if (nativeShouldExtractSex(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldExtractFamilyName(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldExtractDateOfBirth(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldExtractParentsName(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldExtractLastName(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldExtractFirstName(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldReturnFaceImage(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldReturnFullDocumentImage(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldEncodeFaceImage(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldEncodeFullDocumentImage(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldSignData(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    // Glare is written last, matching the final readByte in the Parcel constructor.
    if (nativeShouldDetectGlare(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
  }
}
