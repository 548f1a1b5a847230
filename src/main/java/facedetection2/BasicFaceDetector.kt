/*
 * Runs one NV21 frame through the ML Kit detector inherited from FaceTracker and reports one face
 * to the delegate. After the asynchronous task completes, success runs on a result, including an
 * empty one, and failure runs on an error.
 */
package facedetection2

import android.graphics.ImageFormat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import java.nio.ByteBuffer

class BasicFaceDetector(delegate: FaceDetectionListener) : FaceTracker() {

    init {
        this.delegate = delegate
    }

    /**
     * buffer must hold NV21 data of width by height pixels, and rotation is given in degrees.
     */
    fun processImage(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, success: Runnable, failure: Runnable) {
        val image = InputImage.fromByteBuffer(
            buffer,
            width,
            height,
            rotation,
            ImageFormat.NV21,
        )

        val task = detector.process(image)
        val onSuccessCallback: (List<Face>) -> Unit = { result ->
            if (result.isNotEmpty()) {
                // The list is sorted in place by ascending area, so when faces have areas of 400
                // and 100, the face of 100 is reported.
                sortFacesByArea(result)
                delegate.onFaceDetected(result[0])
            }
            success.run()
        }
        task.addOnSuccessListener(onSuccessCallback)
            .addOnFailureListener { failure.run() }
    }
}
