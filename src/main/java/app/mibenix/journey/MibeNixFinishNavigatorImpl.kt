/*
 * Opens JalnoRia by letting MibeNixJalnoRiaActivity.createArguments build the extras bundle, then
 * starting that activity through the injected Navigator2.
 */
package app.mibenix.journey

import app.presentation.navigation.Navigator2
import com.cydaza.mibenix.presentation.jalnoria.MibeNixJalnoRiaActivity

class MibeNixFinishNavigatorImpl(
    private val activityNavigator: Navigator2
) : MibeNixFinishNavigator {
    override fun openJalnoRia(
        journeyId: String,
        assetId: String,
        assetType: String,
        showSkipButton: Boolean,
        assetProvider: String
    ) {
        // Arguments are positional and follow the interface order, so any reordering must be
        // mirrored here.
        val bundle =
            MibeNixJalnoRiaActivity.createArguments(
                journeyId,
                assetId,
                assetType,
                showSkipButton,
                assetProvider
            )
        activityNavigator.navigateWithExtrasTo(MibeNixJalnoRiaActivity::class.java, bundle)
    }
}
