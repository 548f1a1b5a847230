/*
 * Wraps the build ID from Build.ID in a string result. Emptiness is handled only by
 * InfoSource.query, which maps it to NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Build ID string.
 */
class BuildIdInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912627103435831L)
	}

	override fun fetch(): InfoResult {
		return readId()
	}

	fun readId(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.ID)
}
