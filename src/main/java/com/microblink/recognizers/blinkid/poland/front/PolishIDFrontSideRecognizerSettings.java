/*
 * Holds the options for a front-side recognizer in a native object reached through the inherited
 * nativeContext handle, each option a boolean with a static native setter and getter.
 * writeToParcel turns the nine options into nine bytes, and the Parcel constructor builds a fresh
 * native object and replays them in the same order: sex, family name, date of birth, parents name,
 * last name, first name, display face image, display full document image, detect glare.
 */
package com.microblink.recognizers.blinkid.poland.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerCallbacks;
import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.SerializableRecognizer;

@SuppressLint("UnknownNullness")
public class PolishIDFrontSideRecognizerSettings extends RecognizerSettings implements RecognizerCallbacks, RecognizerSettingsApi, SerializableRecognizer {
  public static final Parcelable.Creator<PolishIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDFrontSideRecognizerSettings>() {
    @Override
    public final PolishIDFrontSideRecognizerSettings createFromParcel(Parcel parcel) {
      return new PolishIDFrontSideRecognizerSettings(parcel, (byte) 0);
    }

    @Override
    public final PolishIDFrontSideRecognizerSettings[] newArray(int size) {
      return new PolishIDFrontSideRecognizerSettings[size];
    }
  };

  /**
   * The marker byte is never read; it only selects this overload, which delegates to the Parcel
   * constructor.
   */
  public PolishIDFrontSideRecognizerSettings(Parcel parcel, byte marker) {
    this(parcel);
  }

  /**
   * Creates a new native settings object, so all nine options start at whatever nativeConstruct
   * sets.
   */
  public PolishIDFrontSideRecognizerSettings() {
    this.nativeContext = nativeConstruct();
  }

  /**
   * Stores an existing handle as is, without constructing a new native object; clone relies on
   * this to wrap the handle from nativeClone.
   */
  public PolishIDFrontSideRecognizerSettings(long nativeContext) {
    this.nativeContext = nativeContext;
  }

  /**
   * Starts from a fresh native object and overwrites its defaults with nine parcel bytes in write
   * order; reading one byte too few or too many shifts every later option.
   */
  public PolishIDFrontSideRecognizerSettings(Parcel parcel) {
    this.nativeContext = nativeConstruct();
    // Glare detection starts as true and is turned off unless the ninth byte is 1, the same test
    // the other options use, written in a different form.
    boolean detectGlare = true;
    // Only a byte of exactly 1 enables an option; 0 and any other value disable it.
    nativeSetExtractSex(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractFamilyName(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractDateOfBirth(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractParentsName(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractLastName(this.nativeContext, parcel.readByte() == 1);
    nativeSetExtractFirstName(this.nativeContext, parcel.readByte() == 1);
    nativeSetDisplayFaceImage(this.nativeContext, parcel.readByte() == 1);
    nativeSetDisplayFullDocumentImage(this.nativeContext, parcel.readByte() == 1);
    long context = this.nativeContext;
    if (parcel.readByte() != 1) {
      detectGlare = false;
    }

    nativeSetDetectGlare(context, detectGlare);
  }

  public static native long nativeClone(long nativeContext);

  public static native long nativeConstruct();

  public static native void nativeSetDetectGlare(long nativeContext, boolean value);

  public static native void nativeSetDisplayFaceImage(long nativeContext, boolean value);

  public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

  public static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);

  public static native void nativeSetExtractFamilyName(long nativeContext, boolean value);

  public static native void nativeSetExtractFirstName(long nativeContext, boolean value);

  public static native void nativeSetExtractLastName(long nativeContext, boolean value);

  public static native void nativeSetExtractParentsName(long nativeContext, boolean value);

  public static native void nativeSetExtractSex(long nativeContext, boolean value);

  public static native boolean nativeShouldDetectGlare(long nativeContext);

  public static native boolean nativeShouldDisplayFaceImage(long nativeContext);

  public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

  public static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

  public static native boolean nativeShouldExtractFamilyName(long nativeContext);

  public static native boolean nativeShouldExtractFirstName(long nativeContext);

  public static native boolean nativeShouldExtractLastName(long nativeContext);

  public static native boolean nativeShouldExtractParentsName(long nativeContext);

  public static native boolean nativeShouldExtractSex(long nativeContext);

  /**
   * Passes getNativeContext to nativeClone and wraps the returned handle through the one-argument
   * long constructor.
   */
  @Override
  public PolishIDFrontSideRecognizerSettings clone() {
    return new PolishIDFrontSideRecognizerSettings(nativeClone(this.getNativeContext()));
  }

  /**
   * Writes one byte per option, 1 when its native getter returns true and 0 otherwise; for
   * example, sex off and family name on give 0 then 1 as the first two bytes. value is reused for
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
    if (nativeShouldDisplayFaceImage(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldDisplayFullDocumentImage(this.nativeContext)) {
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
