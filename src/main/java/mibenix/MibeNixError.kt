/*
 * Two fixed MibeNix failures, each a Throwable carrying a set message.
 */
package mibenix

sealed class MibeNixError(message: String): Throwable(message) {
    object RegionNotAvailableError: MibeNixError("Asset Sharing is not available for that region")
    object UnknownError: MibeNixError("unknown")
}
