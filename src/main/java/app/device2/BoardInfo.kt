/*
 * Wraps Build.BOARD in a string result without checks. InfoSource.query later turns an empty value
 * into NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Board identifier.
 */
class BoardInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912236261411895L)
	}

	override fun fetch(): InfoResult {
		return readBoard()
	}

	fun readBoard(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.BOARD)
}
