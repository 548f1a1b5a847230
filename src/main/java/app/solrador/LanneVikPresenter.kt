/*
 * Runs an identity capture session from start or resume through to upload, and routes the user to
 * the result. setArguments stores the arguments and either starts a new session or resumes one
 * seeded with the last saved partial result. The status stream then drives everything else: each
 * StepSuccess saves a partial result, Cancel and Finish end the flow, and Finish uploads the
 * combined result and picks the success or back screen. The fields state, lastStatus and resultId
 * are shared across these callbacks. setArguments must run before any Finish arrives, because the
 * upload request reads the check id with a non-null assertion.
 */
package app.solrador

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.presentation.base.BasePresenter2
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams
import com.cydaza.rider.presentation.lannevik.LanneVikArguments
import disposal.addTo
import disposal.ignore
import io.reactivex.rxkotlin.subscribeBy
import logging.logger
import app.analytics.payment.PaymentResult
import app.analytics.payment.PaymentView
import profileverification.ProfileVerificationEvent
import profileverification.ProfileVerificationEventHandler
import profileverification.ProfileVerificationEventRequest
import profileverification.VerificationRequestSender
import profileverification.VerificationStep
import app.state2.StateReader
import scheduling.ThreadScheduler
import scheduling.applySchedulersCompletable
import app.util.isNotNull
import app.selfie.verification.ExternalProviderDenialReason
import app.selfie.verification.IncodeSessionController
import app.selfie.verification.SelfieStep
import app.selfie.verification.LanneVikCaptureResult as LanneVikResultPartial
import app.selfie.verification.LanneVikStep as LanneVikStatus
import app.selfie.verification.LanneVikStep.Cancel
import app.selfie.verification.LanneVikStep.Finish
import app.selfie.verification.LanneVikStep.LoadingResults
import app.selfie.verification.LanneVikStep.StepSuccess
import app.selfie.verification.VerificationStatus
import app.selfie.verification.toBuilder
import app.selfie.verification.toPartialResult
import solrador.CompletableUseCase
import solrador.GetPartialLanneVikResultUseCase
import solrador.PartialLanneVikResultSaver
import solrador.LanneVikResult as SelfieVerificationData
import solrador.VerificationStatus as SelfieVerificationResultStatus
import solrador.LanneVikResultSubmitter
import solrador.LanneVikStatusResponse

class LanneVikPresenter(
    private val navigator: LanneVikNavigator,
    private val lanneVikCaptureManager: IncodeSessionController,
    private val uploadLanneVikResult: LanneVikResultSubmitter,
    private val savePartialLanneVikResult: PartialLanneVikResultSaver,
    private val getLastPartialLanneVikResult: GetPartialLanneVikResultUseCase,
    private val clearPartialLanneVikResult: CompletableUseCase,
    private val resultLoader: StateReader,
    private val analyticsService: AnalyticsTracker,
    private val saveVerificationRequestParamsUseCase: VerificationRequestSender,
    private val trackProfileVerificationEventUseCase: ProfileVerificationEventHandler,
    private val threadScheduler: ThreadScheduler,
    getCurrentUser: CurrentUserRepository
) : BasePresenter2<LanneVikResultKey>() {

    /**
     * The user is read once, at construction, and its id is used both to start sessions and in the
     * upload request.
     */
    private val currentUser = getCurrentUser.getCurrentUser()
    /**
     * Replaced as a whole by setArguments; until then its arguments may be null, which
     * getArguments passes straight through.
     */
    private var state: LanneVikState = LanneVikState()
    /**
     * The last status delivered by the capture stream. It lets repeated equal statuses be filtered
     * out and blocks closing while results load.
     */
    private var lastStatus: LanneVikStatus? = null
    /**
     * The session id from the latest step success or from the restored result. trackEvent copies
     * it into every tracked step.
     */
    private var resultId: String? = null

    override fun onViewAttached() {
        super.onViewAttached()
        logger().info("INCODE LanneVikPresenter onCreate()")
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        logger().info("INCODE LanneVikPresenter onResume()")
        // The canceled-payment check runs before the status subscription is made on each resume.
        checkPermissions()
        subscribeToStatus()
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        logger().info("INCODE LanneVikPresenter onDestroy()")
    }

    private fun getArguments(): LanneVikArguments? =
        state.arguments

    fun onCloseClicked() {
        // Close does nothing while the last status seen is LoadingResults. Any other status,
        // including null before the first emission, tracks the close and goes back.
        if (lastStatus != LanneVikStatus.LoadingResults) {
            analyticsService.track(LanneVikEvent.CloseEvent)
            navigator.goBack()
        }
    }

    private fun subscribeToStatus() {
        // The filter compares each item with lastStatus at the moment it arrives, so an emission
        // equal to the one just handled is dropped.
        lanneVikCaptureManager.status
            .filter { it != lastStatus }
            .subscribeBy(
                onError = {
                    logger().error(it, "INCODE subscribeToLanneVikStatus() onError() $it")
                    startUpload(Finish(LanneVikResultPartial.EMPTY, it))
                },
                onNext = {
                    logger().info("INCODE subscribeToLanneVikStatus() $it")
                    lastStatus = it
                    when (it) {
                        is Cancel -> onCancelStep(it.step)
                        is Finish -> startUpload(it)
                        // LoadingResults is matched as a single value, while the other branches
                        // match by type and read their payloads.
                        LoadingResults -> navigator.showThirdStep()
                        is StepSuccess -> onStatusCompleted(it)
                    }
                }
            )
            .addTo(disposables)
    }

    // FINISH ------------
    private fun startUpload(status: Finish) {
        // The upload screen display is tracked before the request is sent, so it is recorded even
        // if the upload fails.
        trackEvent(
            VerificationStep(
                VerificationStep.VerificationStepName.UPLOAD_SCREEN,
                VerificationStep.VerificationStepType.DISPLAY
            )
        )
        navigator.showThirdStep()
        uploadLanneVikResult.submit(status.toUploadRequest())
            .subscribeBy(
                onError = {
                    logger().error(it, "INCODE uploadLanneVikResult() -> ERROR")
                    runCleanup {
                        // On a failed upload the saved partial result is cleared first. Then the
                        // error is tracked against the first completed step, and navigation
                        // returns to the capture screen.
                        handleError(
                            FailureReason.UPLOAD_RESULT_FAILED,
                            it.message.orEmpty(),
                            status.result.stepsDone.firstOrNull(),
                            status.result.denialReason,
                            status.result.resultScore
                        )
                        navigateBack()
                    }
                },
                onNext = {
                    logger().info("INCODE uploadLanneVikResult() -> SUCCESS")
                    uploadResult(status, it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Success is decided only by comparing the response status string with VERIFIED's statusName.
     * Any other string, including null or a different spelling, takes the error path.
     */
    private fun uploadResult(status: Finish, it: LanneVikStatusResponse) {
        runCleanup {
            if (it.status != SelfieVerificationResultStatus.VERIFIED.statusName) {
                // Here the failure reason comes from the Finish itself. For example, a Finish
                // carrying no throwable is reported as EXTERNAL_PROVIDER_DENIED.
                handleError(
                    status.errorReason(),
                    status.denialMessage(),
                    status.result.stepsDone.firstOrNull(),
                    status.result.denialReason,
                    status.result.resultScore
                )
                navigateBack()
            } else {
                trackSuccessScreen()
                navigateToSuccess()
            }
        }
    }

    private fun navigateBack() {
        navigator.showLanneVik(getArguments())
    }

    private fun navigateToSuccess() {
        navigator.showSecondStep()
    }

    /**
     * The callback runs whether clearing completes or fails, so the navigation wrapped inside
     * always happens. A clearing error is only logged.
     */
    private fun runCleanup(onCleaned: () -> Unit) {
        clearPartialLanneVikResult()
            .subscribeBy(
                onError = {
                    logger().error(it, "INCODE Error cleaning PartialLanneVikResult")
                    onCleaned()
                },
                onComplete = {
                    logger().info("INCODE Success cleaning PartialLanneVikResult")
                    onCleaned()
                }
            )
            .addTo(disposables)
    }

    /**
     * A denial reason takes precedence: with both a denial reason and a throwable present, the
     * message is "Verification Denied". With neither, it is an empty string.
     */
    private fun Finish.denialMessage(): String {
        return when {
            result.denialReason != null -> "Verification Denied"
            throwable != null -> throwable.message.orEmpty()
            else -> ""
        }
    }

    /**
     * When a throwable is present the when yields null and the elvis picks
     * EXTERNAL_PROVIDER_ERROR. Otherwise the result is EXTERNAL_PROVIDER_DENIED, even when the
     * result itself is verified.
     */
    private fun Finish.errorReason(): FailureReason {
        return when {
            throwable != null -> null
            else -> FailureReason.EXTERNAL_PROVIDER_DENIED
        } ?: FailureReason.EXTERNAL_PROVIDER_ERROR
    }

    /**
     * This throws if no arguments have been set. A stream error reaches this point as a Finish
     * with the EMPTY result and that error, which yields EXTERNAL_PROVIDER_ERROR and its message.
     */
    private fun Finish.toUploadRequest(): SelfieVerificationData {
        return SelfieVerificationData(
            userId = currentUser.id,
            sessionId = result.sessionId,
            gender = result.gender,
            fullName = result.fullName,
            birthdate = result.birthdate,
            verificationStatus = result.resultStatus.toApiModel(),
            checkId = getArguments()!!.checkId,
            overallScore = result.resultScore,
            errorReason = errorReason().reason,
            errorMessage = denialMessage(),
            ocrData = result.ocrData,
            extendedUserScore = result.extendedUserScore
        )
    }

    // SELFIE --------
    private fun loadLastResult(onResult: (LanneVikResultPartial.Builder) -> Unit) {
        // Any error, including a failed cast, falls back to an empty builder, and so does a null
        // item in onNext. This means resuming always proceeds, possibly from scratch.
        getLastPartialLanneVikResult()
            .cast(PartialLanneVikResult::class.java)
            .subscribeBy(
                onError = {
                    logger().error(it, "INCODE Error getting last PartialLanneVikResult")
                    onResult(LanneVikResultPartial.Builder())
                },
                onNext = {
                    logger().info("INCODE Success getting last PartialLanneVikResult $it")
                    onResult(it?.toBuilder() ?: LanneVikResultPartial.Builder())
                }
            )
            .addTo(disposables)
    }

    private fun onStatusCompleted(it: StepSuccess) {
        // The session id is stored before tracking, so this step's own event already carries it.
        resultId = it.partialResult.sessionId
        trackEvent(
            VerificationStep(
                it.step.toStepName(),
                VerificationStep.VerificationStepType.SUCCESS,
                userScore = it.partialResult.resultScore
            )
        )
        // Saved after each successful step so that a restored presenter can rebuild progress
        // through loadLastResult.
        savePartialResult(it.partialResult)
    }

    private fun savePartialResult(partialResult: LanneVikResultPartial) {
        // A save failure is only logged and does not interrupt the capture flow.
        savePartialLanneVikResult.save(partialResult.toPartialResult())
            .subscribeBy(
                onError = { logger().error(it, "INCODE Error saving PartialLanneVikResult") },
                onNext = { logger().info("INCODE Success saving PartialLanneVikResult $it") }
            )
            .addTo(disposables)
    }

    /**
     * Missing arguments are sent as empty ids. Errors are discarded, and the ONBOARDING display is
     * tracked only when the submit completes.
     */
    private fun saveRequestParams() {
        saveVerificationRequestParamsUseCase.submit(
            VerificationRequestParams(
                checkId = state.arguments?.checkId.orEmpty(),
                regionId = state.arguments?.regionId.orEmpty()
            )
        ).subscribeBy(
            onError = { },
            onComplete = {
                trackEvent(
                    VerificationStep(
                        VerificationStep.VerificationStepName.ONBOARDING,
                        VerificationStep.VerificationStepType.DISPLAY
                    )
                )
            }
        ).ignore()
    }

    fun setArguments(state: LanneVikState) {
        logger().info("INCODE LanneVikPresenter setArguments() -> $state")
        this.state = state
        // On a fresh start, any earlier partial result is cleared before the new session starts,
        // so stale steps cannot be mixed into the new session.
        if (state.restored.not()) {
            saveRequestParams()
            navigator.showResultScreen(getArguments())
            runCleanup {
                lanneVikCaptureManager.startSession(currentUser.id)
            }
        } else {
            // On a restore, the session is started with the loaded builder, and the module chain
            // is then run explicitly. resultId and the Resume event come from the rebuilt result.
            loadLastResult {
                val result = it.build()
                resultId = result.sessionId
                analyticsService.track(LanneVikEvent.Resume(result.stepsDone.firstOrNull()))
                lanneVikCaptureManager.startSession(currentUser.id, it)
                lanneVikCaptureManager.runModuleChain()
            }
        }
    }

    // TRACK --------
    private fun SelfieStep.toStepName(): VerificationStep.VerificationStepName =
        when (this) {
            SelfieStep.SETUP_SESSION -> VerificationStep.VerificationStepName.SETUP_SESSION
            SelfieStep.ID_SCAN_FRONT -> VerificationStep.VerificationStepName.ID_SCAN_FRONT
            SelfieStep.ID_SCAN_BACK -> VerificationStep.VerificationStepName.ID_SCAN_BACK
            SelfieStep.PROCESS_ID -> VerificationStep.VerificationStepName.PROCESS_ID
            SelfieStep.FACE_SCAN -> VerificationStep.VerificationStepName.FACE_SCAN
            SelfieStep.FACE_MATCH -> VerificationStep.VerificationStepName.FACE_MATCH
            SelfieStep.GET_USER_SCORE -> VerificationStep.VerificationStepName.GET_USER_SCORE
            SelfieStep.FINISH -> VerificationStep.VerificationStepName.FINISH
        }

    /**
     * Only OK counts as verified. WARN, FAIL, MANUAL and UNKNOWN all map to NOT_VERIFIED in the
     * upload.
     */
    private fun VerificationStatus.toApiModel(): SelfieVerificationResultStatus {
        return when (this) {
            VerificationStatus.OK -> SelfieVerificationResultStatus.VERIFIED
            VerificationStatus.WARN -> SelfieVerificationResultStatus.NOT_VERIFIED
            VerificationStatus.FAIL -> SelfieVerificationResultStatus.NOT_VERIFIED
            VerificationStatus.MANUAL -> SelfieVerificationResultStatus.NOT_VERIFIED
            VerificationStatus.UNKNOWN -> SelfieVerificationResultStatus.NOT_VERIFIED
        }
    }

    /**
     * Every event is tagged with the current resultId and sent on threadScheduler without waiting
     * for completion or handling errors.
     */
    private fun trackEvent(step: VerificationStep) {
        trackProfileVerificationEventUseCase.handleEvent(
            ProfileVerificationEventRequest(
                ProfileVerificationEvent.VerificationMethod.SELFIE,
                step.copy(sessionId = resultId)
            )
        )
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()
    }

    private fun handleError(
        errorReason: FailureReason,
        errorMessage: String,
        step: SelfieStep?,
        denialReason: ExternalProviderDenialReason?,
        resultScore: String?
    ) {
        // The step-level error event needs a known step; the analytics failure event below is sent
        // in every case.
        if (step != null) {
            trackEvent(
                VerificationStep(
                    step.toStepName(),
                    VerificationStep.VerificationStepType.ERROR,
                    errorReason.reason,
                    resultScore
                )
            )
        }
        analyticsService.track(LanneVikEvent.Failed(errorReason.reason, errorMessage, step, denialReason))
    }

    /**
     * The cancel step is tracked at once. The analytics Cancel event and the return navigation
     * wait for cleanup to finish.
     */
    private fun onCancelStep(step: SelfieStep) {
        trackEvent(
            VerificationStep(
                step.toStepName(),
                VerificationStep.VerificationStepType.CANCEL
            )
        )
        runCleanup {
            analyticsService.track(LanneVikEvent.Cancel(step))
            navigator.showLanneVik(getArguments())
        }
    }

    private fun trackSuccessScreen() {
        trackEvent(
            VerificationStep(
                VerificationStep.VerificationStepName.SUCCESS_SCREEN,
                VerificationStep.VerificationStepType.DISPLAY
            )
        )
        analyticsService.track(LanneVikEvent.NidValidationSuccessEvent)
    }

    // --- PAYMENT ----
    // A pending canceled payment result finishes the flow
    private fun checkPermissions() {
        // The safe cast gives null for any state that is not PaymentResult.Canceled, so only a
        // canceled payment finishes the flow with SuccessResult.
        val paymentView = resultLoader.takeState(PaymentView::class) as? PaymentResult.Canceled
        if (paymentView.isNotNull()) {
            navigator.finishWithResult(LanneVikResult.SuccessResult)
        }
    }
}
