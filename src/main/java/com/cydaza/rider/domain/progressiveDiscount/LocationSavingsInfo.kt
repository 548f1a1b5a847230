/*
 * Holds an optional badge and bottom sheet for one location; either may be null.
 */
package com.cydaza.rider.domain.progressiveDiscount

import unnamed.BottomSheetContent
import app.cache.KeyedItem
import unnamed.LocationBadge

data class LocationSavingsInfo(
    val locationId: String,
    val badge: LocationBadge?,
    val bottomSheet: BottomSheetContent?
) : KeyedItem {
    /**
     * The key is the location id, so two entries with the same id share one key.
     */
    override val key: String
        get() = locationId
}
