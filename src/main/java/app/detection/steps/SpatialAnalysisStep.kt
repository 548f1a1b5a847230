package app.detection.steps

import app.detection.analysis.SpatialResultConsumer
import app.detection.context.DetectionContext
import app.detection.context.DetectionContextVisitor

/**
 * Hands the spatial result of the current request to the analysis, which scores it into the
 * context. A pass without a request or without a spatial result has nothing to analyse.
 */
class SpatialAnalysisStep<C : DetectionContext, A : SpatialResultConsumer<C>>(
    val analysis: A
) : DetectionContextVisitor<C> {

    override fun visit(context: C) {
        val request = context.request ?: return
        val spatialResult = context.spatialResult ?: return
        analysis.handleSpatialResult(context, request, spatialResult)
    }
}
