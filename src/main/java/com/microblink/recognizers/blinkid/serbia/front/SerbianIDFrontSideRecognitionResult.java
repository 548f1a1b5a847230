/*
 * Holds the result of reading the front of a Serbian identity card. Parceling and native
 * construction are left to NativeRecognitionResult, and this class adds only a fixed display
 * title. CREATOR rebuilds instances from a Parcel through the two-argument constructor.
 */
package com.microblink.recognizers.blinkid.serbia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.secured.NativeRecognitionResult;

import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;
import com.microblink.recognizers.mixin.TextResultHolder;

/**
 * 세르비아 신분증 전면에서 분석 결과
 */
@SuppressLint("UnknownNullness")
public class SerbianIDFrontSideRecognitionResult extends NativeRecognitionResult implements NameResultHolder, RecognitionResultApi, TextResultHolder {
    /**
     * Android calls this creator to unpack a Parcel; the extra zero byte only selects the
     * delegating constructor.
     */
    public static final Parcelable.Creator<SerbianIDFrontSideRecognitionResult> CREATOR = new Parcelable
            .Creator<SerbianIDFrontSideRecognitionResult>() {
        @Override
        public final SerbianIDFrontSideRecognitionResult createFromParcel(Parcel input) {
            return new SerbianIDFrontSideRecognitionResult(input, (byte) 0);
        }

        @Override
        public final SerbianIDFrontSideRecognitionResult[] newArray(int size) {
            return new SerbianIDFrontSideRecognitionResult[size];
        }
    };

    public SerbianIDFrontSideRecognitionResult(Parcel input, byte ignored) {
        this(input);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds no fields of its own, so the parcel layout is exactly the parent's and must match what
     * the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Keep
    public SerbianIDFrontSideRecognitionResult(long result, boolean pureInner, boolean disposedInstance) {
        super(result, pureInner, disposedInstance);
    }

    public SerbianIDFrontSideRecognitionResult(Parcel input) {
        super(input);
    }

    @Override
    public String getTitle() {
        return "Serbian ID Front Side";
    }
}
