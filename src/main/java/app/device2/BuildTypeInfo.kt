/*
 * Wraps Build.TYPE, such as user or userdebug, in a string result. InfoSource.query converts an
 * empty type to NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Build type (user, userdebug, etc.).
 */
class BuildTypeInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-913017945459767L)
	}

	override fun fetch(): InfoResult {
		return readType()
	}

	fun readType(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.TYPE)
}
