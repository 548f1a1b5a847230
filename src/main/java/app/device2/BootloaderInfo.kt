/*
 * Wraps Build.BOOTLOADER in a string result as read. An empty string is turned into NULL_OR_BLANK
 * only when called through InfoSource.query.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Bootloader version string.
 */
class BootloaderInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912304980888631L)
	}

	override fun fetch(): InfoResult {
		return readBootloader()
	}

	fun readBootloader(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.BOOTLOADER)
}
