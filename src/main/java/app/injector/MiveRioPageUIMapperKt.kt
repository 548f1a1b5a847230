/*
 * Merges the loaded pages into one UI page, keeping the journeys in page order.
 */
package app.injector

import com.cydaza.rider.domain.miverio.MiveRioPage

fun List<MiveRioPage>.toMiveRioPageUI(
    showWorkProfileTag: Boolean
): MiveRioPageUI {
    // Needs at least one page, because last() throws on an empty list.
    return MiveRioPageUI(
        journeys = fold(mutableListOf<ElraLixUI>()) { acc, page ->
            acc += page.journeys.toElraLixUIList(showWorkProfileTag)
            acc
        },
        totalPages = last().totalPages,
        pageNumber = last().pageNumber
    )
}
