/*
 * A read-only view of the fields decoded from a machine-readable zone. Each getter looks up a
 * fixed string key in the superclass result holder. Dates are stored as DateResult objects, and
 * the getters take either the parsed value or the raw text from them. Strings, the OCR result and
 * two booleans are read directly. Parceling and native ownership come entirely from
 * NativeRecognitionResult.
 */
package com.microblink.recognizers.blinkid.mrtd;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.microblink.results.date.DateResult;
import com.microblink.results.ocr.OcrResult;
import com.microblink.secured.NativeRecognitionResult;

import com.microblink.results.date.DateValue;
import com.microblink.recognizers.mixin.OcrResultHolder;

/**
 * Base class for MRTD recognition results.
 */
@SuppressLint("UnknownNullness")
@Keep
@Deprecated
public class MRTDRecognitionResult extends NativeRecognitionResult implements OcrResultHolder {

    public static final String prefix = "MRZ";

    public static final Parcelable.Creator<MRTDRecognitionResult> CREATOR = new Parcelable.Creator<MRTDRecognitionResult>() {

        @Override
        public MRTDRecognitionResult createFromParcel(Parcel source) {
            // Uses the single-argument Parcel constructor; the subclasses shown use a two-argument
            // form instead.
            return new MRTDRecognitionResult(source);
        }

        @Override
        public MRTDRecognitionResult[] newArray(int size) {
            return new MRTDRecognitionResult[size];
        }
    };

    public MRTDRecognitionResult(long nativeResult, boolean take, boolean callDestructor) {
        super(nativeResult, take, callDestructor);
    }

    public MRTDRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Nullable
    public DateValue getDateOfBirth() {
        // A missing DateOfBirth entry yields null from the holder, and the ternary then returns
        // null instead of dereferencing it.
        DateResult date = (DateResult) getResultHolder().getResult("DateOfBirth");
        return date == null ? null : date.getDate();
    }

    @Nullable
    public DateValue getDateOfExpiry() {
        DateResult date = (DateResult) getResultHolder().getResult("DateOfExpiry");
        return date == null ? null : date.getDate();
    }

    @Nullable
    public String getDocumentCode() {
        return getResultHolder().getString("DocumentCode");
    }

    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("DocumentNumber");
    }

    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("Issuer");
    }

    @Nullable
    public String getMrzText() {
        // The key is "MRTDRaw" rather than a name matching the method, so renaming either side
        // breaks the lookup.
        return getResultHolder().getString("MRTDRaw");
    }

    @Nullable
    public String getNationality() {
        return getResultHolder().getString("Nationality");
    }

    @Override
    @Nullable
    public OcrResult getOcrResult() {
        // The stored object is cast to OcrResult, so it must have been stored under "OCRResult"
        // with that type.
        return (OcrResult) getResultHolder().getObject("OCRResult");
    }

    @Nullable
    public String getOpt1() {
        return getResultHolder().getString("Opt1");
    }

    @Nullable
    public String getOpt2() {
        return getResultHolder().getString("Opt2");
    }

    @Nullable
    public String getPrimaryId() {
        return getResultHolder().getString("PrimaryId");
    }

    @Nullable
    public String getRawDateOfBirth() {
        // Reads the same DateOfBirth entry as getDateOfBirth but returns its raw text instead of
        // the parsed date.
        DateResult date = (DateResult) getResultHolder().getResult("DateOfBirth");
        return date == null ? null : date.getRawDate();
    }

    @Nullable
    public String getRawDateOfExpiry() {
        // Shares the DateOfExpiry entry with getDateOfExpiry and gives null when that entry is
        // absent.
        DateResult date = (DateResult) getResultHolder().getResult("DateOfExpiry");
        return date == null ? null : date.getRawDate();
    }

    @Nullable
    public String getSecondaryId() {
        return getResultHolder().getString("SecondaryId");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("Sex");
    }

    public boolean isMrzParsed() {
        // The key is "MrtdParsed", written in mixed case, unlike the all-caps "MRTDRaw" used
        // above.
        return getResultHolder().getBoolean("MrtdParsed");
    }

    public boolean isMrzVerified() {
        return getResultHolder().getBoolean("MrtdVerified");
    }

    @Override
    public String getTitle() {
        return "MRTD result";
    }
}
