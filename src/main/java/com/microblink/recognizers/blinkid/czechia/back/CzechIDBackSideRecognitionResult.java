/*
 * Wraps a back-side scan result whose fields live in a native object, adding only a display title
 * and Parcelable support on top of the MRTD result base class. Instances come either from native
 * code through the handle constructor or from a Parcel through CREATOR, which routes to the Parcel
 * constructor.
 */
package com.microblink.recognizers.blinkid.czechia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.RecognitionResultApi;

@SuppressLint("UnknownNullness")
public class CzechIDBackSideRecognitionResult extends MRTDRecognitionResult implements RecognitionResultApi {

    @Keep
    public CzechIDBackSideRecognitionResult(long nativeContext, boolean nativeContextManaged, boolean valid) {
        super(nativeContext, nativeContextManaged, valid);
    }

    public CzechIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    // Used by CREATOR; the byte only selects this overload.
    public CzechIDBackSideRecognitionResult(Parcel in, byte ignored) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "Czech ID Back Side";
    }

    public static final Parcelable.Creator<CzechIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDBackSideRecognitionResult>() {
        @Override
        public CzechIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDBackSideRecognitionResult(in, (byte) 0);
        }

        @Override
        public CzechIDBackSideRecognitionResult[] newArray(int size) {
            return new CzechIDBackSideRecognitionResult[size];
        }
    };
}
