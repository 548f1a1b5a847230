/*
 * Builds sequence object detectors of four kinds. The configuration provider, spatial detector
 * factory and logger are fixed at construction and shared by every detector it builds. Each create
 * method takes a rate tracker and an optional score per call and returns a newly built detector.
 */
package app.detection2

import app.detection.analysis.SequenceObjectDetector
import android.content.Context
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import com.zenratro.log.ILibraryLogger
import app.detection.ConfigurationProvider
import app.detection.fps.RateTracker
import scoring.Score

internal class DetectionEngineFactory(
    private val objectConfigurationProvider: ConfigurationProvider,
    private val spatialObjectDetectorFactory: SpatialObjectDetectorFactory,
    private val logger: ILibraryLogger
) : DetectionEngineProvider {
    /**
     * A null score goes to the builder as is, together with the caller's rate tracker.
     */
    override fun createGenericDetector(
        context: Context?,
        fpsCalculator: RateTracker,
        score: Score?
    ): SequenceObjectDetector {
        // The generic and passport builders get the provider, factory, tracker and score, but not
        // the logger.
        return GenericDetection.Builder()
            .setFpsCalculator(fpsCalculator)
            .setObjectConfigurationProvider(objectConfigurationProvider)
            .setSpatialObjectDetectorFactory(spatialObjectDetectorFactory)
            .setScore(score)
            .build()
    }

    override fun createAdaptiveDetector(
        context: Context?,
        fpsCalculator: RateTracker,
        score: Score?
    ): SequenceObjectDetector {
        // The adaptive and simple builders also get the logger, through setters that lack the set
        // prefix.
        return AdaptiveDetector.Builder()
            .fpsCalculator(fpsCalculator)
            .objectConfigurationProvider(objectConfigurationProvider)
            .spatialObjectDetectorFactory(spatialObjectDetectorFactory)
            .score(score)
            .logger(logger)
            .build()
    }

    override fun createPassportDetector(
        context: Context?,
        fpsCalculator: RateTracker,
        score: Score?
    ): SequenceObjectDetector {
        // Takes the same inputs as the generic builder; only the builder type differs.
        return PassportDetection.Builder()
            .setFpsCalculator(fpsCalculator)
            .setObjectConfigurationProvider(objectConfigurationProvider)
            .setSpatialObjectDetectorFactory(spatialObjectDetectorFactory)
            .setScore(score)
            .build()
    }

    override fun createSimpleDetector(
        context: Context?,
        fpsCalculator: RateTracker,
        score: Score?
    ): SequenceObjectDetector {
        return SimpleDetector.Builder()
            .fpsCalculator(fpsCalculator)
            .objectConfigurationProvider(objectConfigurationProvider)
            .spatialObjectDetectorFactory(spatialObjectDetectorFactory)
            .score(score)
            .logger(logger)
            .build()
    }
}
