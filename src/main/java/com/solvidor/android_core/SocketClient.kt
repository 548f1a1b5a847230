/*
 * Wraps a Socket.IO client so the core client's socket middleware can connect, emit and receive
 * events through it. connect builds options from SocketConfig, creates the socket, attaches
 * listeners and then opens the connection. Incoming events and connection changes become delegate
 * calls. Every delegate call and callback is submitted to the executor, so it runs there rather
 * than on the socket's own threads. Token and session id are kept in fields, and the setters write
 * them into the options' query string only once a socket exists.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate
import com.solvidor.clientcore.core.middlewares.ws.SocketConfig
import io.socket.client.Ack as AnalyticsComponent
import io.socket.client.Socket as ButtonType
import io.socket.client.IO as CheckoutEvent
import io.socket.client.IO.Options as ShowMessageEvent
import java.net.URISyntaxException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import org.json.JSONObject

@InternalSolvidorAPI
class SocketClient(
    private val executor: ExecutorService,
    override var delegate: SocketClientDelegate? = null,
): com.solvidor.clientcore.core.middlewares.ws.SocketClient {
    /**
     * Null until createSocket succeeds, and null again after disconnect; connect and the setters
     * both check it.
     */
    private var socket: ButtonType? = null

    private var sessionId: String? = null
    /**
     * These lateinit fields are set in connect before socket can become non-null, so updateQuery,
     * which runs only when a socket exists, always finds them initialized.
     */
    private lateinit var token: String
    private lateinit var options: ShowMessageEvent

    private fun createSocket(host: String, options: ShowMessageEvent) {
        try {
            val socket = CheckoutEvent.socket(host, options)!!
            // Listeners are attached before connect() so that the first events already have a
            // handler.
            setupSubscriptions(socket)
            socket.connect()
            // Assigned only after connect() returns, so a throw leaves the field null.
            this.socket = socket
        } catch (e: URISyntaxException) {
            // A malformed host lands here: Disconnected is reported with no reason, and socket
            // stays null so a later connect can try again.
            executor.submit {
                delegate?.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Disconnected,
                    null,
                    generateTimeStamp(),
                    null
                )
            }
        }
    }

    private fun setupSubscriptions(socket: ButtonType) {
        // Events whose first argument is not a String, or whose second is not a JSONObject, are
        // dropped without an ack.
        socket.onAnyIncoming { args ->
            val eventName = args.getOrNull(0) as? String ?: return@onAnyIncoming
            val payload = args.getOrNull(1) as? JSONObject ?: return@onAnyIncoming
            (args.last() as? AnalyticsComponent)?.call()

            // If the last argument is an ack, it is answered before this line. The event name is
            // written into the payload's type field and replaces any existing value, so event
            // "message" with {"a":1} is forwarded as {"a":1,"type":"message"}.
            payload.put("type", eventName)
            executor.submit {
                delegate?.didReceiveNewSocketEvent(UnknownSocketEvent(payload.toString()))
            }
        }

        // Fires once reconnection attempts run out, and is reported as Disconnected with no
        // reason.
        socket.io().on("reconnect_failed") {
            executor.submit {
                delegate?.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Disconnected,
                    null,
                    generateTimeStamp(),
                    null
                )
            }
        }

        // The attempt number is passed as the last delegate argument; a value that is not an Int
        // becomes null.
        socket.io().on("reconnect_attempt") { event ->
            val nextAttempt = event[0] as? Int
            executor.submit {
                delegate?.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Reconnecting,
                    null,
                    generateTimeStamp(),
                    nextAttempt
                )
            }
        }

        socket.on("connect") {
            executor.submit {
                delegate?.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Connected,
                    null,
                    generateTimeStamp(),
                    null
                )
            }
        }

        // Only the two reasons below produce a status; "ping timeout" and any other reason send
        // nothing to the delegate.
        socket.on("disconnect") { event ->
            val action = event[0]
            when (action) {
                "io client disconnect" -> {
                    executor.submit {
                        delegate?.didReceiveNewSocketConnectionStatusEvent(
                            SocketConnectionStatus.Disconnected,
                            SocketConnectionFailedReason.ClientDisconnected,
                            generateTimeStamp(),
                            null
                        )
                    }
                }
                "io server disconnect" -> {
                    executor.submit {
                        delegate?.didReceiveNewSocketConnectionStatusEvent(
                            SocketConnectionStatus.Disconnected,
                            SocketConnectionFailedReason.ServerDisconnected,
                            generateTimeStamp(),
                            null
                        )
                    }
                }
                "ping timeout" -> {
                    // no-op
                }
            }
        }
    }

    override fun connect(
        host: String,
        path: String,
        reconnectionAttempts: Number,
        reconnectionDelay: Number,
        randomizationFactor: Number,
        token: String,
        sessionId:String?,
        query:String,
    ) {
        // A call made while a socket exists is ignored, even with a different host or token.
        if (socket == null) {
            this.token = token
            this.sessionId = sessionId
            // The given query is used as it is for the first connection; token and sessionId are
            // written into the query only by later setter calls through updateQuery.
            val config = SocketConfig(
                query = query,
                path = path,
                reconnectionAttempts = reconnectionAttempts,
                reconnectionDelay = reconnectionDelay,
                randomizationFactor = randomizationFactor,
            )
            this.options = config.toSocketIoOptions()
            createSocket(host, options)
        }
    }

    override fun disconnect() {
        // Clearing the field lets the next connect build a new socket.
        socket?.disconnect()
        socket = null
    }

    override fun emit(type: String, msg: Map<String, Any?>?, callback: (Exception?, String) -> Unit) {
        // A null msg is sent as an empty JSON object. The ack's first argument, or an error when
        // there is no socket, reaches the callback on the executor.
        socket?.emit(type, JSONObject(msg ?: mapOf<String, Any?>()), AnalyticsComponent { args ->
            executor.submit { callback(null, args.getOrNull(0)?.toString() ?: "") }
        }) ?: executor.submit { callback(Exception("No socket connection"), "") }
    }

    override fun setConnectParamsSocketConfig(sessionId: String, token: String) {
        // Before connect these values are discarded; connect takes its own token and sessionId.
        if (socket != null) {
            this.sessionId = sessionId
            this.token = token
            updateQuery()
        }
    }

    override fun setSocketSessionId(sessionId: String) {
        if (socket != null) {
            this.sessionId = sessionId
            updateQuery()
        }
    }

    override fun setSocketToken(token: String) {
        if (socket != null) {
            this.token = token
            updateQuery()
        }
    }

    override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) {
        // Each call gets its own non-daemon Timer thread, and cancelling it inside run ends that
        // thread after its single firing.
        val timer = Timer("startVerifyResponseTimer", false)
        timer.schedule(
            object :TimerTask() {
                override fun run() {
                    timer.cancel()
                    executor.submit {
                        callback()
                    }
                }
            },
            milliseconds.toLong()
        )
    }

    private fun updateQuery() {
        // Token abc with sessionId s1 gives token=abc&session_id=s1, and with no sessionId only
        // token=abc; values are inserted without URL encoding.
        var localQuery = "token=$token"
        sessionId?.let {
            localQuery += "&session_id=$it"
        }
        // This changes the same options object that connect passed to createSocket.
        options.query = localQuery
    }
}

private fun SocketConfig.toSocketIoOptions(): ShowMessageEvent {
    return ShowMessageEvent().also {
        it.forceNew = this.forceNew
        it.path = this.path
        it.transports = this.transports
        it.query = this.query
        // Reconnection is always on; only its attempt count, delay and randomization come from the
        // config.
        it.reconnection = true
        it.reconnectionAttempts = this.reconnectionAttempts.toInt()
        // The delay is given in seconds and converted to milliseconds, but toLong drops any
        // fraction first, so both 2 and 2.5 give 2000.
        it.reconnectionDelay = this.reconnectionDelay.toLong() * 1000
        it.randomizationFactor = this.randomizationFactor.toDouble()
    }
}
