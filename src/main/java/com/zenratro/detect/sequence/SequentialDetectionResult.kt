package com.zenratro.detect.sequence

import androidx.annotation.Keep
import com.zenratro.detect.Request
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.AnalysisType
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.TemplateProximity

/**
 * Stores the information returned by an [ObjectDetector] after detecting a specific object on an image sequence.
 *
 * @param analysisType Type of analysis performed by the detector.
 * @param fps Frames per second of the detection process.
 * @param objectData Result codified in a string format.
 * @param objectDetected Is true if the object is visible somewhere in the image, false if it's not visible.
 * @param objectLost Whether the detected object has been lost.
 * @param progress Progress of the detection process, expressed as a double.
 * @param proximity Proximity of the detected object to the object template.
 * @param request Request instance used to trigger this event.
 * @param spatialDetectionResult Spatial detection result instance.
 * @param warmup Is true if the detector is in warmup stage.
 * @param warmupComplete Whether the detector has completed the warmup stage.
 */
@Keep
class SequentialDetectionResult private constructor(val analysisType: AnalysisType,
                                                   val fps: Double,
                                                   val objectData: String,
                                                   val objectDetected: Boolean,
                                                   val objectLost: Boolean,
                                                   val progress: Double,
                                                   val proximity: TemplateProximity,
                                                   val request: Request,
                                                   val spatialDetectionResult: SpatialDetectionResult,
                                                   val warmup: Boolean,
                                                   val warmupComplete: Boolean) {
    /**
     * SequentialDetectionResult builder data class.
     */
    @Keep
    data class Builder(var analysisType: AnalysisType = AnalysisType.NONE,
                       var fps: Double = 0.0,
                       var objectData: String? = null,
                       var objectDetected: Boolean = false,
                       var objectLost: Boolean = false,
                       var progress: Double = 0.0,
                       var proximity: TemplateProximity = TemplateProximity.NOT_FOUND,
                       var request: Request? = null,
                       var spatialDetectionResult: SpatialDetectionResult? = null,
                       var warmup: Boolean = false,
                       var warmupComplete: Boolean = false) {
        /**
         * Sets the [SequentialDetectionResult] analysis type to the provided value.
         *
         * @param value Type of analysis performed by the detector.
         */
        fun analysisType(value: AnalysisType) = apply { analysisType = value }

        /**
         * Sets the [SequentialDetectionResult] FPS to the provided value.
         *
         * @param value Frames per second of the detection process.
         */
        fun fps(value: Double) = apply { fps = value }

        /**
         * Sets the [SequentialDetectionResult] object data to the provided value.
         *
         * @param value Result codified in a string format.
         */
        fun objectData(value: String) = apply { objectData = value }

        /**
         * Sets the [SequentialDetectionResult] object detected to the provided value.
         *
         * @param value Is true if the object is visible somewhere in the image, false if it's not visible.
         */
        fun objectDetected(value: Boolean) = apply { objectDetected = value }

        /**
         * Sets the [SequentialDetectionResult] object lost to the provided value.
         *
         * @param value Whether the detected object has been lost.
         */
        fun objectLost(value: Boolean) = apply { objectLost = value }

        /**
         * Sets the [SequentialDetectionResult] progress to the provided value.
         *
         * @param value Progress of the detection process, expressed as a double.
         */
        fun progress(value: Double) = apply { progress = value }

        /**
         * Sets the [SequentialDetectionResult] proximity to the provided value.
         *
         * @param value Template proximity enum.
         */
        fun proximity(value: TemplateProximity) = apply { proximity = value }

        /**
         * Sets the [SequentialDetectionResult] request to the provided value.
         *
         * @param value Request instance.
         */
        fun request(value: Request) = apply { request = value }

        /**
         * Sets the [SequentialDetectionResult] spatial detection result to the provided value.
         *
         * @param value Spatial detection result instance.
         */
        fun spatialDetectionResult(value: SpatialDetectionResult?) = apply { spatialDetectionResult = value }

        /**
         * Sets the [SequentialDetectionResult] warmup to the provided value.
         *
         * @param value Is true if the detector is in warmup stage.
         */
        fun warmup(value: Boolean) = apply { warmup = value }

        /**
         * Sets the [SequentialDetectionResult] warmup complete to the provided value.
         *
         * @param value Whether the detector has completed the warmup stage.
         */
        fun warmupComplete(value: Boolean) = apply { warmupComplete = value }

        /**
         * Returns a [SequentialDetectionResult] instance with the data provided to the Builder instance.
         *
         * @return The configured [SequentialDetectionResult] instance.
         */
        fun build(): SequentialDetectionResult {
            // The builder fields are mutable vars, which Kotlin will not smart-cast. Copying them
            // into locals lets the require checks below narrow them to non-null types for the
            // constructor call.
            val builtObjectData = objectData
            val builtRequest = request
            val builtSpatialDetectionResult = spatialDetectionResult

            // These three fields have no usable default, so build throws IllegalArgumentException
            // when any is unset. The checks run in this order, so only the first missing field is
            // reported. Calling spatialDetectionResult(null) is accepted by the setter but still
            // fails here.
            require(builtObjectData != null) { "The object data parameter can't be null." }
            require(builtRequest != null) { "The request parameter can't be null." }
            require(builtSpatialDetectionResult != null) { "The spatial detection result parameter can't be null." }

            // Every other field falls back to its builder default when unset: analysis type NONE,
            // fps 0.0, progress 0.0, proximity NOT_FOUND and all four flags false. Arguments are
            // positional and must match the constructor order. objectDetected/objectLost,
            // warmup/warmupComplete and fps/progress share types, so a swap still compiles and
            // silently mislabels values. Each call builds a new instance, so the same builder can
            // be reused or copied and built again.
            return SequentialDetectionResult(analysisType, fps, builtObjectData, objectDetected, objectLost, progress,
                proximity, builtRequest, builtSpatialDetectionResult, warmup, warmupComplete)
        }
    }
}
