/*
 * Maps each provider to its formatter. The when is exhaustive, so a new provider needs a branch
 * here.
 */
package app.assets.display

import com.cydaza.movo.domain.configuration.AssetProvider

fun AssetProvider.formatterFor(): AssetDisplayFormatter = when (this) {
    AssetProvider.Movo -> BatteryPercentLabel
    AssetProvider.Cooltra -> AutonomyOrBatteryFormatter
    AssetProvider.Wible -> AutonomyLabel
    is AssetProvider.Unknown -> BatteryPercentLabelExtended
}
