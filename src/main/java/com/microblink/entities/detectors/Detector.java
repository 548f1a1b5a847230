package com.microblink.entities.detectors;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.microblink.entities.Entity;

/**
 * Base class for all detectors.
 *
 * @param <D>
 *         Concrete extending type of Detector class (CRTP)
 * @param <R>
 *         Result type to be used with the constructed Detector.
 */
public abstract class Detector<D extends Detector, R extends Detector.Result> extends Entity<D, R> {

    /**
     * Base class for all detection results.
     *
     * @param <T>
     *         Result type this base class is extended with
     */
    public static abstract class Result<T extends Result> extends Entity.Result<T> {

        /**
         * Construct the base Result instance with native handle
         *
         * @param nativeContext
         *         Native handle to the detection result
         */
        public Result(long nativeContext) {
            // The handle is kept by Entity.Result and read back through getNativeContext by the
            // native getters.
            super(nativeContext);
        }

        /**
         * Returns true if this result is empty, false otherwise. Base detector result is always non empty.
         *
         * @return false
         */
        @Override
        public final boolean isEmpty() {
            // Final, so no detector result can ever report itself empty.
            return false;
        }

        /**
         * Static native getters take the result's native handle explicitly instead of reading it
         * from an instance.
         */
        public static native int nativeGetDetectionStatus(long nativeContext);

        public static native int nativeGetDetectionCode(long nativeContext);
    }

    /**
     * Base constructor for all specific detector implementations.
     *
     * @param nativeContext
     *         Native handle to detector
     */
    public Detector(long nativeContext, @NonNull R emptyResult) {
        // emptyResult gives Entity a result object of type R before any detection has run.
        super(nativeContext, emptyResult);
    }

    /**
     * Base constructor for all specific detector implementations restored from a parcel.
     *
     * @param nativeContext
     *         Native handle to detector
     * @param doneSettings
     *         Parcel which contains the detector settings
     */
    public Detector(long nativeContext, @NonNull R emptyResult, @NonNull Parcel doneSettings) {
        super(nativeContext, emptyResult, doneSettings);
    }
}
