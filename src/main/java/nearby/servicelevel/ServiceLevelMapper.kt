/*
 * Builds a ServiceLevel from a geocode result, leaving collapsedItemsNumber null; toStop receives
 * the queried point.
 */
package nearby.servicelevel

import com.cydaza.rider.domain.deviceposition.model.Point
import discovery.Here

fun Here.toServiceLevel(originalPoint: Point) =
    ServiceLevel(
        stop = location.toStop(originalPoint),
        availableCategories = availableCategories,
        hub = location.hub
    )
