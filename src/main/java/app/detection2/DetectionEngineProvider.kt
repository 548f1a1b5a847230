package app.detection2

import android.content.Context
import app.detection.analysis.SequenceObjectDetector
import app.detection.fps.RateTracker
import scoring.Score

/**
 * Creates the sequence detectors of document detection. The caller supplies the fps calculator
 * and, optionally, the score of each detector; without one, each builder uses its own default.
 */
interface DetectionEngineProvider {
    fun createGenericDetector(context: Context?, fpsCalculator: RateTracker, score: Score? = null): SequenceObjectDetector
    fun createAdaptiveDetector(context: Context?, fpsCalculator: RateTracker, score: Score? = null): SequenceObjectDetector
    fun createPassportDetector(context: Context?, fpsCalculator: RateTracker, score: Score? = null): SequenceObjectDetector
    fun createSimpleDetector(context: Context?, fpsCalculator: RateTracker, score: Score? = null): SequenceObjectDetector
}
