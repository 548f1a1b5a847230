/*
 * Builds the same labels as BatteryPercentLabel: the rounded autonomy plural string when an
 * autonomy is present, else the battery percentage. It differs only in its flags, which report
 * showing neither autonomy nor battery.
 */
package app.assets.display

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.strings.StringProvider

import kotlin.math.roundToInt as roundToThousandth

import com.cydaza.movo.domain.asset.Asset
import com.cydaza.rider.R

import kotlin.math.roundToInt

@StabilityInferred(parameters = 1)
object BatteryPercentLabelExtended : AssetDisplayFormatter {

    override val showsAutonomy = false

    /**
     * False here, unlike BatteryPercentLabel, although the fallback text still shows the battery
     * level.
     */
    override val showsBattery = false

    override fun summarize(
        resourcesProvider: StringProvider,
        asset: Asset,
    ): String {
        // Rounded to the nearest integer, so 73.6 gives "74%". It is used only when autonomy is
        // null.
        val percentLabel = "${asset.batteryLevel.roundToInt()}%"

        return asset.autonomy?.let {
            // roundToThousandth is an alias of roundToInt, so 12.4 is passed as 12 both as the
            // plural count and as the format argument.
            resourcesProvider.getQuantityString(
                R.plurals.asset_sharing_booked_car_autonomy,
                it.roundToThousandth(),
                it.roundToThousandth(),
            )
        } ?: percentLabel
    }

    /**
     * The fallback here truncates the battery level to an Int for movo_booked_battery, so 73.6
     * becomes 73 rather than the 74 that summarize shows.
     */
    override fun summarizeWithContext(
        context: Context,
        asset: Asset,
    ): String = asset.autonomy?.let {
        context.resources.getQuantityString(
            R.plurals.asset_sharing_booked_car_autonomy,
            it.roundToThousandth(),
            it.roundToThousandth(),
        )
    } ?: context.getString(R.string.movo_booked_battery, asset.batteryLevel.toInt())
}
