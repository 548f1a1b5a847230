/*
 * Wraps Build.MANUFACTURER in a string result unchecked. Fetching through InfoSource.query reports
 * an empty manufacturer as NULL_OR_BLANK instead.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Manufacturer label.
 */
class ManufacturerInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912704412847159L)
	}

	override fun fetch(): InfoResult {
		return readManufacturer()
	}

	fun readManufacturer(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.MANUFACTURER)
}
