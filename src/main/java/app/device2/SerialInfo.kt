/*
 * Reads the device serial, sorting the result into supported, unsupported and permission-denied
 * cases. Any other exception is left to InfoSource.query, which reports UNSUPPORTED_OR_DEPRECATED.
 */
package app.device2

import android.os.Build
import app.info.InfoResult
import app.info.InfoSource
import atd.strings.StringDecoder

/**
 * Device serial number.
 */
class SerialInfo : InfoSource() {
	companion object {
		@JvmField
		val key: String = StringDecoder.decode(-912867621604407L)
	}

	@Suppress("MissingPermission")
	override fun fetch(): InfoResult {
		return when {
			// Build.getSerial exists only from O, so older releases return
			// UNSUPPORTED_OR_DEPRECATED without calling it.
			Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
				InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED)
			}
			else -> {
				try {
					val serial = Build.getSerial()
					// A serial equal to the decoded comparison string is reported as
					// MISSING_PERMISSION, the same outcome as a SecurityException.
					if (serial != StringDecoder.decode(-912803197094967L)) InfoResult.ResultFactory.StringResult(serial)
					else InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.MISSING_PERMISSION)
				} catch (_: SecurityException) {
					InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.MISSING_PERMISSION)
				}
			}
		}
	}
}
