/*
 * Extends the MRZ result with the state of a scan that covers both sides of a document. The only
 * things defined here are two boolean flags read from the result holder and a title. All MRZ
 * fields, native ownership and parceling are inherited from MRTDRecognitionResult.
 */
package com.microblink.recognizers.blinkid.mrtd.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import com.microblink.recognizers.mixin.DigitalSignatureResult;
import com.microblink.recognizers.mixin.CombinedResult;
import com.microblink.recognizers.mixin.EncodedFaceImageResult;
import com.microblink.recognizers.mixin.EncodedFullDocumentImageResult;
import com.microblink.recognizers.mixin.EncodedMrzImageResult;
import com.microblink.recognizers.mixin.FullDocumentImageResult;
import com.microblink.recognizers.mixin.MrzImageResult;
import com.microblink.recognizers.mixin.NameResultHolder;

/**
 * Result of combined MRTD recognition over both document sides.
 */
@SuppressLint("UnknownNullness")
public class MRTDCombinedRecognitionResult extends MRTDRecognitionResult implements DigitalSignatureResult, CombinedResult, EncodedFaceImageResult, EncodedFullDocumentImageResult, FullDocumentImageResult, EncodedMrzImageResult, NameResultHolder, MrzImageResult {

    public static final Parcelable.Creator<MRTDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<MRTDCombinedRecognitionResult>() {

        @Override
        public MRTDCombinedRecognitionResult createFromParcel(Parcel source) {
            // Goes through the byte-tagged constructor, which ends up in the superclass Parcel
            // constructor.
            return new MRTDCombinedRecognitionResult(source, (byte) 0);
        }

        @Override
        public MRTDCombinedRecognitionResult[] newArray(int size) {
            return new MRTDCombinedRecognitionResult[size];
        }
    };

    /**
     * The byte is not read; this only forwards the Parcel.
     */
    public MRTDCombinedRecognitionResult(Parcel parcel, byte ignored) {
        this(parcel);
    }

    @Keep
    public MRTDCombinedRecognitionResult(long nativeResult, boolean take, boolean callDestructor) {
        super(nativeResult, take, callDestructor);
    }

    public MRTDCombinedRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public boolean isScanningFirstSideDone() {
        // These keys start with a lower-case letter, unlike the capitalised keys in the base
        // class, and they must match the stored key exactly.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public boolean isDocumentBothSidesMatch() {
        // Gives the value stored under documentBothSidesMatch, which is the native result's own
        // verdict rather than one computed here.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public String getTitle() {
        return "MRTD Combined";
    }

}
