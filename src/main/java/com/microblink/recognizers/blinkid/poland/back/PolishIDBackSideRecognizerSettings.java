/*
 * Holds two flags for the back-side recognizer, display full document image and detect glare. They
 * live in a native object reached through the inherited nativeContext handle rather than in Java
 * fields, so every read and write is a static native call taking that handle. Parceling writes the
 * two flags as bytes, and the Parcel constructor rebuilds a fresh native object from them in the
 * same order.
 */
package com.microblink.recognizers.blinkid.poland.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

import com.microblink.recognizers.mixin.RecognizerSettingsApi;
import com.microblink.recognizers.mixin.SerializableRecognizer;

@SuppressLint("UnknownNullness")
public class PolishIDBackSideRecognizerSettings extends RecognizerSettings implements RecognizerSettingsApi, SerializableRecognizer {
  public static final Parcelable.Creator<PolishIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDBackSideRecognizerSettings>() {
    @Override
    public final PolishIDBackSideRecognizerSettings createFromParcel(Parcel parcel) {
      return new PolishIDBackSideRecognizerSettings(parcel, (byte) 0);
    }

    @Override
    public final PolishIDBackSideRecognizerSettings[] newArray(int size) {
      return new PolishIDBackSideRecognizerSettings[size];
    }
  };

  public PolishIDBackSideRecognizerSettings(Parcel parcel, byte marker) {
    this(parcel);
  }

  public PolishIDBackSideRecognizerSettings() {
    // Creates a new native settings object, so both flags start at whatever nativeConstruct sets.
    this.nativeContext = nativeConstruct();
  }

  /**
   * Stores an existing handle as is, without constructing a new native object; clone uses this to
   * wrap the handle returned by nativeClone.
   */
  public PolishIDBackSideRecognizerSettings(long nativeContext) {
    this.nativeContext = nativeContext;
  }

  public PolishIDBackSideRecognizerSettings(Parcel parcel) {
    // Bytes are read in the order writeToParcel writes them, full document image first and glare
    // second; only a byte of exactly 1 counts as true, so 0 or any other value turns a flag off.
    this.nativeContext = nativeConstruct();
    nativeSetDisplayFullDocumentImage(this.nativeContext, parcel.readByte() == 1);
    nativeSetDetectGlare(this.nativeContext, parcel.readByte() == 1);
  }

  public static native long nativeClone(long nativeContext);

  public static native long nativeConstruct();

  public static native void nativeSetDetectGlare(long nativeContext, boolean value);

  public static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

  public static native boolean nativeShouldDetectGlare(long nativeContext);

  public static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

  /**
   * Passes getNativeContext to nativeClone and wraps the returned handle through the one-argument
   * long constructor.
   */
  @Override
  public PolishIDBackSideRecognizerSettings clone() {
    return new PolishIDBackSideRecognizerSettings(nativeClone(this.getNativeContext()));
  }

  /**
   * Each flag becomes one byte, 1 for true and 0 for false, so display on and glare off writes 1
   * then 0; changing this order breaks the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    byte value;
    if (nativeShouldDisplayFullDocumentImage(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
    if (nativeShouldDetectGlare(this.nativeContext)) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeByte(value);
  }
}
