/*
 * A recognition result for the front of a Jordan ID whose data lives in a native object managed by
 * NativeRecognitionResult. It can be passed between Android components as a Parcelable. CREATOR
 * rebuilds it through the two-argument constructor, which forwards to the Parcel constructor.
 * writeToParcel only calls the superclass, so both writing and reading use the superclass format
 * unchanged.
 */
package com.microblink.recognizers.blinkid.jordan.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.secured.NativeRecognitionResult;

import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;

/**
 * Result of Jordan ID Front Recognizer.
 */
@SuppressLint("UnknownNullness")
public class JordanIDFrontRecognitionResult extends NativeRecognitionResult implements NameResultHolder, RecognitionResultApi {

    public static final Parcelable.Creator<JordanIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<JordanIDFrontRecognitionResult>() {
        @Override
        public JordanIDFrontRecognitionResult createFromParcel(Parcel source) {
            // The extra byte argument picks the two-argument constructor, which then hands the
            // whole Parcel to the superclass.
            return new JordanIDFrontRecognitionResult(source, (byte) 0);
        }

        @Override
        public JordanIDFrontRecognitionResult[] newArray(int size) {
            return new JordanIDFrontRecognitionResult[size];
        }
    };

    /**
     * The byte is never read, so any value gives the same result as the one-argument Parcel
     * constructor.
     */
    public JordanIDFrontRecognitionResult(Parcel parcel, byte ignored) {
        this(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Keep
    public JordanIDFrontRecognitionResult(long nativeResult, boolean take, boolean callDestructor) {
        super(nativeResult, take, callDestructor);
    }

    public JordanIDFrontRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String getTitle() {
        return "Jordan ID front result";
    }
}
