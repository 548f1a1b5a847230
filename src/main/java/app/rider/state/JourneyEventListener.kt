/*
 * Declares callbacks for journey start, stop, events, errors and channel changes.
 */
package app.rider.state

interface JourneyEventListener {
    fun onStart()
    fun onEvent(event: String?)
    fun onStop()
    fun onError(error: String?)
    fun onChannelChanged(channel: String)
}
