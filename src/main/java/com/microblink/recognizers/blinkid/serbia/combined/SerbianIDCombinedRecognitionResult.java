/*
 * Holds the outcome of the combined Serbian ID recognizer. It exposes a title and two progress
 * flags, each read by its string key from the result holder that BaseRecognitionResult keeps.
 * Everything else, including writing to and reading from a Parcel, comes from the superclass, so
 * the restored object depends only on what the superclass writes.
 */
package com.microblink.recognizers.blinkid.serbia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

import com.microblink.recognizers.mixin.BaseResultApi;
import com.microblink.recognizers.mixin.CombinedResultApi;
import com.microblink.recognizers.mixin.DateResultHolder;
import com.microblink.recognizers.mixin.FullDocumentImageResult;
import com.microblink.recognizers.mixin.IssuerResultHolder;
import com.microblink.recognizers.mixin.LicenseResultHolder;
import com.microblink.recognizers.mixin.NameResultHolder;
import com.microblink.recognizers.mixin.TextResultHolder;

@SuppressLint("UnknownNullness")
public class SerbianIDCombinedRecognitionResult extends BaseRecognitionResult implements BaseResultApi, CombinedResultApi, DateResultHolder, IssuerResultHolder, FullDocumentImageResult, LicenseResultHolder, NameResultHolder, TextResultHolder {
    @Keep public SerbianIDCombinedRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    @Override
    public String getTitle() { return "Serbian ID Combined"; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int i) { super.writeToParcel(parcel, i); }

    @Override
    public boolean isScanningFirstSideDone() {
        // Looks up the boolean under the key scanningFirstSideDone. The key text must match the
        // one the holder was filled under, or the lookup will not find that value.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public boolean isDocumentBothSidesMatch() {
        // Uses the same holder lookup, this time under the key documentBothSidesMatch.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    public static final Creator<SerbianIDCombinedRecognitionResult> CREATOR = new Creator<SerbianIDCombinedRecognitionResult>() {
        @Override
        public final SerbianIDCombinedRecognitionResult createFromParcel(Parcel parcel) { return new SerbianIDCombinedRecognitionResult(parcel, (byte) 0); }

        @Override
        public final SerbianIDCombinedRecognitionResult[] newArray(int i) { return new SerbianIDCombinedRecognitionResult[i]; }
    };

    public SerbianIDCombinedRecognitionResult(Parcel parcel) { super(parcel); }

    /**
     * The byte is ignored. CREATOR calls this form, and it only delegates to the single-argument
     * Parcel constructor.
     */
    public SerbianIDCombinedRecognitionResult(Parcel parcel, byte b) {
        this(parcel);
    }
}
