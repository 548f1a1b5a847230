/*
 * Carries the merged journey rows and the paging numbers of the latest page.
 */
package app.injector

data class MiveRioPageUI(
    val journeys: List<ElraLixUI>,
    val totalPages: Int,
    val pageNumber: Int
)
