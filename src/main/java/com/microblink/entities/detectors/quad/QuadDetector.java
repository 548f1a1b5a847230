package com.microblink.entities.detectors.quad;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.microblink.entities.detectors.Detector;
import com.microblink.geometry.Quadrilateral;

/**
 * Base class for all detectors which find one quadrilateral in image frame.
 *
 * @param <Q>
 *         Concrete extending type of QuadDetector class (CRTP)
 * @param <R>
 *         Result type to be used with the constructed QuadDetector
 */
public abstract class QuadDetector<Q extends QuadDetector, R extends QuadDetector.Result> extends Detector<Q, R> {

    /**
     * Base class for all quadrilateral detection results.
     *
     * @param <T>
     *         Result type this base class is extended with
     */
    public static abstract class Result<T extends Result> extends Detector.Result<T> {

        /**
         * Construct the base Result instance with native handle
         *
         * @param nativeContext
         *         Native handle to the detection result
         */
        public Result(long nativeContext) {
            // The handle is what getQuadrilateral passes to nativeGetQuad.
            super(nativeContext);
        }

        /**
         * Returns the detected quadrilateral.
         * @return Detected quad.
         */
        @NonNull
        public Quadrilateral getQuadrilateral() {
            // Eight floats hold four points with two coordinates each. A new array is used on
            // every call, so every call returns a new Quadrilateral read from native memory.
            float[] quadArray = new float[8];
            nativeGetQuad(getNativeContext(), quadArray);
            return new Quadrilateral(quadArray);
        }

        /**
         * Returns a String containing detected quad.
         *
         * @return String representation of detected quadrilateral.
         */
        @Override
        @NonNull
        public String toString() {
            // Reads the quad from native code on each call, through getQuadrilateral.
            return getQuadrilateral().toString();
        }

        public static native void nativeGetQuad(long nativeContext, @Size(8) float[] pointCoordinates);
    }

    /**
     * Base constructor for all quadrilateral detector implementations.
     *
     * @param nativeContext
     *         Native handle to detector
     */
    public QuadDetector(long nativeContext, @NonNull R emptyResult) {
        super(nativeContext, emptyResult);
    }

    /**
     * Base constructor for all quadrilateral detector implementations restored from a parcel.
     *
     * @param nativeContext
     *         Native handle to detector
     * @param doneSettings
     *         Parcel which contains the detector settings
     */
    public QuadDetector(long nativeContext, @NonNull R emptyResult, @NonNull Parcel doneSettings) {
        super(nativeContext, emptyResult, doneSettings);
    }
}
