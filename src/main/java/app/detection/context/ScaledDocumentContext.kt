package app.detection.context

/**
 * [DocumentDetectionContext] representation that also holds the scaling (zoom) state of the
 * detection.
 */
interface ScaledDocumentContext : DocumentDetectionContext {
    /**
     * Attempt counters.
     */
    val retryCount: Int

    var minFrames: Int

    /**
     * These limits are read-only; the mutable attempts and frameCount counters come from
     * DocumentDetectionContext.
     */
    val maxAttempts: Int

    /**
     * Scaling values of the detection.
     */
    var scale: Double

    var zoom: Double

    val total: Int

    var index: Int

    /**
     * Detector-related attributes.
     */
    val timeout: Double

    val delay: Double
}
