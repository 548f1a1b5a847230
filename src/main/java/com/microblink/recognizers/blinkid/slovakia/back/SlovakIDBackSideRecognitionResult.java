/*
 * Holds the result of reading the back of a Slovak identity card. It reuses MRTDRecognitionResult
 * for its data and parceling and adds only a display title. CREATOR rebuilds instances from a
 * Parcel through the delegating constructor.
 */
package com.microblink.recognizers.blinkid.slovakia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.RecognitionResultApi;

/**
 * 슬로바키아 신분증 뒷면 탐지 결과를 나타내는 클래스
 */
@SuppressLint("UnknownNullness")
public class SlovakIDBackSideRecognitionResult extends MRTDRecognitionResult implements RecognitionResultApi {
    public static final Parcelable.Creator<SlovakIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDBackSideRecognitionResult>() {
        public final SlovakIDBackSideRecognitionResult createFromParcel(Parcel input) {
            return new SlovakIDBackSideRecognitionResult(input, (byte) 0);
        }

        public final SlovakIDBackSideRecognitionResult[] newArray(int size) {
            return new SlovakIDBackSideRecognitionResult[size];
        }
    };

    public SlovakIDBackSideRecognitionResult(Parcel in, byte ignored) {
        this(in);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Has no fields of its own, so the written layout is the parent's, and the Parcel constructor
     * must stay a plain pass-through to match.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Keep
    public SlovakIDBackSideRecognitionResult(long result, boolean pureInner, boolean disposedInstance) {
        super(result, pureInner, disposedInstance);
    }

    public SlovakIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return "Slovak ID Back Side";
    }
}
