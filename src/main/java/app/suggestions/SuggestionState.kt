/*
 * Lists each kind of entry a suggestion list can show, and every kind carries an id string.
 */
package app.suggestions

sealed class SuggestionState(val id: String) {
    data object AddHome : SuggestionState("AddHome")
    data object AddWork : SuggestionState("AddWork")
    data object AddLocationFromMap : SuggestionState("AddLocationFromMap")
    /**
     * Found takes its id from the location's identifier, so found rows differ by location, while
     * every Searching shares one id whatever its query.
     */
    class Found(val element: LocationElement) : SuggestionState(element.locationIdentifier)
    data object NotFound : SuggestionState("NotFound")
    class Searching(val query: String) : SuggestionState("Searching")
    data object SeeMoreResults : SuggestionState("SeeMoreResults")
    data object Error : SuggestionState("Error")
}
