package com.microblink.entities.detectors.quad;

import android.os.Parcel;

import androidx.annotation.NonNull;

/**
 * Base class for all detectors which find one quadrilateral in image and know its real world size.
 *
 * @param <Q>
 *         Concrete extending type of QuadWithSizeDetector class (CRTP)
 * @param <R>
 *         Result type to be used with the constructed QuadWithSizeDetector
 */
public abstract class QuadWithSizeDetector<Q extends QuadWithSizeDetector, R extends QuadWithSizeDetector.Result> extends QuadDetector<Q, R> {

    /**
     * Base class for all quadrilateral with known size detection results.
     *
     * @param <T>
     *         Result type this base class is extended with
     */
    public static abstract class Result<T extends Result> extends QuadDetector.Result<T> {

        /**
         * Construct the base Result instance with native handle
         *
         * @param nativeContext
         *         Native handle to the detection result
         */
        public Result(long nativeContext) {
            // Same handle that the inherited quad and physical height getters read from.
            super(nativeContext);
        }

        /**
         * Reads the physical height in inches from the native result. The handle must belong to a
         * result of this detector type.
         */
        public static native float physicalHeightInInchesNativeGet(long nativeContext);

    }

    /**
     * Base constructor for all quadrilateral with known size detector implementations.
     *
     * @param nativeContext
     *         Native handle to detector
     */
    public QuadWithSizeDetector(long nativeContext, @NonNull R emptyResult) {
        // Adds no state of its own. Only the result type exposes the physical height.
        super(nativeContext, emptyResult);
    }

    /**
     * Base constructor for all quadrilateral with known size detector implementations restored from a parcel.
     *
     * @param nativeContext
     *         Native handle to detector
     * @param doneSettings
     *         Parcel which contains the detector settings
     */
    public QuadWithSizeDetector(long nativeContext, @NonNull R emptyResult, @NonNull Parcel doneSettings) {
        // Settings are read from the parcel by the base classes, in the same order they are
        // written.
        super(nativeContext, emptyResult, doneSettings);
    }
}
