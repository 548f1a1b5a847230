/*
 * Chooses between a passport detector and a rectangle detector for sequence requests. Both are
 * started and stopped together, and isIntelligent is always false.
 */
package detection

import app.detection.analysis.SequenceObjectDetector
import com.zenratro.detect.Request
import com.zenratro.detect.obj.ObjectDetector
import com.zenratro.detect.sequence.SequentialDetectionResult
import document.resources.Document as Document2

internal class PassportRectangleDetector(
    private val passportDetector: SequenceObjectDetector,
    private val rectangleDetector: SequenceObjectDetector
) : ObjectDetector<SequentialDetectionResult> {

    override val isIntelligent = false

    override fun initialize(): Boolean {
        rectangleDetector.initialize()
        passportDetector.initialize()

        return true
    }

    override fun finish(): Boolean {
        rectangleDetector.finish()
        passportDetector.finish()

        return true
    }

    override fun request(request: Request): SequentialDetectionResult {
        val objectIdentifiers = request.objectIdentifierCollection

        // The first identifier is read below, so an empty collection throws here.
        if (!objectIdentifiers.hasIdentifiers) {
            throw IllegalArgumentException("You must pass at least one object identifier to this objectDetector.")
        }

        val isPassport = Document2.isPassportTemplateId(objectIdentifiers.identifiers.first())
        val detector = when {
            // The passport detector is used only for a single identifier that is a passport
            // template. Example: two identifiers whose first is a passport id still go to the
            // rectangle detector.
            objectIdentifiers.isSingle && isPassport -> passportDetector
            else -> rectangleDetector
        }

        return detector.request(request)
    }
}
