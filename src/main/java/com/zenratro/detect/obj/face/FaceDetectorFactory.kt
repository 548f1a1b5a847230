package com.zenratro.detect.obj.face

import android.content.Context
import androidx.annotation.Keep
import com.zenratro.detect.obj.ObjectDetector
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialDetectionResult

/**
 * Interface used to create face object detectors.
 */
@Keep
interface FaceDetectorFactory {
    /**
     * Creates a face analyzer detector instance using the provided application context.
     *
     * @param context Application context instance.
     *
     * @return The configured detector instance.
     */
    fun createImageFaceAnalyzer(context: Context): ObjectDetector<SpatialDetectionResult>

    /**
     * Creates a face image sequence object detector instance using the provided application context.
     *
     * @param context Application context instance.
     *
     * @return The configured image detector instance.
     */
    fun createImageFaceDetector(context: Context): ObjectDetector<SequentialDetectionResult>

    /**
     * Creates a face video sequence object detector instance using the provided application context.
     *
     * @param context Application context instance.
     *
     * @return The configured video detector instance.
     */
    fun createVideoFaceDetector(context: Context): ObjectDetector<SequentialDetectionResult>
}
