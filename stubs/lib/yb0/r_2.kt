// Stand-in for the Phoenix channels client's socket (imported as yb0.r_2), kept only for the call forms the
// callers in src/main/java (app/rider/state) use: chained callbacks, request headers, the 4-method logger and
// the reconnect-on-failure switch. The work is JavaPhoenixClient's (org.phoenixframework.Socket, served).
package yb0

import okhttp3.Headers
import okhttp3.OkHttpClient
import org.phoenixframework.Message
import org.phoenixframework.Socket

class r_2(
    endPoint: String,
    headers: Map<String, String?> = emptyMap(),
    private val listener: s_2? = null,
) {

    // The library takes no headers of its own: they go on the web socket's opening request.
    private val requestHeaders = Headers.Builder().apply {
        headers.forEach { (name, value) -> if (value != null) set(name, value) }
    }.build()

    private val socket = Socket(
        url = endPoint,
        client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply {
                requestHeaders.forEach { (name, value) -> header(name, value) }
            }.build())
        }.build(),
    ).apply { if (listener != null) logger = { listener.d(it) } }

    /** Whether the socket is open. */
    fun x(): Boolean = socket.isConnected

    /** Opens the socket. */
    fun t() = socket.connect()

    /** Closes the socket. */
    fun u() = socket.disconnect()

    /** Returns a channel of [topic] on this socket. */
    fun s(topic: String): i = i(socket.channel(topic))

    fun E(callback: () -> Unit): r_2 = apply { socket.onOpen(callback) }

    fun B(callback: () -> Unit): r_2 = apply { socket.onClose(callback) }

    fun C(callback: (String?) -> Unit): r_2 = apply { socket.onError { t, _ -> callback(t.message ?: t.toString()) } }

    fun D(callback: (Message?) -> Unit): r_2 = apply { socket.onMessage(callback) }

    /** Whether the socket opens again after a failure: if not, a failed socket is closed, which stops its retries. */
    fun G(reconnect: Boolean): r_2 = apply { if (!reconnect) socket.onError { _, _ -> socket.disconnect() } }
}
