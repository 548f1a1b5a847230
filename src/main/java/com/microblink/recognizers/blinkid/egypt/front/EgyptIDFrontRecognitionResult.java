/*
 * Describes the result of reading the front of an Egypt ID card. It can be built from a native
 * handle or restored from an Android Parcel, and every read and write goes to IIllIllIII. The
 * class itself adds only a fixed title.
 */
package com.microblink.recognizers.blinkid.egypt.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.secured.IIllIllIII;

import d.o.b.a.b.f.g_2;
import d.o.b.a.b.f.h_2;

@SuppressLint("UnknownNullness")
public class EgyptIDFrontRecognitionResult extends IIllIllIII implements g_2, h_2 {

    /**
     * Rebuilds results on the receiving side of a Parcel. newArray only allocates an empty typed
     * array of the requested size.
     */
    public static final Parcelable.Creator<EgyptIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<EgyptIDFrontRecognitionResult>() {
        public final EgyptIDFrontRecognitionResult createFromParcel(Parcel parcel) {
            return new EgyptIDFrontRecognitionResult(parcel, (byte) 0);
        }

        public final EgyptIDFrontRecognitionResult[] newArray(int size) {
            return new EgyptIDFrontRecognitionResult[size];
        }
    };

    // Used by CREATOR; the byte only selects this overload.
    public EgyptIDFrontRecognitionResult(Parcel parcel, byte ignored) {
        this(parcel);
    }

    public EgyptIDFrontRecognitionResult(Parcel parcel) {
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
    public EgyptIDFrontRecognitionResult(long nativeHandle, boolean firstFlag, boolean secondFlag) {
        super(nativeHandle, firstFlag, secondFlag);
    }

    public String getTitle() {
        return "Egypt ID Front result";
    }
}
