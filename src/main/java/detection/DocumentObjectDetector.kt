/*
 * Sends each document detection request to one of four sequence detectors. The choice depends on
 * the first object identifier, the validity of the configuration map and the capture side. The
 * chosen detector stays in selectedDetector, and isIntelligent reads it, so that flag reflects the
 * last request. initialize and finish start and stop all four detectors together, and they should
 * bracket the requests.
 */
package detection

import app.detection.ConfigurationMap
import app.detection.ObjectIdentifiers
import app.detection.analysis.SequenceObjectDetector
import com.zenratro.detect.Request
import com.zenratro.detect.obj.document.DocumentAnalyzer as a_2
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.vdlibraryimageprocessing.CaptureType
import document.resources.Document as Document2
import document.resources.DocumentSide

internal class DocumentObjectDetector(
    captureType: CaptureType,
    captureSide: DocumentSide,
    private val configurationCollection: ConfigurationMap,
    private val intelligentDetector: SequenceObjectDetector,
    private val nonIntelligentDetector: SequenceObjectDetector,
    private val passportDetector: SequenceObjectDetector,
    private val rectangleDetector: SequenceObjectDetector
) : a_2(captureType, captureSide) {

    /**
     * Starts as the non-intelligent detector, so isIntelligent is false before the first request.
     */
    private var selectedDetector: SequenceObjectDetector = nonIntelligentDetector

    override val isIntelligent: Boolean
        get() = selectedDetector == intelligentDetector

    override fun initialize(): Boolean {
        rectangleDetector.initialize()
        passportDetector.initialize()
        nonIntelligentDetector.initialize()
        intelligentDetector.initialize()
        return true
    }

    override fun finish(): Boolean {
        rectangleDetector.finish()
        passportDetector.finish()
        nonIntelligentDetector.finish()
        intelligentDetector.finish()
        return true
    }

    override fun request(request: Request): SequentialDetectionResult {
        val objectIdentifiers: ObjectIdentifiers =
            request.objectIdentifierCollection

        // The first identifier drives the routing below, so an empty collection is rejected here.
        if (!objectIdentifiers.hasIdentifiers) {
            throw IllegalArgumentException(
                "You must pass at least one object identifier to this object " +
                    "detector."
            )
        }

        val objectIdentifierStr = objectIdentifiers.identifiers.first()
        var rectangleHelp = false
        // Reset on every request so the previous request's choice cannot carry over.
        selectedDetector = nonIntelligentDetector
        // The first branch that matches wins. A passport id goes to the passport detector. A fully
        // valid configuration picks intelligent on the obverse, and on the reverse only when there
        // is neither a second side nor a default overlap. A partially valid reverse goes to the
        // rectangle detector. Anything else stays non-intelligent. Example: all valid, REVERSE,
        // hasMultiple true gives non-intelligent.
        when {
            Document2.isPassportTemplateId(objectIdentifierStr) -> {
                selectedDetector = passportDetector
            }
            configurationCollection.isAllValid -> {
                val is2SidedDocument: Boolean = objectIdentifiers.hasMultiple
                val hasDefaultOverlap: Boolean = objectIdentifiers.hasDefaultOverlap
                if (getCaptureSide() == DocumentSide.OBVERSE) {
                    selectedDetector = intelligentDetector
                    // Rectangle help from the caller is forwarded only in this obverse case; every
                    // other route sends false.
                    rectangleHelp = request.rectangleHelp
                } else if (!(is2SidedDocument || hasDefaultOverlap)) {
                    selectedDetector = intelligentDetector
                }
            }
            configurationCollection.isPartiallyValid && getCaptureSide() == DocumentSide.REVERSE -> {
                selectedDetector = rectangleDetector
            }
        }

        // The request is copied so that rectangleHelp can be overridden while all other fields are
        // passed on unchanged.
        return selectedDetector.request(
            Request.Builder()
                .copyFrom(request)
                .rectangleHelp(rectangleHelp)
                .build()
        )
    }
}
