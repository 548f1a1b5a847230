/*
 * Holds the result of reading both sides of a Slovak identity card. Parceling and native
 * construction come from BaseRecognitionResult, and two progress questions are answered from its
 * result holder. isScanningFirstSideDone and isDocumentBothSidesMatch each read one boolean by
 * name. They therefore depend on whatever fills the holder using those exact keys.
 */
package com.microblink.recognizers.blinkid.slovakia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

import com.microblink.recognizers.mixin.DocumentResultApi;
import com.microblink.recognizers.mixin.CombinedResultApi;
import com.microblink.recognizers.mixin.BackSideResultApi;
import com.microblink.recognizers.mixin.FrontSideResultApi;
import com.microblink.recognizers.mixin.FullDocumentImageResult;
import com.microblink.recognizers.mixin.LicenseResultHolder;
import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.TextResultHolder;

/**
 * 슬로바키아 신분증 양면 통합 분석 결과
 */
@SuppressLint("UnknownNullness")
public class SlovakIDCombinedRecognitionResult extends BaseRecognitionResult implements DocumentResultApi,
        CombinedResultApi, FrontSideResultApi, BackSideResultApi, FullDocumentImageResult, LicenseResultHolder,
        NameResultHolder, TextResultHolder
{
    /**
     * Rebuilds a result from a Parcel through the delegating constructor.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognitionResult>() {
        public final SlovakIDCombinedRecognitionResult createFromParcel(Parcel input) {
            return new SlovakIDCombinedRecognitionResult(input, (byte) 0);
        }

        public final SlovakIDCombinedRecognitionResult[] newArray(int size) {
            return new SlovakIDCombinedRecognitionResult[size];
        }
    };

    public SlovakIDCombinedRecognitionResult(Parcel input, byte ignored) {
        this(input);
    }

    /**
     * Reads the flag stored under the key scanningFirstSideDone. The key string must match the one
     * used when the holder is filled.
     */
    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Reads the documentBothSidesMatch entry from the same holder, which needs the same exact key.
     */
    @Override
    public boolean isDocumentBothSidesMatch() {
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Keep
    public SlovakIDCombinedRecognitionResult(long result, boolean pureInner, boolean disposedInstance) {
        super(result, pureInner, disposedInstance);
    }

    public SlovakIDCombinedRecognitionResult(Parcel input) {
        super(input);
    }

    public String getTitle() {
        return "Slovak ID Combined";
    }
}
