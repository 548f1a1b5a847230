/*
 * Adapts a recognizer built from a settings object and a legacy result to the Recognizer API. The
 * wrapper answers feature requirements from its settings and keeps no serialized native state:
 * serializing returns null and deserializing does nothing. It parcels its settings ahead of the
 * base class data. Its nested Result returns the legacy result from native code when there is one,
 * and otherwise the one held in its field, which readFromParcel and consumeResultFrom fill.
 * getResultState maps that result to Empty, Valid or Uncertain.
 */
package com.microblink.recognizers;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Wraps legacy recognizer settings and {@link BaseRecognitionResult}s into the {@link Recognizer} API
 * @param <S> type of settings
 * @param <R> type of result
 */
@SuppressLint("UnknownNullness")
public abstract class BaseLegacyRecognizerWrapper<S extends RecognizerSettings, R extends BaseLegacyRecognizerWrapper.Result> extends Recognizer<BaseLegacyRecognizerWrapper<S, R>, R> {

    /** Settings used for legacy wrapper recognizers */
    public S settings;

    public BaseLegacyRecognizerWrapper(@NonNull S settings, @NonNull R result, long recognizerHandle) {
        super(recognizerHandle, result);
        this.settings = settings;
    }

    /**
     * writeToParcel puts the settings before the base class data, so the settings must be read
     * from the parcel first; the base constructor then reads the rest.
     */
    public BaseLegacyRecognizerWrapper(long recognizerHandle, S settings, R result, Parcel parcel) {
        super(recognizerHandle, result, parcel);
        this.settings = settings;
    }

    @Override
    public final void deserializeNativeObject(@NonNull byte[] state) {
        // legacy wrappers keep no serialized native state
    }

    @Override
    public final boolean requiresPrimaryFeature() {
        return settings.requiresPrimaryFeature();
    }

    @Override
    public final boolean requiresSecondaryFeature() {
        return settings.requiresSecondaryFeature();
    }

    @Override
    public final void destroyNativeObject(long handle) {
        nativeDestruct(handle);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(settings, flags);
        super.writeToParcel(dest, flags);
    }

    @Override
    public final void consumeResultFrom(@NonNull BaseLegacyRecognizerWrapper<S, R> copy) {
        // Consuming from itself does nothing.
        if (this != copy) {
            // Hands native code this recognizer's context and the other recognizer's native result
            // context.
            nativeConsumeResult(getNativeContext(), copy.getResult().getNativeContext());

            // take over the legacy result held by the other recognizer's result
            getResult().result = copy.getResult().getResult();
        }
    }

    @Nullable
    @Override
    public final byte[] serializeNativeObject() {
        return null;
    }

    /**
     * Builds a native recognizer from a native settings handle and returns the new recognizer
     * handle.
     */
    public static native long nativeConstruct(long settingsHandle);

    public static native void nativeDestruct(long recognizerHandle);

    public static native void nativeConsumeResult(long recognizerHandle, long resultHandle);

    /**
     * Result that wraps a legacy {@link BaseRecognitionResult}
     * @param <R> type of result wrapped in this class
     */
    @SuppressLint("UnknownNullness")
    public abstract static class Result<R extends BaseRecognitionResult> extends Recognizer.Result<Result> {

        public R result;

        public Result(long handle) {
            super(handle);
        }

        @Override
        public final void deserializeNativeObject(@NonNull byte[] state) {
            // legacy wrappers keep no serialized native state
        }

        @Override
        @SuppressLint("MissingSuperCall")
        public final void readFromParcel(Parcel in) {
            // Restores only the legacy result, matching writeToParcel; getResult returns it
            // whenever native code has no result.
            result = in.readParcelable(BaseRecognitionResult.class.getClassLoader());
        }

        @Nullable
        @Override
        public final byte[] serializeNativeObject() {
            return null;
        }

        @Override
        public final void destroyNativeObject(long handle) {
            nativeDestruct(getNativeContext());
        }

        @Override
        @SuppressLint("MissingSuperCall")
        public final void writeToParcel(Parcel dest, int flags) {
            // Writes whatever getResult() returns, so a native result wins over the field; the
            // parcel holds nothing else.
            dest.writeParcelable(getResult(), 0);
        }

        @NonNull
        @Override
        public final State getResultState() {
            // A null result falls back to the base class state; an empty result is Empty, a valid
            // one is Valid and any other result is Uncertain.
            R currentResult = getResult();
            if (currentResult == null) {
                return super.getResultState();
            }

            if (currentResult.isEmpty()) {
                return State.Empty;
            }

            if (currentResult.isEmpty() || currentResult.isValid()) {
                return State.Valid;
            }

            return State.Uncertain;
        }

        @Nullable
        public final R getResult() {
            // The native result takes precedence; the field is used only when native code returns
            // null, as happens after unparcelling.
            R nativeResult = nativeGetLegacyResult(getNativeContext());
            if (nativeResult == null) {
                return result;
            }

            return nativeResult;
        }

        @Nullable
        public static native <R extends BaseRecognitionResult> R nativeGetLegacyResult(long resultHandle);

        public static native void nativeDestruct(long resultHandle);

        public static native long nativeCopy(long resultHandle);
    }
}
