package app.detection.context

import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.math.geometry.Rectangle
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.AnalysisType
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.TemplateProximity
import scoring.Score

/**
 * State of a detection process. Contexts are handled through a [DetectionContextVisitor].
 */
interface DetectionContext {
    /**
     * Hands this context to the given visitor.
     */
    fun <C : DetectionContext?> accept(visitor: DetectionContextVisitor<C>): C

    /**
     * Whether the detection flow has ended successfully.
     */
    fun setCompleted(completed: Boolean)

    val isCompleted: Boolean

    /**
     * Whether the detection flow has ended without success.
     */
    fun setFinished(finished: Boolean)

    val isFinished: Boolean

    fun setCancelled(cancelled: Boolean)

    /**
     * Cancellation has its own flag, separate from the completed and finished outcomes.
     */
    val isCancelled: Boolean

    fun setDurationValue(duration: Double)

    val duration: Double

    fun setStepIndex(stepIndex: Int)

    val stepIndex: Int

    fun setFrameIndex(frameIndex: Int)

    val frameIndex: Int

    fun setReady(ready: Boolean)

    val isReady: Boolean

    fun setRunning(running: Boolean)

    val isRunning: Boolean

    /**
     * Read-only: unlike isReady and isRunning, no setter is declared for it.
     */
    val isStarted: Boolean

    fun setDetector(detector: SpatialObjectDetector)

    val detector: SpatialObjectDetector

    val score: Score

    /**
     * Last [SequentialDetectionResult] returned by the detector.
     */
    fun setSequentialResult(result: SequentialDetectionResult)

    /**
     * Nullable, so callers must handle the case where no sequential result was stored.
     */
    val result: SequentialDetectionResult?

    /**
     * Last [SpatialDetectionResult] returned by the detector.
     */
    fun setSpatialResult(result: SpatialDetectionResult)

    /**
     * Also nullable; the sequential and spatial results are stored through separate setters.
     */
    val spatialResult: SpatialDetectionResult?

    fun setRequest(request: Request)

    val request: Request

    fun setTemplateProximity(proximity: TemplateProximity)

    val templateProximity: TemplateProximity

    fun setConfidence(score: Double)

    val confidence: Double
    val confidenceScore: Double
    fun setBounds(bounds: Rectangle)

    val bounds: Rectangle

    fun setStatusMessage(statusMessage: String)

    val statusText: String

    val retries: Int

    val failures: Int

    fun setNearestProximity(nearestProximity: TemplateProximity)
    /**
     * Nullable, whereas templateProximity is not, so the nearest proximity may be absent.
     */
    val nearestProximity: TemplateProximity?

    fun setAnalysisType(analysisType: AnalysisType)

    /**
     * Nullable even though its setter only takes a non-null AnalysisType.
     */
    val analysisType: AnalysisType?

    fun setSuccessfulFlag(successful: Boolean)

    val isSuccessful: Boolean

    val progress: Double
}
