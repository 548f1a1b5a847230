/*
 * Raised when help is requested but no asset is active or selected; it extends Throwable directly,
 * so catching Exception does not catch it.
 */
package app.help2

class InvalidAssetStateHelpException : Throwable("Invalid Asset State for Help.")
