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
    val minConfidence: Double

    fun setMinConfidence(minConfidence: Double)

    var threshold: Double

    /**
     * Support for the multiple detection configuration.
     */
    val detectionConfiguration: DetectionMode

    fun setDetectionConfiguration(detectionConfiguration: DetectionMode)

    val currentConfiguration: DetectionMode

    fun setCurrentConfiguration(currentConfiguration: DetectionMode)

    /**
     * Setup of the detectors.
     */
    val detectorFactory: SpatialObjectDetectorFactory

    /**
     * Returns null until setDetectorElement is called;
     * AbstractDetectorConfigVisitor.getConfiguration throws in that case.
     */
    fun getDetectorElement(): DetectorElement?

    fun setDetectorElement(detectorElement: DetectorElement)

    /**
     * A mutable map exposed to callers, so elements can be registered or replaced by string key.
     */
    val detectorElements: MutableMap<String, DetectorElement>

    /**
     * Support for the single Frame attempts.
     */
    var frameCount: Int

    var attempts: Int

    /**
     * Support for angle detection.
     */
    val rotation: Double

    val angleThreshold: Double

    /**
     * A nullable list of nullable entries; callers must handle both a missing list and null
     * warnings.
     */
    val warnings: MutableList<String?>?

    data class DetectorElement(
        val id: String, val configuration: DetectorConfig,
        var cascadeDetector: SpatialObjectDetector? = null,
        var rectangleDetector: SpatialObjectDetector,
        var templateDetector: SpatialObjectDetector? = null,
    )
}
