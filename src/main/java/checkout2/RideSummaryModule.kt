/*
 * Lists the analytics property names sent for a ride summary: product, pickup time, selection
 * type, and the available vehicle types with their times. Each is a data object, so there is one
 * shared instance per key, and the sealed hierarchy keeps the set closed to this file.
 */
package checkout2

import analytics2.AnalyticsPropertyName
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class RideSummaryModule(propertyName: String) : AnalyticsPropertyName(propertyName) {
    /**
     * Vehicle type used in the Ride
     */
    @StabilityInferred(parameters = 0)
    data object ProductName : RideSummaryModule("product_name")

    /**
     * Time to Arrive Pickup
     */
    @StabilityInferred(parameters = 0)
    data object Eta : RideSummaryModule("eta")

    /**
     * Selection type
     */
    @StabilityInferred(parameters = 0)
    data object StartType : RideSummaryModule("start_type")

    /**
     * vehicle availables
     */
    @StabilityInferred(parameters = 0)
    data object VehiclesAvailables : RideSummaryModule("vehicle_type_availables")

    /**
     * vehicle availables eta
     */
    @StabilityInferred(parameters = 0)
    data object VehiclesAvailablesEta : RideSummaryModule("vehicle_type_availables_eta")
}
