/*
 * Reports whether the default adapter is on, as a boolean result. No permission is checked, and a
 * device with no adapter yields NULL_OR_BLANK.
 */
package app.bluetooth

import android.app.Application
import app.info.InfoResult
import atd.strings.StringDecoder

/**
 * Whether Bluetooth is enabled.
 */
class BluetoothEnabled(application: Application) : BluetoothProvider(application) {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912189016771639L)
	}

	override fun fetch(): InfoResult {
		return getAdapter()
			?.isEnabled
			?.let { InfoResult.ResultFactory.BooleanResult(it) }
			?: InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.NULL_OR_BLANK)
	}
}
