/*
 * Drives the price-confirmation step of a ride request. It shows the quoted price and status
 * titles, forwards the confirm tap to the presenter, and draws only the journey-start marker on
 * the map. The presenter calls back through the ConfirmPriceView methods to toggle loading,
 * replace the price, switch titles and raise errors. Each title or price-loading change
 * re-positions the sliding panel after the next layout pass. The presenter is set in onAttach, so
 * callbacks that use it must come after attachment.
 */
package com.cydaza.rider.presentation.states.confirmprice

import android.content.Context
import androidx.annotation.LayoutRes
import com.cydaza.rider.R
import com.cydaza.rider.domain.nordaVan.NordaVanUI
import com.cydaza.rider.extensions.applyStylePrimary
import app.ui.utils.runOnNextGlobalLayout as onLayoutReady
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.base.StateFragment
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.customviews.map.MapConfiguration
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import app.map.overlay.MapPoint
import com.cydaza.rider.presentation.customviews.map.MapZoomMode
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hideKeyboard
import com.cydaza.slider.SliderState
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_confirmprice.*

class ConfirmPriceFragment : StateFragment(), ConfirmPriceView {

    @Inject2
    override lateinit var presenter: ConfirmPricePresenter

    // Single list shared by the map bounds and renderOriginMarker, so the camera bounds and the
    // drawn markers both cover just the journey start.
    private val journeyStates = listOf<MapMarkerIdentifier>(
        MapMarkerIdentifier.JOURNEY_START
    )

    private val markerIdentifiers: List<MapMarkerIdentifier> = journeyStates

    override val bounds: MapMarkerIdentifierBounds = MapMarkerIdentifierBounds(markerIdentifiers)

    override var toolbarConfiguration: ToolbarConfig =
        ToolbarConfig(ToolbarConfig.LeftButtonType.SIMPLE)

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_confirmprice

    override fun setupViews() {
        super.setupViews()
        // Only forwards the tap; the button's spinner is driven by the presenter through
        // showLoading and hideLoading.
        confirmPriceButton.setOnClickListener {
            presenter.onConfirmAndRequestTapped()
        }
    }

    override fun showLoading() {
        confirmPriceButton.setLoading(true)
    }

    override fun hideLoading() {
        confirmPriceButton.setLoading(false)
    }

    override fun setNewPrice(price: String) {
        confirmPriceAmount.also {
            it.text = price
        }
    }

    // The amount's loading animation can change the panel content, so the slider is re-positioned
    // whether loading starts or stops.
    override fun showEstimationPriceLoading(loading: Boolean) {
        if (loading) {
            confirmPriceAmount.startLoading()
        } else if (!loading) {
            confirmPriceAmount.stopLoading()
        }
        updateSlider()
    }

    // Each title change is followed by updateSlider so the panel height is recalculated for the
    // new text.
    override fun showExpiredMessage() {
        confirmPriceTitle
            .setText(R.string.confirm_price_expired_title)
        updateSlider()
    }

    override fun showExpiredAndSurgeMessage() {
        confirmPriceTitle
            .setText(R.string.confirm_price_expired_surge_title)
        updateSlider()
    }

    override fun showOriginChangedMessage() {
        confirmPriceTitle
            .setText(R.string.confirm_price_location_title)
        updateSlider()
    }

    override fun showGenericVehicleTypeError() {
        val snackbar = Snackbar.make(
            stateContainer,
            R.string.error_generic_message,
            Snackbar.LENGTH_SHORT
        ).addCallback(object : Snackbar.Callback() {
            // Runs for any dismissal event, such as a timeout, a swipe or a replacing snackbar, so
            // the presenter hears about every way the alert goes away.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                presenter.onAlertDismissed()
            }
        })
        snackbar.applyStylePrimary()
        snackbar.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected presenter with the one from injectedPresenter; the cast throws if
        // that presenter is not a ConfirmPricePresenter.
        presenter = injectedPresenter as ConfirmPricePresenter
    }

    override fun renderOriginMarker(nordaVanUI: NordaVanUI) {
        // Draws the same marker set that the bounds were built from.
        renderState(journeyStates, nordaVanUI, false)
    }

    // The requested configuration is ignored; this state always applies its own.
    override fun resetMap(applyingConfiguration: MapConfiguration) {
        super.resetMap(MapConfiguration(
            showUserLocation = false
        ))
    }

    override fun showPaymentMethodExpiredError(onPositive: () -> Unit) {
        // When the fragment has no context, no dialog appears and onPositive is never called.
        context?.let { context ->
            MessageDialog(
                context = context,
                image = R.drawable.il_error_credit_dialog,
                title = TextWrapper(R.string.expired_payment_method_alert_title),
                message = TextWrapper(R.string.expired_payment_method_alert_message),
                primaryButton = TextWrapper(R.string.expired_payment_method_alert_button),
                secondaryButton = TextWrapper(R.string.expired_payment_method_alert_cancel_button),
                onPrimaryButtonClicked = PositiveActionListener(onPositive),
                onSecondaryButtonClicked = DismissActionListener
            ).show()
        }
    }

    private fun updateSlider() {
        // Waits for the next global layout so refreshState and the slider work with measured
        // sizes; if findSlider returns null, only refreshState runs.
        stateContainer.onLayoutReady {
            refreshState()
            findSlider()?.moveTo(SliderState.CONFIRM_PRICE.height)
        }
    }

    override fun centerMapToPosition(point: MapPoint) {
        map.center(point, MapZoomMode.DEFAULT)
    }

    override fun hideKeyboard(onHide: () -> Unit) {
        // Throws if the fragment is not attached to an activity.
        val activity = activity!!
        activity.hideKeyboard(onHide)
    }

    override fun onBackPressed(): Boolean {
        // The presenter is told first, and the base result still decides whether the back press is
        // consumed.
        presenter.onBackTapped()
        return super.onBackPressed()
    }

    // Dismisses the dialog before running the caller's action, so the dialog is already gone when
    // onPositive runs.
    private class PositiveActionListener(val onPositive: () -> Unit) : (MessageDialog) -> Unit {
        override fun invoke(dialog: MessageDialog) {
            dialog.dismiss()
            onPositive()
        }
    }

    // Holds no state, so one shared object serves every dialog.
    private object DismissActionListener : (MessageDialog) -> Unit {
        override fun invoke(dialog: MessageDialog) {
            dialog.dismiss()
        }
    }
}
