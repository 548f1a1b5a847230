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
    fun <C : DetectionContext?> accept(visitor: DetectionContextVisitor<C & Any>): C & Any

    /**
     * Whether the detection flow has ended successfully.
     */
    var isCompleted: Boolean

    /**
     * Whether the detection flow has ended without success.
     */
    var isFinished: Boolean

    /**
     * Cancellation has its own flag, separate from the completed and finished outcomes.
     */
    var isCancelled: Boolean

    fun setDurationValue(duration: Double)

    val duration: Double

    var stepIndex: Int

    val frameIndex: Int

    var isReady: Boolean

    var isRunning: Boolean

    /**
     * Read-only: unlike isReady and isRunning, no setter is declared for it.
     */
    val isStarted: Boolean

    var detector: SpatialObjectDetector?

    val detectionModel: Score

    fun getScore(): Double

    /**
     * Last [SequentialDetectionResult] returned by the detector.
     */
    fun setSequentialResult(result: SequentialDetectionResult?)

    /**
     * Nullable, so callers must handle the case where no sequential result was stored.
     */
    val result: SequentialDetectionResult?

    /**
     * Last [SpatialDetectionResult] returned by the detector; also nullable.
     */
    var spatialResult: SpatialDetectionResult?

    var request: Request?

    var templateProximity: TemplateProximity

    var confidence: Double
    val confidenceScore: Double
    var bounds: Rectangle?

    fun setStatusMessage(statusMessage: String)

    fun getStatusText(): String

    val retries: Int

    val failures: Int

    var nearestProximity: TemplateProximity

    var analysisType: AnalysisType

    fun setSuccessfulFlag(successful: Boolean)

    val isSuccessful: Boolean

    val progress: Double
}
