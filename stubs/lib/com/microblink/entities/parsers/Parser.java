// Stand-in for the BlinkID SDK's Parser (not served): an Entity that parses text the native engine
// read, with a result that holds what was parsed. There is no native engine here, so nothing is
// ever parsed. Written from the callers in src/main/java (com/microblink/entities/parsers/...).
package com.microblink.entities.parsers;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.microblink.entities.Entity;

public abstract class Parser<T extends Parser, R extends Parser.Result> extends Entity<T, R> {

    public Parser(long nativeContext, @NonNull R result) {
        super(nativeContext, result);
    }

    public Parser(long nativeContext, @NonNull R result, @NonNull Parcel parcel) {
        super(nativeContext, result, parcel);
    }

    /** Takes over the given result's parsed data. */
    public abstract void consumeResult(@NonNull R result);

    /** Forgets what was parsed. */
    protected abstract void clearResult();

    public abstract static class Result<T extends Result> extends Entity.Result<T> {

        public Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
