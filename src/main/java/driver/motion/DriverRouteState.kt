/*
 * Holds two DriverRouteInfo values, realInfo and mapInfo, side by side.
 */
package driver.motion

data class DriverRouteState(val realInfo: DriverRouteInfo, val mapInfo: DriverRouteInfo)
