/*
 * Bundles the outcome of one detection request: the chosen candidate, all candidates, the
 * geometric analysis, lighting findings and three exposure or focus scores. Instances come only
 * from the nested Builder, which insists on candidate, geometric analysis and request, and the
 * boolean flags are computed once at construction from the scores and the request's image-analysis
 * switches.
 */
package com.zenratro.detect.spatial

import androidx.annotation.Keep
import com.zenratro.detect.Request
import com.zenratro.detect.spatial.bridge.IntermediateDetectionResult
import com.zenratro.math.geometry.Rectangle
import kotlin.jvm.JvmStatic

@Keep
class SpatialDetectionResult private constructor(

    val cameraFlashes: List<Rectangle> = emptyList(),

    val candidate: Rectangle,

    val candidates: List<Rectangle>,

    val geometricAnalysis: GeometricAnalysis,

    val lightBlobs: List<Rectangle> = emptyList(),

    val outOfFocusValue: Double = Double.POSITIVE_INFINITY,

    val overExposureValue: Double = Double.POSITIVE_INFINITY,

    val request: Request,

    val underExposureValue: Double = Double.POSITIVE_INFINITY
) {

    // Analysis
    val underExposed: Boolean = request.imageAnalysis.run { underExposureDetectionEnabled && underExposureValue < 0.75 }
    /**
     * The explicit infinity check matters because the unset default of positive infinity would
     * otherwise pass >= 0.6, while under-exposure needs no such check since infinity < 0.75 is
     * false; for example 0.6 flags over-exposure and 0.59 does not.
     */
    val overExposed: Boolean = request.imageAnalysis.run { overExposureDetectionEnabled && overExposureValue != Double.POSITIVE_INFINITY && overExposureValue >= 0.6 }
    /**
     * With the default infinite value this flag stays false for any finite outOfFocusThreshold.
     */
    val outOfFocus: Boolean = request.imageAnalysis.run { outOfFocusDetectionEnabled && outOfFocusValue < outOfFocusThreshold }

    // Lighting
    val cameraFlashDetected: Boolean = cameraFlashes.isNotEmpty()
    /**
     * Both lighting flags depend only on whether the lists are non-empty, not on the rectangles
     * themselves.
     */
    val lightBlobDetected: Boolean = lightBlobs.isNotEmpty()

    /**
     * Mutable, chainable builder in which the three lists default to empty and the three scores to
     * positive infinity, so a result built without them reports no exposure problem and no
     * lighting finding.
     */
    @Keep
    data class Builder(
        private var cameraFlashes: List<Rectangle> = listOf(),

        private var candidate: Rectangle? = null,

        private var candidates: List<Rectangle> = listOf(),

        private var geometricAnalysis: GeometricAnalysis? = null,

        private var lightBlobs: List<Rectangle> = listOf(),

        private var overExposureValue: Double = Double.POSITIVE_INFINITY,

        private var outOfFocusValue: Double = Double.POSITIVE_INFINITY,

        private var request: Request? = null,

        private var underExposureValue: Double = Double.POSITIVE_INFINITY
    ) {

        // Fails with IllegalArgumentException naming the first missing value among candidate,
        // geometric analysis and request; the builder keeps its state, so it can build again.
        fun build(): SpatialDetectionResult {
            return SpatialDetectionResult(
                cameraFlashes = cameraFlashes,
                candidate = requireNotNull(candidate) { "The candidate argument is null." },
                candidates = candidates,
                geometricAnalysis = requireNotNull(geometricAnalysis) { "The geometric analysis argument is null." },
                lightBlobs = lightBlobs,
                outOfFocusValue = outOfFocusValue,
                overExposureValue = overExposureValue,
                request = requireNotNull(request) { "Can't return result without request." },
                underExposureValue = underExposureValue
            )
        }

        fun cameraFlashes(value: List<Rectangle>): Builder {
            this.cameraFlashes = value
            return this
        }

        fun candidate(value: Rectangle): Builder {
            this.candidate = value
            return this
        }

        fun candidates(value: List<Rectangle>): Builder {
            this.candidates = value
            return this
        }

        fun geometricAnalysis(value: GeometricAnalysis): Builder {
            this.geometricAnalysis = value
            return this
        }

        // Overwrites both lighting lists and all three scores at once, so setters for those values
        // only take effect when called after this method.
        fun intermediateDetectionResult(intermediateDetectionResult: IntermediateDetectionResult): Builder {
            this.cameraFlashes = intermediateDetectionResult.cameraFlashes
            this.lightBlobs = intermediateDetectionResult.lightBlobs
            this.overExposureValue = intermediateDetectionResult.overExposureValue
            this.outOfFocusValue = intermediateDetectionResult.outOfFocusValue
            this.underExposureValue = intermediateDetectionResult.underExposureValue
            return this
        }

        fun lightBlobs(value: List<Rectangle>): Builder {
            this.lightBlobs = value
            return this
        }

        fun outOfFocusValue(value: Double): Builder {
            this.outOfFocusValue = value
            return this
        }

        fun overExposureValue(value: Double): Builder {
            this.overExposureValue = value
            return this
        }

        fun request(value: Request): Builder {
            this.request = value
            return this
        }

        fun underExposureValue(value: Double): Builder {
            this.underExposureValue = value
            return this
        }
    }

    companion object {

        /**
         * Every score stays at positive infinity and both lists stay empty, so underExposed,
         * overExposed, cameraFlashDetected and lightBlobDetected are all false.
         */
        @JvmStatic
        fun createEmptyResult(request: Request): SpatialDetectionResult = Builder()
            .geometricAnalysis(GeometricAnalysis.EMPTY)
            .request(request)
            .candidate(Rectangle(0, 0, 0, 0))
            .build()
    }
}
