/*
 * Closes the view two seconds after each resume. The timer subscription is added to disposables,
 * and if there is no view when it fires, nothing happens.
 */
package fleeting.dialog

import app.disposal.addTo
import app.presentation.base.BasePresenter
import app.util.TimerFactory
import java.util.concurrent.TimeUnit

class FleetingMessagePresenter(private val timeMachine: TimerFactory) : BasePresenter<FleetingMessageView>() {

    override fun onResumePresenter() {
        scheduleDismiss()
    }

    fun scheduleDismiss() {
        timeMachine.timerOnScheduler(2, TimeUnit.SECONDS)
            .subscribe { view?.close() }
            .addTo(disposables)
    }

    companion object
}
