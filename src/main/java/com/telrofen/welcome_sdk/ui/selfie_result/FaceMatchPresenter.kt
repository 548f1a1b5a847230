/*
 * Runs the face match step and publishes its outcome to faceMatchBus. It first sets up the screen,
 * then waits for screen recordings, then processes the face on the IO scheduler. After that it
 * plays a delay or the result animation on the UI scheduler and publishes. Any failure before the
 * animation becomes an ERROR result instead of ending the chain. Every subscription goes into
 * disposables, which onDestroy clears, so a flow still in progress stops with the screen.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import io.reactivex.disposables.CompositeDisposable as b_2
import androidx.annotation.VisibleForTesting
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.Subject as f
import vo0.h
import io.reactivex.Single as a0_2
import io.reactivex.Scheduler as z_2

class FaceMatchPresenter(
        view: FaceMatchContract.View,
        private val repo: IncodeWelcomeRepository,
        private val spoofAttempt: Boolean,
        private val isSubmitOnlyMode: Boolean,
        private val isTestMode: Boolean,
        private val isAgeAssuranceUXEnabled: Boolean,
        private val faceMatchBus: f<FaceMatchResult>,
        private val faceMatch: FaceMatch,
        private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(repo),
        uiScheduler: z_2 = io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
        ioScheduler: z_2 = io.reactivex.schedulers.Schedulers.io()
) : BaseModulePresenter(view), FaceMatchContract.Presenter {

    private val view: FaceMatchContract.View = view
    @VisibleForTesting
    val disposables: b_2 = b_2()
    private val uiScheduler: z_2 = uiScheduler
    private val ioScheduler: z_2 = ioScheduler

    /**
     * True if any of submit-only mode, age assurance UX or no animation is set. In that case
     * setupInitialViewState shows only progress instead of the generated view state.
     */
    private val shouldShowExitConfirmation: Boolean =
            isSubmitOnlyMode || isAgeAssuranceUXEnabled || !faceMatch.showAnimation

    private var livenessResultShown = false

    /**
     * Built on first use and reused for every publish in test mode.
     */
    private val testModeResult: FaceMatchResult by lazy {
        FaceMatchResult(ResultCode.EMULATOR_DETECTED,
            null, -1.0, -1.0, -1.0, -1.0,
                idCategories = faceMatch.idCategories)
    }

    /**
     * Publishes directly to the bus. It does not clear disposables, so a running flow is left as
     * it is.
     */
    fun handleUserCancelled() {
        val result = FaceMatchResult(ResultCode.USER_CANCELLED,
                idCategories = faceMatch.idCategories)
        publishResult(faceMatchBus, result)
    }

    override fun onDestroy() {
        disposables.clear()
    }

    fun startProcessing() {
        val initialViewState: io.reactivex.Completable = setupInitialViewState()
        // Waits until the screen recording module is done before the face is processed
        val videoCondition: io.reactivex.Completable =
            VideoRecordingStatus.waitForRecordings(h.e(ScreenRecordModule))

        // onErrorResumeNext comes after all three upstream steps, so an error in the view setup,
        // the recording wait or face processing becomes ERROR carrying the throwable.
        val processFlow: a0_2<FaceMatchResult> = initialViewState
            .andThen(videoCondition)
            .andThen(processFace().subscribeOn(ioScheduler))
            .onErrorResumeNext { a0_2.just(FaceMatchResult(ResultCode.ERROR, it)) }
            .observeOn(uiScheduler)
            .flatMap {
                // Age assurance wins over showAnimation. Only the animation branch runs
                // proceedWithResults, and both other branches just wait one second before passing
                // the result on.
                val animationCompletable =
                    if (isAgeAssuranceUXEnabled) {
                        io.reactivex.Completable.timer(1, TimeUnit.SECONDS)
                    } else if (faceMatch.showAnimation) {
                        view.startAnimation()
                            .c(proceedWithResults(it))
                    } else {
                        io.reactivex.Completable.timer(1, TimeUnit.SECONDS)
                    }

                animationCompletable.andThen(a0_2.just(it))
            }


        // Errors reaching the Timber logger can only come after the error fallback, from the
        // animation stage, and in that case nothing is published.
        disposables.add(
                processFlow
                        .subscribe({
                            publishResultOrDefaultToTestModeIfEnabled(it)
                        }, timber.log.Timber.Forest::e)
        )
    }

    private fun processFace(): a0_2<FaceMatchResult> {
        // Both ID sides are present: match the face against each of them and combine the results
        return if (faceMatch.idCategories.size > 1) {
            // Both sides are processed. If the first succeeds, the second's result is used;
            // otherwise the first's is. For example, first SUCCESS and second ERROR gives ERROR.
            repo.processFace(faceMatch.faceMatchType, false)
                    .zipWith(repo.processFace(faceMatch.faceMatchType, true)) { firstIdResult, secondIdResult ->
                        if (firstIdResult.resultCode == ResultCode.SUCCESS) secondIdResult else firstIdResult
                    }
        } else if (faceMatch.idCategories.contains(IdCategory.FIRST)) {
            repo.processFace(faceMatch.faceMatchType, false)
                    .flatMap { a0_2.just(it) }
        } else {
            // Also covers an empty idCategories list, which uses the true flag.
            repo.processFace(faceMatch.faceMatchType, true)
                    .flatMap { a0_2.just(it) }
        }
    }

    internal fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        // In test mode the computed result is dropped.
        publishResult(faceMatchBus, if (isTestMode) testModeResult else result)
    }

    private fun proceedWithResults(result: FaceMatchResult): io.reactivex.Completable {
        // Shows the result, waits one second, shows the liveness check, then waits authTimeout. In
        // submit-only mode that is 1 + 3 = 4 seconds after showResult.
        return io.reactivex.Completable.fromAction { showResult(result) }
                .delay(1, TimeUnit.SECONDS, uiScheduler)
                .doOnComplete { showLivenessCheckResult() }
                .delay(authTimeout(), TimeUnit.SECONDS, uiScheduler)
    }

    private fun authTimeout(): Long {
        return if (isSubmitOnlyMode) SUBMIT_ONLY_TIMEOUT_SECONDS else TIMEOUT_SECONDS
    }

    private fun setupInitialViewState(): io.reactivex.Completable {
        // A single flag picks between plain progress and the generated view state.
        return if (shouldShowExitConfirmation) {
            io.reactivex.Completable.fromAction { showProgress() }.subscribeOn(uiScheduler)
        } else {
            viewStateGenerator.generate(faceMatch)
                    .F(uiScheduler)
                    .r(view::showViewState)
                    .C()
        }
    }

    private fun showProgress() {
        // Uses the same flags as shouldShowExitConfirmation apart from submit-only mode. So
        // submit-only mode with animation on and age assurance off shows progress with animation.
        val withoutAnimation = isAgeAssuranceUXEnabled || !faceMatch.showAnimation
        view.showProgressWithoutAnimation(
                withoutAnimation
        )
    }

    private fun showResult(result: FaceMatchResult) {
        if (isSubmitOnlyMode) {
            view.showResultSubmitOnlyMode(result)
        } else {
            view.showResultAnimationMode(result)
        }
    }

    private fun showLivenessCheckResult() {
        // The liveness check is shown as passed exactly when spoofAttempt is false.
        if (spoofAttempt) {
            view.showLivenessCheckResult(false)
        } else {
            view.showLivenessCheckResult(true)
        }
    }

    /**
     * Both values are in seconds and feed the final delay in proceedWithResults.
     */
    companion object {
        private const val TIMEOUT_SECONDS: Long = 1
        private const val SUBMIT_ONLY_TIMEOUT_SECONDS: Long = 3
    }

}
