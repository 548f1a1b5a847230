/*
 * Represents the combined two-sided result for a Croatian identity document and reports scan
 * progress as boolean flags. Each flag is read by its exact key from the result holder that
 * BaseRecognitionResult supplies. Instances are created by native code through the annotated
 * constructor or rebuilt from a Parcel. Because writeToParcel is not overridden here, the
 * inherited version defines the parcel contents.
 */
package com.microblink.recognizers.blinkid.croatia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

import com.microblink.recognizers.mixin.DocumentResult;
import com.microblink.recognizers.mixin.CombinedResult;
import com.microblink.recognizers.mixin.DigitalSignatureResult;
import com.microblink.recognizers.mixin.EncodedImageResult;
import com.microblink.recognizers.mixin.FullDocumentImageResult;
import com.microblink.recognizers.mixin.LicenseResultHolder;
import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.TextResultHolder;

@SuppressLint("UnknownNullness")
public class CroatianIDCombinedRecognitionResult extends BaseRecognitionResult implements DocumentResult, CombinedResult, EncodedImageResult, DigitalSignatureResult, FullDocumentImageResult, NameResultHolder, LicenseResultHolder, TextResultHolder {

    @Override
    public String getTitle() {
        return "Croatian ID Combined";
    }

    /**
     * Returns true if data from first side has been processed
     */
    @Override
    public boolean isScanningFirstSideDone() {
        // Reads the flag under the exact key "scanningFirstSideDone"; a different spelling would
        // look up another entry.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Returns true if data from first and second side of the document belongs to the same person
     */
    @Override
    public boolean isDocumentBothSidesMatch() {
        // Reads a separate key in the same holder, so it is independent of the first-side flag.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    // private section containing methods accessed from, native lib - DO NOT RENAME

    @Keep
    public CroatianIDCombinedRecognitionResult(long nativeContext, boolean disposeOnGCFinalize, boolean multiSide) {
        // Native code calls this constructor with its handle and flags; @Keep stops code shrinking
        // from removing or renaming it, so keep the signature intact.
        super(nativeContext, disposeOnGCFinalize, multiSide);
    }

    // parcelable section

    public static final Parcelable.Creator<CroatianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<CroatianIDCombinedRecognitionResult>() {
        public CroatianIDCombinedRecognitionResult createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which relies entirely on the superclass to read
            // the data.
            return new CroatianIDCombinedRecognitionResult(in);
        }

        public CroatianIDCombinedRecognitionResult[] newArray(int size) {
            return new CroatianIDCombinedRecognitionResult[size];
        }
    };

    public CroatianIDCombinedRecognitionResult(Parcel in) {
        // Mirrors the inherited writeToParcel, since this class adds no state of its own.
        super(in);
    }
}
