package detection.step

import app.detection.context.DocumentDetectionContext

/**
 * Detection step that runs on every call.
 */
internal class AlwaysApplicableStep :
    AbstractDetectionStep<DocumentDetectionContext>() {

    /**
     * Every call counts an attempt and resets the score.
     */
    override fun shouldRun(context: DocumentDetectionContext): Boolean = true
}
