/*
 * On attach, takes the saved view state for ZensaRoView, hands its labels to the funnel and starts
 * it.
 */
package com.cydaza.rider.presentation.zensaro

import app.presentation.base.BasePresenter
import viewstate.ViewStateLookup

class ZensaRoPresenter(
    private val viewStateLoader: ViewStateLookup,
    private val funnel: JourneyFunnel,
    private val navigator: ZensaRoNavigator
) : BasePresenter<ZensaRoView>() {

    override fun onViewAttached() {
        super.onViewAttached()

        // Without a saved state there is nothing to show, so leave the flow cancelled
        val viewState = viewStateLoader.popViewState<ZensaRoViewState>(ZensaRoView::class) as ZensaRoViewState?
        if (viewState == null) {
            navigator.goBackWithResult(ZensaRoResult.Cancel)
        } else {
            funnel.setLabels(viewState.labels)
            funnel.start()
        }
    }
}
