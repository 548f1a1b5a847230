/*
 * Wraps a native recognition result for the front side of a German ID card so it can carry a fixed
 * title and travel between Android components as a Parcelable. Both constructors delegate to the
 * base class, and writeToParcel writes nothing of its own, so the base class alone sets the parcel
 * layout read back through super(parcel).
 */
package com.microblink.recognizers.blinkid.germany.front;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Keep;

import com.microblink.secured.NativeRecognitionResult;

import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;
import com.microblink.recognizers.mixin.TextResultHolder;

/**
 * Recognition result for the front side of a German ID.
 */
@SuppressLint("UnknownNullness")
public class GermanIDFrontSideRecognitionResult extends NativeRecognitionResult implements NameResultHolder,
        RecognitionResultApi, TextResultHolder {

    @Keep
    public GermanIDFrontSideRecognitionResult(final long nativeContext, boolean owned, boolean cleanupAtShutdown) {
        super(nativeContext, owned, cleanupAtShutdown);
    }

    @Override
    public String getTitle() {
        return "German ID Front Side";
    }


    /* Parcelable implementation */

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding fields here would also need matching reads in the Parcel constructor, after
        // super(parcel).
        super.writeToParcel(dest, flags);
    }

    public GermanIDFrontSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<GermanIDFrontSideRecognitionResult> CREATOR = new Creator<GermanIDFrontSideRecognitionResult>() {
        public final GermanIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            return new GermanIDFrontSideRecognitionResult(source);
        }

        public final GermanIDFrontSideRecognitionResult[] newArray(int size) {
            return new GermanIDFrontSideRecognitionResult[size];
        }
    };
}
