/*
 * Holds the outcome of scanning both sides of a Jordan ID, with the data kept by
 * BaseRecognitionResult and reached through its result holder. The two scan-state answers are
 * boolean entries read from that holder by key. The remaining members build instances from a
 * native handle or a Parcel and supply a fixed title.
 */
package com.microblink.recognizers.blinkid.jordan.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

import com.microblink.recognizers.mixin.CombinedResultApi;
import com.microblink.recognizers.mixin.ScanStateApi;
import com.microblink.recognizers.mixin.BothSidesResultApi;
import com.microblink.recognizers.mixin.DocumentResultApi;
import com.microblink.recognizers.mixin.FullDocumentImageResult;
import com.microblink.recognizers.mixin.NameResultHolder;

/**
 * <p>Class that holds data obtained by performing combined scanning of Jordan ID documents.</p>
 */
@SuppressLint("UnknownNullness")
public class JordanIDCombinedRecognitionResult extends BaseRecognitionResult implements
        CombinedResultApi, ScanStateApi, DocumentResultApi, BothSidesResultApi, FullDocumentImageResult, NameResultHolder {

    @Override
    public boolean isScanningFirstSideDone() {
        // Reads the entry as a boolean from the result holder; the key string must match exactly
        // the one the result was stored under.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public boolean isDocumentBothSidesMatch() {
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    /**
     * The androidx Keep annotation protects this constructor from code shrinking; its arguments
     * pass unchanged to BaseRecognitionResult.
     */
    @Keep
    public JordanIDCombinedRecognitionResult(long nativeContext, boolean takeOwnership, boolean doMalloc) {
        super(nativeContext, takeOwnership, doMalloc);
    }

    public JordanIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * This class overrides neither writeToParcel nor describeContents, so createFromParcel relies
     * on the superclass to read back what it writes.
     */
    public static final Parcelable.Creator<JordanIDCombinedRecognitionResult> CREATOR
            = new Parcelable.Creator<JordanIDCombinedRecognitionResult>() {

        @Override
        public JordanIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new JordanIDCombinedRecognitionResult(in);
        }

        @Override
        public JordanIDCombinedRecognitionResult[] newArray(int size) {
            return new JordanIDCombinedRecognitionResult[size];
        }
    };

    @Override
    public String getTitle() {
        return "Jordan ID Combined";
    }

}
