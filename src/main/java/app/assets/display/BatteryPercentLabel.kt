/*
 * Builds a short label for an asset. When an autonomy is reported, the label is the autonomy
 * plural string with the rounded autonomy as both count and argument. Otherwise it shows the
 * battery level. summarize builds that fallback as a literal percentage, while
 * summarizeWithContext uses a string resource. Its flags show battery and not autonomy.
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
object BatteryPercentLabel : AssetDisplayFormatter {

    override val showsAutonomy = false

    override val showsBattery = true

    override fun summarize(
        resourcesProvider: StringProvider,
        asset: Asset,
    ): String {
        // roundToInt rounds to the nearest whole number, so 73.6 gives "74%". This label is
        // returned only when autonomy is null.
        val percentLabel = "${asset.batteryLevel.roundToInt()}%"

        return asset.autonomy?.let {
            // roundToThousandth is imported as roundToInt, so an autonomy of 12.4 becomes 12 for
            // both the plural count and the shown value.
            resourcesProvider.getQuantityString(
                R.plurals.asset_sharing_booked_car_autonomy,
                it.roundToThousandth(),
                it.roundToThousandth(),
            )
        } ?: percentLabel
    }

    /**
     * Makes the same choice as summarize, but the fallback is the movo_booked_battery string with
     * the battery level truncated by toInt, so 73.6 is passed as 73.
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
