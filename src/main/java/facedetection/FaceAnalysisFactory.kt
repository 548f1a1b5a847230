/*
 * Builds face-analysis detectors from an Android context and a rate tracker, in a primary and an
 * alternative configuration.
 */
package facedetection

import android.content.Context
import app.detection.analysis.SequenceObjectDetector
import app.detection.fps.RateTracker

interface FaceAnalysisFactory {
    fun createFaceAnalysis(context: Context, fpsCalculator: RateTracker): SequenceObjectDetector
    fun createFaceAnalysisAlt(context: Context, fpsCalculator: RateTracker): SequenceObjectDetector
}
