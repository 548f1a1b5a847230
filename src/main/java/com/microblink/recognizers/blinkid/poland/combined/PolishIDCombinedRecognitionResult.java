/*
 * Carries the result of a combined two-side read, with storage and parceling left to
 * BaseRecognitionResult. This class adds a fixed title and two status flags looked up by key in
 * the result holder, and its constructors pass straight to the superclass.
 */
package com.microblink.recognizers.blinkid.poland.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

import com.microblink.recognizers.mixin.CombinedResultApi;
import com.microblink.recognizers.mixin.ResultHolderApi;
import com.microblink.recognizers.mixin.ResultFieldsApi;
import com.microblink.recognizers.mixin.FullDocumentImageResult;
import com.microblink.recognizers.mixin.ImageResultApi;
import com.microblink.recognizers.mixin.NameResultHolder;

@SuppressLint("UnknownNullness")
public class PolishIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResultApi, ResultHolderApi, ResultFieldsApi, ImageResultApi, FullDocumentImageResult, NameResultHolder {
  public static final Parcelable.Creator<PolishIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDCombinedRecognitionResult>() {
    @Override
    public final PolishIDCombinedRecognitionResult createFromParcel(Parcel parcel) {
      return new PolishIDCombinedRecognitionResult(parcel, (byte) 0);
    }
    @Override
    public final PolishIDCombinedRecognitionResult[] newArray(int size) {
      return new PolishIDCombinedRecognitionResult[size];
    }
  };

  public PolishIDCombinedRecognitionResult(Parcel parcel, byte marker) {
    this(parcel);
  }

  public PolishIDCombinedRecognitionResult(Parcel parcel) {
    super(parcel);
  }

  /**
   * Reads the boolean stored under the key documentBothSidesMatch; changing the key string alone
   * changes which holder entry is read.
   */
  @Override
  public boolean isDocumentBothSidesMatch() {
    return this.getResultHolder().getBoolean("documentBothSidesMatch");
  }

  /**
   * Same lookup as isDocumentBothSidesMatch, keyed by scanningFirstSideDone instead.
   */
  @Override
  public boolean isScanningFirstSideDone() {
    return this.getResultHolder().getBoolean("scanningFirstSideDone");
  }

  @Keep
  public PolishIDCombinedRecognitionResult(long nativeContext, boolean ownsContext, boolean valid) {
    super(nativeContext, ownsContext, valid);
  }

  @Override
  public String getTitle() {
    return "Polish ID Combined";
  }
}
