// Stand-in for the old BlinkID SDK's result holder (not served): the fields of a legacy
// recognition result, by name, as the native engine fills them. There is no native engine here,
// so a holder has only what a parcel brought back; a field that is absent reads as null (false
// for a flag). Written from the callers in src/main/java (com/microblink/recognizers/...).
package com.microblink.results;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResultHolder {

    private final Bundle fields;

    public ResultHolder() {
        this(new Bundle());
    }

    private ResultHolder(@NonNull Bundle fields) {
        this.fields = fields;
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    public boolean getBoolean(@NonNull String key) {
        return fields.getBoolean(key, false);
    }

    /** getBoolean under the obfuscated name some callers use. */
    public boolean a_7(@NonNull String key) {
        return getBoolean(key);
    }

    @Nullable
    public String getString(@NonNull String key) {
        return fields.getString(key);
    }

    @Nullable
    public Object getObject(@NonNull String key) {
        return fields.get(key);
    }

    /** A field that is itself a result (a date, an OCR result), or null. */
    @Nullable
    public Object getResult(@NonNull String key) {
        return fields.get(key);
    }

    public void writeToParcel(@NonNull Parcel dest) {
        dest.writeBundle(fields);
    }

    @NonNull
    public static ResultHolder readFromParcel(@NonNull Parcel in) {
        Bundle fields = in.readBundle(ResultHolder.class.getClassLoader());
        return new ResultHolder(fields != null ? fields : new Bundle());
    }
}
