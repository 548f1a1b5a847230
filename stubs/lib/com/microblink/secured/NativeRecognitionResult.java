// Stand-in for the old BlinkID SDK's NativeRecognitionResult (not served): a legacy recognition
// result read from a native result object. There is no native engine here, so nothing is read
// from the handle. Written from the callers in src/main/java (com/microblink/recognizers/...).
package com.microblink.secured;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;

public abstract class NativeRecognitionResult extends BaseRecognitionResult {

    public NativeRecognitionResult(long nativeContext, boolean ownsNativeContext, boolean valid) {
        super(nativeContext, ownsNativeContext, valid);
    }

    public NativeRecognitionResult(@NonNull Parcel in) {
        super(in);
    }

    /**
     * What one parser of a parser group read, as text: the holder keeps it under the group's name
     * and the parser's name, joined by a dot. Null when that parser read nothing.
     */
    @Nullable
    public String getParsedResult(@NonNull String parserGroupName, @NonNull String parserName) {
        return getResultHolder().getString(parserGroupName + "." + parserName);
    }

    /** The image of the whole document kept under the given name, or null when there is none. */
    @Nullable
    public Image getFullDocumentImage(@NonNull String imageName) {
        Object image = getResultHolder().getObject(imageName);
        return image instanceof Image ? (Image) image : null;
    }
}
