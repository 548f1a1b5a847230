/*
 * Wraps Build.BRAND in a string result unchecked. Going through InfoSource.query maps an empty
 * brand to NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Brand string.
 */
class BrandInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912352225528887L)
	}

	override fun fetch(): InfoResult {
		return readBrand()
	}

	fun readBrand(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.BRAND)
}
