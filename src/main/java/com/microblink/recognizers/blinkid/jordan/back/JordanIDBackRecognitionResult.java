/*
 * Represents the back side of a Jordan ID as an MRTD result with a fixed title. All data storage
 * and parceling come from MRTDRecognitionResult, through the native-handle and Parcel constructors
 * and the pass-through writeToParcel.
 */
package com.microblink.recognizers.blinkid.jordan.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.RecognitionResultApi;

@SuppressLint("UnknownNullness")
public class JordanIDBackRecognitionResult extends MRTDRecognitionResult implements RecognitionResultApi {


    /**
     * The androidx Keep annotation stops code shrinking from removing this constructor, which
     * nothing in this class calls.
     */
    @Keep
    public JordanIDBackRecognitionResult(long nativeContext, boolean takeOwnership, boolean doMalloc) {
        super(nativeContext, takeOwnership, doMalloc);
    }

    public JordanIDBackRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing extra, so the Parcel constructor can hand its input straight to the
        // superclass.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JordanIDBackRecognitionResult> CREATOR
            = new Parcelable.Creator<JordanIDBackRecognitionResult>() {

        @Override
        public JordanIDBackRecognitionResult createFromParcel(Parcel in) {
            return new JordanIDBackRecognitionResult(in);
        }

        @Override
        public JordanIDBackRecognitionResult[] newArray(int size) {
            return new JordanIDBackRecognitionResult[size];
        }
    };
    @Override
    public String getTitle() {
        // The same fixed label is returned for every instance.
        return "Jordan ID Back Side";
    }
}
