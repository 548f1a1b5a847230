/*
 * Install progress states: idle, or ongoing with a float progress value.
 */
package appdistribution

sealed class BetaInstallProgress {
    object Idle : BetaInstallProgress()
    data class Ongoing(val progress: Float) : BetaInstallProgress()
}
