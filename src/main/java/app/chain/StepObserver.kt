package app.chain

import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult

/**
 * Observer for the Chain of responsibility for the selfie verification flow
 */
interface StepObserver {

    /**
     * Notifies that the step has started
     */
    fun onStepStarted(step: SelfieStep)

    /**
     * Notifies that the step has finished with a result [LanneVikCaptureResult]
     */
    fun onResult(result: LanneVikCaptureResult)

    /**
     * Notifies that the step has failed with a throwable
     */
    fun onStepFailed(step: SelfieStep, throwable: Throwable)


    /**
     * Notifies the observer that the step is finished
     */
    fun onStepFinished(step: SelfieStep)

    /**
     * Notifies that the entire chain has finished successfully
     */
    fun onCompleted()
}
