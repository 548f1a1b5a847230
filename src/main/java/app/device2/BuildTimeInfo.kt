/*
 * Reports Build.TIME, milliseconds since the epoch, as a long result. InfoSource.query passes
 * non-string results through unchanged, so zero is not mapped.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Build time (epoch millis).
 */
class BuildTimeInfo() : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912974995786807L)
	}

	override fun fetch(): InfoResult {
		return readTime()
	}

	fun readTime(): InfoResult.ResultFactory.LongResult = InfoResult.ResultFactory.LongResult(Build.TIME)
}
