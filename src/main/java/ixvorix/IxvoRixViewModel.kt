/*
 * Drives the beta update screen: loadBetaStatus records a view event, then watches the daily beta
 * status and maps it to loading, error, deadline and version state, while updateBeta records a tap
 * and mirrors install progress into operationProgress. Both flows write through setState, and the
 * status subscription lives in the dispose bag that clearDisposables and onCleared dispose.
 */
package ixvorix

import analytics2.AnalyticsTracker
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.mvi.BaseViewModel2
import app.ui.utils.JourneyDateLabels
import io.reactivex.rxkotlin.subscribeBy
import appdistribution.BetaInstallProgress
import appdistribution.BetaStatus
import appdistribution.BetaStatusSource
import appdistribution.CheckPeriod
import appdistribution.StatusUseCase
import java.util.Date
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class IxvoRixViewModel(
    private val updateBetaUseCase: StatusUseCase,
    private val getBetaStatusUseCase: BetaStatusSource,
    private val threadScheduler: SchedulerProvider2,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel2<IxvoRixScreenState, Any>(IxvoRixScreenState()) {

    /**
     * Holds the status subscription and is disposed at the start of each loadBetaStatus call,
     * which stops the previous subscription before a new one is added.
     */
    private val disposables = DisposeBag()

    fun loadBetaStatus() {
        trackUpdateView()
        disposables.dispose()
        setState { copy(isLoading = true, showError = false) }
        // A failure is replaced by Disabled, which falls into the else branch below and shows the
        // error state.
        getBetaStatusUseCase.observeStatus(CheckPeriod.DAILY)
            .onErrorReturnItem(BetaStatus.Disabled)
            .subscribe { status ->
                if (status is BetaStatus.PendingUpdate) {
                    // The deadline is passed to Date as epoch milliseconds, then formatted as a
                    // weekday date label.
                    setState {
                        copy(
                            isLoading = false,
                            showError = false,
                            deadline = JourneyDateLabels.formatWeekdayDate(Date(status.deadline)),
                            version = status.displayName,
                        )
                    }
                } else {
                    // Any status other than PendingUpdate, including Disabled from a failure,
                    // shows the error state; deadline and version keep their previous values.
                    setState { copy(isLoading = false, showError = true) }
                }
            }
            .addTo(disposables)
    }

    /**
     * Lets callers write each change as a copy expression applied to the current state.
     */
    private fun setState(reducer: IxvoRixScreenState.() -> IxvoRixScreenState) {
        updateState { it.reducer() }
    }

    fun clearDisposables() {
        disposables.dispose()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun updateBeta() {
        trackUpdateTap()
        updateBetaUseCase
            .execute()
            .applySchedulersObservable(threadScheduler)
            .doOnSubscribe {
                // Progress is set to 0 on subscription, before the first emission arrives.
                setState {
                    copy(operationProgress = 0.0f)
                }
            }
            .subscribeBy(
                onNext = {
                    when (it) {
                        is BetaInstallProgress.Idle -> setState {
                            // Idle clears progress: Ongoing 0.4 followed by Idle leaves
                            // operationProgress null.
                            copy(operationProgress = null)
                        }

                        is BetaInstallProgress.Ongoing -> setState {
                            copy(operationProgress = it.progress)
                        }
                    }
                },
                onError = {
                    setState {
                        // A failure clears progress just as Idle does, without setting showError.
                        copy(operationProgress = null)
                    }
                },
            )
            .ignore()
    }

    fun trackUpdateTap() {
        analyticsService.track(IxvoRixAnalyticsEvent.UpdateTap)
    }

    fun trackUpdateView() {
        analyticsService.track(IxvoRixAnalyticsEvent.View)
    }
}
