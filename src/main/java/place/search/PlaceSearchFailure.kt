/*
 * A search fails either with a thrown error or for a given query.
 */
package place.search

sealed class PlaceSearchFailure {
    class ThrowableFailure(val throwable: Throwable) : PlaceSearchFailure()
    class QueryFailure(val query: String) : PlaceSearchFailure()
}
