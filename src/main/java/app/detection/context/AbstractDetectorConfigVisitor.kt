package app.detection.context

import app.detection.DetectorConfig

/**
 * Base visitor for a [DocumentDetectionContext] that gives access to the configuration of the
 * context's current detector element.
 */
abstract class AbstractDetectorConfigVisitor<C : DocumentDetectionContext> :
    DetectionContextVisitor<C> {
    /**
     * Throws IllegalArgumentException when the context has no detector element set.
     */
    fun getConfiguration(context: C): DetectorConfig =
        requireNotNull(context.detectorElement).configuration
}
