/*
 * Holds the update dialog's state and runs the beta install. showUpdate fills in the version, the
 * formatted deadline and the skip permission. update subscribes to StatusUseCase and maps each
 * progress event into operationProgress, which the dialog displays.
 */
package app.distribution.update

import disposal.ignore
import mvi.BaseViewModel
import app.mvi.UiAction
import app.ui.utils.JourneyDateLabels
import io.reactivex.rxkotlin.subscribeBy
import appdistribution.BetaInstallProgress
import appdistribution.StatusUseCase
import appdistribution2.AppDistributionUpdateState
import java.util.Date
import scheduling.SchedulerProvider
import scheduling.applySchedulers

/**
 * Until showUpdate is called, the label shows the current date and skipping is disabled.
 */
internal class UpdateViewModel(
    initialState: AppDistributionUpdateState = AppDistributionUpdateState(
        delayUntil = JourneyDateLabels.formatWeekdayDate(Date()),
        isSkipEnabled = false
    ),
    private val updateBeta: StatusUseCase,
    private val threadScheduler: SchedulerProvider
) : BaseViewModel<AppDistributionUpdateState, UiAction>(initialState) {

    fun showUpdate(versionName: String, deadline: Long) {
        setState(
            currentState.copy(
                versionName = versionName,
                delayUntil = JourneyDateLabels.formatWeekdayDate(Date(deadline)),
                isSkipEnabled = deadline > Date().time
            )
        )
    }

    fun update() {
        // Each call starts a new subscription whose handle is dropped by ignore(). Errors and Idle
        // both reset operationProgress to null, while Ongoing copies its progress value.
        updateBeta.execute().applySchedulers(threadScheduler).subscribeBy(
            onError = {
                setState(currentState.copy(operationProgress = null))
            },
            onNext = { status ->
                when (status) {
                    is BetaInstallProgress.Idle -> setState(currentState.copy(operationProgress = null))
                    is BetaInstallProgress.Ongoing -> setState(currentState.copy(operationProgress = status.progress))
                }
            }
        ).ignore()
    }
}
