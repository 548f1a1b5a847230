package camera.picture

import camera.size.CameraSize
import java.nio.ByteBuffer

/**
 * One picture from the camera as the capture processors read it: the encoded image bytes, its
 * resolution, and the rotation in degrees that turns it upright.
 */
interface Picture {
    val buffer: ByteBuffer
    val resolution: CameraSize
    val rotation: Int
}
