/*
 * Wraps an ObjectDetector so that every call runs under one private lock and follows an
 * initialize, request, finish order. An atomic flag tracks whether the wrapper is initialized.
 * Only initialize sets the flag, and only finish clears it. Calls made out of order throw instead
 * of reaching the wrapped detector. After finish, the wrapper can be initialized again.
 */
package detector.sync

import com.zenratro.detect.FinishDetectorException
import com.zenratro.detect.InitializeDetectorException
import com.zenratro.detect.Request
import com.zenratro.detect.obj.ObjectDetector
import java.util.concurrent.atomic.AtomicBoolean

class SynchronizedObjectDetector<T>(private val detector: ObjectDetector<T>) : ObjectDetector<T> {

    companion object Factory {
        /**
         * Returns the wrapper typed as ObjectDetector, so callers see only the interface.
         */
        fun <T> wrap(unsafeObjectDetector: ObjectDetector<T>): ObjectDetector<T> {
            return SynchronizedObjectDetector(unsafeObjectDetector)
        }
    }

    private val initialized: AtomicBoolean = AtomicBoolean(false)
    private val lock: Any = Any()

    override val isIntelligent: Boolean
        get() = synchronized(lock) {
            return detector.isIntelligent
        }

    /**
     * The first call flips the flag from false to true and delegates. A second call before finish
     * throws.
     */
    override fun initialize(): Boolean = synchronized(lock) {
        if (initialized.compareAndSet(false, true)) {
            return detector.initialize()
        } else throw InitializeDetectorException("This detector has already been initialized.")
    }

    /**
     * Delegates only while the flag is true, which means after initialize and before finish.
     */
    override fun request(request: Request): T = synchronized(lock) {
        if (initialized.get()) {
            return detector.request(request)
        } else throw IllegalStateException("This detector has not been initialized yet.")
    }

    override fun finish(): Boolean = synchronized(lock) {
        // Clears the flag before delegating, so initialize may follow. A finish without a matching
        // initialize throws.
        if (initialized.compareAndSet(true, false)) {
            return detector.finish()
        } else throw FinishDetectorException("This detector has not been initialized yet.")
    }

}
