/*
 * Wraps the build tags from Build.TAGS in a string result. InfoSource.query converts empty tags
 * into NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Build tags.
 */
class TagsInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912953520950327L)
	}

	override fun fetch(): InfoResult {
		return readTags()
	}

	fun readTags(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.TAGS)
}
