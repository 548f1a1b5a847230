package app.detection.analysis

import com.zenratro.detect.Request
import com.zenratro.detect.sequence.SequentialDetectionResult

/**
 * The base interface to define an abstraction of a detector for sequence detection.
 */
interface SequenceObjectDetector {

    /**
     * Must define the behaviour to perform the initialization of this [SequentialDetector].
     *
     * @return `true` if this detector has been initialized.
     */
    fun initialize(): Boolean

    /**
     * Must define the behaviour to perform a detection [Request].
     *
     * @return the result of a performed [Request].
     */
    fun request(request: Request): SequentialDetectionResult

    /**
     * Must define the behaviour to finish this detector.
     *
     * @return `true` if this detector has been finished successfully.
     */
    fun finish(): Boolean
}
