/*
 * Left-side outcomes of a search: empty query, error, or timeout.
 */
package journey.labels

sealed class SearchLabelsState {
    object Empty : SearchLabelsState()

    class Error(val throwable: Throwable) : SearchLabelsState()

    object Timeout2 : SearchLabelsState()
}
