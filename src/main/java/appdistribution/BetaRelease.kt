/*
 * A pending release: its display version and an integer current, which is compared to detect a new
 * release.
 */
package appdistribution

data class BetaRelease(
    val displayVersion: String,
    val current: Int,
)
