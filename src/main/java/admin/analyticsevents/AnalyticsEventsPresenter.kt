/*
 * When the view attaches, the presenter fetches the logged events synchronously and passes them to
 * the view. Nothing is passed if the view is null.
 */
package admin.analyticsevents

import admin.panel.GetAdminItemsAction
import app.presentation.base.BasePresenter2

class AnalyticsEventsPresenter(
    val getLoggedAnalyticsEventsUseCase: GetAdminItemsAction
): BasePresenter2<AnalyticsEventsView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        val events = getLoggedAnalyticsEventsUseCase.execute()
        view?.showEvents(events)
    }
}
