package app.detection.analysis

import app.detection.context.DetectionContext
import com.zenratro.detect.Request
import com.zenratro.detect.spatial.SpatialDetectionResult

/**
 * The base interface to define an abstraction of an object to consume spatial
 * detection responses.
 *
 * @param C The type of the [DetectionContext] associated with spatial detections.
 */
interface SpatialResultConsumer<in C : DetectionContext> {
    /**
     * Triggered when a spatial detection has been processed via the [spatialResult] and the
     * relating [request] that originated it. This is where the result of a spatial detection must
     * be integrated to the [context].
     */
    fun handleSpatialResult(
        context: C,
        request: Request,
        spatialResult: SpatialDetectionResult
    )
}
