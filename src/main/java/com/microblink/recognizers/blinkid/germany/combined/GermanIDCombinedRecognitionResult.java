/*
 * Describes the combined result of scanning both sides of a German ID card. Parceling and native
 * construction go straight to BaseRecognitionResult. The class adds two boolean queries, each of
 * which looks up a fixed string key through getResultHolder, so the key names must match the names
 * the holder stores.
 */
package com.microblink.recognizers.blinkid.germany.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

import d.o.b.a.b.b_2;
import d.o.b.a.b.f.a_2;
import d.o.b.a.b.f.c_2;
import d.o.b.a.b.f.f_2;
import d.o.b.a.b.f.g_2;
import d.o.b.a.b.f.j_2;

@SuppressLint("UnknownNullness")
public class GermanIDCombinedRecognitionResult extends BaseRecognitionResult implements
    b_2, d.o.b.a.b.c.b_2, a_2, d.o.b.a.b.f.b_2,
    c_2, f_2, g_2, j_2
{

    /**
     * Used by Android to restore results from a Parcel. newArray only allocates an empty typed
     * array of the given size.
     */
    public static final Parcelable.Creator<GermanIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDCombinedRecognitionResult>() {
        public final GermanIDCombinedRecognitionResult createFromParcel(Parcel parcel) {
            return new GermanIDCombinedRecognitionResult(parcel, (byte) 0);
        }

        public final GermanIDCombinedRecognitionResult[] newArray(int size) {
            return new GermanIDCombinedRecognitionResult[size];
        }
    };

    // Used by CREATOR; the byte only selects this overload.
    public GermanIDCombinedRecognitionResult(Parcel parcel, byte ignored) {
        this(parcel);
    }

    public GermanIDCombinedRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public boolean i() {
        return getResultHolder().a_7("scanningFirstSideDone");
    }

    @Override
    public boolean j() {
        return getResultHolder().a_7("documentBothSidesMatch");
    }

    @Keep
    public GermanIDCombinedRecognitionResult(long nativeHandle, boolean firstFlag, boolean secondFlag) {
        super(nativeHandle, firstFlag, secondFlag);
    }

    /**
     * Gives a fixed label that is independent of the scanned data.
     */
    public String getTitle() {
        return "German ID Combined";
    }
}
