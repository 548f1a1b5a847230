/*
 * Screen contract for the blacklist page: a map view that also shows blacklist messages and
 * centres the map.
 */
package blacklistinfo

import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import ui.map.MapView2

interface BlacklistView : MapView2 {
    fun showBlacklistInformation(info: UserBlacklistInformationState)
    fun centerMap(mapPoint: MapPoint, animated: Boolean, zoomLevel: ZoomLevel)
}
