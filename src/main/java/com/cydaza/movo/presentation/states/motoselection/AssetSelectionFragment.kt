/*
 * Shows a map-based asset picker whose presenter drives it through the AssetSelectionView
 * callbacks, switching the bottom panel between a start view and a detail view for the chosen
 * asset. Markers are drawn in one of two ways: a legacy path that adds MapMarker objects straight
 * to the map, and a grouped path that hands MovoAssetMarkerUI lists to the host's AssetDrawer. Map
 * taps arrive through the legacy marker and map click listeners or through the host's
 * MapEventsObserver, and both are forwarded to the presenter. onAttach must run before setupViews
 * or any render call, since it sets the presenter and both host delegates.
 */
package com.cydaza.movo.presentation.states.motoselection

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager

import com.cydaza.movo.domain.asset.MovoAssetUI
import com.cydaza.movo.domain.asset.MovoSupportedAssets
import com.cydaza.movo.presentation.customView.AssetCostView
import com.cydaza.movo.presentation.journey.MapEventsListener
import com.cydaza.movo.presentation.journey.MapEventsObserver
import com.cydaza.movo.presentation.journey.MovoJourneyArguments
import com.cydaza.movo.presentation.journey.drawer.AssetDrawer
import com.cydaza.movo.presentation.journey.model.AssetMarkerUIFactory
import com.cydaza.movo.presentation.journey.model.MovoAssetMarkerUI
import com.cydaza.movo.presentation.states.AssetMarkerMapper
import com.cydaza.movo.presentation.states.base.MovoStateFragment
import com.cydaza.movo.presentation.states.base.ParallaxType
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.data.route.model.TravelMode
import com.cydaza.rider.di.Inject2
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.extensions.onNextLayout
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.map.CydazaMapView
import com.cydaza.rider.presentation.customviews.map.MapMarker
import app.map.overlay.MapPoint
import com.cydaza.rider.presentation.customviews.map.MapZoomMode
import com.cydaza.rider.presentation.utils.ImageLoader
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.cydaza.rider.presentation.utils.visible
import com.google.android.gms.maps.model.LatLng

class AssetSelectionFragment :
    MovoStateFragment(),
    AssetSelectionView,
    CydazaMapView.OnMarkerClickListener,
    CydazaMapView.OnMapClickListener,
    MapEventsListener {

    @Inject2
    override lateinit var presenter: AssetSelectionPresenter

    private lateinit var assetDrawerDelegate: AssetDrawer

    private lateinit var mapEventsObserverDelegate: MapEventsObserver

    override val parallaxType: ParallaxType = ParallaxType.Fixed(0)

    override val layoutRes: Int = R.layout.fragment_asset_selection

    /**
     * lazy reads viewHeight once, on first access, and keeps that value; stops is a getter and
     * reads viewHeight again on every access.
     */
    override val initialVisibleHeight: Int by lazy { viewHeight }

    override val stops: List<Int>
        get() = listOf(viewHeight)

    /**
     * When the map is not moved automatically, touch events are allowed through to the map behind
     * the panel.
     */
    override val shouldLetEventPassThrough: Boolean
        get() = !shouldMoveTheMapAutomatically

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result of providePresenter() is cast, so it must be an AssetSelectionPresenter or a
        // ClassCastException is thrown.
        presenter = providePresenter() as AssetSelectionPresenter
        // The host context is cast to both AssetDrawer and MapEventsObserver, so the hosting
        // component must implement both interfaces or attaching fails with a ClassCastException.
        assetDrawerDelegate = context as AssetDrawer
        mapEventsObserverDelegate = context as MapEventsObserver
        val options = MovoJourneyArguments.fromArguments(arguments)
        // If no journey arguments can be read, setOptions is skipped and the presenter keeps its
        // own defaults.
        options?.let { presenter.setOptions(it) }
    }

    override fun setupViews() {
        super.setupViews()

        requireView().findViewById<BrandButton>(ViewIds.scanButton).setOnClickListener { presenter.onScanClicked() }

        requireView().findViewById<BrandButton>(ViewIds.reserveButton).setOnClickListener { presenter.onReserveClicked() }

        // The starting value comes from a boolean resource, so it can differ between resource
        // configurations.
        shouldMoveTheMapAutomatically = resources.getBoolean(R.bool.fragmentShouldMoveButtons)

        requireView().findViewById<AssetCostView>(ViewIds.assetCostView).setOnMoreInfoPressed {
            presenter.onMoreInfoClicked()
        }
    }

    override fun renderAssetDetailView(selectedAsset: MovoAssetUI) {
        // The stops and the slide position are recomputed on the next layout, once the detail view
        // has been measured. Here automatic map movement is forced on, whereas renderStartView
        // goes back to the resource value.
        requireView().findViewById<FrameLayout>(ViewIds.rootView).onNextLayout {
            updateStopsStrategy()
            shouldMoveTheMapAutomatically = true
            slideUp?.futurePosition = futurePositionStrategy.position
        }

        with(selectedAsset.asset) {
            requireView().findViewById<TextView>(ViewIds.assetId).text = name

            // The distance field shows the battery level converted with toInt, so a value such as
            // 87.9 would appear as "87".
            requireView().findViewById<TextView>(ViewIds.distance).text = batteryLevel.toInt().toString()

            requireView().findViewById<AppCompatImageView>(ViewIds.assetImage).run {
                ImageLoader.load(this, selectedAsset.details.imageUrl)
            }

            requireView().findViewById<AppCompatImageView>(ViewIds.batteryLevel).apply {
                setImageResource(R.drawable.ic_movo_battery)
                // The same integer is used as the drawable level, which lets the battery icon
                // reflect the charge.
                setImageLevel(batteryLevel.toInt())
            }
        }

        val formattedSelectionCost = selectedAsset.details.additionalCosts?.formattedSelectionCost
        // A null selection cost hides the cost view, but setPriceText is still called with that
        // null.
        requireView().findViewById<AssetCostView>(ViewIds.assetCostView).visible = formattedSelectionCost != null
        requireView().findViewById<AssetCostView>(ViewIds.assetCostView).setPriceText(formattedSelectionCost)

        requireView().findViewById<LinearLayout>(ViewIds.startView).hide()

        requireView().findViewById<ConstraintLayout>(ViewIds.detailView).show()
    }

    override fun updateSelectedAsset(selectedAsset: MovoAssetUI?) {
        // A null selection passes null to the drawer, clearing the selected marker.
        assetDrawerDelegate.setSelectedMarker(selectedAsset?.let { AssetMarkerUIFactory.create(it, requireContext()) })
    }

    override fun renderAssetsLegacy(
        assets: List<MovoAssetUI>,
        selectedAsset: MovoAssetUI?
    ) {
        // The selected asset is filtered out and then appended as a selected-style marker, so it
        // is drawn only once. For example, with assets A, B and C and B selected, A and C get
        // normal markers and B gets the selected one, three markers in total.
        val assetMarkers = assets
            .asSequence()
            .filterNot { it.asset.id == selectedAsset?.asset?.id }
            .map { AssetMarkerMapper.toMarker(it) }
            .toList()
        drawAssets(
            selectedAsset?.let { AssetMarkerMapper.toSelectedMarker(it) }?.let { assetMarkers + it } ?: assetMarkers
        )
    }

    private fun drawAssets(assets: Collection<MapMarker>) {
        // The completion callback passed to addMarkers is empty.
        map.addMarkers(assets) {}
    }

    override fun renderAssets(
        assets: Map<MovoSupportedAssets, List<MovoAssetUI>>,
        selectedAsset: MovoAssetUI?
    ) {
        // Each asset group keeps its key but drops the selected asset, which goes to the drawer on
        // its own. mapNotNull leaves out any asset for which the factory returns null.
        assetDrawerDelegate.renderGroups(
            assets.mapValues {
                it.value
                    .filter { withoutSelected ->
                        withoutSelected.asset.id != selectedAsset?.asset?.id
                    }.mapNotNull {
                        AssetMarkerUIFactory.create(it, requireContext())
                    }
            },
            selectedAsset?.let { AssetMarkerUIFactory.create(selectedAsset, requireContext()) }
        )
    }

    override fun fitMapBounds(points: List<Point>) {
        map.fitBounds(points)
    }

    override fun hideLoadingAssets() {
        map.setLoadingAssets(false)
    }

    override fun showLoadingAssets() {
        map.setLoadingAssets(true)
    }

    override fun showRoute(route: List<Point>) {
        map.drawRoute(route, TravelMode.WALKING)
    }

    override fun onMarkerClicked(marker: MapMarker) {
        presenter.onMarkerClicked(marker.id)
    }

    override fun subscribeToLegacyEvents() {
        // Legacy path: the map itself reports marker and map clicks; unsubscribeFromLegacyEvents
        // removes both listeners by setting them to null.
        map.setOnMarkerClickListener(this)
        map.setOnMapClickListener(this)
    }

    override fun unsubscribeFromLegacyEvents() {
        map.setOnMarkerClickListener(null)
        map.setOnMapClickListener(null)
    }

    override fun onMapClicked(location: LatLng) {
        presenter.onMapClicked()
    }

    override fun subscribeToNewEvents() {
        // New path: clicks arrive as onClusterItemClick and onMapClick through the host's observer
        // rather than through the map listeners.
        mapEventsObserverDelegate.subscribe(this)
    }

    override fun unsubscribeFromNewEvents() {
        mapEventsObserverDelegate.unsubscribe(this)
    }

    override fun onClusterItemClick(assetMarkerUI: MovoAssetMarkerUI) {
        presenter.onAssetMarkerSelected(assetMarkerUI)
    }

    override fun onMapClick() {
        presenter.onMapClick()
    }

    override fun clearRoute() {
        map.clear()
    }

    override fun centerMapToPosition(
        mapPoint: MapPoint,
        animated: Boolean
    ) {
        // Centering waits until the map is ready, so a call made before the map has loaded is not
        // lost.
        addOnMapReadyCallback {
            it.centerMap(mapPoint, MapZoomMode.DEFAULT, animated)
        }
    }

    override fun clearAssets() {
        assetDrawerDelegate.clear()
    }

    /**
     * Whether back is intercepted depends entirely on presenter.canSelectAsset().
     */
    override fun interceptOnBackPressed(): Boolean = presenter.canSelectAsset()

    override fun renderStartView() {
        requireView().findViewById<FrameLayout>(ViewIds.rootView).onNextLayout {
            updateStopsStrategy()
            shouldMoveTheMapAutomatically = resources.getBoolean(R.bool.fragmentShouldMoveButtons)
            slideUp?.futurePosition = futurePositionStrategy.position
        }
        val slide =
            TransitionInflater.from(context).inflateTransition(R.transition.asset_selection_slide_animation)
        // beginDelayedTransition has to run before the visibility changes below, so that the hide
        // and show that follow are animated by the inflated slide transition.
        TransitionManager.beginDelayedTransition(requireView().findViewById<FrameLayout>(ViewIds.rootView), slide)

        // Update the layout.
        requireView().findViewById<ConstraintLayout>(ViewIds.detailView).hide()
        requireView().findViewById<LinearLayout>(ViewIds.startView).show()
    }

    override fun setReserveButtonAsLoading(loading: Boolean) {
        // Only the loading state of the reserve button is changed; its click listener stays as set
        // in setupViews.
        requireView().findViewById<BrandButton>(ViewIds.reserveButton).setLoading(loading)
    }
}
