/*
 * Shows the rider screen for the state where the driver has arrived. It draws the map markers, a
 * driver infobox with a waiting-time subtitle, an action list and an optional disclaimer, and
 * passes taps to the ArrivedPresenter. The presenter is assigned in onAttach, so that must run
 * before any render or tap callback. Every view lookup goes through view!!, so these methods may
 * only run while the fragment's view exists. The cancel dialog is kept in a field so onPause can
 * dismiss it.
 */
package com.cydaza.rider.presentation.states.arrived

import app.slideup.SliderStop
import android.content.Context
import android.widget.LinearLayout
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.usecase.DriverRouteUpdate
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.extensions.styleAndShow
import app.lifecycle.PresenterField as Injected
import com.cydaza.rider.presentation.base.StateFragment
import com.cydaza.rider.presentation.customviews.action_list.Action
import com.cydaza.rider.presentation.customviews.action_list.HorizontalActionItemView
import com.cydaza.rider.presentation.customviews.action_list.HorizontalActionListView
import com.cydaza.rider.presentation.customviews.alert.VerticalAlertDialog
import com.cydaza.rider.presentation.customviews.disclaimer.DisclaimerInfoView
import com.cydaza.rider.presentation.customviews.driver_infobox.DriverInfoboxView
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.presentation.states.destination_selection.DisclaimerUI
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat

class ArrivedFragment : StateFragment(), ArrivedView, DriverInfoboxView.Listener {

  @Injected
  override lateinit var presenter: ArrivedPresenter

  /**
   * Holds the latest dialog from showCancelConfirmationLegacy so onPause can dismiss it; each new
   * call replaces it.
   */
  private var cancelDialog: VerticalAlertDialog? = null
  override var actionViews: List<HorizontalActionItemView> = emptyList()
  override var estimatedRoute: DriverRouteUpdate? = null

  /**
   * All three markers are rendered, but only the start and driver markers feed the bounds below,
   * so the journey end is drawn without being part of the bounds.
   */
  private val markerIdentifiers = listOf(MapMarkerIdentifier.JOURNEY_END, MapMarkerIdentifier.JOURNEY_START,
      MapMarkerIdentifier.DRIVER)
  private val BOUNDS_MARKERS = listOf(MapMarkerIdentifier.JOURNEY_START, MapMarkerIdentifier.DRIVER)
  override val bounds = MapMarkerIdentifierBounds(BOUNDS_MARKERS)

  /**
   * A single slider stop at visibleHeight, the same value given as initialVisibleHeight, so the
   * panel has one resting position.
   */
  override val stops: List<SliderStop>
    get() = listOf(SliderStop(visibleHeight))

  override val layoutRes: Int = R.layout.fragment_arrived_state

  override fun getCurrentContext() = context

  override val initialVisibleHeight: Int
    get() = visibleHeight

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Takes the base class's injectedPresenter and casts it; a presenter of any other type throws
    // ClassCastException here.
    presenter = injectedPresenter as ArrivedPresenter
  }

  override fun onDriverPictureTapped(driver: Driver?) {
    presenter.onDriverPictureTapped(driver)
  }

  override fun onPause() {
    // Dismissed before pausing so the dialog does not stay up over a paused screen.
    cancelDialog?.dismiss()
    super.onPause()
  }

  // region ArrivedView Implementation

  override fun renderState(state: StateUI) {
    super.renderState(state)
    // The callback tells the presenter once the markers are updated.
    renderStateMarkers(markerIdentifiers, state) { presenter.onMapMarkersUpdated() }
    with(view!!.findViewById<DriverInfoboxView>(R.id.driverInfoBoxView)!!) {
      bind(state)
      // The listener and title are set again on every render; when state.driver is null the title
      // is formatted with a null name.
      setListener(this@ArrivedFragment)
      setTitle(getString(R.string.arrived_driver_title, state.driver?.name))
    }
  }

  override fun configureActionList(actionList: List<Action>) {
    // Keeps the item views built from the actions so they can be read back through actionViews.
    actionViews = view!!.findViewById<HorizontalActionListView>(R.id.actionListView)!!.configureWith(actionList)
  }

  override fun autoFitMapOnStateUpdate() {
    mapAutoFitter?.fitTo(dynamicMapFootprint.currentFootprint())
  }

  override fun showCancelConfirmationLegacy(driverName: String?, onAccept: () -> Unit, onCancel: () -> Unit) {
    // The personalized title pair is only built when driverName is non-null; otherwise null goes
    // in its place.
    cancelDialog = showDialog(
        R.string.hire_cancel_dialog_title,
        driverName?.let { Pair(R.string.arrive_cancel_dialog_title,
            arrayOf(driverName)) },
        R.string.arrive_cancel_dialog_description,
        R.string.hired_cancel_dialog_accept_button,
        R.string.hired_cancel_dialog_cancel_button,
        onAccept,
        onCancel
    )
  }

  /**
   * Has no backing field: reads and writes go straight to the action list view.
   */
  override var cancelLoading: Boolean
    get() = view!!.findViewById<HorizontalActionListView>(R.id.actionListView)!!.cancelLoading
    set(value) {
      view!!.findViewById<HorizontalActionListView>(R.id.actionListView)!!.cancelLoading = value
    }

  /**
   * Splits the wait into two-digit fields, e.g. 3725 s gives hours "01", minutes "02", seconds
   * "05".
   */
  override fun updateElapsedTime(elapsedSeconds: Int) {
    val format = DecimalFormat("00")
    val seconds = elapsedSeconds % 60
    val minutes = elapsedSeconds / 60 % 60
    val hours = elapsedSeconds / 60 / 60

    val formattedSeconds = format.format(seconds)
    val formattedMinutes = format.format(minutes)
    val formattedHours = format.format(hours)
    val driverInfobox = view!!.findViewById<DriverInfoboxView>(R.id.driverInfoBoxView)!!
    // Once an hour is reached the subtitle switches to hours and minutes and drops the seconds.
    // Hours are not wrapped, so 90000 s gives "25" hours and "00" minutes.
    if (hours != 0) {
      driverInfobox.setSubtitle(getString(R.string.arrived_waiting_time_hours, formattedHours,
          formattedMinutes))
    } else {
      driverInfobox.setSubtitle(getString(R.string.arrived_waiting_time_minutes, formattedMinutes,
          formattedSeconds))
    }
  }

  override fun onDriverTapped(driver: Driver) {
    // Explicitly picks ArrivedView's default implementation over any other inherited one.
    super<ArrivedView>.onDriverTapped(driver)
  }

  override fun initSpecialLocationInfo(disclaimer: DisclaimerUI) {
    // The action callback passes the disclaimer title, resolved with the current context, along
    // with the tapped value.
    view!!.findViewById<DisclaimerInfoView>(R.id.disclaimerInfo).bind(disclaimer) {
      presenter.onDisclaimerActionTapped(disclaimer.title.getText(context), it)
    }
    // Collapsed before it is made visible.
    view!!.findViewById<DisclaimerInfoView>(R.id.disclaimerInfo).setCollapsed(true)
    view!!.findViewById<DisclaimerInfoView>(R.id.disclaimerInfo)!!.show()
  }

  override fun hideSpecialLocationInfo() {
    view!!.findViewById<DisclaimerInfoView>(R.id.disclaimerInfo)!!.hide()
  }

  // endregion

  override fun showCancelError() {
    // Nothing is shown when there is no journey activity; otherwise the snackbar is attached to
    // that activity's rootView.
    getJourneyActivity()?.let {
      styleAndShow(Snackbar.make(it.findViewById<LinearLayout>(R
          .id.rootView), R.string.error_generic_message, Snackbar.LENGTH_LONG))
    }
  }
}
