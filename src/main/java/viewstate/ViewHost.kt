/*
 * Host exposing an optional view that is a SavedStateStore.
 */
package viewstate

interface ViewHost<T: SavedStateStore> {
    val view: T?
}
