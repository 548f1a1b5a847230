/*
 * Abstract fragment for a map-based location picker. It forwards search, confirm and action clicks
 * to a presenter, and the presenter drives it back through the view methods: button visibility and
 * loading, the out-of-bounds error, the address text, the floating bubble and the marker
 * animations. Marker calls go to the host activity when it implements
 * AnimatedSimpleMarkerListener; otherwise they do nothing. Showing or hiding the out-of-bounds
 * error swaps it with the address container, then refreshes the fragment and the price presenter
 * from a layout callback.
 */
package com.cydaza.rider.presentation.states.selectonmap

import android.content.Context
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.extensions.disposeJmtOnLayout
import com.cydaza.rider.extensions.onClick
import com.cydaza.rider.presentation.base.StateFragment
import com.cydaza.rider.presentation.customviews.map.MapConfiguration
import app.map.overlay.MapPoint
import com.cydaza.rider.presentation.customviews.map.MapZoomMode
import com.cydaza.rider.presentation.map.AnimatedSimpleMarkerListener
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.animateHiddenDelayed
import com.cydaza.rider.presentation.utils.animateVisibilityDelayed
import com.cydaza.rider.presentation.utils.formatTitle
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.hideKeyboard
import com.cydaza.rider.presentation.utils.isVisible
import com.cydaza.rider.presentation.utils.setHtml
import com.cydaza.rider.presentation.utils.visibilityGone
import com.cydaza.rider.presentation.utils.visibilityVisible
import com.cydaza.rider.presentation.utils.visible
import kotlinx.android.synthetic.main.fragment_set_on_map.*

abstract class SelectLocationOnMapFragment : StateFragment(), SelectLocationOnMapView {

    // Subclasses supply the concrete presenter; its type parameter is left open here.
    abstract override val presenter: SelectLocationOnMapPresenter<*>

    @LayoutRes
    override val layoutRes = R.layout.fragment_set_on_map
    override var toolbarConfiguration = ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING)

    // Set in onAttach from the host context; it stays null when the host is not a listener, so
    // each marker method becomes a no-op.
    private var markerListener: AnimatedSimpleMarkerListener? = null

    override fun animateToFallLocationMarker() {
        markerListener?.animateToFallLocationMarker()
    }

    override fun disableButton() {
        confirmButton.visibilityGone()
    }

    override fun showFloatingBubble() {
        // The bubble is in the activity's layout, not the fragment's, so it is found through the
        // activity; the !! throws if the fragment is detached or the view is absent.
        activity!!.findViewById<TextView>(R.id.mapFloatingBubble)!!.setText(R.string.confirm_pickup_floating_label)
        activity!!.findViewById<TextView>(R.id.mapFloatingBubble).animateVisibilityDelayed()
    }

    override fun showSearchingLocation() {
        // Clears the address while a lookup is running, so stale text is not shown.
        setOnMapAddress.text = null
    }

    override fun hideAreaOutOfBoundsError() {
        setOnMapOutOfBoundsErrorView.gone()
        setOnMapAddressContainer.visible()
        refreshSliderStop()
    }

    override fun enableButton() {
        confirmButton.visibilityVisible()
    }

    private fun refreshSliderStop() {
        // The refresh and price update run inside disposeJmtOnLayout on the container, so they
        // happen from that layout callback rather than straight away.
        viewContainer.disposeJmtOnLayout {
            refreshFragment()
            // When confirmPricePresenter returns null, the price update is skipped.
            confirmPricePresenter()?.update(viewState().current())
        }
    }

    // The presenter is always told about the back press, but its result is discarded; the return
    // value comes only from super.onBackPressed().
    override fun onBackPressed(): Boolean = presenter.onBackPressed().let {
        super.onBackPressed()
    }

    override fun showAreaOutOfBoundsError() {
        setOnMapOutOfBoundsErrorView.visible()
        setOnMapAddressContainer.gone()
        refreshSliderStop()
    }

    override fun setButton(textWrapper: TextWrapper) {
        confirmButton.text = textWrapper.getText(context)
    }

    override fun hideFloatingBubble() {
        // Animates out only when the bubble is currently visible, so an already hidden bubble is
        // not animated again.
        if (activity!!.findViewById<TextView>(R.id.mapFloatingBubble)!!.isVisible()) {
            activity!!.findViewById<TextView>(R.id.mapFloatingBubble).animateHiddenDelayed()
        }
    }

    override fun animateToJumpLocationMarker() {
        markerListener?.animateToJumpLocationMarker()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null, rather than throwing, for hosts that are not listeners.
        markerListener = context as? AnimatedSimpleMarkerListener
    }

    override fun onPause() {
        super.onPause()
        // Pausing hides both the marker and the bubble; this fragment does not restore them on
        // resume.
        hideLocationMarker()
        hideFloatingBubble()
    }

    override fun showLoading() {
        // Both buttons enter and leave the loading state together.
        confirmButton.setLoading(true)
        actionButton.setLoading(true)
    }

    override fun hideLocationMarker() {
        markerListener?.hideLocationMarker()
    }

    override fun hideLoading() {
        confirmButton.setLoading(false)
        actionButton.setLoading(false)
    }

    override fun setupViews() {
        super.setupViews()
        setOnMapSearch.setOnClickListener {
            // Passes the address text currently on screen, which is empty while
            // showSearchingLocation has cleared it.
            presenter.onSearchClicked(setOnMapAddress.text.toString())
        }
        confirmButton.onClick {
            presenter.onConfirmButtonClicked()
        }

        actionButton.setOnClickListener {
            presenter.onActionButtonClicked()
        }
    }

    override fun showLocationMarker() {
        markerListener?.showLocationMarker()
    }

    override fun resetMap(applyingConfiguration: MapConfiguration) {
        super.resetMap(
            MapConfiguration(
                scrollEnabled = true
            )
        )
    }

    override fun centerMapToPosition(point: MapPoint) {
        withMap {
            // Always moves at medium zoom, whatever the current zoom level is.
            it.moveTo(point, MapZoomMode.MEDIUM)
        }
    }

    override fun setTitle(textWrapper: TextWrapper) {
        setOnMapTitle.text = textWrapper.getText(context)
    }

    override fun updateLocationInfo(stop: Stop?) {
        // The plain title is set first; when formatTitle returns non-null HTML, that replaces it.
        // A null stop clears the field.
        setOnMapAddress.text = stop?.title
        stop?.title?.let { title ->
            formatTitle(title)?.let { formattedTitle ->
                setOnMapAddress.setHtml(formattedTitle)
            }
        }
    }

    override fun showPickupInitialPoint(initialPoint: Point) {
        centerMapToDefaultPosition()
    }

    // Delegates to the activity's hideKeyboard extension and passes onHide through as its
    // callback.
    override fun hideKeyboard(onHide: () -> Unit) = activity!!.hideKeyboard(onHide)
}
