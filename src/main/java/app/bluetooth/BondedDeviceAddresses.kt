/*
 * Lists the hardware addresses of devices bonded to the default adapter, but only when the
 * inherited connect-permission check passes.
 */
package app.bluetooth

import android.app.Application
import app.info.InfoResult
import atd.strings.StringDecoder

/**
 * Bluetooth bonded device addresses using BLUETOOTH_CONNECT.
 */
class BondedDeviceAddresses(application: Application) : BluetoothProvider(application) {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912116002327607L)
	}

	@Suppress("MissingPermission")
	override fun fetch(): InfoResult {
		if (!hasConnectPermission()) {
			return InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.MISSING_PERMISSION)
		} else {
			// A missing adapter, a null device set and null entries all end up as an empty list.
			// The next check reports that as NULL_OR_BLANK instead of an empty list result.
			val list = getAdapter()
				?.bondedDevices
				?.mapNotNull { it?.address }
				?: emptyList()
			return if (list.isNotEmpty()) InfoResult.ResultFactory.ListResult(list)
			else InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.NULL_OR_BLANK)
		}
	}
}
