/*
 * Wraps a native VIN parser in a Java object whose result is a view over the parser's own native
 * result context. Each constructor allocates a native parser and wraps that parser's result
 * context in a Result. The consumeResult overloads copy a source result into this parser's native
 * result. Clearing passes a zero handle as the source. Result reads the VIN and serializes through
 * native calls on its handle, and both Parcelable creators rebuild objects around freshly
 * allocated native handles.
 */
package com.microblink.entities.parsers.vin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;

import com.microblink.nativeload.NativeLibraryLoader;

/**
 * VIN Parser tries to parse VIN string from the given input.
 * After the parser is used the result can be obtained through {@link #getResult()}.
 */
public final class VinParser extends Parser<VinParser, VinParser.Result> {

    /**
     * Each call allocates a new native parser, whose handle must eventually be released through
     * destruct.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeHandle);

    /**
     * Copies the result behind the source handle into the parser behind the destination handle;
     * clearResult passes 0L as the source.
     */
    private static native void nativeConsumeResult(long nativeSrcHandle, long nativeDstHandle);

    static {
        // Loads the native library when the class initializes, before any of the native methods
        // above can be invoked.
        NativeLibraryLoader.loadLibrary();
    }

    public static final Parcelable.Creator<VinParser> CREATOR = new Parcelable.Creator<VinParser>() {
        @Override
        public VinParser createFromParcel(Parcel parcel) {
            // A new native parser is allocated first, and the parcel is then handed to the
            // superclass constructor together with it.
            return new VinParser(parcel, nativeConstruct());
        }

        @Override
        public VinParser[] newArray(int size) {
            return new VinParser[size];
        }
    };

    public VinParser() {
        this(nativeConstruct());
    }

    private VinParser(long nativeParserHandle) {
        // The Result wraps the parser's own result context instead of a separate allocation, so
        // getResult shows whatever the native parser fills in.
        super(nativeParserHandle, new Result(Entity.nativeGetNativeResultContext(nativeParserHandle)));
    }

    private VinParser(Parcel parcel, long nativeParserHandle) {
        super(nativeParserHandle, new Result(Entity.nativeGetNativeResultContext(nativeParserHandle)), parcel);
    }

    @Override
    public void consumeResult(@NonNull VinParser sourceParser) {
        // Consuming from itself returns early, because the source and destination result would be
        // the same.
        if (this == sourceParser) {
            return;
        }
        nativeConsumeResult(getNativeContext(), sourceParser.getResult().getNativeResultContext());
    }

    @Override
    public void consumeResult(@NonNull Result sourceResult) {
        // Passing this parser's own result is a no-op for the same reason.
        if (getResult() == sourceResult) {
            return;
        }
        nativeConsumeResult(getNativeContext(), sourceResult.getNativeResultContext());
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Writes no parser-specific bytes, so deserialize has nothing to read back.
        return null;
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // ignore data
    }

    @Override
    protected void clearResult() {
        // A 0L source handle is what this code uses to reset the native result.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    @Override
    protected void destruct(long nativeParserHandle) {
        nativeDestruct(nativeParserHandle);
    }

    @Override
    protected VinParser clone() {
        // Clone builds a fresh native parser and carries the current result over into it.
        VinParser copy = new VinParser(nativeConstruct());
        // The copy is a different instance, so the self-consume guard passes and the current
        // result is copied into the new parser.
        copy.consumeResult(this);
        return copy;
    }

    /**
     * VIN Parser result.
     * @see VinParser
     */
    public static final class Result extends com.microblink.entities.parsers.Parser.Result<Result> {

        /**
         * Allocates a standalone native result, used only when a Result is recreated from a
         * parcel.
         */
        private static native long nativeConstruct();

        private static native String vinNativeGet(long nativeHandle);

        @Nullable
        private static native byte[] nativeSerialize(long nativeHandle);

        private static native void nativeDeserialize(long nativeHandle, @NonNull byte[] bytes);

        private static native long nativeCopy(long nativeHandle);

        private static native void nativeDestruct(long nativeHandle);

        private Result(long handle) {
            super(handle);
        }

        /**
         * Get the VIN string that was extracted through the parsing process.
         *
         * @return Extracted vin string
         */
        @NonNull
        public String getVin() {
            // Each call reads the VIN from the native result again; nothing is cached on the Java
            // side.
            return vinNativeGet(this.getNativeResultContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(this.getNativeResultContext(), bytes);
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(this.getNativeResultContext());
        }

        @SuppressWarnings("WeakerAccess")
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Result r = new Result(Result.nativeConstruct());
                // The freshly allocated native result is populated from the parcel's contents.
                r.readFromParcel(source);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        protected void destruct(long handle) {
            nativeDestruct(handle);
        }

        @Override
        protected Result clone() {
            // Copies the native result into a new handle.
            return new Result(nativeCopy(this.getNativeResultContext()));
        }

        @NonNull
        @Override
                public String toString() {
            // Printing a Result shows only the extracted VIN string.
            return getVin();
        }
    }
}
