/*
 * The kinds of search. With an empty query, only ORIGIN looks up nearby origins.
 */
package place.search

enum class SearchSource {
    ORIGIN, DESTINATION, FAVORITE
}
