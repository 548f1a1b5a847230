/*
 * Models what a capture flow can report: a completed step with the result so far, a loading phase,
 * a final result with an optional error, or a cancel at a given step.
 */
package app.selfie.verification

sealed class LanneVikStep {
    data class StepSuccess(
        val step: SelfieStep,
        val partialResult: LanneVikCaptureResult,
    ) : LanneVikStep()

    data object LoadingResults : LanneVikStep() {
        override fun toString() = "LoadingResults"
    }

    data class Finish(
        val result: LanneVikCaptureResult,
        val throwable: Throwable? = null,
    ) : LanneVikStep() {
        override fun toString() = "Finish(result=$result, throwable=$throwable)"
    }

    data class Cancel(
        val step: SelfieStep,
    ) : LanneVikStep() {
        override fun toString() = "Cancel(step=$step)"
    }
}
