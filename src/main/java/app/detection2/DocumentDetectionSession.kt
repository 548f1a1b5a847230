/*
 * Extends the base detector with per-document detectors, kept in the context's detectorElements
 * map, and shuts them down before the base detector. The three step visitors default to new
 * instances, and the first is built from the configuration provider. finish calls finishDocuments,
 * which calls finishDetector for each element's template and cascade detector. Failures at every
 * level are gathered instead of stopping early, and they surface as one AggregateException.
 */
package app.detection2

import com.zenratro.detect.FinishDetectorException
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import com.zenratro.lang.AggregateException
import app.detection.ConfigurationProvider
import app.detection.context.DocumentDetectionContext
import app.detection.fps.RateTracker
import document.pipeline.AbstractPipeline
import scoring.Score
import scoring.ScoreOperations
import detection.step.DetectorSelectionStep
import detection.step.ElementPreparationStep
import detection.step.RectangleCandidateStep

/**
 * Base Document Detector API implementation.
 */
abstract class DocumentDetectionSession<C : DocumentDetectionContext>(
    analysis: AbstractPipeline<C>,
    score: Score,
    scorekeeper: ScoreOperations,
    context: C,
    fpsCalculator: RateTracker,
    spatialObjectDetectorFactory: SpatialObjectDetectorFactory,
    objectConfigurationProvider: ConfigurationProvider,
    val documentConfigurationSelectionVisitor: ElementPreparationStep =
        ElementPreparationStep(objectConfigurationProvider),
    val selectDetectionModeVisitor: RectangleCandidateStep =
        RectangleCandidateStep(),
    val selectDetectorVisitor: DetectorSelectionStep =
        DetectorSelectionStep()
) : BaseDetector<C>(
    analysis,
    score,
    scorekeeper,
    fpsCalculator,
    spatialObjectDetectorFactory,
    context,
    objectConfigurationProvider
) {

    /**
     * Both stages always run, so an exception in the document stage does not skip super.finish.
     * Example: if documents throw and the base returns true, an AggregateException holding the
     * document exception is thrown. If documents return false and the base returns true, false is
     * returned.
     */
    override fun finish(): Boolean {
        var result = true
        val exceptions = ArrayList<Exception>()
        try {
            if (!finishDocuments(context.detectorElements)) {
                result = false
            }
        } catch (e: Exception) {
            exceptions.add(e)
        }
        try {
            if (!super.finish()) {
                result = false
            }
        } catch (e: Exception) {
            exceptions.add(e)
        }
        // Exceptions take precedence over the boolean result, which is lost whenever anything was
        // thrown.
        if (!exceptions.isEmpty()) {
            throw AggregateException(exceptions)
        }
        return result
    }

    /**
     * Defensively finishes an individual object detector.
     *
     * @param detector the detector to be finished gracefully.
     * @return true if the detector finished successfully or there is no detector, false otherwise.
     * @throws FinishDetectorException thrown if an exception is raised during the finishing process.
     */
    @Throws(FinishDetectorException::class)
    fun finishDetector(detector: SpatialObjectDetector?): Boolean {
        var result = true
        // A null detector counts as success, so a missing template or cascade detector does not
        // turn the result false.
        if (detector != null) {
            try {
                result = detector.finish()
            } catch (e: Exception) {
                throw FinishDetectorException(
                    e
                )
            }
        }
        return result
    }

    /**
     * Finishes the template and cascade detectors of every document and clears the map,
     * collecting any failures into a single [AggregateException].
     */
    @Throws(AggregateException::class)
    fun finishDocuments(documentMap: MutableMap<String, DocumentDetectionContext.DocumentDetectorElement>): Boolean {
        var result = true
        val exceptions = ArrayList<Exception>()
        for (element in documentMap.values) {
            try {
                // Template and cascade detectors are finished independently, so a failure in one
                // still lets the other finish.
                if (!finishDetector(element.templateDetector)) {
                    result = false
                }
            } catch (e: Exception) {
                exceptions.add(e)
                result = false
            }
            try {
                if (!finishDetector(element.cascadeDetector)) {
                    result = false
                }
            } catch (e: Exception) {
                exceptions.add(e)
                result = false
            }
        }
        // The map is emptied even when some detectors failed, so a later finish call finds nothing
        // left to finish.
        documentMap.clear()
        if (!exceptions.isEmpty()) {
            throw AggregateException(exceptions)
        }
        return result
    }
}
