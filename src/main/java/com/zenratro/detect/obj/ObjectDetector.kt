/*
 * Defines a common request, initialize and finish contract for detectors, generic over the result
 * type, and supplies companion factories that adapt spatial and sequence detectors to it. Each
 * adapter forwards request, initialize and finish straight to the wrapped detector and returns its
 * value unchanged. isIntelligent is a flag fixed at construction rather than asked of the wrapped
 * detector.
 */
package com.zenratro.detect.obj

import androidx.annotation.Keep
import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.detect.spatial.SpatialObjectDetector
import app.detection.analysis.SequenceObjectDetector

@Keep
interface ObjectDetector<T> {

    /**
     * Request an object detection.
     *
     * @param request object detection request. Mandatory.
     * @return object detection result.
     */
    fun request(request: Request): T

    /**
     * Both adapters below return the wrapped detector's own result here; they do not enforce any
     * order between initialize, request and finish.
     */
    fun initialize(): Boolean
    val isIntelligent: Boolean

    fun finish(): Boolean

    companion object {

        /**
         * Private, so callers reach it only through createSequentialDetector and see it only as an
         * ObjectDetector.
         */
        private class SequentialDetectorAdapter(override val isIntelligent: Boolean, private val detector: SequenceObjectDetector) : ObjectDetector<SequentialDetectionResult> {

            override fun request(request: Request): SequentialDetectionResult {
                return detector.request(request)
            }

            override fun finish(): Boolean {
                return detector.finish()
            }

            override fun initialize(): Boolean {
                return detector.initialize()
            }
        }

        private class SpatialDetectorAdapter(override val isIntelligent: Boolean, private val detector: SpatialObjectDetector) : ObjectDetector<SpatialDetectionResult> {

            override fun request(request: Request): SpatialDetectionResult {
                return detector.request(request)
            }

            override fun finish(): Boolean {
                return detector.finish()
            }

            override fun initialize(): Boolean {
                return detector.initialize()
            }
        }

        /**
         * intelligent defaults to false, so callers that omit it get isIntelligent false whatever
         * the wrapped detector is.
         */
        fun createSpatialDetector(spatialObjectDetector: SpatialObjectDetector, intelligent: Boolean = false): ObjectDetector<SpatialDetectionResult> {
            return SpatialDetectorAdapter(intelligent, spatialObjectDetector)
        }

        fun createSequentialDetector(sequentialObjectDetector: SequenceObjectDetector, intelligent: Boolean = false): ObjectDetector<SequentialDetectionResult> {
            return SequentialDetectorAdapter(intelligent, sequentialObjectDetector)
        }
    }
}
