/*
 * Booked-state screen of a vehicle reservation. It forwards button taps to the presenter and draws
 * whatever the presenter asks for. The presenter is taken from the base class's statePresenter in
 * onAttach, so it is set before setupViews attaches the click listeners. render fills in the asset
 * name, battery, icon, booking cost and route, and updateTimer redraws the countdown. The dialogs
 * and the cancel-reason sheet report the user's answer back to the presenter through callbacks.
 */
package com.cydaza.movo.presentation.states.booked

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.movo.domain.state.ui.MovoJourneyUI
import com.cydaza.movo.presentation.customView.AssetCostView
import com.cydaza.movo.presentation.states.MovoErrorDialogs
import com.cydaza.movo.presentation.states.MovoUtils
import com.cydaza.movo.presentation.states.base.MovoStateFragment
import com.cydaza.movo.presentation.states.booked.cancelreason.MovoAskForCancelReasonFragment
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.injection.Injected
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.dialog.ConfirmDialog
import com.cydaza.rider.presentation.customviews.dialog.MessageDialog
import app.map.overlay.MapPoint
import com.cydaza.rider.presentation.customviews.map.MapZoomMode
import com.cydaza.rider.presentation.utils.ImageLoader
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.ViewUtils
import com.cydaza.rider.routing.directions.model.TravelMode
import com.cydaza.rider.theme.ThemeUtils

class MovoBookedFragment : MovoStateFragment(), MovoBookedView {

    @Injected
    override lateinit var presenter: MovoBookedPresenter

    override val layoutRes: Int = R.layout.fragment_movo_booked

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the base class holds any other presenter type.
        presenter = statePresenter as MovoBookedPresenter
    }

    override fun setupViews() {
        super.setupViews()

        requireView().findViewById<BrandButton>(ViewIds.startButton).setOnClickListener {
            presenter.onStartJourneyClicked()
        }
        requireView().findViewById<TextView>(ViewIds.cancelButton).setOnClickListener {
            presenter.onCancelClicked()
        }
        requireView().findViewById<AssetCostView>(ViewIds.assetCostView).setOnMoreInfoPressed {
            presenter.onMoreInfoClicked()
        }
    }

    override fun render(journey: MovoJourneyUI) {
        with(journey.state.asset) {
            requireView().findViewById<TextView>(ViewIds.assetId).text = name
            // batteryLevel is converted with toInt before formatting, so the string always gets a
            // whole number.
            requireView().findViewById<TextView>(ViewIds.assetRange).text = getString(R.string.movo_booked_battery, batteryLevel.toInt())
        }

        ImageLoader.load(
            requireView().findViewById<ImageView>(ViewIds.movoIcon),
            journey.state.assetInfo.icon.bookedUrl
        )

        val additionalCosts = journey.state.assetInfo.additionalCosts
        // Null when either additionalCosts or its formattedBookingCost is missing.
        val formattedBookingCost = additionalCosts?.formattedBookingCost

        // The cost view is hidden when there is no booking cost, but setPriceText below still
        // receives that null.
        ViewUtils.setVisible(requireView().findViewById<AssetCostView>(ViewIds.assetCostView), formattedBookingCost != null)
        requireView().findViewById<AssetCostView>(ViewIds.assetCostView).setPriceText(formattedBookingCost)

        val reservationRoutePoints = MovoUtils.routePoints(journey.state)

        // showRoute takes a list of routes, so the single reservation route is wrapped in a
        // one-element list.
        map.showRoute(listOf(reservationRoutePoints))
    }

    override fun updateTimer(time: Long) {
        with(MovoUtils.timeFrom(time)) {
            val seconds = seconds()
            val minutes = minutes()
            val hours = hours()
            // With any whole hours, the text shows hours and minutes and drops the seconds.
            // Otherwise it shows minutes and seconds. For example, 1h 5m 30s gives the hours
            // format with 1 and 5, and 0h 4m 12s gives the minutes format with 4 and 12.
            if (hours.toInt() != 0) {
                requireView().findViewById<TextView>(ViewIds.reservationTime).text = getString(R.string.movo_reservation_time_hours, hours, minutes)
            } else {
                requireView().findViewById<TextView>(ViewIds.reservationTime).text = getString(R.string.movo_reservation_time_minutes, minutes, seconds)
            }
        }
    }

    override fun showExpiredReservationDialog(onAcceptClicked: () -> Unit) {
        // When the fragment is detached, the method returns without showing anything, and
        // onAcceptClicked is never called.
        val context = context ?: return
        MessageDialog(context,
            image = R.drawable.ic_movo_expired_booked,
            title = TextWrapper(R.string.movo_booked_expired_dialog_title),
            description = TextWrapper(R.string.movo_booked_expired_dialog_description),
            action = TextWrapper(R.string.movo_generic_error_booking_action),
            onActionClicked = {
                it.dismiss()
                onAcceptClicked()
            },
            actionColor = ThemeUtils.colorFromAttr(context, R.attr.accentRegular)
        ).show()
    }

    override fun showCancelConfirmation() {
        val context = context ?: return
        // The presenter is told only through onConfirmClicked. Dismissing the dialog any other way
        // sends nothing back.
        ConfirmDialog(
            context,
            title = R.string.movo_cancel_title,
            message = R.string.movo_cancel_description,
            positiveAction = R.string.movo_cancel_no,
            negativeAction = R.string.movo_cancel_yes,
            positiveTextColorRes = R.color.color_positive_alert_button_text,
            negativeTextColorRes = R.color.color_negative_alert_button_text,
            onConfirmClicked = { presenter.onCancelConfirmed() }
        ).show()
    }

    override fun centerMapToPosition(mapPoint: MapPoint, animated: Boolean) {
        // Centering is deferred until the map is ready, so calls made before the map loads are not
        // lost.
        addOnMapReadyCallback {
            it.centerOn(mapPoint, MapZoomMode.DEFAULT, animated = animated)
        }
    }

    override fun setStartJourneyButtonLoading(loading: Boolean) {
        requireView().findViewById<BrandButton>(ViewIds.startButton).setLoading(loading)
    }

    override fun setStartJourneyButtonEnabled(enabled: Boolean) {
        (requireView().findViewById<BrandButton>(ViewIds.startButton)).run {
            this.isEnabled = enabled
            // The button label changes with the enabled state, so a disabled button shows the
            // approach text instead of the start text.
            setText(if (enabled) R.string.movo_booked_start else R.string.movo_booked_approach_to_start)
        }
    }

    override fun setCancelButtonEnabled(enabled: Boolean) {
        requireView().findViewById<TextView>(ViewIds.cancelButton).isEnabled = enabled
    }

    override fun showGenericError() {
        MovoErrorDialogs.show(requireContext())
    }

    override fun showAskForCancelReasonAlert() {
        // The selection is forwarded to the presenter without any arguments.
        val fragment =
            MovoAskForCancelReasonFragment { presenter.onCancelReasonSelected() }
        // The sheet is shown on the activity's fragment manager, tagged with its class name.
        fragment.show(requireActivity().supportFragmentManager, MovoAskForCancelReasonFragment::class.java.name)
    }

    override fun fitMapBounds(points: List<Point>) {
        // Draws the given points on the map.
        map.drawPoints(points)
    }

    override fun renderMovoRoute(route: List<Point>) {
        // With an empty route the map is cleared instead of drawing nothing.
        if (route.isNotEmpty()) {
            map.drawRoute(route, TravelMode.WALKING)
        } else {
            map.clear()
        }
    }
}
