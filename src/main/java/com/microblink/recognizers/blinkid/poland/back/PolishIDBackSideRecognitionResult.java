/*
 * Wraps the result of reading a back side, with every field and all parcel data handled by
 * MRTDRecognitionResult; this class adds only a fixed title and Parcelable plumbing, and each
 * constructor hands straight to the superclass.
 */
package com.microblink.recognizers.blinkid.poland.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.RecognitionResultApi;

@SuppressLint("UnknownNullness")
public class PolishIDBackSideRecognitionResult extends MRTDRecognitionResult implements RecognitionResultApi {
  public static final Parcelable.Creator<PolishIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDBackSideRecognitionResult>() {
    @Override
    public final PolishIDBackSideRecognitionResult createFromParcel(Parcel parcel) {
      // The marker byte only picks the two-argument constructor, which ignores it and forwards to
      // the Parcel constructor.
      return new PolishIDBackSideRecognitionResult(parcel, (byte) 0);
    }

    @Override
    public final PolishIDBackSideRecognitionResult[] newArray(int size) {
      return new PolishIDBackSideRecognitionResult[size];
    }
  };

  public PolishIDBackSideRecognitionResult(Parcel parcel, byte marker) {
    this(parcel);
  }

  public PolishIDBackSideRecognitionResult(Parcel parcel) {
    super(parcel);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Keep
  public PolishIDBackSideRecognitionResult(long nativeContext, boolean ownsContext, boolean valid) {
    super(nativeContext, ownsContext, valid);
  }

  @Override
  public String getTitle() {
    return "Polish ID Back Side";
  }

  /**
   * Writes nothing of its own, so the layout matches what super(parcel) reads back.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
  }
}
