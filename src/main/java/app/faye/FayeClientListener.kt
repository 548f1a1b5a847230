/*
 * Callbacks that listeners registered on a transport receive for connection, subscription,
 * publishing, message and error events.
 */
package app.faye

interface FayeClientListener {
    fun onConnected()
    fun onMessage(channel: String, message: String)
    fun onError(fayeClientError: FayeClientError, throwable: Throwable?)
    fun onSubscribed(channel: String)
    fun onDisconnected()
    fun onUnsubscribed(channel: String)
    fun onPublished(channel: String, message: String)
}
