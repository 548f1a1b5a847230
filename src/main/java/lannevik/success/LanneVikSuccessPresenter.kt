/*
 * Tracks a success-view analytics event when the view attaches. On each resume it starts a timer
 * that finishes the flow with a success result after two seconds. Pausing disposes the timer, so
 * the countdown restarts from zero on the next resume and the finish only fires while the
 * presenter is resumed.
 */
package lannevik.success

import analytics2.AnalyticsService2
import app.disposal.DisposeBag
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import app.solrador.LanneVikEvent
import app.solrador.LanneVikNavigator
import app.solrador.LanneVikResult
import app.util.TimerFactory
import java.util.concurrent.TimeUnit

/**
 * Presenter that shows a success view for a few seconds then finishes the flow with a
 * success result.
 */
class LanneVikSuccessPresenter(
        private val analyticsService: AnalyticsService2,
        private val navigator: LanneVikNavigator,
        private val timeMachine: TimerFactory
) : BasePresenter2<StatefulView>() {


    override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(LanneVikEvent.SuccessViewEvent)
    }

    override fun onPausePresenter() {
        super.onPausePresenter()
        disposables.dispose()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        startTimer()
    }

    private fun startTimer() {
        // Disposing first drops any timer still pending, so repeated resumes do not queue more
        // than one finish.
        disposables.dispose()
        timeMachine.timerOnScheduler(DISPLAY_TIME_SECONDS, TimeUnit.SECONDS)
                .subscribe { navigator.finishWithResult(LanneVikResult.SuccessResult) }
                .addTo(disposables)
    }

    companion object {
        private const val DISPLAY_TIME_SECONDS = 2L
    }
}
