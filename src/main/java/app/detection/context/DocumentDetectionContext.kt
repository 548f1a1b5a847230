package app.detection.context

import app.detection.DetectionMode
import app.detection.DetectorConfig
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory

/**
 * [DetectionContext] representation for the document detection based on spatial object
 * detectors.
 */
interface DocumentDetectionContext : DetectionContext {
    fun setMinConfidence(minConfidence: Double)

    val threshold: Double

    fun setThresholdValue(threshold: Double)

    /**
     * Support for the multiple detection configuration.
     */
    var detectionConfiguration: DetectionMode

    var currentConfiguration: DetectionMode

    /**
     * Setup of the detectors.
     */
    val detectorFactory: SpatialObjectDetectorFactory?

    /**
     * Null until detectorElement is set;
     * AbstractDetectorConfigVisitor.getConfiguration throws in that case.
     */
    var detectorElement: DocumentDetectorElement?

    /**
     * A mutable map exposed to callers, so elements can be registered or replaced by string key.
     */
    val detectorElements: MutableMap<String, DocumentDetectorElement>

    /**
     * Support for the single Frame attempts.
     */
    var frameCount: Int

    val attempts: Int

    fun setIteration(iteration: Int)

    fun setAttemptLimit(attemptLimit: Int)

    /**
     * Support for angle detection.
     */
    val rotation: Double

    val angleThreshold: Double

    val warnings: MutableList<String>

    data class DocumentDetectorElement(
        val id: String, val configuration: DetectorConfig,
        var cascadeDetector: SpatialObjectDetector? = null,
        var rectangleDetector: SpatialObjectDetector,
        var templateDetector: SpatialObjectDetector? = null,
    )
}
