/*
 * Shows the hired-driver state of a journey. It draws the state's markers on the map and fills the
 * driver infobox, action list and optional disclaimer. Taps on the driver picture, a driver-stop
 * marker or the disclaimer go to the presenter. The presenter comes from injectedPresenter in
 * onAttach. viewWillAppear registers the fragment as the map's marker listener, and
 * viewWillDisappear removes it and clears the markers. On a state update the map either draws
 * estimatedRoute or fits to bounds.
 */
package com.cydaza.rider.presentation.states.hired

import app.slideup.SliderStop
import android.content.Context
import android.widget.LinearLayout
import com.cydaza.rider.R
import app.lifecycle.PresenterField as PresenterInject
import com.cydaza.rider.domain.journey.usecase.DriverRouteUpdate
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.extensions.SnackbarUtils
import com.cydaza.rider.presentation.base.StateFragment
import com.cydaza.rider.presentation.customviews.action_list.Action
import com.cydaza.rider.presentation.customviews.action_list.HorizontalActionItemView
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.imageloader.ImageSource
import com.cydaza.rider.presentation.customviews.driver_infobox.DriverInfoboxView
import com.cydaza.rider.presentation.customviews.map.MapView2
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import app.map.overlay.MapPoint
import com.cydaza.rider.presentation.interfaces.view.DriverMovement
import com.cydaza.rider.presentation.states.destination_selection.DisclaimerUI
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_hired_state.*

class HiredFragment: StateFragment(), HiredView, DriverMovement, DriverInfoboxView.Listener, MapView2.MarkerSelectListener {

    @PresenterInject override lateinit var presenter: HiredPresenter
    // Matches the only slider stop, so the sheet opens at the same height it rests at.
    override val initialVisibleHeight: Int
        get() = visibleHeight
    override fun getCurrentContext(): Context? = context
    // Read by autoFitMapOnStateUpdate; null there means fit to bounds instead of drawing a route.
    override var estimatedRoute: DriverRouteUpdate? = null
    // Holds the views returned by the last configureActionList call; empty until then.
    override var actionViews: List<HorizontalActionItemView> = emptyList()
    // Kept so onPause can dismiss a cancel confirmation that is still open.
    private var cancelDialog: VerticalAlertDialog? = null

    override val stops: List<SliderStop>
        get() = listOf(SliderStop(visibleHeight))


    // Marker kinds drawn on each render. JOURNEY_END is drawn but is not among boundsMarkers, so
    // the camera fit ignores it.
    private val markerIdentifiers: List<MapMarkerIdentifier> = listOf(
        MapMarkerIdentifier.JOURNEY_END,
        MapMarkerIdentifier.DRIVER,
        MapMarkerIdentifier.DRIVER_STOP,
        MapMarkerIdentifier.JOURNEY_START
    )
    private val boundsMarkers: List<MapMarkerIdentifier> = listOf(
        MapMarkerIdentifier.DRIVER,
        MapMarkerIdentifier.DRIVER_STOP,
        MapMarkerIdentifier.JOURNEY_START
    )
    override val bounds = MapMarkerIdentifierBounds(boundsMarkers)

    override fun showCancelConfirmationLegacy(driverName: String?, onAccept: () -> Unit, onCancel: () -> Unit) {
        // titleWithArgs pairs the v2 title with the driver's name only when a name exists; with a
        // null name only titleRes is passed.
        cancelDialog = showCancelConfirmation(
            titleRes = R.string.hired_cancel_dialog_title,
            titleWithArgs =  if (driverName != null) R.string.hired_cancel_dialog_title_v2 to arrayOf(driverName) else null,
            descriptionRes = R.string.hired_cancel_dialog_description_v2,
            acceptButtonRes = R.string.hired_cancel_dialog_accept_button,
            cancelButtonRes = R.string.hired_cancel_dialog_cancel_button,
            onAccept = onAccept,
            onCancel = onCancel
        )
    }

    override val layoutRes: Int = R.layout.fragment_hired_state

    override fun showHotHireDialog() {
        // Does nothing without a context; the dialog is tagged with its class name in
        // childFragmentManager.
        context?.let {
            VerticalAlertDialog.create(
                VerticalAlertDialogConfiguration(
                    image = ImageSource.ResourceSource(R.drawable.il_journey_stop),
                    titleText = TextWrapper(R.string.hot_hire_dialog_title),
                    descriptionText = TextWrapper(R.string.hot_hire_dialog_description),
                    acceptButtonText = TextWrapper(R.string.hot_hire_dialog_accept_button)
                )
            ).show(childFragmentManager, VerticalAlertDialog::class.java.name)
        }
    }

    override fun showCancelError() {
        // The snackbar anchors on the activity's rootView; if the activity or that view is
        // missing, no error is shown.
        getJourneyActivity()?.findViewById<LinearLayout>(R.id.rootView)?.let {
            val snackbar = Snackbar.make(it, R.string.error_generic_message, Snackbar.LENGTH_LONG)
            SnackbarUtils.show(snackbar)
        }
    }

    // Has no backing field; reads and writes go straight to the action list view.
    override var cancelLoading: Boolean
        get() = actionListView.cancelLoading
        set(value) {
            actionListView.cancelLoading = value
        }

    override fun configureActionList(actionList: List<Action>) {
        actionViews = actionListView.configureWith(actionList)
    }

    // Resolves the text against the current context and shows it under the driver's name. It
    // returns the resolved string, so a null text clears the subtitle and returns null.
    override fun setSubtitle(text: TextWrapper?): String? {
        val value = text?.getText(context)
        driverInfoBoxView.setSubtitle(value)
        return value
    }

    // region lifecycle

    override fun viewWillDisappear() {
        super.viewWillDisappear()
        // Undoes the registration made in viewWillAppear, and the markers are cleared so the next
        // appearance starts from an empty map.
        map.onMarkerClickListener = null
        map.clearMarkers()
    }

    override fun showEtaAsLoading() {
        // The subtitle under the driver's name is where the ETA shows; it stays empty until the
        // ETA is known.
        setSubtitle(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if injectedPresenter is not a HiredPresenter.
        presenter = injectedPresenter as HiredPresenter
    }

    override fun onPause() {
        // Dismissed before super.onPause so the dialog does not outlive the paused screen.
        cancelDialog?.dismiss()
        super.onPause()
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        map.onMarkerClickListener = this
    }

    // endregion

    // region MapView2.MarkerSelectListener

    override fun onMarkerSelected(marker: MapMarker) {
        // Markers are matched by tag against the enum name; only driver-stop taps reach the
        // presenter, and others are ignored.
        if (marker.tag == MapMarkerIdentifier.DRIVER_STOP.name) {
            presenter.onStopTapped()
        }
    }

    // endregion

    // region DriverInfoboxView.Listener

    override fun onDriverPictureTapped(driver: Driver?) {
        presenter.onDriverTapped(driver)
    }

    //Disclaimer

    override fun initSpecialLocationInfo(disclaimer: DisclaimerUI) {
        // The callback passes the disclaimer title, resolved at tap time, along with the value the
        // view hands back.
        disclaimerInfo.bindTo(disclaimer) {
            presenter.onDisclaimerSelected(disclaimer.title.getText(context), it)
        }
        // Each bind resets the disclaimer to collapsed before showing it.
        disclaimerInfo.isCollapsed = true
        disclaimerInfo.show()
    }

    override fun hideSpecialLocationInfo() {
        disclaimerInfo.hide()
    }


    // endregion

    override fun renderStopMarkers(state: StateUI) {
        // The callback given to renderStateMarkers reports back through
        // presenter.onStateCancelled.
        renderStateMarkers(markerIdentifiers, state) { presenter.onStateCancelled() }
    }

    override fun autoFitMapOnStateUpdate() {
        // With an estimated route the map draws it. With a null estimatedRoute the map fits to
        // bounds (onStateReady), that is driver, driver stop and journey start.
        estimatedRoute?.let { driverRoute ->
            val mapPoints = driverRoute.points.map { point ->
                point.latitude to point.longitude
            }
            drawSegmentedRoute(listOf(mapPoints))
        } ?: onStateReady()
    }

    // The base render runs first, then the markers. The infobox title is formatted with the
    // driver's name, which may be null. reset runs before bind so no data from the previous state
    // is left, and the listener is attached last.
    override fun renderState(state: StateUI) {
        super.renderState(state)
        renderStopMarkers(state)
        driverInfoBoxView.setTitle(getString(R.string.view_journey_infobox_hired_title, state.driver?.name))
        driverInfoBoxView.reset()
        driverInfoBoxView.bind(state)
        driverInfoBoxView.setListener(this)
    }



}
