/*
 * Wraps the result of reading a front side, with storage and parcel data handled by
 * NativeRecognitionResult; this class adds a fixed title and Parcelable plumbing, and each
 * constructor passes straight to the superclass.
 */
package com.microblink.recognizers.blinkid.poland.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.secured.NativeRecognitionResult;

import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;

@SuppressLint("UnknownNullness")
public class PolishIDFrontSideRecognitionResult extends NativeRecognitionResult implements NameResultHolder, RecognitionResultApi {
  public static final Parcelable.Creator<PolishIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDFrontSideRecognitionResult>() {
    @Override
    public final PolishIDFrontSideRecognitionResult createFromParcel(Parcel parcel) {
      // The marker byte only picks the two-argument constructor, which ignores it and forwards to
      // the Parcel constructor.
      return new PolishIDFrontSideRecognitionResult(parcel, (byte) 0);
    }
    @Override
    public final PolishIDFrontSideRecognitionResult[] newArray(int size) {
      return new PolishIDFrontSideRecognitionResult[size];
    }
  };

  public PolishIDFrontSideRecognitionResult(Parcel parcel, byte marker) {
    this(parcel);
  }

  public PolishIDFrontSideRecognitionResult(Parcel parcel) {
    super(parcel);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Keep
  public PolishIDFrontSideRecognitionResult(long nativeContext, boolean ownsContext, boolean valid) {
    super(nativeContext, ownsContext, valid);
  }

  @Override
  public String getTitle() {
    return "Polish ID Front Side";
  }

  /**
   * Adds nothing to the superclass's output, so the layout matches what super(parcel) reads back.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
  }
}
