/*
 * This screen shows a map on which the user confirms a favorite pickup point, with the address
 * under the marker and a confirm button that hands the location back through the presenter. The
 * activity acts as a passive view: the injected presenter drives it through calls such as
 * centerMap, showMarker, showAddressText and showAddressContent. Each of those calls only changes
 * widgets or the map. The map view's lifecycle is forwarded by hand from onCreate, onResume,
 * onPause, onLowMemory and onDestroy.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import app.ui.base.ViewBindingActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.databinding.ActivityConfirmPlaceMapBinding
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapView2
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.toolbar.ToolbarView
import com.google.android.gms.maps.GoogleMap
import app.imageloader.TextWrapper
import app.imageloader.dpToPxInt
import common.enableEdgeToEdgeLight
import app.imageloader.resolveColor
import app.imageloader.setMargins
import dimensions.toPxInt
import javax.inject.Inject
import app.lifecycle.PresenterField
import app.map.overlay.MapActionRequest
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.StaticLayerConfiguration
import app.map.overlay.ZoomLevel
import app.ui.utils.applyInsetsListener
import app.ui.utils.setThrottledClickListener
import viewbinding.ActivityViewBindingProperty

class ConfirmFavoritePickupPointActivity : ViewBindingActivity(), ConfirmFavoritePickupPointView,
    MapView2.PointSelectListener, MapView2.MapReadyCallback,
    ToolbarView.BubbleListener {

    companion object {
        /**
         * This is converted to pixels once, when the companion is first loaded, and onMapReady
         * applies it as the map padding.
         */
        private val mapPadding = 12.toPxInt()
    }

    override val binding: ActivityConfirmPlaceMapBinding by ActivityViewBindingProperty(ActivityConfirmPlaceMapBinding::inflate)

    @PresenterField
    @Inject
    lateinit var presenter: MyAccountStateView

    override fun onContentReady() {
        setupToolbar()
        binding.mapView.onMapReadyListener = this
        // The activity itself receives point selections, and onPointSelected forwards each one to
        // the presenter as a map move.
        binding.mapView.onMarkerUpdateListener = this
        // The queued block runs once the map has loaded. It asks the presenter to reload the
        // location and turns off gestures and the user-location display, so the camera only moves
        // when the code moves it.
        binding.mapView.queueWhenLoaded(
            MapActionRequest(
                javaClass.name,
                block = {
                    presenter.reloadLocation()
                    it.setMapConfiguration(MapConfiguration(gesturesEnabled = false, showUserLocation = false))
                }
            )
        )
        // This is called last, so the screen starts with the confirm button disabled and the
        // loading text showing.
        setupConfirmButton()
    }

    override fun onPointSelected(point: Point) {
        presenter.onMapMoved(point)
    }

    private fun setupToolbar() {
        binding.toolbarView.setToolbarConfiguration(
            ToolbarConfig(
                ToolbarConfig.LeftButtonType.FLOATING_CROSS,
                false
            )
        )
        binding.toolbarView.setListener(this)
    }

    fun setupConfirmButton() {
        binding.containerBinding.confirmButton.text = getString(R.string.my_places_adjust_direction_modal_view_button_tittle)
        binding.containerBinding.confirmButton.setThrottledClickListener {
            presenter.returnSelectedLocation()
        }
        // hideProgress disables the button and showMap sets the loading text, so the button stays
        // off until showAddressContent enables it.
        hideProgress()
        showMap()
    }

    override fun showAddressText(address: TextWrapper) {
        // The wrapped text is resolved against the application context, and the secondary color
        // replaces the negative color that showError may have set.
        binding.containerBinding.addressText.text = address.resolve(applicationContext)
        binding.containerBinding.addressText.setTextColor(resolveColor(R.color.default_body_text_secondary))
    }

    override fun showError() {
        // The error text is shown in the negative-action color, and the confirm button keeps
        // whatever enabled state it already had.
        binding.containerBinding.addressText.setText(R.string.my_places_error_getting_address)
        binding.containerBinding.addressText.setTextColor(resolveColor(R.color.default_action_negative))
    }

    override fun setTitle(title: String) {
        binding.containerBinding.titleText.text = title
    }

    override fun centerMap(mapPoint: MapPoint) {
        binding.mapView.centerMapCameraAtPoint(mapPoint, ZoomLevel.DEFAULT)
    }

    override fun showMap() {
        binding.containerBinding.addressText.setText(R.string.confirm_search_loading)
    }

    override fun showMarker(point: MapPoint, @DrawableRes marker: Int) {
        // The marker drawable is paired with 4 dp converted to pixels, and startFollowing then
        // tracks the given point with that layer.
        val layerConfiguration = StaticLayerConfiguration(marker, 4.dpToPxInt())
        binding.mapView.startFollowing(point, layerConfiguration)
    }

    override fun showAddressContent() {
        binding.containerBinding.confirmButton.isEnabled = true
    }

    override fun hideProgress() {
        // This disables the confirm button, and showAddressContent is the call that turns it back
        // on.
        binding.containerBinding.confirmButton.isEnabled = false
    }


    override fun clearBubble() {
        // Clearing the bubble is treated as a back press, which closes this screen.
        onBackPressed()
    }

    override fun setBubbleEnabled(enabled: Boolean) {
        // Nothing to do now
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // The injector runs before super.onCreate, and the map is created only after
        // super.onCreate returns, using the saved state.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        binding.mapView.onCreateMap(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // This runs for each view created through this activity. When a parent is given, its
        // insets listener puts the top system inset into the toolbar's top margin and the bottom
        // inset into the parent's bottom padding, keeping the other paddings.
        parent?.applyInsetsListener { inset ->
            binding.toolbarView.setMargins(topMarginInPx = inset.top)
            parent.setPadding(parent.paddingLeft, parent.paddingTop, parent.paddingRight, inset.bottom)
        }
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onDestroy() {
        // The map is torn down before the activity's own destroy, and it is also paused before
        // super.onPause. onResume and onLowMemory call super first.
        binding.mapView.onDestroyMap()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // When the map is ready, the presenter is asked to center on the selected point, and then
        // the map receives padding of mapPadding and 0.
        presenter.centerOnSelected()
        binding.mapView.setPadding(mapPadding, 0)
    }

    override fun onPause() {
        binding.mapView.onPauseMap()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResumeMap()
    }
}
