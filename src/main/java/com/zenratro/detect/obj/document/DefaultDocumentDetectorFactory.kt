/*
 * Builds the concrete document detectors and analyzers behind DocumentDetectorFactory from a
 * capture type, document side, resource database and list of object identifiers. Sequence-based
 * analyzers are assembled from detectors made by the sequence factory, and spatial ones from the
 * spatial factory. The configuration provider supplies per-object configurations for the routed
 * variants. Every method builds new objects on each call and passes its result through
 * SynchronizedObjectDetector.wrap before returning it.
 */
package com.zenratro.detect.obj.document

import android.content.Context
import androidx.annotation.Keep
import document.resources.DocumentSide
import com.zenratro.detect.obj.ObjectDetector
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.detect.spatial.bridge.DefaultSpatialObjectDetectorFactory
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import com.zenratro.log.ILibraryLogger
import com.zenratro.resource.database.IBlockingResourcesDatabase
import com.zenratro.vdlibraryimageprocessing.CaptureType
import detection.DocumentObjectDetector
import detection.PassportRectangleDetector
import detection.SequentialDocumentDetector
import detection.SpatialObjectDetectorRouter
import app.detection.fps.DefaultRateTrackerFactory
import app.detection.fps.RateTrackerFactory
import app.detection.ConfigurationProvider
import app.detection.DatabaseConfigProvider
import app.detection2.DetectionEngineFactory as DefaultSequenceDocumentDetectorFactory
import app.detection2.DetectionEngineProvider as SequenceDocumentDetectorFactory
import detector.sync.SynchronizedObjectDetector

@Keep
class DefaultDocumentDetectorFactory @JvmOverloads constructor(
        private val captureType: CaptureType,
        private val captureSide: DocumentSide,
        private val resourcesDatabase: IBlockingResourcesDatabase,
        private val logger: ILibraryLogger,
        private val objectIdentifiers: List<String>,
        private val objectConfigurationProvider: ConfigurationProvider = DatabaseConfigProvider(captureType, captureSide, resourcesDatabase),
        private val fpsCalculatorFactory: RateTrackerFactory = DefaultRateTrackerFactory(),
        private val spatialObjectDetectorFactory: SpatialObjectDetectorFactory = DefaultSpatialObjectDetectorFactory(),
        private val sequenceDocumentDetectorFactory: SequenceDocumentDetectorFactory = DefaultSequenceDocumentDetectorFactory(objectConfigurationProvider, spatialObjectDetectorFactory, logger)
) : DocumentDetectorFactory {

    /**
     * Ignores context and passes null for both arguments of the passport spatial detector. The
     * adapter keeps intelligent at its false default.
     */
    override fun createPassportDetector(context: Context): ObjectDetector<SpatialDetectionResult> {
        val spatialDetector = spatialObjectDetectorFactory.createPassportSpatialObjectDetector(null, null)
        return SynchronizedObjectDetector.wrap(ObjectDetector.createSpatialDetector(spatialDetector))
    }

    /**
     * Creates a new rate tracker per call and marks the analyzer as not intelligent, unlike
     * createVideoDocumentDetector, which passes true.
     */
    override fun createPassportAnalyzer(context: Context): ObjectDetector<SequentialDetectionResult> {
        val fpsCalculator = fpsCalculatorFactory.create()
        val sequencePassportDetector = sequenceDocumentDetectorFactory.createPassportDetector(context, fpsCalculator)
        return SynchronizedObjectDetector.wrap(DocumentAnalyzer.createAnalyzer(sequencePassportDetector, captureType, captureSide, false))
    }

    /**
     * Built the same way as the passport analyzer, but over the adaptive detector and with
     * intelligent true, so isIntelligent reads true.
     */
    override fun createVideoDocumentDetector(context: Context): ObjectDetector<SequentialDetectionResult> {
        val fpsCalculator = fpsCalculatorFactory.create()
        val strictRectangleDetector = sequenceDocumentDetectorFactory.createAdaptiveDetector(context, fpsCalculator)
        return SynchronizedObjectDetector.wrap(DocumentAnalyzer.createAnalyzer(strictRectangleDetector, captureType, captureSide, true))
    }

    /**
     * One rate tracker is shared by all four sequence detectors, and configurations are reloaded
     * for objectIdentifiers on every call. createImageDocumentAnalyzer builds the same parts and
     * differs only in handing them to DocumentObjectDetector instead of
     * SequentialDocumentDetector.
     */
    override fun createSmartDocumentAnalyzer(context: Context): ObjectDetector<SequentialDetectionResult> {
        val fpsCalculator = fpsCalculatorFactory.create()
        val strictRectangleDetector = sequenceDocumentDetectorFactory.createAdaptiveDetector(context, fpsCalculator)
        val looseRectangleDetector = sequenceDocumentDetectorFactory.createGenericDetector(context, fpsCalculator)
        val sequencePassportDetector = sequenceDocumentDetectorFactory.createPassportDetector(context, fpsCalculator)
        val sequenceMrzDetector = sequenceDocumentDetectorFactory.createSimpleDetector(context, fpsCalculator)
        val objectConfigurations = objectConfigurationProvider.loadConfigurations(objectIdentifiers)
        return SynchronizedObjectDetector.wrap(SequentialDocumentDetector(captureType, captureSide, objectConfigurations, strictRectangleDetector, looseRectangleDetector, sequencePassportDetector, sequenceMrzDetector))
    }

    override fun createImageDocumentAnalyzer(context: Context): ObjectDetector<SequentialDetectionResult> {
        val fpsCalculator = fpsCalculatorFactory.create()
        val strictRectangleDetector = sequenceDocumentDetectorFactory.createAdaptiveDetector(context, fpsCalculator)
        val looseRectangleDetector = sequenceDocumentDetectorFactory.createGenericDetector(context, fpsCalculator)
        val sequencePassportDetector = sequenceDocumentDetectorFactory.createPassportDetector(context, fpsCalculator)
        val sequenceMrzDetector = sequenceDocumentDetectorFactory.createSimpleDetector(context, fpsCalculator)
        val objectConfigurations = objectConfigurationProvider.loadConfigurations(objectIdentifiers)
        return SynchronizedObjectDetector.wrap(DocumentObjectDetector(captureType, captureSide, objectConfigurations, strictRectangleDetector, looseRectangleDetector, sequencePassportDetector, sequenceMrzDetector))
    }

    /**
     * Needs no rate tracker and ignores context. The router receives the loaded configurations
     * together with the spatial factory rather than a prebuilt detector.
     */
    override fun createImageDocumentDetector(context: Context): ObjectDetector<SpatialDetectionResult> {
        val objectConfigurations = objectConfigurationProvider.loadConfigurations(objectIdentifiers)
        return SynchronizedObjectDetector.wrap(SpatialObjectDetectorRouter(objectConfigurations, spatialObjectDetectorFactory))
    }

    /**
     * Combines only the passport and simple sequence detectors, which share one rate tracker, and
     * loads no object configurations.
     */
    override fun createAnyDocumentAnalyzer(context: Context): ObjectDetector<SequentialDetectionResult> {
        val fpsCalculator = fpsCalculatorFactory.create()
        val sequencePassportDetector = sequenceDocumentDetectorFactory.createPassportDetector(context, fpsCalculator)
        val sequenceMrzDetector = sequenceDocumentDetectorFactory.createSimpleDetector(context, fpsCalculator)
        return SynchronizedObjectDetector.wrap(PassportRectangleDetector(sequencePassportDetector, sequenceMrzDetector))
    }

    /**
     * Unlike createPassportDetector, this passes context through to the rectangle spatial
     * detector, with null as the second argument.
     */
    override fun createAnyDocumentDetector(context: Context): ObjectDetector<SpatialDetectionResult> {
        val spatialDetector = spatialObjectDetectorFactory.createRectangleSpatialObjectDetector(context, null)
        return SynchronizedObjectDetector.wrap(ObjectDetector.createSpatialDetector(spatialDetector))
    }

}
