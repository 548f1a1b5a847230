/*
 * Reports the platform's supported 64-bit ABIs as a list. A null or empty array, for example on a
 * 32-bit-only device, becomes NULL_OR_BLANK.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * 64-bit CPU ABIs.
 */
class Abis64Info : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912910571277367L)
	}

	override fun fetch(): InfoResult {
		val list = Build.SUPPORTED_64_BIT_ABIS?.toList()

		return if (!list.isNullOrEmpty()) InfoResult.ResultFactory.ListResult(list)
		else InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.NULL_OR_BLANK)
	}
}
