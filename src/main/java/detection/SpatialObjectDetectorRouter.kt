/*
 * Routes spatial detection requests by the configuration for the first object identifier. With no
 * configuration the rectangle detector handles the request. A passport id goes to the passport
 * detector. Otherwise a cascade detector is tried, then a template detector, and the rectangle
 * detector is the fallback. Cascade and template detectors are created lazily per identifier,
 * initialized on creation and cached until finish.
 */
package detection

import app.detection.ConfigurationMap
import app.detection.DetectorConfig
import com.zenratro.detect.Request
import com.zenratro.detect.obj.ObjectDetector
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import document.resources.Document as Document2

internal class SpatialObjectDetectorRouter(
    private val configurationCollection: ConfigurationMap,
    private val spatialObjectDetectorFactory: SpatialObjectDetectorFactory
) : ObjectDetector<SpatialDetectionResult> {

    /**
     * Cache keyed by object identifier; each entry is already initialized when stored.
     */
    private val cascadeDetectors = mutableMapOf<String, SpatialObjectDetector>()
    private val templateDetectors = mutableMapOf<String, SpatialObjectDetector>()

    /**
     * Built at construction with no configuration, but initialized only when initialize is called.
     */
    private val passportDetector: SpatialObjectDetector =
        spatialObjectDetectorFactory.createPassportSpatialObjectDetector(null, null)

    private val rectangleDetector: SpatialObjectDetector =
        spatialObjectDetectorFactory.createRectangleSpatialObjectDetector(null, null)

    override val isIntelligent = false

    private fun registerCascadeDetector(
        objectIdentifier: String,
        configuration: DetectorConfig
    ) {
        // The detector is built from the configuration of the first request for this identifier.
        // Later requests reuse it, even if the configuration for that identifier changes.
        cascadeDetectors[objectIdentifier] =
            spatialObjectDetectorFactory.createCascadeSpatialObjectDetector(null, configuration)
                .also {
                    it.initialize()
                }
    }

    private fun registerTemplateDetector(
        objectIdentifier: String,
        configuration: DetectorConfig
    ) {
        templateDetectors[objectIdentifier] =
            spatialObjectDetectorFactory.createTemplateSpatialObjectDetector(null, configuration)
                .also {
                    it.initialize()
                }
    }

    private fun getCascadeDetector(
        objectIdentifier: String,
        configuration: DetectorConfig
    ): SpatialObjectDetector {
        // Lazy creation means the first request for an identifier also pays for initializing its
        // detector.
        if (!cascadeDetectors.containsKey(objectIdentifier)) {
            registerCascadeDetector(objectIdentifier, configuration)
        }

        // The entry is stored just above when it was missing, so this check does not fail after
        // registration.
        return requireNotNull(cascadeDetectors[objectIdentifier])
    }

    private fun getTemplateDetector(
        objectIdentifier: String,
        configuration: DetectorConfig
    ): SpatialObjectDetector {
        if (!templateDetectors.containsKey(objectIdentifier)) {
            registerTemplateDetector(objectIdentifier, configuration)
        }

        return requireNotNull(templateDetectors[objectIdentifier])
    }

    /**
     * Only the two fixed detectors start here; cached detectors initialize themselves when they
     * are created.
     */
    override fun initialize(): Boolean {
        rectangleDetector.initialize()
        passportDetector.initialize()

        return true
    }

    override fun finish(): Boolean {
        rectangleDetector.finish()
        passportDetector.finish()

        cascadeDetectors.forEach {
            it.value.finish()
        }

        templateDetectors.forEach {
            it.value.finish()
        }

        // Cleared after finishing so that a later request builds and initializes fresh detectors
        // instead of reusing finished ones.
        cascadeDetectors.clear()
        templateDetectors.clear()

        return true
    }

    override fun request(request: Request): SpatialDetectionResult {
        val objectIdentifier = request.objectIdentifierCollection.identifiers.first()
        val configuration = configurationCollection.configurations[objectIdentifier]
        val fixedRequest = Request.Builder()
            .copyFrom(request)
            .build()

        // This check comes before the passport check, so a passport id with no configuration entry
        // goes to the rectangle detector.
        if (configuration == null) {
            return rectangleDetector.request(fixedRequest)
        }

        if (Document2.isPassportTemplateId(objectIdentifier)) {
            return passportDetector.request(fixedRequest)
        }

        var result: SpatialDetectionResult? = null
        // Cascade and template are tried only for configurations that are not rectangles;
        // otherwise the request falls through to the rectangle detector.
        if (configuration.isNotRectangles) {
            if (configuration.hasCascadePath) {
                result = getCascadeDetector(objectIdentifier, configuration)
                    .request(fixedRequest)
            }
            // Fall back to the template detector when the cascade gave no result
            if (result == null && configuration.hasTemplate) {
                result = getTemplateDetector(objectIdentifier, configuration)
                    .request(fixedRequest)
            }
        }

        // Reached with null when no cascade or template detector applied or none gave a result.
        return if (result == null) rectangleDetector.request(fixedRequest) else result
    }
}
