package com.microblink.recognizers.blinkid.serbia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

import scanning.api.recognition.document.identity.BaseResultApi;
import scanning.api.recognition.document.identity.combined.CombinedResultApi;
import scanning.api.recognition.document.identity.results.DateResultHolder;
import scanning.api.recognition.document.identity.results.FullDocumentImageResult;
import scanning.api.recognition.document.identity.results.IssuerResultHolder;
import scanning.api.recognition.document.identity.results.LicenseResultHolder;
import scanning.api.recognition.document.identity.results.NameResultHolder;
import scanning.api.recognition.document.identity.results.TextResultHolder;

/**
 * Combined result for both sides. It parcels only what BaseRecognitionResult writes, and its two
 * status flags are read from the result holder by key.
 */
@SuppressLint("UnknownNullness")
public class SerbianIDCombinedRecognitionResult extends BaseRecognitionResult implements BaseResultApi, CombinedResultApi, DateResultHolder, IssuerResultHolder, FullDocumentImageResult, LicenseResultHolder, NameResultHolder, TextResultHolder {
    @Keep public SerbianIDCombinedRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    @Override
    public String getTitle() { return "Serbian ID Combined"; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int i) { super.writeToParcel(parcel, i); }

    /**
     * The key strings here must match the names the result holder was filled under. Renaming a key
     * on either side means the lookup no longer finds that value.
     */
    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public boolean isDocumentBothSidesMatch() {
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    public static final Creator<SerbianIDCombinedRecognitionResult> CREATOR = new Creator<SerbianIDCombinedRecognitionResult>() {
        @Override
        public final SerbianIDCombinedRecognitionResult createFromParcel(Parcel parcel) { return new SerbianIDCombinedRecognitionResult(parcel, (byte) 0); }

        @Override
        public final SerbianIDCombinedRecognitionResult[] newArray(int i) { return new SerbianIDCombinedRecognitionResult[i]; }
    };

    public SerbianIDCombinedRecognitionResult(Parcel parcel) { super(parcel); }

    public SerbianIDCombinedRecognitionResult(Parcel parcel, byte b) {
        this(parcel);
    }
}
