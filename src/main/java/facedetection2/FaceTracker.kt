/*
 * Base class for the frame detectors. Each instance builds its own ML Kit detector with
 * classification, landmarks and tracking enabled, and offers an in-place sort by bounding-box
 * area. Subclasses must set delegate before any results arrive.
 */
package facedetection2

import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

abstract class FaceTracker {

    val detector: FaceDetector
    /**
     * Reading this before a subclass assigns it throws an exception.
     */
    lateinit var delegate: FaceDetectionListener

    init {
        val realTimeOpts = FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setMinFaceSize(0.6f)
            .enableTracking()
            .build()
        detector = FaceDetection.getClient(realTimeOpts)
    }

    fun sortFacesByArea(result: List<Face>) {
        val compare: (Face, Face) -> Int = { o1, o2 ->
            val area1 = o1.boundingBox.width() * o1.boundingBox.height()
            val area2 = o2.boundingBox.width() * o2.boundingBox.height()
            area1 - area2
        }
        (result as MutableList<Face>).sortWith { o1, o2 ->
            compare(o1, o2)
        }
    }
}
