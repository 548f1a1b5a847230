/*
 * Wraps Build.FINGERPRINT in a string result without validation. Callers going through
 * InfoSource.query get NULL_OR_BLANK for an empty fingerprint.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Build fingerprint string.
 */
class FingerprintInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912532614155319L)
	}

	override fun fetch(): InfoResult {
		return readFingerprint()
	}

	fun readFingerprint(): InfoResult.ResultFactory.StringResult = InfoResult.ResultFactory.StringResult(Build.FINGERPRINT)
}
