/*
 * Lists the aliases of bonded devices. It returns early with a reason when the release is older
 * than R or the connect permission is absent.
 */
package app.bluetooth

import android.app.Application
import android.os.Build
import app.info.InfoResult
import atd.strings.StringDecoder

/**
 * Bluetooth bonded device aliases using BLUETOOTH_CONNECT.
 */
class BondedDeviceNames(application: Application) : BluetoothProvider(application) {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912008628145207L)
	}

	@Suppress("MissingPermission")
	override fun fetch(): InfoResult {
		// Checked before permission, so pre-R devices report UNSUPPORTED_OR_DEPRECATED even when
		// permission is granted.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			return InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED)
		} else if (!hasConnectPermission()) {
			return InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.MISSING_PERMISSION)
		}
		// Devices whose alias is null are dropped rather than failing the list.
		val list = getAdapter()
			?.bondedDevices
			?.mapNotNull { it?.alias }
			?: emptyList()
		return if (list.isNotEmpty()) InfoResult.ResultFactory.ListResult(list)
		else InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.NULL_OR_BLANK)
	}
}
