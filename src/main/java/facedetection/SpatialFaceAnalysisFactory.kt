package facedetection

import android.content.Context
import app.detect.SpatialDetectorProvider
import app.detection.analysis.SequenceObjectDetector
import app.detection.context.UniversalAnalysisContext
import app.detection.fps.RateTracker
import app.scoring.SpatialScoreStep
import app.scoring.ThresholdScoreStep
import scoring.Score
import spatial.SecondaryScoreRule
import spatial.SpatialScoreRule

class SpatialFaceAnalysisFactory(
    private val spatialFaceDetectorFactory: SpatialDetectorProvider
) : FaceAnalysisFactory {

    /**
     * Creates a face detection analysis configuration
     *
     * @param context The context for the analysis
     * @param fpsCalculator The FPS calculator for performance tracking
     * @return A configured SequenceObjectDetector for face detection
     */
    override fun createFaceAnalysis(context: Context, fpsCalculator: RateTracker): SequenceObjectDetector {
        // Create a basic score instance
        val score = Score(
            minRequiredHits = 20
        )

        // Create the analysis context with custom thresholds
        val analysisContext = UniversalAnalysisContext(
            score = score,
            warmup = true,
            warmupMaxFrameCount = 8,
            framesForPictureVeryCloseMultiplier = 0.66,
            framesForPictureMiddleDistanceMultiplier = 0.33,
            framesForPictureFarMultiplier = 0.02,
            framesForPictureExtremelyFarMultiplier = 0.3,
            framesForPictureNotCenteredMultiplier = 0.3,
            minimumFaceFractionNormal = 0.07,
            minimumFaceFractionTight = 0.115,
            timeForPicture = 5.0,
            maximumFaceDistanceToCenter = 0.15,
            minimumFaceFraction = 0.07
        )

        // Create the spatial score rule and spatial face detector
        val spatialScorekeeper = SpatialScoreRule()
        // Each call builds its own detector, so every returned analysis initializes and finishes
        // its own detector.
        val spatialDetector = spatialFaceDetectorFactory.createDetector(context)

        // Build and return the analysis
        val spatialScoreStep = SpatialScoreStep.Builder()
            .score(score)
            .scorekeeper(spatialScorekeeper)
            .build()

        // build wraps the analysis in SafeSequenceDetector; with the context set here, the
        // builder's Score is never used to create a default context.
        return SpatialDetectionAnalysis.Builder<UniversalAnalysisContext>()
            .setAnalysis(spatialScoreStep)
            .setContext(analysisContext)
            .setDetector(spatialDetector)
            .setFpsCalculator(fpsCalculator)
            .setScore(score)
            .setScorekeeper(spatialScorekeeper)
            .build()
    }

    /**
     *  Creates an alternative face detection analysis using ThresholdScoreStep
     *
     * @param context The context for the analysis
     * @param fpsCalculator The FPS calculator for performance tracking
     * @return A configured SequenceObjectDetector for face detection
     */
    override fun createFaceAnalysisAlt(context: Context, fpsCalculator: RateTracker): SequenceObjectDetector {
        // A separate Score from createFaceAnalysis; the two analyses share no scoring state.
        val score = Score(
            minRequiredHits = 20
        )

        // Create the analysis context with custom configuration
        val analysisContext = UniversalAnalysisContext(
            score = score,
            emptyFrameTime = 1.75,
            emptyFrameLimit = 5
        )

        // This variant pairs SecondaryScoreRule with ThresholdScoreStep in place of
        // SpatialScoreRule with SpatialScoreStep.
        val secondaryScorekeeper = SecondaryScoreRule()
        val spatialDetector = spatialFaceDetectorFactory.createDetector(context)
        val thresholdScoreStep = ThresholdScoreStep.Builder()
            .score(score)
            .scorekeeper(secondaryScorekeeper)
            .build()

        return SpatialDetectionAnalysis.Builder<UniversalAnalysisContext>()
            .setAnalysis(thresholdScoreStep)
            .setContext(analysisContext)
            .setDetector(spatialDetector)
            .setFpsCalculator(fpsCalculator)
            .setScore(score)
            .setScorekeeper(secondaryScorekeeper)
            .build()
    }
}
