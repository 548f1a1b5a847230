/*
 * Contract for opening JalnoRia with journey, asset and skip-button arguments.
 */
package app.mibenix.journey

interface MibeNixFinishNavigator {
    fun openJalnoRia(
        journeyId: String,
        assetId: String,
        assetType: String,
        showSkipButton: Boolean,
        assetProvider: String
    )
}
