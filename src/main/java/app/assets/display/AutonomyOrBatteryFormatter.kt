/*
 * Prefers a pluralised autonomy string when the asset has an autonomy value, and otherwise falls
 * back to a battery label. Both entry points share this choice but build the battery text
 * differently.
 */
package app.assets.display

import android.content.Context
import app.strings.StringProvider
import com.cydaza.movo.domain.asset.Asset
import com.cydaza.rider.R
import math.roundFloatToInt
import kotlin.math.roundToInt

internal object AutonomyOrBatteryFormatter : AssetDisplayFormatter {

    override val showsAutonomy: Boolean = true

    override val showsBattery: Boolean = true
    override fun summarize(resourcesProvider: StringProvider, asset: Asset): String {
        // Built before the branch because it is also the fallback when the provider returns null;
        // for example, 87.6 rounds to "88%".
        val batteryLevel = "${roundFloatToInt(asset.batteryLevel)}%"
        val autonomy = asset.autonomy
        return if (autonomy != null) {
            // The rounded autonomy is used both to pick the plural form and as the format
            // argument, so 12.6 becomes 13 in both places.
            resourcesProvider.getQuantityString(
                R.plurals.asset_sharing_booked_car_autonomy,
                autonomy.toFloat().roundToInt(),
                autonomy.toFloat().roundToInt()
            )
                ?: batteryLevel
        } else {
            batteryLevel
        }
    }

    override fun summarizeWithContext(context: Context, asset: Asset): String {
        val autonomy = asset.autonomy
        return if (autonomy != null) {
            // This path uses a battery resource with toInt(), which truncates, so 87.9 gives 87,
            // whereas summarize rounds it to 88.
            context.resources.getQuantityString(
                R.plurals.asset_sharing_booked_car_autonomy,
                autonomy.toFloat().roundToInt(),
                autonomy.toFloat().roundToInt()
            )
                ?: context.getString(R.string.movo_booked_battery, asset.batteryLevel.toInt())
        } else {
            context.getString(R.string.movo_booked_battery, asset.batteryLevel.toInt())
        }
    }
}
