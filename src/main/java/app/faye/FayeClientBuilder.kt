/*
 * Builds the transport by wrapping the given or a new OkHttp client in an adapter, then attaching
 * the listener if one is set.
 */
package app.faye

import app.faye.websocket.FayeWebSocketTransport
import app.faye.websocket.OkHttpClientAdapter
import okhttp3.OkHttpClient

/**
 * Faye client builder.
 *
 * @param serverUrl Faye server URL.
 */
class FayeClientBuilder(
    private val serverUrl: String
) {
    var httpClient: OkHttpClient? = null
    var listener: FayeClientListener? = null

    fun build(): Transport {
        // With httpClient null, each build call creates a separate OkHttpClient.
        val adapter = OkHttpClientAdapter(httpClient ?: OkHttpClient())
        val websocketTransport = FayeWebSocketTransport(serverUrl, adapter)
        listener?.let(websocketTransport::addListener)
        return websocketTransport
    }
}
