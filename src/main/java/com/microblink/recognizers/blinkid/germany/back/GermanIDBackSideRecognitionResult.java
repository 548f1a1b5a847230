/*
 * Describes the result of reading the back side of a German ID card. All state and parceling come
 * from MRTDRecognitionResult; this class adds a fixed title and the constructors needed to rebuild
 * a result from a Parcel or a native handle.
 */
package com.microblink.recognizers.blinkid.germany.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import d.o.b.a.b.f.h_2;

@SuppressLint("UnknownNullness")
public class GermanIDBackSideRecognitionResult extends MRTDRecognitionResult implements h_2 {

    /**
     * Used by Android to restore results from a Parcel. newArray only allocates an empty typed
     * array of the given size.
     */
    public static final Parcelable.Creator<GermanIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDBackSideRecognitionResult>() {
        public final GermanIDBackSideRecognitionResult createFromParcel(Parcel parcel) {
            return new GermanIDBackSideRecognitionResult(parcel, (byte) 0);
        }

        public final GermanIDBackSideRecognitionResult[] newArray(int size) {
            return new GermanIDBackSideRecognitionResult[size];
        }
    };

    // Used by CREATOR; the byte only selects this overload.
    public GermanIDBackSideRecognitionResult(Parcel parcel, byte ignored) {
        this(parcel);
    }

    public GermanIDBackSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in the flattened
        // form.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Keep
    public GermanIDBackSideRecognitionResult(long nativeHandle, boolean firstFlag, boolean secondFlag) {
        super(nativeHandle, firstFlag, secondFlag);
    }

    /**
     * Gives a fixed label; it does not depend on any scanned data.
     */
    public String getTitle() {
        return "German ID Back Side";
    }
}
