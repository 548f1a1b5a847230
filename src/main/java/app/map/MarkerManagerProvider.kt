package app.map

import app.map.cluster2.AssetClusterController

/** A screen that owns the clusters of vehicle markers on its map. */
interface MarkerManagerProvider {
    val markerManager: AssetClusterController
}
