/*
 * Carries a recognition result for the front of a Romanian ID and adds only a fixed title to what
 * MRTDRecognitionResult already holds. Parceling passes straight through to the superclass in both
 * directions, so the written and read data stay in step as long as no fields are added here.
 */
package com.microblink.recognizers.blinkid.romania.front;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;

@SuppressLint("UnknownNullness")
public class RomanianIDFrontSideRecognitionResult extends MRTDRecognitionResult implements NameResultHolder, RecognitionResultApi {
    @Keep public RomanianIDFrontSideRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    @Override
    public String getTitle() { return "Romanian ID Front"; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int i) { super.writeToParcel(parcel, i); }

    public static final Creator<RomanianIDFrontSideRecognitionResult> CREATOR = new Creator<RomanianIDFrontSideRecognitionResult>() {
        @Override
        public final RomanianIDFrontSideRecognitionResult createFromParcel(Parcel parcel) { return new RomanianIDFrontSideRecognitionResult(parcel, (byte) 0); }

        @Override
        public final RomanianIDFrontSideRecognitionResult[] newArray(int i) { return new RomanianIDFrontSideRecognitionResult[i]; }
    };

    public RomanianIDFrontSideRecognitionResult(Parcel parcel) { super(parcel); }

    /**
     * The byte is ignored. CREATOR calls this form, and it only delegates to the single-argument
     * Parcel constructor.
     */
    public RomanianIDFrontSideRecognitionResult(Parcel parcel, byte b) {
        this(parcel);
    }
}
