/*
 * Routes each detection request to one of four sequence detectors and returns that detector's
 * result. The choice depends on the first object identifier, the configurations filtered for the
 * identifiers, and the capture side. The choice is kept in mutable state read through
 * isIntelligent, so that flag reflects only the most recent request. initialize and finish call
 * all four detectors together.
 */
package detection

import app.detection.ConfigurationMap
import app.detection.analysis.SequenceObjectDetector
import com.zenratro.detect.Request
import com.zenratro.detect.obj.document.DocumentAnalyzer as DocumentAnalyzer2
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.vdlibraryimageprocessing.CaptureType
import document.resources.Document as Document2
import document.resources.DocumentSide

internal class SequentialDocumentDetector(
    captureType: CaptureType,
    captureSide: DocumentSide,
    configurations: ConfigurationMap,
    private val intelligentDetector: SequenceObjectDetector,
    private val nonIntelligentDetector: SequenceObjectDetector,
    private val passportDetector: SequenceObjectDetector,
    private val rectangleDetector: SequenceObjectDetector
) : DocumentAnalyzer2(captureType, captureSide) {
    private val configurations = configurations
    /**
     * Reset to false at the start of every request and set to true only on the intelligent route.
     */
    private var intelligent = false
    override val isIntelligent: Boolean get() {
        return intelligent
    }

    override fun request(request: Request): SequentialDetectionResult {
        val identifierCollection = request.objectIdentifierCollection

        val list = identifierCollection.identifiers
        val allConfigurations = configurations.filterConfigurations(list)

        if (!identifierCollection.hasIdentifiers) {
            throw IllegalArgumentException("You must pass at least one object identifier to this objectDetector.")
        }

        val objectDetector: SequenceObjectDetector
        var rectangleHelp = false
        intelligent = false

        // The checks run in priority order. A passport template id in the first identifier wins
        // even when all configurations are valid. The rectangle detector needs partial validity
        // and the reverse side, so a partially valid front side falls through to the
        // non-intelligent detector.
        if (Document2.isPassportTemplateId(list.first())) {
            objectDetector = passportDetector
        } else if (allConfigurations.isAllValid) {
            rectangleHelp = request.rectangleHelp
            objectDetector = intelligentDetector
            intelligent = true
        } else if (allConfigurations.isPartiallyValid && getCaptureSide() == DocumentSide.REVERSE)
        {
            objectDetector = rectangleDetector
        } else {
            objectDetector = nonIntelligentDetector
        }

        // The forwarded request is a copy with rectangleHelp overwritten. The caller's flag
        // survives only on the intelligent route and is false on the other three.
        val newRequest = Request.Builder()
            .copyFrom(request)
            .rectangleHelp(rectangleHelp)
            .build()

        return objectDetector.request(newRequest)
    }

    /**
     * The detectors' return values are ignored, so this returns true whatever they report. finish
     * behaves the same way.
     */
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
}
