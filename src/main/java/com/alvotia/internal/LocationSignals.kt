package com.alvotia.internal

import android.Manifest

class LocationSignals(
    private val permissionChecker: PermissionChecker2,
    private val locationSettings: WifiScanner,
    private val locationProvider: LocationProvider,
    private val networkState: NetworkStateMonitor,
    private val sensorState: CachedValueHolder,
) {

    /**
     * Builds one SignalState per category in a fixed order; CategoryThree is appended only when
     * level is not Weak, so the list holds five or six entries.
     */
    fun collectSignals(level: Level2): MutableList<SignalState> {
        val list = mutableListOf<SignalState>()

        val hasWifiScan = locationSettings.isWifiScanReady() || locationSettings.canScanAlways()
        list.add(SignalState(Category.CategorySix, hasWifiScan))

        val gpsUsable = locationProvider.isProviderUsable("gps")
        val networkUsable = locationProvider.isProviderUsable("network")
        // A precise fix needs fine permission and a usable gps provider, while an approximate one
        // accepts coarse or fine permission with the network provider.
        val gpsEnabled = permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && gpsUsable
        val approxEnabled = (permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                || permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
                && networkUsable
        list.add(SignalState(Category.CategoryFour, gpsEnabled || approxEnabled))

        // Uses the monitor's listening state only when isSdkLevelInRange(24) holds and the monitor
        // is registered; otherwise it reads activeNetworkInfo, where null counts as false.
        val vpnActive = if (DeviceInfo.isSdkLevelInRange(24) && networkState.registered.get()) {
            networkState.listening
        } else {
            networkState.connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
        }
        list.add(SignalState(Category.CategoryTwo, vpnActive))

        val approxPermission = permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                || permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        list.add(SignalState(Category.CategoryFive, approxPermission))

        val wifiState = sensorState.currentValue.get()
        val connectedAp = wifiState != null
        list.add(SignalState(Category.CategoryOne, connectedAp))

        if (level != Level2.Weak) {
            // The flag is true only for Medium; every other non-Weak level reports false.
            list.add(SignalState(Category.CategoryThree, level == Level2.Medium))
        }

        return list
    }
}
