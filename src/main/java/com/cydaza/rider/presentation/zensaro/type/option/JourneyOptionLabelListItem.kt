/*
 * Sealed set of rows the journey option label list can show: a title, an option, a loading row,
 * empty results for a query, and an error.
 */
package com.cydaza.rider.presentation.zensaro.type.option

import com.cydaza.rider.domain.estimate.GarneViaOption

sealed class JourneyOptionLabelListItem {
    data class Title(val title: String) : JourneyOptionLabelListItem()
    data class JourneyOptionLabel(val option: GarneViaOption) : JourneyOptionLabelListItem()
    object Loading : JourneyOptionLabelListItem()
    data class EmptyResults(val query: String) : JourneyOptionLabelListItem()
    object Error : JourneyOptionLabelListItem()
}
