/*
 * Wraps the device codename from Build.DEVICE in a string result. An empty value becomes
 * NULL_OR_BLANK only through InfoSource.query.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Device codename.
 */
class DeviceInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912403765136439L)
	}

	override fun fetch(): InfoResult {
		return readDevice()
	}

	fun readDevice(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.DEVICE)
}
