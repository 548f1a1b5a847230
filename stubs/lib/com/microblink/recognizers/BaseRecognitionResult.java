// Stand-in for the old BlinkID SDK's BaseRecognitionResult (not served): what a legacy recognizer
// read, its fields kept by name in a result holder, with the handle of the native result it came
// from. There is no native engine here, so a result is empty unless a parcel brought fields back.
// Written from the callers in src/main/java (com/microblink/recognizers/...).
package com.microblink.recognizers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.microblink.results.ResultHolder;

public abstract class BaseRecognitionResult implements Parcelable {

    private final long nativeContext;
    private final boolean ownsNativeContext;
    private final boolean valid;
    private final ResultHolder resultHolder;

    /**
     * ownsNativeContext: this result releases the native result when it is done with it; valid:
     * the recognizer accepted what it read.
     */
    public BaseRecognitionResult(long nativeContext, boolean ownsNativeContext, boolean valid) {
        this.nativeContext = nativeContext;
        this.ownsNativeContext = ownsNativeContext;
        this.valid = valid;
        this.resultHolder = new ResultHolder();
    }

    public BaseRecognitionResult(@NonNull Parcel in) {
        this.nativeContext = 0L;
        this.ownsNativeContext = false;
        this.valid = in.readByte() == 1;
        this.resultHolder = ResultHolder.readFromParcel(in);
    }

    /** The name of the kind of document this result is for. */
    public abstract String getTitle();

    public long getNativeContext() {
        return nativeContext;
    }

    public boolean ownsNativeContext() {
        return ownsNativeContext;
    }

    @NonNull
    public ResultHolder getResultHolder() {
        return resultHolder;
    }

    public boolean isEmpty() {
        return resultHolder.isEmpty();
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte(valid ? (byte) 1 : (byte) 0);
        resultHolder.writeToParcel(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
