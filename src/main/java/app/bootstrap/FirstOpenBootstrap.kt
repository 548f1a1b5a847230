/*
 * Flushes the analytics tracker at startup whenever the injected Condition reports it is
 * satisfied; otherwise initialize does nothing.
 */
package app.bootstrap

import android.app.Application
import analytics2.AnalyticsTracker
import app.bundle.Condition
import app.startup.ApplicationBootstrap

class FirstOpenBootstrap(
    private val getFirstOpenPropertyUseCase: Condition,
    private val analyticsService: AnalyticsTracker,
) : ApplicationBootstrap {
    override fun initialize(application: Application) {
        if (getFirstOpenPropertyUseCase.isSatisfied()) {
            analyticsService.flush()
        }
    }
}
