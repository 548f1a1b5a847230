/*
 * Screen state for the price watcher; loading marks an alert request in flight.
 */
package app.pricewatcher

import app.mvi.ViewEvent

data class PriceWatcherState(
    val loading: Boolean = false,
) : ViewEvent
