package camera.picture

import android.graphics.Bitmap
import camera.size.CameraSize
import com.zenratro.graphics.Frame
import java.nio.ByteBuffer

/**
 * One picture from the camera as the capture processors read it: the encoded image bytes, its
 * resolution, and the rotation in degrees that turns it upright. Detection reads it as a frame
 * (YUV for preview frames, RGB for taken pictures) or as a bitmap.
 */
interface Picture {
    val buffer: ByteBuffer
    val resolution: CameraSize
    val rotation: Int
    val frame: Frame
    val bitmap: Bitmap

    val size: CameraSize
        get() = resolution

    /**
     * A picture with no bytes left to read, which the camera hands out when it has nothing.
     */
    fun isEmpty(): Boolean = !buffer.hasRemaining()
}
