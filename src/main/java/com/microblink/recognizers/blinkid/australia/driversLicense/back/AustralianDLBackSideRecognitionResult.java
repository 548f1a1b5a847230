/*
 * Result type for the Australian driver's licence back-side recognizer. Its data and parcel format
 * all come from NativeRecognitionResult; this class adds only a display title and the Parcelable
 * creator.
 */
package com.microblink.recognizers.blinkid.australia.driversLicense.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.secured.NativeRecognitionResult;

import com.microblink.recognizers.mixin.RecognitionResultApi;

/**
 * The result of the AustralianDL Back Side Recognizer.
 */
@SuppressLint("UnknownNullness")
public class AustralianDLBackSideRecognitionResult extends NativeRecognitionResult implements RecognitionResultApi {

    /**
     * Construct the recognition result, and initialize it with given state.
     *
     * @param nativeContext internal, opaque context for native implementation
     */
    @Keep
    public AustralianDLBackSideRecognitionResult(long nativeContext, boolean fromCopy, boolean isEmpty) {
        // Passes the native context and the copy and empty flags straight to the base class, which
        // holds all the state.
        super(nativeContext, fromCopy, isEmpty);
    }

    /** Method for providing the title of result */
    @Override
    public String getTitle() {
        return "Australian DL Back Side";
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////// Parcel code
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public static final Parcelable.Creator<AustralianDLBackSideRecognitionResult> CREATOR = new Parcelable.Creator<AustralianDLBackSideRecognitionResult>() {
        @Override
        public final AustralianDLBackSideRecognitionResult createFromParcel(Parcel source) {
            // Rebuilds through the parcel constructor, which lets the base class read its own
            // data.
            return new AustralianDLBackSideRecognitionResult(source);
        }

        @Override
        public final AustralianDLBackSideRecognitionResult[] newArray(int size) {
            return new AustralianDLBackSideRecognitionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AustralianDLBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base class state, because this class has no fields of its own; the
        // parcel constructor reads nothing extra to match.
        super.writeToParcel(dest, flags);
    }
}
