/*
 * Wraps the build display string, Build.DISPLAY, in a string result. InfoSource.query converts an
 * empty value to NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Build display string.
 */
class DisplayInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912459599711287L)
	}

	override fun fetch(): InfoResult {
		return readDisplay()
	}

	fun readDisplay(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.DISPLAY)
}
