/*
 * Wraps a native license plate parser and its result for Java, with static native functions doing
 * construction, copying, result transfer and teardown on long handles. The static block loads the
 * native library before any native method in these classes runs. Each parser is built around a
 * native context plus a Result bound to the result context the native layer reports for that
 * parser context. clone, consumeResultFrom, consumeResult and clearResult all feed the parser's
 * native context through nativeConsumeResult. Both classes have Parcelable creators that allocate
 * a fresh native handle first and then fill it from the parcel.
 */
package com.microblink.entities.parsers.licenseplates;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;

import com.microblink.nativeload.NativeLibraryLoader;

/**
 * Parser that can parse license plates.
 */
public final class LicensePlatesParser extends Parser<LicensePlatesParser, LicensePlatesParser.Result> {

    static {
        // Runs during class initialization, so the library is loaded before the first native call
        // on this class or its nested Result.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result containers of {@link LicensePlatesParser}.
     *
     * Generally, you shouldn't create yourself.
     */
    public static final class Result extends Parser.Result<Result> {

        public native static long nativeConstruct();

        public native static String licensePlateStringNativeGet(long handle);

        public native static byte[] nativeSerialize(long handle);

        public native static void nativeDeserialize(long nativeContext, byte[] bytes);

        public native static void nativeDestruct(long context);

        public native static long nativeCopy(long handle);

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native object must exist before reading, because restoreFromParcel writes
                // into the handle the Result already holds.
                Result result = new Result(createResultNativeHandle());
                readFromParcel(result, in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static void readFromParcel(Result result, Parcel parcel) {
            result.restoreFromParcel(parcel);
        }

        public static long createResultNativeHandle() {
            return nativeConstruct();
        }

        /**
         * @return scanned license plate text.
         */
        @NonNull
        public final String licensePlate() {
            // Reads the text from the native result on every call; no copy is kept on the Java
            // side.
            return licensePlateStringNativeGet(nativeHandle());
        }

        @NonNull
        @Override
        public final String toString() {
            return licensePlate();
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(nativeHandle(), bytes);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(nativeHandle());
        }

        @Override
        public final void destroy(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final LicensePlatesParser.Result clone() {
            // The clone wraps the separate handle returned by nativeCopy instead of sharing this
            // result's handle.
            return new Result(nativeCopy(nativeHandle()));
        }

    }


    public native static long nativeConstruct();

    public native static void nativeDestruct(long context);

    public native static void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public LicensePlatesParser(long nativeContext) {
        // The Result is not freshly constructed; it wraps the result context that the native layer
        // reports for this parser context.
        super(nativeContext, new LicensePlatesParser.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final LicensePlatesParser clone() {
        // Builds a new native parser and carries this parser's result over into it.
        LicensePlatesParser copy = new LicensePlatesParser(nativeConstruct());
        // Copies state by consuming this parser's result into the new native parser, so both end
        // up with the same recognized data.
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public final void consumeResultFrom(@NonNull LicensePlatesParser parser) {
        // Consuming from itself is skipped, so a parser is never handed its own result handle.
        if (this != parser) {
            nativeConsumeResult(getNativeContext(), parser.getResult().nativeHandle());
        }
    }

    @Override
    public final void destroy(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void clearResult() {
        // Passes 0 in place of a result handle through the same native path used for consuming
        // results.
        nativeConsumeResult(getNativeContext(), 0);
    }

    public LicensePlatesParser() {
        this(nativeConstruct());
    }

    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public LicensePlatesParser(Parcel parcel, long nativeContext) {
        // Binds the result the same way as the plain constructor, and also hands the parcel to the
        // base class to restore state.
        super(nativeContext, new LicensePlatesParser.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return null;
    }

    @Override
    public final void deserialize(@NonNull byte[] serializedData) {
    }

    @Override
    public final void consumeResult(@NonNull LicensePlatesParser.Result result) {
        // An identity check: if the given object is already this parser's result, nothing is sent
        // to the native side.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.nativeHandle());
        }
    }

    public static final Parcelable.Creator<LicensePlatesParser> CREATOR = new Parcelable.Creator<LicensePlatesParser>() {
        public LicensePlatesParser createFromParcel(Parcel in) {
            // Allocates the native parser first, then the parcel constructor restores into that
            // handle.
            return new LicensePlatesParser(in, LicensePlatesParser.createNativeHandle());
        }

        public LicensePlatesParser[] newArray(int size) {
            return new LicensePlatesParser[size];
        }
    };

}
