/*
 * Wraps a native recognition result for the old German ID card, reusing MRTDRecognitionResult for
 * its data and parcel handling and adding only a fixed title. Both constructors delegate to the
 * base class, and writeToParcel writes nothing of its own, so the base class alone sets the layout
 * that the Parcel constructor reads back.
 */
package com.microblink.recognizers.blinkid.germany.old.front;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;
import com.microblink.recognizers.mixin.TextResultHolder;

/**
 * Recognition result for the old German ID.
 */
@SuppressLint("UnknownNullness")
public class GermanOldIDRecognitionResult extends MRTDRecognitionResult implements NameResultHolder,
        RecognitionResultApi, TextResultHolder {

    @Keep
    public GermanOldIDRecognitionResult(final long nativeContext, boolean owned, boolean cleanupAtShutdown) {
        super(nativeContext, owned, cleanupAtShutdown);
    }

    @Override
    public String getTitle() {
        return "German Old ID";
    }


    /* Parcelable implementation */

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here would also need a matching read after super(parcel).
        super.writeToParcel(dest, flags);
    }

    public GermanOldIDRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<GermanOldIDRecognitionResult> CREATOR = new Creator<GermanOldIDRecognitionResult>() {
        public final GermanOldIDRecognitionResult createFromParcel(Parcel source) {
            return new GermanOldIDRecognitionResult(source);
        }

        public final GermanOldIDRecognitionResult[] newArray(int size) {
            return new GermanOldIDRecognitionResult[size];
        }
    };
}
