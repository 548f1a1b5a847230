/*
 * Chooses the object detector for the current element and detection mode and puts it on the
 * context. Template and cascade detectors are created lazily through the context's factory,
 * initialized, and cached on the element, so later frames for the same element reuse them. Every
 * other mode falls back to the element's rectangle detector, which is never created here.
 */
package detection.step

import com.zenratro.detect.spatial.SpatialObjectDetector
import app.detection.DetectionMode
import app.detection.DetectorConfig
import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Step in charge of selecting the detection strategy for every element and frame of the request.
 *
 * @see DocumentDetectionContext.setDetector
 */
class DetectorSelectionStep : DetectionContextVisitor<DocumentDetectionContext> {

    /**
     * The factory is required only on the first call per element; once cascadeDetector is set it
     * is returned directly, so initialize runs at most once per element.
     */
    fun getOrCreateCascadeDetector(
        context: DocumentDetectionContext,
        element: DocumentDetectionContext.DocumentDetectorElement,
        configuration: DetectorConfig
    ): SpatialObjectDetector {
        return element.cascadeDetector ?: run {
            val factory = requireNotNull(context.detectorFactory)
            val detector = factory.createCascadeSpatialObjectDetector(null, configuration).apply {
                initialize()
            }
            element.cascadeDetector = detector
            detector
        }
    }

    /**
     * Same caching rule as the cascade variant, but stored in templateDetector, so one element can
     * hold both detectors at once.
     */
    fun getOrCreateTemplateDetector(
        context: DocumentDetectionContext,
        element: DocumentDetectionContext.DocumentDetectorElement,
        configuration: DetectorConfig
    ): SpatialObjectDetector {
        return element.templateDetector ?: run {
            val factory = requireNotNull(context.detectorFactory)
            val detector = factory.createTemplateSpatialObjectDetector(null, configuration).apply {
                initialize()
            }
            element.templateDetector = detector
            detector
        }
    }

    fun selectDetector(
        context: DocumentDetectionContext,
        element: DocumentDetectionContext.DocumentDetectorElement,
        detectionMode: DetectionMode
    ): SpatialObjectDetector {
        val configuration = element.configuration

        // TEMPLATE and XML map to the cached detectors; any other mode, including NONE, yields
        // rectangleDetector.
        return when (detectionMode) {
            DetectionMode.TEMPLATE -> getOrCreateTemplateDetector(context, element, configuration)
            DetectionMode.XML -> getOrCreateCascadeDetector(context, element, configuration)
            else -> element.rectangleDetector
        }
    }

    /**
     * Requires detectorElement to be set, so a step that sets it must run first; otherwise
     * requireNotNull throws IllegalArgumentException.
     */
    override fun visit(context: DocumentDetectionContext) {
        val element = requireNotNull(context.detectorElement)
        val detector = selectDetector(context, element, context.detectionConfiguration)
        context.detector = detector
    }
}
