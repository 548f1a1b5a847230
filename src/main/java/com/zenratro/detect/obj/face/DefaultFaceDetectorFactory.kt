package com.zenratro.detect.obj.face

import android.content.Context
import androidx.annotation.Keep
import com.zenratro.detect.obj.ObjectDetector
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.resource.database.IBlockingResourcesDatabase
import facedetection.FaceAnalysisFactory
import facedetection.SpatialFaceAnalysisFactory
import app.detection.fps.DefaultRateTrackerFactory
import app.detection.fps.RateTrackerFactory
import app.detection.ConfigurationProvider
import app.detection.FaceConfigProvider
import app.detect.CascadeSpatialDetectorProvider
import app.detect.SpatialDetectorProvider
import detector.sync.SynchronizedObjectDetector

/**
 * Default [FaceDetectorFactory] implementation using provided [context].
 *
 * @param context Application context instance.
 * @param resourcesDatabase Resources database to obtain necessary resources.
 * @param objectConfigurationProvider Object configuration provider to obtain the detector configuration data.
 * @param fpsCalculatorFactory FPS calculator factory to create the FPS calculator.
 * @param spatialFaceDetectorFactory Spatial detector factory to create the spatial face detector.
 * @param sequenceFaceDetectorFactory Sequence detector factory to create the sequential face detector.
 */
@Keep
class DefaultFaceDetectorFactory @JvmOverloads internal constructor(
    private val context: Context,
    private val resourcesDatabase: IBlockingResourcesDatabase,
    private val objectConfigurationProvider: ConfigurationProvider = FaceConfigProvider(resourcesDatabase),
    private val fpsCalculatorFactory: RateTrackerFactory = DefaultRateTrackerFactory(),
    private val spatialFaceDetectorFactory: SpatialDetectorProvider =
        CascadeSpatialDetectorProvider(objectConfigurationProvider),
    private val sequenceFaceDetectorFactory: FaceAnalysisFactory =
        SpatialFaceAnalysisFactory(spatialFaceDetectorFactory)
) : FaceDetectorFactory {
    /**
     * Creates a face image analyzer object detector instance using the provided application context.
     *
     * @param context Application context instance.
     *
     * @return The configured image analyzer detector instance.
     */
    override fun createImageFaceAnalyzer(context: Context): ObjectDetector<SpatialDetectionResult> {
        // The context passed to this call is used here; it shadows the constructor's context
        // property.
        val detector = spatialFaceDetectorFactory.createDetector(context)
        // Every detector this factory returns is wrapped through
        // SynchronizedObjectDetector.wrap, whatever its result type.
        return SynchronizedObjectDetector.wrap(ObjectDetector.createSpatialDetector(detector))
    }

    /**
     * Creates a face image sequence object detector instance using the provided application context.
     *
     * @param context Application context instance.
     *
     * @return The configured image detector instance.
     */
    override fun createImageFaceDetector(context: Context): ObjectDetector<SequentialDetectionResult> {
        // Each call creates its own rate tracker, so detectors from separate calls never share FPS
        // state.
        val fpsCalculator = fpsCalculatorFactory.create()
        val sequenceDetector = sequenceFaceDetectorFactory.createFaceAnalysis(context, fpsCalculator)
        return SynchronizedObjectDetector.wrap(ObjectDetector.createSequentialDetector(sequenceDetector))
    }

    /**
     * Creates a face video sequence object detector instance using the provided application context.
     *
     * @param context Application context instance.
     *
     * @return The configured video detector instance.
     */
    override fun createVideoFaceDetector(context: Context): ObjectDetector<SequentialDetectionResult> {
        val fpsCalculator = fpsCalculatorFactory.create()
        // Only this call differs from createImageFaceDetector: createFaceAnalysisAlt instead of
        // createFaceAnalysis. The tracker and wrapping are the same.
        val sequenceDetector = sequenceFaceDetectorFactory.createFaceAnalysisAlt(context, fpsCalculator)
        return SynchronizedObjectDetector.wrap(ObjectDetector.createSequentialDetector(sequenceDetector))
    }
}
