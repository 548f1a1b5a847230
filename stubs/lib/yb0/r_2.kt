// Stand-in for the Phoenix channels client's socket (imported as yb0.r_2): a Phoenix JSON protocol
// client over the OkHttp web socket, with a heartbeat, topic channels and open/close/error/message
// callbacks. Written from the callers in src/main/java (app/rider/state).
package yb0

import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class r_2(
    private val endPoint: String,
    private val headers: Map<String, String?> = emptyMap(),
    private val listener: s_2? = null,
) {

    private val client = OkHttpClient()
    private val refs = AtomicInteger(0)
    private val channels = mutableListOf<i>()
    private val pushes = mutableMapOf<String, Push>()
    private var webSocket: WebSocket? = null
    private var connected = false
    private var reconnectOnFailure = true
    private var heartbeat: Timer? = null

    private var onOpen: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onError: ((String?) -> Unit)? = null
    private var onMessage: ((Envelope?) -> Unit)? = null

    /** Whether the socket is open. */
    fun x(): Boolean = connected

    /** Opens the socket. */
    @Throws(IOException::class)
    fun t() {
        disconnectQuietly()
        val url = endPoint.trimEnd('/') + "/websocket?vsn=1.0.0"
        val request = try {
            Request.Builder().url(url).apply {
                headers.forEach { (name, value) -> if (value != null) header(name, value) }
            }.build()
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid socket url $url", e)
        }
        webSocket = client.newWebSocket(request, SocketListener())
    }

    /** Closes the socket. */
    @Throws(IOException::class)
    fun u() {
        reconnectOnFailure = false
        disconnectQuietly()
    }

    /** Returns the channel of [topic], created if needed. */
    fun s(topic: String): i {
        val channel = i(this, topic)
        synchronized(channels) { channels.add(channel) }
        return channel
    }

    fun E(callback: () -> Unit): r_2 = apply { onOpen = callback }

    fun B(callback: () -> Unit): r_2 = apply { onClose = callback }

    fun C(callback: (String?) -> Unit): r_2 = apply { onError = callback }

    fun D(callback: (Envelope?) -> Unit): r_2 = apply { onMessage = callback }

    /** Whether the socket opens again after a failure. */
    fun G(reconnect: Boolean): r_2 = apply { reconnectOnFailure = reconnect }

    internal fun push(topic: String, event: String, payload: JSONObject = JSONObject()): Push {
        val ref = refs.incrementAndGet().toString()
        val push = Push(ref)
        synchronized(pushes) { pushes[ref] = push }
        send(topic, event, payload, ref)
        return push
    }

    internal fun remove(channel: i) {
        synchronized(channels) { channels.remove(channel) }
    }

    private fun send(topic: String, event: String, payload: JSONObject, ref: String) {
        val frame = JSONObject()
            .put("topic", topic)
            .put("event", event)
            .put("payload", payload)
            .put("ref", ref)
        val sent = webSocket?.send(frame.toString()) ?: false
        if (!sent) listener?.a("Phoenix socket not open, dropped $event on $topic")
    }

    private fun disconnectQuietly() {
        heartbeat?.cancel()
        heartbeat = null
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
        connected = false
    }

    private fun startHeartbeat() {
        heartbeat?.cancel()
        heartbeat = Timer("phoenix-heartbeat", true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    send("phoenix", "heartbeat", JSONObject(), refs.incrementAndGet().toString())
                }
            }, HEARTBEAT_MILLIS, HEARTBEAT_MILLIS)
        }
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connected = true
            listener?.d("Phoenix socket open")
            startHeartbeat()
            onOpen?.invoke()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val envelope = try {
                Envelope.parse(text)
            } catch (e: Exception) {
                listener?.c(e, "Phoenix socket got a frame it could not read")
                return
            }
            onMessage?.invoke(envelope)
            if (envelope.c() == j_2.REPLY.phxEvent) {
                val push = envelope.b()?.let { synchronized(pushes) { pushes.remove(it) } }
                push?.reply(envelope)
            }
            val matched = synchronized(channels) { channels.filter { it.topic == envelope.a() } }
            matched.forEach { it.trigger(envelope) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connected = false
            heartbeat?.cancel()
            listener?.d("Phoenix socket closed: $code $reason")
            onClose?.invoke()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connected = false
            heartbeat?.cancel()
            listener?.c(t, "Phoenix socket failure")
            onError?.invoke(t.message ?: t.toString())
            if (reconnectOnFailure) {
                Timer("phoenix-reconnect", true).schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            t()
                        } catch (e: IOException) {
                            listener?.c(e, "Phoenix socket could not reopen")
                        }
                    }
                }, RECONNECT_MILLIS)
            }
        }
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
        const val HEARTBEAT_MILLIS = 30_000L
        const val RECONNECT_MILLIS = 5_000L
    }
}
