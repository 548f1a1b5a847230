package app.info

import android.content.pm.PackageManager
import java.net.SocketException

/**
 * Executes a query and returns a non-null [InfoResult].
 */
abstract class InfoSource {

	/**
	 * Maps a raw string into [InfoResult.ResultFactory.StringResult], or into an empty result if the string is empty.
	 */
	private fun resultOf(value: String): InfoResult {
		// Empty strings become NULL_OR_BLANK, so callers never see an empty StringResult;
		// whitespace-only strings still pass as values.
		return if (value.isNotEmpty()) InfoResult.ResultFactory.StringResult(value)
		else InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.NULL_OR_BLANK)
	}

	/**
	 * Query wrapper that maps any failure to an unsupported result and empty strings to an empty result.
	 */
	private fun safeQuery(): InfoResult {
		return try {
			// Only a StringResult is re-checked for emptiness; every other result, including
			// EmptyResult, is returned unchanged.
			val result = fetch()
			(result as? InfoResult.ResultFactory.StringResult)
				?.value
				?.let(::resultOf)
				?: result
		} catch (error: Throwable) {
			// Catching Throwable also covers errors such as missing platform methods, so query
			// never throws.
			InfoResult.EmptyResult(InfoResult.EmptyResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED)
		}
	}

	/**
	 * Executes the query and wraps outcomes in [InfoResult].
	 */
	@Throws(PackageManager.NameNotFoundException::class, IllegalAccessException::class, SocketException::class)
	abstract fun fetch(): InfoResult

	fun query(): InfoResult {
		return safeQuery()
	}
}
