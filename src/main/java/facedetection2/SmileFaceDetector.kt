/*
 * Runs one NV21 frame through the ML Kit detector and passes the first face's smile probability,
 * along with the original frame and its size and rotation, to the delegate. success runs after any
 * successful detection, including an empty one, and failure runs on an error.
 */
package facedetection2

import android.graphics.ImageFormat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import java.nio.ByteBuffer

class SmileFaceDetector(delegate: FaceDetectionListener) : FaceTracker() {

    init {
        this.delegate = delegate
    }

    fun processImage(
        buffer: ByteBuffer,
        width: Int,
        height: Int,
        rotation: Int,
        success: Runnable,
        failure: Runnable,
    ) {
        val image = InputImage.fromByteBuffer(
            buffer,
            width,
            height,
            rotation,
            ImageFormat.NV21,
        )

        val task = detector.process(image)

        val onSuccessCallback: (result: List<Face>) -> Unit = { result ->
            if (result.isNotEmpty()) {
                // Unlike BasicFaceDetector, the faces are not sorted here, so result[0] is
                // whichever face the detector returned first; a null probability is reported as 0.
                val smilingProbability = result[0].smilingProbability ?: 0.0f
                delegate.onSmileDetected(buffer, width, height, rotation, smilingProbability)
            }
            success.run()
        }

        task.addOnSuccessListener(onSuccessCallback)
            .addOnFailureListener { failure.run() }
    }
}
