/*
 * Wraps Build.USER, the build's user field, in a string result. An empty value becomes
 * NULL_OR_BLANK through InfoSource.query.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Build user.
 */
class UserInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-913060895132727L)
	}

	override fun fetch(): InfoResult {
		return readUser()
	}

	fun readUser(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.USER)
}
