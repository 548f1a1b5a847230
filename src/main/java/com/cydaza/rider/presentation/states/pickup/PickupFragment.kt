/*
 * Shows the pickup stage of a journey: a map with start, end and driver markers, plus a driver
 * infobox and an action list in a slide-up panel. Calls arrive from the injected PickupPresenter
 * through the PickupView methods, and taps on markers or the driver picture go back to it. The map
 * fits only the journey end and the driver. Map lifecycle calls follow the view's appear and
 * disappear events.
 */
package com.cydaza.rider.presentation.states.pickup

import app.slideup.SliderStop
import android.content.Context
import javax.inject.Inject
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.usecase.DriverRouteUpdate
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.injector.InjectedPresenter
import com.cydaza.rider.presentation.base.StateFragment
import com.cydaza.rider.presentation.customviews.action_list.Action
import com.cydaza.rider.presentation.customviews.action_list.HorizontalActionItemView
import com.cydaza.rider.presentation.customviews.driver_infobox.DriverInfoboxView
import com.cydaza.rider.presentation.customviews.map.MapBoundsPadding
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.presentation.interfaces.view.DriverMovement
import com.cydaza.rider.presentation.utils.TextWrapper
import kotlinx.android.synthetic.main.fragment_pickup_state.*

class PickupFragment : StateFragment(), PickupView, DriverMovement,
        DriverInfoboxView.Listener {

    override val layoutRes = R.layout.fragment_pickup_state

    // All three markers are drawn, but only the two in BOUNDS_MARKERS decide the fitted map area.
    private val markerIdentifiers = listOf(MapMarkerIdentifier.JOURNEY_START, MapMarkerIdentifier.JOURNEY_END, MapMarkerIdentifier.DRIVER)

    private val BOUNDS_MARKERS = listOf(MapMarkerIdentifier.JOURNEY_END, MapMarkerIdentifier.DRIVER)

    override val bounds = MapMarkerIdentifierBounds(BOUNDS_MARKERS, MapBoundsPadding.defaultPadding())

    override var estimatedRoute: DriverRouteUpdate? = null

    override var actionViews: List<HorizontalActionItemView> = emptyList()

    override val initialVisibleHeight: Int
        get() = visibleHeight

    // With a single stop, the panel can only rest at the same height it opens at.
    override val stops: List<SliderStop>
        get() = listOf(SliderStop(visibleHeight))

    override fun getCurrentContext(): Context? = context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces presenter with the injected one; the cast fails if it is not a PickupPresenter.
        presenter = injectedPresenter as PickupPresenter
    }

    override fun autoFitMapOnStateUpdate() {
        // Autofit is turned back on before fitting, so the fit applies on each state update.
        autoFitEnabled(true)
        map.fitBounds(bounds)
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        map.onResume()
    }

    override fun viewWillDisappear() {
        super.viewWillDisappear()
        map.onPause()
    }

    override fun renderState(state: StateUI) {
        super.renderState(state)
        // Tapping a rendered marker sends the pickup action to the presenter.
        renderStateMarkers(markerIdentifiers, state) { presenter.onPickupAction() }
        driverInfoBoxView.setTitle(getString(R.string.view_journey_infobox_pickup_title))
        // Reset comes before bind, so the infobox shows the new state's data.
        driverInfoBoxView.reset()
        driverInfoBoxView.bind(state)
        driverInfoBoxView.setListener(this)
    }

    override fun setTitle(text: TextWrapper) {
        driverInfoBoxView.setTitle(text.getText(context))
    }

    // Returns the resolved text so callers can reuse it; null text clears the subtitle and returns
    // null.
    override fun setSubtitle(text: TextWrapper?): String? {
        val subtitle = text?.getText(context)
        driverInfoBoxView.setSubtitle(subtitle)
        return subtitle
    }

    override fun configureActionList(actionList: List<Action>) {
        actionViews = actionListView.configureActions(actionList)
    }

    override fun onDriverPictureTapped(driver: Driver?) {
        presenter.onDriverPictureTapped(driver)
    }

    override fun showEtaAsLoading() {
        // Does nothing when confirmPricePresenter is null.
        confirmPricePresenter?.updateEta(currentState.eta)
    }

    @InjectedPresenter
    @Inject
    override lateinit var presenter: PickupPresenter

    companion object
}
