/*
 * Wraps an Okio sink so that I/O failures are reported through a callback instead of thrown.
 * Write, flush and close each catch IOException, set the shared failed flag and call onException.
 */
package app.diskcache

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A sink that silently drops any data written after the first IOException, notifying via [onException].
 */
internal class FaultHidingSink(
    private val delegate: Sink,
    private val onException: (IOException) -> Unit,
) : Sink {

    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        // Once failed, later writes still consume byteCount bytes from source, so the caller's
        // buffer drains as if it had been written.
        if (failed) {
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun timeout() = delegate.timeout()

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
