/*
 * Exposes the scan result for the front side of an Australian driver's licence as a Java object
 * around a native result handle. Its getters pass fixed key strings to inherited lookups: two keys
 * for the licence number and one key for the full document image. Instances come either from
 * native code through the annotated constructor or from a Parcel through CREATOR. No fields are
 * added here, so the parcel layout is whatever NativeRecognitionResult writes and reads.
 */
package com.microblink.recognizers.blinkid.australia.driversLicense.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.microblink.image.Image;
import com.microblink.secured.NativeRecognitionResult;

import com.microblink.recognizers.mixin.LicenseResultHolder;
import com.microblink.recognizers.mixin.RecognitionResultApi;
import com.microblink.recognizers.mixin.TextResultHolder;

@SuppressLint("UnknownNullness")
public class AustralianDLFrontSideRecognitionResult extends NativeRecognitionResult implements LicenseResultHolder, RecognitionResultApi, TextResultHolder {

    @Override
    public String getTitle() {
        return "Australian DL Front Side";
    }

    /**
     * Get licence number.
     *
     * @return licence number
     */
    @Nullable
    public String getLicenceNumber() {
        // Passes both key strings unchanged to the inherited getParsedResult; the result may be
        // null, as the annotation allows.
        return getParsedResult("AustralianDLLicenceNumber", "LicenceNumber");
    }

    /**
     * Get full image of the front side of Australian DL
     * @return full image of the front side of Australian DL
     */
    public Image getFrontFullDocumentImage() {
        // Looks the image up under a single key through the inherited getFullDocumentImage.
        return getFullDocumentImage("AustralianDLFront");
    }

    // private section containing methods accessed from, native lib - DO NOT RENAME

    @Keep
    public AustralianDLFrontSideRecognitionResult(long nativeContext, boolean disposeOnGCFinalize,
                                                  boolean multiSide) {
        // Native code calls this with its handle and flags, so the parameter list and order must
        // stay as they are; @Keep stops code shrinking from removing or renaming it.
        super(nativeContext, disposeOnGCFinalize, multiSide);
    }

    // parcelable section

    public static final Parcelable.Creator<AustralianDLFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<AustralianDLFrontSideRecognitionResult>() {
        public AustralianDLFrontSideRecognitionResult createFromParcel(Parcel in) {
            // Rebuilds the object through the Parcel constructor, which hands the parcel straight
            // to the superclass.
            return new AustralianDLFrontSideRecognitionResult(in);
        }

        public AustralianDLFrontSideRecognitionResult[] newArray(int size) {
            return new AustralianDLFrontSideRecognitionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only superclass state is written; this matches the Parcel constructor, which only calls
        // super(in).
        super.writeToParcel(dest, flags);
    }

    public AustralianDLFrontSideRecognitionResult(Parcel in) {
        super(in);
    }
}
