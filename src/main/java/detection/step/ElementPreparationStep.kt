package detection.step

import app.detection.ConfigurationProvider
import app.detection.context.DetectionContextVisitor
import app.detection.context.DocumentDetectionContext

/**
 * Prepare elements by grouping detection objects in [DocumentDetectionContext.DocumentDetectorElement]s
 * so that every object gets the detector and configuration that corresponds.
 *
 * Then the element of the current attempt is set as the context's detector element.
 */
class ElementPreparationStep(
    private val objectConfigurationProvider: ConfigurationProvider
) : DetectionContextVisitor<DocumentDetectionContext> {

    override fun visit(context: DocumentDetectionContext) {
        val request = requireNotNull(context.request)

        // without object identifiers no element can be prepared nor found
        require(request.objectIdentifierCollection.hasIdentifiers) { "No document identifiers given." }

        // Must run before the lookup below, which needs an element for the current id.
        prepareElements(context)

        // warnings holds the object ids in order and attempts indexes it. AbstractDetectionStep
        // keeps attempts below the element count.
        val currentObjectId = context.warnings[context.attempts]
        val detectorElement = requireNotNull(context.detectorElements[currentObjectId]) {
            "There is no element associated with document $currentObjectId"
        }

        context.detectorElement = detectorElement
    }

    fun prepareElements(context: DocumentDetectionContext) {
        val request = requireNotNull(context.request)
        // Every element shares this context detector as its rectangle detector.
        val detector = requireNotNull(context.detector) { "The rectangle object detector can't be null." }
        val objectIdCollection = request.objectIdentifierCollection

        val warnings = context.warnings
        val detectorElements = context.detectorElements

        // Ids already present are skipped, so repeated calls add no duplicates and keep existing
        // elements with their cached detectors.
        for (objectId in objectIdCollection.identifiers) {
            if (objectId !in warnings) {
                warnings.add(objectId)
            }

            if (objectId !in detectorElements) {
                val configuration = objectConfigurationProvider.get(objectId)
                val element = DocumentDetectionContext.DocumentDetectorElement(
                    id = objectId, configuration = configuration, rectangleDetector = detector
                )
                detectorElements[objectId] = element
            }
        }
    }
}
