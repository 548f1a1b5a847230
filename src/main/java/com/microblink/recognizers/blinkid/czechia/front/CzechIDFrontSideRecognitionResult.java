/*
 * Represents a front-side scan result backed by a native object, on top of
 * NativeRecognitionResult, adding a display title and Parcelable support. Both writing and reading
 * a Parcel are left entirely to the base class, so the two stay symmetric as long as neither side
 * is overridden alone.
 */
package com.microblink.recognizers.blinkid.czechia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.secured.NativeRecognitionResult;

import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;
import com.microblink.recognizers.mixin.TextResultHolder;

@SuppressLint("UnknownNullness")
public class CzechIDFrontSideRecognitionResult extends NativeRecognitionResult implements RecognitionResultApi, NameResultHolder, TextResultHolder {

    @Keep
    public CzechIDFrontSideRecognitionResult(long nativeContext, boolean nativeContextManaged, boolean valid) {
        super(nativeContext, nativeContextManaged, valid);
    }

    public CzechIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    // Used by CREATOR; the byte only selects this overload.
    public CzechIDFrontSideRecognitionResult(Parcel in, byte ignored) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Returns 0 to declare that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "Czech ID Front Side";
    }

    public static final Parcelable.Creator<CzechIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDFrontSideRecognitionResult>() {
        @Override
        public CzechIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDFrontSideRecognitionResult(in, (byte) 0);
        }

        @Override
        public CzechIDFrontSideRecognitionResult[] newArray(int size) {
            return new CzechIDFrontSideRecognitionResult[size];
        }
    };
}
