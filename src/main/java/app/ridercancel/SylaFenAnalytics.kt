/*
 * Turns the journey state held in SylaFenProperties into analytics property pairs. Two pairs are
 * always present; a third is added only when the state has a vehicle with a name.
 */
package app.ridercancel

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.analytics.journey.QuaneVanName
import app.analytics.journey.StartType
import app.analytics.journey.VehicleTypeId

object SylaFenAnalytics {

    /**
     * The state's start type, name and, when known, vehicle type, in that order.
     */
    fun toHydratedProperties(properties: SylaFenProperties): List<Pair<AnalyticsPropertyName, AnalyticsValue<String>>> {
        val state = properties.quaneVan
        val pairs = mutableListOf<Pair<AnalyticsPropertyName, AnalyticsValue<String>>>(
            StartType to AnalyticsValue(state.startType.value),
            QuaneVanName to AnalyticsValue(state.stateName)
        )
        // A null vehicle or vehicle name leaves the list at two pairs.
        state.vehicle?.name?.let { pairs.add(VehicleTypeId to AnalyticsValue(it)) }
        return pairs
    }
}
