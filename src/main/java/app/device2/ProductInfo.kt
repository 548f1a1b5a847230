/*
 * Wraps the product name from Build.PRODUCT in a string result. InfoSource.query maps an empty
 * name to NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Product name.
 */
class ProductInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912760247422007L)
	}

	override fun fetch(): InfoResult {
		return readProduct()
	}

	fun readProduct(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.PRODUCT)
}
