package app.gif

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

/** Source wrapper that rewrites too short animated GIF frame delays. */
internal class GifFrameDelaySource(
    delegate: Source,
) : ForwardingSource(delegate) {

    /**
     * Lookahead bytes read from upstream but not yet passed to the sink, so a marker split across
     * reads can still be matched.
     */
    private val buffer = Buffer()

    private fun readUpstream(sink: Buffer, byteCount: Long): Long {
        // Reads only from the lookahead buffer; an empty buffer gives 0 instead of -1.
        return buffer.read(sink, byteCount).coerceAtLeast(0)
    }

    /**
     * True only when the buffer holds at least byteCount bytes after topping it up from upstream.
     */
    private fun request(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) return true
        val upstreamCount = byteCount - buffer.size
        val readCount = super.read(buffer, upstreamCount)
        return readCount == upstreamCount
    }

    /**
     * Scans for the first marker byte, then checks the whole marker there; -1 when no match is
     * buffered.
     */
    private fun indexOfGraphicControl(bytes: ByteString): Long {
        var startIndex = -1L
        while (true) {
            startIndex = buffer.indexOf(bytes[0], startIndex + 1)
            if (startIndex == -1L || (request(bytes.size.toLong()) && buffer.rangeEquals(startIndex, bytes))) {
                break
            }
        }
        return startIndex
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        request(byteCount)
        if (buffer.size == 0L) {
            return if (byteCount == 0L) 0 else -1
        }

        var totalBytesRead = 0L
        while (true) {
            val startIndex = indexOfGraphicControl(GRAPHIC_CONTROL_EXTENSION)
            if (startIndex == -1L) break
            totalBytesRead += readUpstream(sink, startIndex + GRAPHIC_CONTROL_EXTENSION.size)

            // Fix bad durations in GIFs by changing delays below 20ms to 100ms.
            if (request(5) && buffer[4] == 0.toByte()) {
                val delay = (buffer[2].toUByte().toInt() shl 8) or buffer[1].toUByte().toInt()
                // Delays 0 and 1 (under 20 ms) become 10, so bytes 01 00 are written as 0A 00.
                if (delay < 2) {
                    sink.writeByte(buffer[0].toInt()) // Copy the byte before the delay.
                    sink.writeByte(0xA) // Delay low byte: 10 hundredths of a second.
                    sink.writeByte(0) // Delay high byte.
                    buffer.skip(3) // Skip the copied byte and the original delay.
                    totalBytesRead += 3
                }
            }
        }
        // Passes on what remains after the last marker, up to byteCount.
        if (totalBytesRead < byteCount) {
            totalBytesRead += readUpstream(sink, byteCount - totalBytesRead)
        }

        return if (totalBytesRead == 0L) -1 else totalBytesRead
    }

    companion object {
        val GRAPHIC_CONTROL_EXTENSION: ByteString = "0021F904".decodeHex()
    }
}
