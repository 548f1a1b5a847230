/*
 * Geocoded result for a point; availableCategories defaults empty, which NearbyServiceLevels
 * reports as an error.
 */
package nearby.servicelevel

import app.domain.geo.Hub
import com.cydaza.rider.domain.journey.Stop
import discovery.Category

data class ServiceLevel(
    val stop: Stop,
    val collapsedItemsNumber: Int? = null,
    val availableCategories: List<Category> = emptyList(),
    val hub: Hub? = null
)
