/*
 * Error kinds passed to FayeClientListener.onError along with an optional throwable.
 */
package app.faye

enum class FayeClientError {
    CLIENT_TRANSPORT_ERROR,
    CLIENT_NOT_CONNECTED_ERROR,
}
