/*
 * Keeps the state of a sequential analysis in private constructor fields and maps them onto the
 * members of the five context interfaces it implements, so one object can be passed wherever any
 * of those contexts is expected. Most members are plain getters or setters. Several properties
 * read one field and write another, so a value set through one member is read back through a
 * different one; the comments below name these pairings. Warmup progress is kept in
 * warmupFrameCount and compared with warmupMaxFrameCount by isFinished and isCancelled.
 */
package app.detection.context

import app.detection.DetectionMode
import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import com.zenratro.math.geometry.Rectangle
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition
import app.detection.context.DocumentDetectionContext.DocumentDetectorElement
import scoring.Score

/**
 * Holds the state of a sequential analysis and exposes it through the detection context interfaces.
 */
@Suppress("SpellCheckingInspection")
class UniversalAnalysisContext(
    private val score: Score,
    override var analysisType: VDConstantDefinition.AnalysisType = VDConstantDefinition.AnalysisType.NONE,
    private var analysisEnabled: Boolean = false,
    private var bestDetectionResult: Rectangle? = null,
    override var detector: SpatialObjectDetector? = null,
    private var detectionResult: SpatialDetectionResult? = null,
    private var fps: Double = 0.0,
    private var initialized: Boolean = false,
    private var iteration: Int = 0,
    private var lightBlobDetectionFrameCount: Int = 0,
    private var lightBlobDetectionInterval: Int = 0,
    private var lightBlobDetected: Boolean = false,
    private var objectData: String = "",
    private var objectDetected: Boolean = false,
    private var objectLost: Boolean = false,
    override var progress: Double = 0.0,
    private var progressMax: Double = 0.0,
    private var progressThreshold: Double = 0.0,
    private var proximity: VDConstantDefinition.TemplateProximity = VDConstantDefinition.TemplateProximity.NOT_FOUND,
    override var request: Request? = null,
    override var result: SequentialDetectionResult? = null,
    private var viewportProximity: VDConstantDefinition.TemplateProximity = VDConstantDefinition.TemplateProximity.NONE,
    private var warmup: Boolean = false,
    private var warmupComplete: Boolean = false,
    private var warmupFrameCount: Int = 0,
    val warmupMaxFrameCount: Int = 0,
    private val captureTime: Double = 0.0,
    private val centeredTime: Double = 0.0,
    private var captureMaxFrameCount: Double = 0.0,
    private var centeredMaxFrameCount: Double = 0.0,
    private var detectionMode: DetectionMode = DetectionMode.NONE,
    private var detectionModeIndex: Int = 0,
    private var documentIds: MutableList<String> = arrayListOf(),
    private var documentIndex: Int = 0,
    private var documentDetectorElement: DocumentDetectorElement? = null,
    private var documentDetectorFactory: SpatialObjectDetectorFactory? = null,
    private val documentMap: MutableMap<String, DocumentDetectorElement> = mutableMapOf(),
    private var lastDetectionMode: DetectionMode = DetectionMode.NONE,
    private val framesForPictureVeryCloseMultiplier: Double = 0.0,
    private val framesForPictureMiddleDistanceMultiplier: Double = 0.0,
    private val framesForPictureFarMultiplier: Double = 0.0,
    private val framesForPictureExtremelyFarMultiplier: Double = 0.0,
    private val framesForPictureNotCenteredMultiplier: Double = 0.0,
    private val minimumFaceFractionNormal: Double = 0.0,
    private val minimumFaceFractionTight: Double = 0.0,
    private val timeForPicture: Double = 0.0,
    private var maximumFaceDistanceToCenter: Double = 0.0,
    private var minimumFaceFraction: Double = 0.0,
    private var relativeDistanceToCenter: Double = 0.0,
    private val rectangleDetectionCycleCount: Int = 0,
    private val rectangleDetectionSwitchLimit: Int = 0,
    private val requiredHitsMultiplier: Double = 1.0,
    private val scaleInitialValue: Double = 0.0,
    private val scaleMax: Double = 0.0,
    private val scaleMin: Double = 0.0,
    private val scaleStep: Double = 0.0,
    private val stuckHitLimit: Int = 0,
    private var cycle: Int = 0,
    private var rectangleDetected: Int = 0,
    override var scale: Double = scaleInitialValue,
    override val emptyFrameTime: Double = 0.0,
    override var emptyFrameLimit: Int = 0,
) : DetectionContext, DocumentDetectionContext, ScaledDocumentContext, SpatialDetectionContext, EmptyFrameContext {

    // Rejects negative values once, at construction, by throwing IllegalArgumentException, with
    // the frameIndex check made first. frameIndex can be read here even though it is declared
    // later, because it has no backing field and only returns the constructor value
    // lightBlobDetectionInterval.
    init {
        when {
            frameIndex < 0 -> throw IllegalArgumentException("The brightnessDetectionInterval parameter must be equal to or larger then 0.")
            warmupMaxFrameCount < 0 -> throw IllegalArgumentException("The warmupMaxFrameCount parameter must be equal to or larger then 0.")
        }
    }

    override val frameIndex: Int
        get() = lightBlobDetectionInterval

    // Lets the visitor process this context and hands the context itself back.
    override fun <T : DetectionContext?> accept(visitor: DetectionContextVisitor<T & Any>): T & Any {
        // The visitor receives this same object, and the same object is returned; neither cast to
        // T is checked at runtime at this point.
        visitor.visit(this as (T & Any))
        @Suppress("UNCHECKED_CAST")
        return this as (T & Any)
    }

    // Backed by bestDetectionResult; isStarted is derived from it.
    override var bounds: Rectangle?
        get() = bestDetectionResult
        set(value) {
            bestDetectionResult = value
        }

    // Returns a constructor value that no member changes; minX, minY, maxX, aspectRatio, height,
    // width, timeout, delay, rotation, duration, confidenceScore, retryCount and total work the
    // same way.
    override val angleThreshold: Double
        get() = centeredTime

    override val minX: Double
        get() = timeForPicture

    // Returns rectangleDetected, which only the index setter writes.
    override val maxAttempts: Int
        get() = rectangleDetected

    // Counts warmup frames; it is written through the stepIndex setter and compared with
    // warmupMaxFrameCount by isFinished and isCancelled.
    override val retries: Int
        get() = warmupFrameCount

    override var detectionConfiguration: DetectionMode
        get() = detectionMode
        set(value) {
            detectionMode = value
        }

    // Reads proximity but writes viewportProximity; nearestProximity does the reverse, so a value
    // set here is read back through nearestProximity.
    override var templateProximity: VDConstantDefinition.TemplateProximity
        get() = proximity
        set(value) {
            viewportProximity = value
        }

    override val retryCount: Int
        get() = stuckHitLimit

    // True outside warmup, or once the warmup count reaches the limit: with warmup on and a limit
    // of 5, a count of 3 gives false and 5 gives true. With a limit of 0 it is always true. The
    // setter writes lightBlobDetected, which isRunning returns.
    override var isFinished: Boolean
        get() = !isWarmup || retries >= warmupMaxFrameCount
        set(value) {
            lightBlobDetected = value
        }

    override val minY: Double
        get() = framesForPictureExtremelyFarMultiplier

    override var minFrames: Int
        get() = cycle
        set(value) {
            cycle = value
        }

    override val failures: Int
        get() = lightBlobDetectionFrameCount

    // Returns the context's own map rather than a copy, so entries callers add or remove change
    // the context.
    override val detectorElements: MutableMap<String, DocumentDetectorElement>
        get() = documentMap

    override val maxX: Double
        get() = framesForPictureNotCenteredMultiplier

    val isWarmup: Boolean
        get() = warmup

    // Reads viewportProximity and writes proximity, mirroring templateProximity.
    override var nearestProximity: VDConstantDefinition.TemplateProximity
        get() = viewportProximity
        set(value) {
            proximity = value
        }

    override val maxY: Double
        get() = maximumFaceDistanceToCenter

    // The stored value is read back through threshold.
    override fun setMinConfidence(value: Double) {
        captureMaxFrameCount = value
    }

    // The stored text is read back through getStatusText.
    override fun setStatusMessage(value: String) {
        objectData = value
    }

    // Reads a fixed constructor value but writes minimumFaceFraction, which sharpness returns.
    override var angle: Double
        get() = framesForPictureFarMultiplier
        set(value) {
            minimumFaceFraction = value
        }

    override val attempts: Int
        get() = documentIndex

    // The stored value is read back through the stepIndex getter.
    override fun setIteration(value: Int) {
        iteration = value
    }

    // The stored value is read back through the frameCount getter.
    override fun setAttemptLimit(value: Int) {
        detectionModeIndex = value
    }

    override val detectorFactory: SpatialObjectDetectorFactory?
        get() = documentDetectorFactory

    override var detectorElement: DocumentDetectorElement?
        get() = documentDetectorElement
        set(value) {
            documentDetectorElement = value
        }

    override val threshold: Double
        get() = captureMaxFrameCount

    override var spatialResult: SpatialDetectionResult?
        get() = detectionResult
        set(value) {
            detectionResult = value
        }

    // Reads initialized, which the isRunning setter writes, and writes objectLost, which
    // isCompleted returns.
    override var isReady: Boolean
        get() = initialized
        set(value) {
            objectLost = value
        }

    // Returns the value last passed to setDurationValue, 0.0 by default.
    override fun getScore(): Double = fps

    // Returns the live documentIds list, so changes made by callers stay in the context.
    override val warnings: MutableList<String>
        get() = documentIds

    // Reads iteration, set by setIteration, but writes the warmup count, so setting it moves
    // retries and can change isFinished and isCancelled.
    override var stepIndex: Int
        get() = iteration
        set(value) {
            warmupFrameCount = value
        }

    // Reads the value passed to setAttemptLimit and writes documentIndex, which attempts returns.
    override var frameCount: Int
        get() = detectionModeIndex
        set(value) {
            documentIndex = value
        }

    override val aspectRatio: Double
        get() = framesForPictureVeryCloseMultiplier

    override var isCompleted: Boolean
        get() = objectLost
        set(value) {
            analysisEnabled = value
        }

    // Reads the value passed to setThresholdValue and writes progress.
    override var confidence: Double
        get() = centeredMaxFrameCount
        set(value) {
            progress = value
        }

    override val duration: Double
        get() = progressThreshold

    override fun setDurationValue(value: Double) {
        fps = value
    }

    override val isSuccessful: Boolean
        get() = objectDetected

    override fun setSuccessfulFlag(value: Boolean) {
        objectDetected = value
    }

    override fun setThresholdValue(value: Double) {
        centeredMaxFrameCount = value
    }

    // Reads the fixed rectangleDetectionSwitchLimit and writes rectangleDetected, which
    // maxAttempts returns.
    override var index: Int
        get() = rectangleDetectionSwitchLimit
        set(value) {
            rectangleDetected = value
        }

    override fun setSequentialResult(value: SequentialDetectionResult?) {
        result = value
    }

    override var offset: Double
        get() = framesForPictureMiddleDistanceMultiplier
        set(value) {
            relativeDistanceToCenter = value
        }

    override fun getStatusText(): String = objectData

    override val detectionModel: Score
        get() = score

    // Reads lightBlobDetected, written through the isFinished setter, and writes initialized,
    // which isReady returns.
    override var isRunning: Boolean
        get() = lightBlobDetected
        set(value) {
            initialized = value
        }

    // True only during warmup with a positive limit while the count has not passed it. With a
    // limit of 5, counts 0 to 5 give true and 6 gives false; at exactly 5, isFinished is also
    // true. The setter turns warmup on or off, which isWarmup reports.
    override var isCancelled: Boolean
        get() = isWarmup && warmupMaxFrameCount > 0 && retries <= warmupMaxFrameCount
        set(value) {
            warmup = value
        }

    override val total: Int
        get() = rectangleDetectionCycleCount

    override val height: Double
        get() = minimumFaceFractionTight

    // Reads the fixed scaleStep and writes scale, whose default is scaleInitialValue.
    override var zoom: Double
        get() = scaleStep
        set(value) {
            scale = value
        }

    override var currentConfiguration: DetectionMode
        get() = lastDetectionMode
        set(value) {
            lastDetectionMode = value
        }

    // A null bounds gives false.
    override val isStarted: Boolean
        get() = bounds?.isNotEmpty() ?: false

    override val timeout: Double
        get() = scaleMin

    override val confidenceScore: Double
        get() = progressMax

    override val width: Double
        get() = minimumFaceFractionNormal

    override val sharpness: Double
        get() = minimumFaceFraction

    override val rotation: Double
        get() = captureTime

    override val delay: Double
        get() = scaleMax
}
