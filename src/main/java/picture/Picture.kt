package picture

import android.graphics.Bitmap
import camera.size.CameraSize
import com.zenratro.graphics.Frame

/**
 * One camera picture handed to document detection: as a detection frame, as a bitmap, with its
 * rotation in degrees and its size.
 */
interface Picture {
    val frame: Frame
    val bitmap: Bitmap
    val rotation: Int
    val size: CameraSize
}
