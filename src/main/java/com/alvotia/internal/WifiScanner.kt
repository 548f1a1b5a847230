/*
 * Manages Wi-Fi scanning for listeners. A receiver for scan-result and Wi-Fi-state broadcasts is
 * registered on the dispatcher's handler while pending listeners exist and Wi-Fi permission,
 * precise location and location availability allow it. Listener changes are posted through tryPost
 * to the dispatcher. requestScan queues an active listener and triggers a platform scan, while
 * getScanResults reads the current connection and the cached results synchronously. runGuarded
 * clears both sets, unregisters the receiver and then runs the given function through
 * ActionGateHelper.
 */
package com.alvotia.internal

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

class WifiScanner(
    private val context: Context,
    handlerExecutor: HandlerExecutor,
    private val logger: EventReporter,
    private val config: LocationProvider,
    private val settings: LocationPermissionChecker,
    private val permissions: PermissionChecker2,
    clock: Clock2
) : ActionGate {

    private val dispatcher: TaskExecutor = handlerExecutor
    /**
     * start sets Paused, stop sets Ready, setState sets any value, and getPolicy reports the
     * current one.
     */
    private var state: Phase = Phase.Idle
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val resultConverter = WifiScanMapper(clock)
    private val infoConverter = WifiInfoMapper()
    private val scanStore = DhcpInfoMapper()
    private val pendingScans = mutableSetOf<ItemsListener>()
    private val activeScans = mutableSetOf<ItemsListener>()
    /**
     * Guards both directions, so the receiver is registered at most once and never unregistered
     * twice.
     */
    private var scanRegistered = false
    /**
     * This is built during construction and calls getState(), which returns dispatcher, so
     * dispatcher must stay declared above this line.
     */
    private val scanReceiver = WifiStateReceiver(getState(), ReceiverCleanupTask(this))

    fun canScanAlways() = permissions.isPermissionGranted(Manifest.permission.ACCESS_WIFI_STATE)
        && wifiManager.isScanAlwaysAvailable

    /**
     * Because && binds tighter than ||, this reads as (ACCESS_WIFI_STATE granted and Wi-Fi
     * enabled) or canScanAlways(). With Wi-Fi off but scan-always available, it is still true.
     */
    fun isWifiScanReady() =
        permissions.isPermissionGranted(Manifest.permission.ACCESS_WIFI_STATE)
            && wifiManager.isWifiEnabled || canScanAlways()

    override fun start() {
        state = Phase.Paused
        tryPost(this) {
            resumeScanIfNeeded()
        }
    }

    override fun stop() {
        state = Phase.Ready
    }

    fun addPendingListener(listener: ItemsListener) {
        tryPost(this) {
            addPending(listener)
        }
    }

    override fun setState(state: Phase) {
        this.state = state
    }

    /**
     * All four checks must pass. If any fails, nothing is registered, and a later addPending,
     * addActive or resumeScanIfNeeded call tries again.
     */
    fun startReceiver() {
        if (isWifiScanReady()
            && settings.canAccessPreciseLocation()
            && config.isLocationAvailable()
            && !scanRegistered) {
            IntentFilter().apply {
                addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                registerReceiverCompat(context, scanReceiver, this, dispatcher.getHandler())
                scanRegistered = true
            }
        }
    }

    private fun addPending(listener: ItemsListener) {
        // The check runs before the add, so registration is attempted only when the first pending
        // listener arrives.
        if (pendingScans.isEmpty()) {
            startReceiver()
        }
        pendingScans.add(listener)
    }

    private fun addActive(listener: ItemsListener) {
        activeScans.add(listener)
        if (pendingScans.isEmpty()) {
            startReceiver()
        }
    }

    fun removeListener(listener: ItemsListener) {
        tryPost (this) {
            removePending(listener)
        }
    }

    private fun removePending(listener: ItemsListener) {
        pendingScans.remove(listener)
        // When the last pending listener is removed, the receiver is unregistered and the flag is
        // reset so it can be registered again later.
        if (pendingScans.isEmpty() && scanRegistered) {
            context.unregisterReceiver(scanReceiver)
            scanRegistered = false
        }
    }

    fun getScanResults(): ArrayList<ProfileIntentItem>? {
        var wifiData: VersionInfo? = null
        if (isWifiScanReady() && settings.canAccessPreciseLocation() && config.isLocationAvailable()) {
            val connectionInfo: WifiInfo? = wifiManager.connectionInfo
            if (connectionInfo != null) {
                val bssid = connectionInfo.bssid
                val ssid = connectionInfo.ssid
                // A zeroed or missing BSSID together with no usable SSID means there is no real connection
                wifiData = if ((bssid == null || "00:00:00:00:00:00" == bssid)
                    && (ssid == null || ssid.isEmpty() || "<unknown ssid>" == ssid)) {
                    null
                } else {
                    infoConverter.toWifiData(connectionInfo)
                }
            } else {
                // A missing WifiInfo still reaches the mapper as null, whereas a connection with a
                // zeroed BSSID and no usable SSID leaves wifiData null without calling it.
                wifiData = infoConverter.toWifiData(null)
            }
        }
        // The same three checks gate the scan list. When they fail, the method returns null, not
        // an empty list.
        if (isWifiScanReady() && settings.canAccessPreciseLocation() && config.isLocationAvailable()) {
            return resultConverter.mapScanResults(wifiManager.scanResults, wifiData)
        }
        return null
    }

    private fun resumeScanIfNeeded() {
        if (isWifiScanReady() && pendingScans.isNotEmpty()) {
            startReceiver()
        }
    }

    override fun runGuarded(function: () -> Unit) {
        tryPost(this) {
            clearAll(function)
        }
    }

    private fun clearAll(function: () -> Unit) {
        pendingScans.clear()
        activeScans.clear()
        if (scanRegistered) {
            context.unregisterReceiver(scanReceiver)
            scanRegistered = false
        }
        ActionGate.ActionGateHelper.runGuarded(this, function)
    }

    fun requestScan(listener: ItemsListener): Boolean {
        if (permissions.isPermissionGranted(Manifest.permission.CHANGE_WIFI_STATE)
            && settings.canAccessPreciseLocation()
            && config.isLocationAvailable()
            && isWifiScanReady()) {
            try {
                // added is tryPost's result, and addActive itself runs later as posted work.
                // startScan is called only when added is true, and both branches return that
                // value.
                val added = tryPost(this) {
                    addActive(listener)
                }
                if (added) {
                    @Suppress("DEPRECATION")
                    wifiManager.startScan()
                    return added
                }
                return added
            } catch (e: Throwable) {
                logger.report(e, false)
                return false
            }
        }
        return false
    }

    /**
     * The dispatcher serves both as this gate's executor and as the receiver's handler source.
     */
    override fun getState(): TaskExecutor = dispatcher

    override fun getPolicy(): Phase = state
}
