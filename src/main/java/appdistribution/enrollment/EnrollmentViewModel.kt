/*
 * Keeps the dialog's displayed date and skip flag, and runs the enrollment use case on the thread
 * scheduler, emitting Idle when it completes.
 */
package appdistribution.enrollment

import app.appdistribution.AppDistributionEnrollment
import app.appdistribution.AppDistributionEnrollmentState
import app.disposal.ignore
import app.mvi.BaseViewModel2
import app.ui.utils.JourneyDateLabels.formatWeekdayDate
import io.reactivex.rxkotlin.subscribeBy
import appdistribution.BetaUseCase
import logging3.loggerOf
import scheduling.ThreadScheduler
import scheduling.applySchedulersCompletable
import java.util.Date

class EnrollmentViewModel(
    private val enrollOnAppDistribution: BetaUseCase,
    private val threadScheduler: ThreadScheduler,
) : BaseViewModel2<AppDistributionEnrollmentState, AppDistributionEnrollment>(
    initialState = AppDistributionEnrollmentState(
        delayUntil = formatWeekdayDate(Date()),
        isSkipEnabled = false,
    ),
) {
    fun enrollWithDeadline(deadline: Long) {
        val delayUntil = formatWeekdayDate(Date(deadline))
        // Skip is enabled only for a deadline strictly in the future; a deadline equal to now or
        // earlier disables it.
        val isSkipEnabled = deadline > Date().time
        setState(state.copy(delayUntil = delayUntil, isSkipEnabled = isSkipEnabled))
    }

    fun enroll() {
        // Failures are only logged, so no event is emitted and the dialog stays open; each call
        // starts a new subscription.
        enrollOnAppDistribution.execute()
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error("Error enrolling on app distribution") },
                onComplete = { emitEvent(AppDistributionEnrollment.Idle) },
            )
            .ignore()
    }
}
