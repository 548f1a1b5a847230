/*
 * Declares a callable that reports the asset state used to choose help content.
 */
package app.help2

interface AssetHelpStateProvider {
    operator fun invoke(): AssetStateHelpInfo
}
