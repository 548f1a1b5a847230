package app.detection.context

/**
 * [DetectionContext] representation for the spatial detection model.
 */
interface SpatialDetectionContext : DetectionContext {
    var offset: Double

    /**
     * Detected bounds and their dimensions.
     */
    val minX: Double

    val minY: Double

    val width: Double

    val maxX: Double

    /**
     * Used as the divisor of aspectRatio, so width 200 and height 100 give 2.0.
     */
    val height: Double

    val maxY: Double

    var angle: Double

    val sharpness: Double

    /**
     * Width divided by height of the detected bounds.
     */
    val aspectRatio: Double
}
