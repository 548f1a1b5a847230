package app.detection.analysis

import app.detection.context.DetectionContext
import com.zenratro.detect.DetectionRequestException
import com.zenratro.detect.FinishDetectorException
import com.zenratro.detect.InitializeDetectorException
import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult

/**
 * A [SequenceObjectDetector] wrapper that notifies the [DetectionContext] about the lifecycle
 * of a [SequentialDetector].
 *
 * This wrapper can be used to set useful information in the [DetectionContext]. For example, by
 * knowing when a [SequentialDetector] has been initialized or finished, it can update the `running`
 * property of the context so it can be consulted.
 */
class SafeSequenceDetector(
    private val context: DetectionContext,
    private val sequenceObjectDetector: SequenceObjectDetector
) : SequenceObjectDetector {

    /**
     * Finishes this [SequentialDetector] as defined by the [sequenceObjectDetector] and notifies
     * the completion state via the [context].
     *
     * @return `true` if this detector has finished successfully.
     *
     * @throws IllegalStateException if this detector doesn't have a state established. In other
     *         words, if this detector has not initialized.
     * @throws FinishDetectorException - if any exception is thrown while finishing this detector.
     */
    override fun finish(): Boolean {
        // Checked before the try block so that a call in the wrong state surfaces as
        // IllegalStateException and is not wrapped in FinishDetectorException.
        check(context.isReady) { "This sequence detector has not yet been initialized" }

        return try {
            val finished = sequenceObjectDetector.finish()
            // The running flag is cleared only when the wrapped detector reports success. A false
            // result or an exception leaves the context unchanged.
            if (finished)
            // Mark this detector's state as finished.
                context.isRunning = false
            finished
        } catch (exception: Exception) {
            // Every Exception from the wrapped detector is rethrown as FinishDetectorException,
            // including an IllegalStateException it throws itself.
            throw FinishDetectorException(exception)
        }
    }

    /**
     * Initializes this [SequentialDetector] as defined by the [sequenceObjectDetector] and notifies
     * the initialization state via the [context].
     *
     * @return `true` if this detector has initialized successfully.
     *
     * @throws IllegalStateException if this detector already has a state established. In other words,
     *         if this detector has already been initialized.
     * @throws InitializeDetectorException - if any exception is thrown while initializing this detector.
     */
    override fun initialize(): Boolean {
        // Guards against a second initialization, so the wrapped detector is never called once the
        // context is ready.
        check(!context.isReady) { "This sequence detector has already been initialized" }
        return try {
            val initialized = sequenceObjectDetector.initialize()
            // Only a true result marks the context as running. False is returned without touching
            // the context.
            if (initialized)
            // Mark this detector's state as initialized.
                context.isRunning = true
            initialized
        } catch (exception: Exception) {
            throw InitializeDetectorException(exception)
        }
    }

    /**
     * Sends a request encapsulated by [Request] to the [sequenceObjectDetector].
     *
     * @throws IllegalStateException if this detector doesn't have a state established. In other
     *         words, if this detector hasn't been initialized.
     * @throws DetectionRequestException if any exception is thrown while handling the request.
     */
    override fun request(request: Request): SequentialDetectionResult {
        // Requests are rejected here, before reaching the wrapped detector, while the context is
        // not ready.
        check(context.isReady) { "This sequence detector not yet been initialized" }
        return try {
            sequenceObjectDetector.request(request)
        } catch (exception: Exception) {
            throw DetectionRequestException(exception)
        }
    }

    data class Builder(
        private var context: DetectionContext? = null,
        private var sequenceObjectDetector: SequenceObjectDetector? = null
    ) {

        fun setContext(value: DetectionContext) = apply { context = value }

        fun setSequenceObjectDetector(value: SequenceObjectDetector) =
            apply { sequenceObjectDetector = value }

        /**
         * Both values must be set first. A missing one makes build throw IllegalArgumentException
         * through requireNotNull.
         */
        fun build(): SequenceObjectDetector = SafeSequenceDetector(
            requireNotNull(context) { "The context argument can't be null." },
            requireNotNull(sequenceObjectDetector) {
                "The sequence object objectDetector argument can't be null."
            }
        )
    }
}
