package app.camera2

import android.hardware.Camera
import java.nio.ByteBuffer

/**
 * Fixed-size pool of preview buffers. Each array given to the camera maps back to its ByteBuffer
 * by array identity.
 */
class CameraBufferPool(
    numberOfBuffers: Int,
    val bufferSize: Int
) {

    // Keyed by the backing array, which is what the camera hands back in its preview callback
    private val buffers: Map<ByteArray, ByteBuffer> =
        (0 until numberOfBuffers)
            .map { ByteBuffer.allocateDirect(bufferSize) }
            .map { it to it.array() }
            .map { (key, value) -> value to key }
            .toMap()

    fun addCallbackBuffers(camera: Camera) {
        for ((key, _) in buffers) {
            // Every pooled array is queued, so the camera can fill up to numberOfBuffers frames
            // before any is returned.
            camera.addCallbackBuffer(key)
        }
    }

    fun containsBuffer(key: ByteArray): Boolean {
        // ByteArray keys compare by identity, so only the exact array instance handed out matches,
        // never an equal copy.
        return buffers.containsKey(key)
    }

    fun getBuffer(key: ByteArray) = buffers[key]
}
