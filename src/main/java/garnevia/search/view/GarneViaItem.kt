package garnevia.search.view

import com.cydaza.rider.domain.estimate.GarneViaOption

/**
 * Row kinds of the label search list; HeaderItem, TitleItem and JourneyOptionItem have renderers
 * below.
 */
sealed class GarneViaItem {
    object LoadingItem : GarneViaItem()

    object HeaderItem : GarneViaItem()

    data class EmptyResultsItem(
        val query: String
    ) : GarneViaItem()

    data class TitleItem(
        val title: String
    ) : GarneViaItem()

    data class JourneyOptionItem(
        val option: GarneViaOption
    ) : GarneViaItem()
}
