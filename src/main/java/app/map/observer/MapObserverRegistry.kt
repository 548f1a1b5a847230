/*
 * Adds and removes MapObserver instances that receive dispatched map events.
 */
package app.map.observer

interface MapObserverRegistry {
    fun addObserver(observer: MapObserver)

    fun removeObserver(observer: MapObserver)
}
