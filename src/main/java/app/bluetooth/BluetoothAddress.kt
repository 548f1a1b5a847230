/*
 * Reads the default Bluetooth adapter's address through the adapter and permission checks
 * inherited from BluetoothProvider. It returns the address as a string result, or an empty result
 * with a reason.
 */
package app.bluetooth

import android.app.Application
import app.info.InfoResult
import atd.strings.StringDecoder

/**
 * MAC address of the default Bluetooth adapter.
 */
class BluetoothAddress(application: Application) : BluetoothProvider(application) {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-911922728799287L)
	}

	override fun fetch(): InfoResult {
		return when {
			// Either permission is enough. A missing adapter or null address gives NULL_OR_BLANK.
			hasConnectPermission() || hasMacAddressPermission() -> {
				getAdapter()
					?.address
					?.let { InfoResult.ResultFactory.StringResult(it) }
					?: InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.NULL_OR_BLANK)
			}
			else -> InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.MISSING_PERMISSION)
		}
	}
}
