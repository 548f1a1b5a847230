/*
 * Builds byte arrays from ints, keeping each int's low eight bits (200 becomes -56), or from text
 * encoded as US-ASCII.
 */
package app.detection.fps

import java.nio.charset.Charset

object ByteUtils {
    @JvmStatic
    fun toBytes(vararg ints: Int): ByteArray {
        val bytes = ByteArray(ints.size)
        for (i in bytes.indices) {
            bytes[i] = ints[i].toByte()
        }
        return bytes
    }

    @JvmStatic
    fun encodeAscii(data: String?): ByteArray = Charset.forName("US-ASCII").encode(data).array()
}
