/*
 * Formats an asset's autonomy as a localized plural string, using the battery level when no
 * autonomy is reported. Both methods build the same plural resource from the same number:
 * summarize reads it through a StringProvider, and summarizeWithContext reads it from the Android
 * Context's resources. Its flags show autonomy and not battery.
 */
package app.assets.display

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.strings.StringProvider

import com.cydaza.movo.domain.asset.Asset
import com.cydaza.rider.R

@StabilityInferred(parameters = 1)
object AutonomyLabel : AssetDisplayFormatter {

    override val showsAutonomy = true

    override val showsBattery = false

    override fun summarize(
        resourcesProvider: StringProvider,
        asset: Asset,
    ): String {
        // Without a reported autonomy, the battery level stands in for it.
        val autonomy = asset.autonomy ?: asset.batteryLevel

        // The count argument picks the plural form and is truncated by toInt, while the shown text
        // is formatted with no decimals; for example, 42.0 gives count 42 and text "42".
        return resourcesProvider.getQuantityString(
            R.plurals.asset_sharing_booked_car_autonomy,
            autonomy.toInt(),
            "%.0f".format(autonomy),
        )
    }

    override fun summarizeWithContext(
        context: Context,
        asset: Asset,
    ): String {
        val autonomy = asset.autonomy ?: asset.batteryLevel

        return context.resources.getQuantityString(
            R.plurals.asset_sharing_booked_car_autonomy,
            autonomy.toInt(),
            "%.0f".format(autonomy),
        )
    }
}
