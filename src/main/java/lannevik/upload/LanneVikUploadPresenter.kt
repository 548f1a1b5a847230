/*
 * Presenter that tracks an upload-view analytics event each time a view attaches, after the base
 * class has run its own attach handling.
 */
package lannevik.upload

import analytics2.AnalyticsTracker
import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import app.solrador.LanneVikEvent

class LanneVikUploadPresenter(private val analyticsService: AnalyticsTracker) :
    BasePresenter2<StatefulView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(LanneVikEvent.UploadViewEvent)
    }
}
