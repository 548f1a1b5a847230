/*
 * Wraps Build.HARDWARE in a string result as read. When fetched through InfoSource.query, an empty
 * value is reported as NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Hardware identifier.
 */
class HardwareInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912592743697463L)
	}

	override fun fetch(): InfoResult {
		return readHardware()
	}

	fun readHardware(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.HARDWARE)
}
