package com.cydaza.rider.presentation.lannevik.capture.module

import app.chain.ChainNode
import app.chain.StepObserver
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult
import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * A link in a chain of selfie verification steps. All links share one result builder and one
 * observer, so each step sees what earlier steps recorded.
 */
abstract class ChainedModule(
    val resultBuilder: LanneVikCaptureResult.Builder,
    val listener: StepObserver
) : ChainNode {

    abstract val step: SelfieStep

    private var nextChain: ChainNode? = null

    /**
     * Returns the argument so links can be built as a.chainWith(b).chainWith(c), giving a → b → c.
     * Each link keeps one successor, and calling again replaces it.
     */
    override fun chainWith(nextChain: ChainNode): ChainNode {
        this.nextChain = nextChain
        return nextChain
    }

    override fun execute() {
        // A step already recorded in the result is passed over to the next link.
        if (isSkipped()) {
            nextChain?.execute()
        } else {
            executeStep()
        }
    }

    abstract fun executeStep()

    /**
     * On failure this returns null after reporting it, so callers using ?. run nothing more and
     * the chain stops there.
     */
    fun getWelcome(): IncodeWelcome? {
        return try {
            if (IncodeWelcome.isInitialized) {
                IncodeWelcome.getInstance()
            } else {
                listener.onStepFailed(step, SdkNotInitializedException())
                return null
            }
        } catch (e: IllegalStateException) {
            listener.onStepFailed(step, e)
            return null
        }
    }

    /**
     * Builds a full result on every call just to check the recorded steps.
     */
    fun isSkipped(): Boolean = resultBuilder.build().stepsDone.contains(step)

    // Records the step, then runs the next link or reports the result at the end of the chain.
    fun complete() {
        resultBuilder.addStep(step)
        listener.onStepStarted(step)
        if (nextChain != null) {
            nextChain!!.execute()
        } else {
            listener.onResult(resultBuilder.build())
        }
    }
}
