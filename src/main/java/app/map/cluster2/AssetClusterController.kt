/*
 * Draws asset markers on a Google map, with one lazily created ClusterManager per VehicleType.
 * updateAssets diffs each type's new list against the last snapshot on an io thread, then applies
 * the removals and additions on the main thread. A selected asset is taken out of its cluster
 * manager and drawn by a separate highlighter, then put back when deselected. View size,
 * zoom-based cluster radius and marker clicks are forwarded to every manager.
 */
package app.map.cluster2

import android.content.Context
import app.assets.VehicleType
import app.map.cluster.AssetClusterItem
import app.map.cluster.AssetClusterRenderer
import app.map.cluster.AssetDiff
import app.map.cluster.AssetMarker
import app.marker2.AssetMarkerUI
import app.rxutil.completeObservable
import app.rxutil.emitNext
import app.disposal.DisposeBag
import app.disposal.addTo
import com.cydaza.rider.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class AssetClusterController(
    private val context: Context,
    private val googleMap: GoogleMap,
    private val markerClickListener: OnAssetMarkerClickListener
) {
    /**
     * Read when a manager is created, so managers made before updateViewSize2 is first called
     * start at 0 by 0 until it runs.
     */
    private var mapWidth = 0
    private var mapHeight = 0
    /**
     * The asset currently kept out of its cluster manager and shown by the highlighter instead.
     */
    private var selectedAsset: AssetMarkerUI? = null
    private val contentMargin = context.resources.getDimensionPixelSize(R.dimen.content_margin)
    private var zoom: Float? = 0f
    private val selectionHighlighter = AssetMarker(context, googleMap)
    private var clusterManagers = mutableMapOf<VehicleType, ClusterManager<AssetClusterItem>>()
    /**
     * Snapshot from the last updateAssets call, used as the baseline for the next diff.
     */
    private var assets: Map<VehicleType, List<AssetMarkerUI>> = emptyMap()

    fun updateViewSize2(width: Int, height: Int) {
        mapWidth = width
        mapHeight = height
        for ((_, clusterManager) in clusterManagers) {
            (clusterManager.algorithm as NonHierarchicalViewBasedAlgorithm<AssetClusterItem>)
                .updateViewSize(width, height)
        }
    }

    fun selectAsset(assetSelected: AssetMarkerUI) {
        // The previous selection goes back into its manager before the new one is removed, so at
        // most one asset is out of clustering.
        selectedAsset?.let { deselectAsset(it) }
        showSelectedAsset(assetSelected)
        selectedAsset = assetSelected
    }

    fun toggleAssetSelection(asset: AssetMarkerUI?) {
        // The highlight is cleared first, so each branch below starts from no highlight.
        selectionHighlighter.remove()
        // Cases: a new asset is selected; the same asset is shown again and stays selected; null
        // deselects the current one, or does nothing if none is selected.
        if (asset != null && asset.id != selectedAsset?.id) {
            selectAsset(asset)
        } else if (asset != null) {
            showSelectedAsset(asset)
        } else if (selectedAsset != null) {
            deselectAsset(selectedAsset!!)
        }
    }

    private fun showSelectedAsset(assetSelected: AssetMarkerUI) {
        selectionHighlighter.show(assetSelected)
        // The item is removed from its type's manager while the highlighter shows the asset.
        withClusterManager(assetSelected.type) { clusterManager ->
            removeAssetFromClusterManager(assetSelected, clusterManager)
        }
    }

    private fun deselectAsset(selectedAsset: AssetMarkerUI) {
        withClusterManager(selectedAsset.type) { clusterManager ->
            addAssetToClusterManager(selectedAsset, clusterManager)
        }
        // Cleared here as well as in selectAsset, so toggling with null also ends the selection.
        this.selectedAsset = null
    }

    private fun withClusterManager(
        type: VehicleType,
        block: (ClusterManager<AssetClusterItem>) -> Unit
    ) {
        // Managers are created on first use for a type and kept for the controller's lifetime.
        val clusterManager = clusterManagers[type] ?: createClusterManager().also {
            clusterManagers[type] = it
        }
        block(clusterManager)
    }

    /**
     * Example: zoom 14.5 gives 100, 13.5 gives 90, and 13.0 gives 80 because the comparisons are
     * strict; null gives 100.
     */
    private fun clusterRadiusForZoom(zoom: Float?): Int = when {
        zoom == null -> 100
        zoom > 14f -> 100
        zoom > 13f -> 90
        else -> 80
    }

    fun clearClusters() {
        selectedAsset = null
        assets = emptyMap()
        selectionHighlighter.remove()
        // Managers are kept but emptied, and cluster() redraws them without items.
        clusterManagers.forEach { (_, clusterManager) ->
            clusterManager.clearItems()
            clusterManager.cluster()
        }
    }

    private fun createClusterManager(): ClusterManager<AssetClusterItem> {
        return ClusterManager<AssetClusterItem>(context, googleMap).apply {
            // Sized from the current mapWidth and mapHeight.
            algorithm = NonHierarchicalViewBasedAlgorithm<AssetClusterItem>(mapWidth, mapHeight)
            renderer = AssetClusterRenderer(context, googleMap, this)
            setOnClusterClickListener { cluster: Cluster<AssetClusterItem> ->
                onClusterClicked(cluster)
            }
            setOnClusterItemClickListener { item: AssetClusterItem ->
                onClusterItemClicked(item)
            }
        }
    }

    private fun diffAssets(
        type: VehicleType,
        newAssets: List<AssetMarkerUI>,
        currentAssets: List<AssetMarkerUI>?
    ): Observable<Triple<VehicleType, List<AssetClusterItem>, List<AssetClusterItem>>> {
        // Emits exactly one triple of type, added items and removed items, then completes;
        // currentAssets is null for a type not in the last snapshot.
        return Observable.create { emitter ->
            val (addedAssets, removedAssets) = AssetDiff.diff(newAssets, currentAssets)
            emitter.emitNext(Triple(
                type,
                addedAssets.map { AssetClusterItem(it) },
                removedAssets.map { AssetClusterItem(it) }
            ))
            emitter.completeObservable()
        }
    }

    fun updateAssets(assets: Map<VehicleType, List<AssetMarkerUI>>) {
        // Only types present in the new map are diffed; a type absent from it gets no update here.
        val clusterUpdates = assets.map { entry ->
            val (type, marker2) = entry
            // The baseline is read before the snapshot is replaced below, and the diff arguments
            // are captured now even though the work runs later.
            diffAssets(type, marker2, this.assets[type])
        }
        this.assets = assets
        subscribeClusterUpdates(clusterUpdates)
    }

    private fun subscribeClusterUpdates(operations: List<Observable<Triple<VehicleType, List<AssetClusterItem>, List<AssetClusterItem>>>>) {
        // Diffs run on an io thread; the results touch the map, so they are applied on the Android
        // main thread.
        Observable.merge(operations)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error updating the cluster markers") },
                onNext = { (type, addItems, removeItems) ->
                    val selectedItem = addItems.firstOrNull { item -> item.assetMarkerUI.id == selectedAsset?.id }
                    selectedItem?.let { item -> selectedAsset = item.assetMarkerUI }
                    withClusterManager(type) {
                        replaceClusterItems(removeItems, addItems.filter { item -> item !== selectedItem }, it)
                    }
                }
            )
            .addTo(DisposeBag())
    }

    private fun replaceClusterItems(
        removed: List<AssetClusterItem>,
        added: List<AssetClusterItem>,
        clusterManager: ClusterManager<AssetClusterItem>
    ) {
        // Removals go before additions, then one cluster() recomputes the manager.
        clusterManager.removeItems(removed)
        clusterManager.addItems(added)
        clusterManager.cluster()
    }

    fun onMapBoundsChanged(bounds: LatLngBounds, zoom: Float?) {
        this.zoom = zoom
        for ((_, clusterManager) in clusterManagers) {
            // Each manager gets the radius for the new zoom, and onCameraIdle re-clusters for the
            // new camera.
            clusterManager.algorithm.setMaxDistanceBetweenClusteredItems(clusterRadiusForZoom(zoom))
            clusterManager.onCameraIdle()
        }
    }

    private inline fun animateToClusterBounds(cluster: Cluster<AssetClusterItem>): Boolean {
        // The bounds cover every item in the cluster, and the camera fits them inside
        // contentMargin padding.
        val boundBuilder = LatLngBounds.Builder()
        for (item in cluster.items) {
            boundBuilder.include(item.position)
        }
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), contentMargin)
        googleMap.animateCamera(cameraUpdate)
        // Returning true tells the ClusterManager the click was handled.
        return true
    }

    private fun removeAssetFromClusterManager(
        asset: AssetMarkerUI,
        clusterManager: ClusterManager<AssetClusterItem>
    ) {
        // Each single add or remove re-clusters at once, unlike the batched replaceClusterItems.
        clusterManager.removeItem(AssetClusterItem(asset))
        clusterManager.cluster()
    }

    private fun addAssetToClusterManager(
        asset: AssetMarkerUI,
        clusterManager: ClusterManager<AssetClusterItem>
    ) {
        clusterManager.addItem(AssetClusterItem(asset))
        clusterManager.cluster()
    }

    private fun onClusterClicked(cluster: Cluster<AssetClusterItem>): Boolean =
        animateToClusterBounds(cluster)

    private fun onClusterItemClicked(item: AssetClusterItem): Boolean {
        // The listener gets the asset, and returning true consumes the click.
        markerClickListener.onAssetMarkerClick(item.assetMarkerUI)
        return true
    }

    fun onMarkerClick2(marker: Marker) {
        // The click goes to every per-type manager, since the controller does not track which one
        // owns the marker.
        clusterManagers.forEach { (_, clusterManager) ->
            clusterManager.onMarkerClick(marker)
        }
    }

    companion object
}
