/*
 * Exposes a combined two-side scan result, reading its state through the result holder supplied by
 * the BaseRecognitionResult base class. Besides the title and two side-tracking flags, which are
 * looked up by fixed string keys, it adds only Parcelable plumbing; writeToParcel is not
 * overridden here, so parceling follows the base class.
 */
package com.microblink.recognizers.blinkid.czechia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

import com.microblink.recognizers.mixin.CombinedResultApi;
import com.microblink.recognizers.mixin.CombinedResultCallbacks;
import com.microblink.recognizers.mixin.DocumentSideResult;
import com.microblink.recognizers.mixin.DocumentMatchResult;
import com.microblink.recognizers.mixin.FullDocumentImageResult;
import com.microblink.recognizers.mixin.LicenseResultHolder;
import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.TextResultHolder;

@SuppressLint("UnknownNullness")
public class CzechIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResultApi,
        CombinedResultCallbacks, DocumentSideResult, DocumentMatchResult, FullDocumentImageResult,
        LicenseResultHolder, NameResultHolder, TextResultHolder {

    @Keep
    public CzechIDCombinedRecognitionResult(long nativeContext, boolean nativeContextManaged, boolean valid) {
        super(nativeContext, nativeContextManaged, valid);
    }

    public CzechIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    // Used by CREATOR; the byte only selects this overload.
    public CzechIDCombinedRecognitionResult(Parcel in, byte ignored) {
        this(in);
    }

    @Override
    public String getTitle() {
        return "Czech ID Combined";
    }

    /**
     * Reads the boolean stored under the key scanningFirstSideDone; the key string must match the
     * one used where the holder is filled, or the lookup misses.
     */
    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Same lookup pattern, under the key documentBothSidesMatch.
     */
    @Override
    public boolean isDocumentBothSidesMatch() {
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    public static final Parcelable.Creator<CzechIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDCombinedRecognitionResult>() {
        @Override
        public CzechIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDCombinedRecognitionResult(in, (byte) 0);
        }

        @Override
        public CzechIDCombinedRecognitionResult[] newArray(int size) {
            return new CzechIDCombinedRecognitionResult[size];
        }
    };
}
