package viewport

import com.zenratro.detect.spatial.GeometricAnalysis
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.TemplateProximity

/**
 * Tells how the detected document sits in the viewport: off-centre when its relative distance to
 * the focus point passes [threshold], otherwise by the ratio of its area to the expected area
 * (1.0 = fills the template); [minRatio] and [maxRatio] bound the centred band.
 */
class AnalysisConfig private constructor(val threshold: Double, val minRatio: Double, val maxRatio: Double) {

    fun proximityOf(result: SpatialDetectionResult): TemplateProximity {
        val analysis = result.geometricAnalysis
        if (analysis === GeometricAnalysis.EMPTY) return TemplateProximity.NOT_FOUND
        if (analysis.relativeDistanceToFocusPoint1D > threshold) return TemplateProximity.NOT_CENTERED
        val ratio = analysis.relativeAreaDelta
        return when {
            ratio < 0.25 -> TemplateProximity.EXTREMELY_FAR
            ratio < 0.5 -> TemplateProximity.FAR
            ratio < minRatio -> TemplateProximity.MIDDLE_DISTANCE
            ratio > 1.6 -> TemplateProximity.EXTREMELY_CLOSE
            ratio > 1.3 -> TemplateProximity.VERY_CLOSE
            ratio > maxRatio -> TemplateProximity.CLOSE
            else -> TemplateProximity.CENTERED
        }
    }

    class Builder(private var threshold: Double = 0.5, private var minRatio: Double = 0.8, private var maxRatio: Double = 1.1) {
        fun setThreshold(value: Double) = apply { this.threshold = value }
        fun setMinRatio(value: Double) = apply { this.minRatio = value }
        fun setMaxRatio(value: Double) = apply { this.maxRatio = value }
        fun build() = AnalysisConfig(threshold, minRatio, maxRatio)
    }
}
