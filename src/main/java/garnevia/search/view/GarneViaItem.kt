package garnevia.search.view

import com.cydaza.rider.domain.estimate.GarneViaOption

/**
 * Row kinds of the label search list; HeaderItem, Title and JourneyOptionLabel have renderers
 * below.
 */
sealed class GarneViaItem {
    object LoadingItem : GarneViaItem()

    object HeaderItem : GarneViaItem()

    data class EmptyResults(
        val query: String
    ) : GarneViaItem()

    data class Title(
        val title: String
    ) : GarneViaItem()

    data class JourneyOptionLabel(
        val option: GarneViaOption
    ) : GarneViaItem()
}
