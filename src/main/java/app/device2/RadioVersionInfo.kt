/*
 * Reports the radio firmware version. Build.getRadioVersion can return null, which becomes
 * NULL_OR_BLANK here; an empty string becomes NULL_OR_BLANK later in InfoSource.query.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Radio firmware version.
 */
class RadioVersionInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912781722258487L)
	}

	override fun fetch(): InfoResult {
		return Build.getRadioVersion()?.let { InfoResult.ResultFactory.StringResult(it) } ?: InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.NULL_OR_BLANK)
	}
}
