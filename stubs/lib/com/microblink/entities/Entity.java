// Stand-in for the BlinkID SDK's Entity (not served): the Java side of a native engine object, a
// handle plus the result object that goes with it. There is no native engine here: the handle is
// only kept and handed back, nothing is ever recognized, and the release/serialize/consume hooks
// are never called with native state. Written from the callers in src/main/java
// (com/microblink/entities/...); their copies of the SDK classes read the handle and override the
// hooks under several names, and each name they use is declared here.
package com.microblink.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Entity<T extends Entity, R extends Entity.Result> implements Parcelable {

    private final long nativeContext;
    private final R result;

    public Entity(long nativeContext, @NonNull R result) {
        this.nativeContext = nativeContext;
        this.result = result;
    }

    public Entity(long nativeContext, @NonNull R result, @NonNull Parcel parcel) {
        this(nativeContext, result);
        readFromParcel(parcel);
    }

    /** The result context of an entity: with no native engine, the entity's own handle. */
    public static long nativeGetNativeResultContext(long nativeContext) {
        return nativeContext;
    }

    // the handle

    public final long getNativeContext() {
        return nativeContext;
    }

    public final long getNativeHandle() {
        return nativeContext;
    }

    public final long nativeHandle() {
        return nativeContext;
    }

    public final long nativeContextAwareInvocationLock() {
        return nativeContext;
    }

    public final long j() {
        return nativeContext;
    }

    // the result

    @NonNull
    public R getResult() {
        return result;
    }

    @NonNull
    public final R getRecognizerResult() {
        return result;
    }

    @NonNull
    public final R k() {
        return result;
    }

    // release of the native object

    protected void destruct(long nativeContext) {
    }

    public void destroy(long nativeContext) {
    }

    public void destroyNative(long nativeContext) {
    }

    public void destroyNativeObject(long nativeContext) {
    }

    public void destroyNativeRecognizer(long nativeContext) {
    }

    public void release(long nativeContext) {
    }

    public void a(long nativeContext) {
    }

    // state of the native object

    @Nullable
    protected byte[] serialize() {
        return null;
    }

    @Nullable
    public byte[] serializeSettings() {
        return null;
    }

    @Nullable
    public byte[] serializeResult() {
        return null;
    }

    @Nullable
    public byte[] serializeNativeObject() {
        return null;
    }

    @Nullable
    public byte[] l() {
        return null;
    }

    protected void deserialize(@NonNull byte[] data) {
    }

    public void deserializeSettings(@NonNull byte[] data) {
    }

    public void deserializeResult(@NonNull byte[] data) {
    }

    public void deserializeNativeObject(@NonNull byte[] data) {
    }

    public void a(@NonNull byte[] data) {
    }

    // taking over another entity's result

    public void consumeResult(@NonNull T other) {
    }

    public void consumeResultFrom(@NonNull T other) {
    }

    public void consumeFrom(@NonNull T other) {
    }

    public void a(@NonNull T other) {
    }

    protected void readFromParcel(@NonNull Parcel parcel) {
        byte[] data = parcel.createByteArray();
        if (data != null) {
            deserialize(data);
        }
        result.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByteArray(serialize());
        result.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract static class Result<T extends Result> implements Parcelable {

        private final long nativeContext;

        public Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        // the handle

        public final long getNativeContext() {
            return nativeContext;
        }

        public final long getNativeResultContext() {
            return nativeContext;
        }

        public final long getResultNativeContext() {
            return nativeContext;
        }

        public final long getNativeHandle() {
            return nativeContext;
        }

        public final long nativeHandle() {
            return nativeContext;
        }

        public final long nativeContextAwareInvocationLock() {
            return nativeContext;
        }

        public final long l() {
            return nativeContext;
        }

        /** Nothing is recognized without the native engine. */
        public boolean isEmpty() {
            return true;
        }

        // release of the native object

        protected void destruct(long nativeContext) {
        }

        public void destroy(long nativeContext) {
        }

        public void destroyNative(long nativeContext) {
        }

        public void destroyNativeResult(long nativeContext) {
        }

        public void destroyNativeObject(long nativeContext) {
        }

        public void release(long nativeContext) {
        }

        public void a(long nativeContext) {
        }

        // state of the native object

        @Nullable
        protected byte[] serialize() {
            return null;
        }

        @Nullable
        public byte[] serializeResult() {
            return null;
        }

        @Nullable
        public byte[] serializeNativeObject() {
            return null;
        }

        @Nullable
        public byte[] k() {
            return null;
        }

        protected void deserialize(@NonNull byte[] data) {
        }

        public void deserializeResult(@NonNull byte[] data) {
        }

        public void deserializeNativeObject(@NonNull byte[] data) {
        }

        public void a(@NonNull byte[] data) {
        }

        // parcels

        protected void readFromParcel(@NonNull Parcel parcel) {
            byte[] data = parcel.createByteArray();
            if (data != null) {
                deserialize(data);
            }
        }

        public final void loadFromParcel(@NonNull Parcel parcel) {
            readFromParcel(parcel);
        }

        public final void restoreFromParcel(@NonNull Parcel parcel) {
            readFromParcel(parcel);
        }

        public final void initFromParcel(@NonNull Parcel parcel) {
            readFromParcel(parcel);
        }

        public final void a(@NonNull Parcel parcel) {
            readFromParcel(parcel);
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeByteArray(serialize());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
