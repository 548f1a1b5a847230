/*
 * Wraps a German passport scan result. A native handle or a Parcel is passed straight to
 * MRTDRecognitionResult, which holds the data. This subclass adds only a fixed title and a
 * nationality lookup. Parceling is left entirely to the superclass, so the Parcel constructor and
 * writeToParcel share its layout, and CREATOR rebuilds instances through that constructor.
 */
package com.microblink.recognizers.blinkid.germany.passport;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;
import com.microblink.recognizers.mixin.TextResultHolder;

/**
 * <p>Class that holds data obtained by performing MRTD scanning of German passport documents.</p>
 */
@SuppressLint("UnknownNullness")
public class GermanPassportRecognitionResult extends MRTDRecognitionResult implements NameResultHolder, RecognitionResultApi, TextResultHolder {

    /**
     * The androidx Keep annotation stops code shrinking from stripping or renaming this
     * constructor, since no Java code in this class calls it; all three arguments go unchanged to
     * the superclass.
     */
    @Keep
    public GermanPassportRecognitionResult(long nativeContext, boolean takeOwnership, boolean doMalloc) {
        super(nativeContext, takeOwnership, doMalloc);
    }

    public GermanPassportRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Adds nothing to what the superclass writes, so the Parcel constructor reads back exactly the
     * bytes MRTDRecognitionResult produced.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GermanPassportRecognitionResult> CREATOR
            = new Parcelable.Creator<GermanPassportRecognitionResult>() {

        @Override
        public GermanPassportRecognitionResult createFromParcel(Parcel in) {
            return new GermanPassportRecognitionResult(in);
        }

        @Override
        public GermanPassportRecognitionResult[] newArray(int size) {
            return new GermanPassportRecognitionResult[size];
        }
    };
    @Override
    public String getTitle() {
        return "GermanPassport";
    }

    /**
     * Get nationality
     */
    @Nullable
    @Override
    public String getNationality() {
        return getParsedResult("GermanPassportNationality", "Nationality");
    }
}
