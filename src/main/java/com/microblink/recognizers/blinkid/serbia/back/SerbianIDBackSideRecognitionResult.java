/*
 * Represents the result read from the back side of a Serbian ID and adds only a fixed title string
 * to MRTDRecognitionResult. Both writing to and reading from a Parcel are left entirely to the
 * superclass.
 */
package com.microblink.recognizers.blinkid.serbia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.RecognitionResultApi;

@SuppressLint("UnknownNullness")
public class SerbianIDBackSideRecognitionResult extends MRTDRecognitionResult implements RecognitionResultApi {
    @Keep
    public SerbianIDBackSideRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    @Override
    public String getTitle() { return "Serbian ID Back Side"; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int i) { super.writeToParcel(parcel, i); }

    public static final Parcelable.Creator<SerbianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDBackSideRecognitionResult>() {
        @Override
        public final SerbianIDBackSideRecognitionResult createFromParcel(Parcel parcel) {
            return new SerbianIDBackSideRecognitionResult(parcel, (byte) 0);
        }

        @Override
        public final SerbianIDBackSideRecognitionResult[] newArray(int i) {
            return new SerbianIDBackSideRecognitionResult[i];
        }
    };

    public SerbianIDBackSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * The byte is ignored. CREATOR calls this form, and it delegates to the single-argument Parcel
     * constructor.
     */
    public SerbianIDBackSideRecognitionResult(Parcel parcel, byte b) {
        this(parcel);
    }
}
