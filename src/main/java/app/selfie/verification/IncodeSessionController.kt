package app.selfie.verification

import android.content.Context
import app.chain.ChainNode
import app.chain.StepObserver
import com.cydaza.rider.presentation.lannevik.capture.module.BackIdScanModule
import com.cydaza.rider.presentation.lannevik.capture.module.FaceMatchModule
import com.cydaza.rider.presentation.lannevik.capture.module.FaceScanModule
import com.cydaza.rider.presentation.lannevik.capture.module.FinishOnboardingModule
import com.cydaza.rider.presentation.lannevik.capture.module.IdProcessModule
import com.cydaza.rider.presentation.lannevik.capture.module.IdScanFrontModule
import com.cydaza.rider.presentation.lannevik.capture.module.SetupSessionModule
import com.cydaza.rider.presentation.lannevik.capture.module.UserScoreModule
import com.telrofen.welcome_sdk.SessionConfig
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Runs the selfie verification steps as one chain of modules and reports their progress as
 * [LanneVikStep]s. The last status is replayed to a new subscriber.
 */
class IncodeSessionController(private val context: Context) : StepObserver {

    private val statusSubject = BehaviorSubject.create<LanneVikStep>()
    private var resultBuilder = LanneVikCaptureResult.Builder()
    private var chain: ChainNode? = null

    val status: Observable<LanneVikStep>
        get() = statusSubject

    /**
     * Builds the chain for the user; steps already in [resultBuilder] are skipped when it runs.
     */
    fun startSession(userId: String, resultBuilder: LanneVikCaptureResult.Builder = LanneVikCaptureResult.Builder()) {
        this.resultBuilder = resultBuilder
        val sessionConfig = SessionConfig.Builder().setExternalId(userId).build()
        val first = SetupSessionModule(sessionConfig, resultBuilder, this)
        first.chainWith(IdScanFrontModule(context, resultBuilder, this))
            .chainWith(BackIdScanModule(context, resultBuilder, this))
            .chainWith(IdProcessModule(context, resultBuilder, this))
            .chainWith(FaceScanModule(context, resultBuilder, this))
            .chainWith(FaceMatchModule(resultBuilder, this))
            .chainWith(UserScoreModule(resultBuilder, this))
            .chainWith(FinishOnboardingModule(context, resultBuilder, this))
        chain = first
    }

    fun runModuleChain() {
        chain?.execute()
    }

    // Called by a module once its step is recorded in the result.
    override fun onStepStarted(step: SelfieStep) {
        statusSubject.onNext(LanneVikStep.StepSuccess(step, resultBuilder.build()))
    }

    override fun onResult(result: LanneVikCaptureResult) {
        statusSubject.onNext(LanneVikStep.Finish(result))
    }

    override fun onStepFailed(step: SelfieStep, throwable: Throwable) {
        statusSubject.onNext(LanneVikStep.Finish(resultBuilder.build(), throwable))
    }

    // A step the user cancelled.
    override fun onStepFinished(step: SelfieStep) {
        statusSubject.onNext(LanneVikStep.Cancel(step))
    }

    // The capture is over and the results are being fetched.
    override fun onCompleted() {
        statusSubject.onNext(LanneVikStep.LoadingResults)
    }
}
