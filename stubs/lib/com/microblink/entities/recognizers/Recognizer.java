// Stand-in for the BlinkID SDK's Recognizer (not served): an Entity whose result tells whether a
// document was read. There is no native engine here, so every result stays Empty. Written from the
// callers in src/main/java.
package com.microblink.entities.recognizers;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.microblink.entities.Entity;

public abstract class Recognizer<T extends Recognizer, R extends Recognizer.Result> extends Entity<T, R> {

    public Recognizer(long nativeContext, @NonNull R result) {
        super(nativeContext, result);
    }

    public Recognizer(long nativeContext, @NonNull R result, @NonNull Parcel parcel) {
        super(nativeContext, result, parcel);
    }

    public boolean requiresPrimaryFeature() {
        return false;
    }

    public boolean requiresSecondaryFeature() {
        return false;
    }

    public abstract static class Result<T extends Result> extends Entity.Result<T> {

        public enum State {
            Empty,
            Uncertain,
            Valid
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public State getResultState() {
            return State.Empty;
        }

        @NonNull
        public final State f() {
            return getResultState();
        }

        @Override
        public boolean isEmpty() {
            return getResultState() == State.Empty;
        }
    }
}
