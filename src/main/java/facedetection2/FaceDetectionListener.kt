/*
 * Callbacks through which the face trackers hand back a detected face or a smile confidence.
 */
package facedetection2

import com.google.mlkit.vision.face.Face
import java.nio.ByteBuffer

interface FaceDetectionListener {

    fun onFaceDetected(face: Face)
    fun onSmileDetected(data: ByteBuffer, width: Int, height: Int, rotation: Int, smileConfidence: Float)
}
