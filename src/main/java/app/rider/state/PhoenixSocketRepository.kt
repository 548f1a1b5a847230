/*
 * Streams journey state from a Phoenix websocket channel and tracks whether that stream is live.
 * Each subscription to getJourneyStates builds a socket with auth and device headers, registers
 * socket callbacks, and from the callback that logs the socket opening joins the per-user state
 * channel. Every state_updated payload is parsed by Gson, emitted, and mapped to a journey state
 * stamped with the clock time. Channel close or error fails the stream, and disposal or error
 * leaves the channel, closes the socket and resets connectionState and lastSyncTime. isConnected
 * requires both a success set by a socket message and an emitted state under ten seconds old.
 */
package app.rider.state

import app.environment2.Environment2
import app.injection.Clock2
import app.journey.state2.ConnectionType
import app.journey.state2.JourneyIdentifier
import app.journey.state2.QuaneVanFlow
import app.journey.state2.SyncResult
import app.rxutil.errorObservable as emitError
import app.rxutil.emitNext
import app.user3.UserRepository
import io.reactivex.disposables.Disposable
import authorization3.AuthorizationStorage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging3.loggerOf
import request.RiderRequestContext
import routing.RouteProvider
import java.io.IOException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import yb0.i
import org.phoenixframework.Channel.Event as j_2
import yb0.r_2

open class PhoenixSocketRepository(
    private val env: Environment2,
    private val userResource: UserRepository,
    private val encoder: RouteProvider,
    private val authorizationRepositoryInterface: AuthorizationStorage,
    private val publicHeadersResource: RiderRequestContext,
    private val timeProvider: Clock2,
    private val socketConnectivityObserver: JourneyEventListener
) : QuaneVanFlow {

    companion object {
        const val STATE_CHANNEL: String = "state_v2"
        const val STATE_UPDATED = "state_updated"
        /**
         * Seconds; a last emitted state 12 s old makes isConnected return false even while
         * connectionState is still success.
         */
        const val MAX_TIME_BETWEEN_OPEN_CONNECTIONS = 10
    }

    /**
     * Wall-clock millis of the last emitted state; null before any emission and after disposal or
     * error, which forces isConnected to false.
     */
    private var lastSyncTime: Long? = null
    private var socket: r_2? = null
    private var channel: i? = null
    /**
     * Set to SyncFailure when a stream is requested, to SyncSuccess on any socket message, and
     * back to SyncInProgress on disposal or error.
     */
    open var connectionState: SyncResult = SyncResult.SyncInProgress()
    private val gson = Gson()

    override fun getJourneyStates(): Observable<JourneyIdentifier> {
        // The Observable from Observable.create is cold, so no socket exists until someone
        // subscribes; until a message arrives the state reads as failure.
        connectionState = SyncResult.SyncFailure()
        return createStateStream()
            .map { it.toRhState(encoder, ConnectionType.SOCKET, timeProvider.currentTimeMillis()) }
            .doOnError { e -> loggerOf(this).error(e, "Socket Error") }
            .map { JourneyIdentifier.StateKey(it) as JourneyIdentifier }
    }

    override fun isConnected(): Boolean = lastSyncTime?.let {
        connectionState is SyncResult.SyncSuccess && secondsSince(it) < MAX_TIME_BETWEEN_OPEN_CONNECTIONS
    } ?: false


    private fun secondsSince(startTime: Long): Int {
        // Integer division truncates: 9999 ms elapsed gives 9 seconds, still under the ten-second
        // limit.
        return ((nowMillis().minus(startTime)) / 1000).toInt()
    }

    /**
     * Registers one handler per event name through chained y calls on the joined channel.
     */
    private fun bindChannelEvents(channel: i, emitter: ObservableEmitter<StateApiModel>) {
        channel.y(j_2.CLOSE.value) {
            loggerOf(this).info("PHOENIX - Channel close")
            // Clearing the field lets a later joinChannel create a fresh channel; the emitted
            // error ends the stream, and RxJava then disposes the emitter's Disposable, which runs
            // leaveAndClose.
            this.channel = null
            emitter.emitError(Throwable("PHOENIX - Channel close ${it?.payload?.get("reason")} "))

        }.y(j_2.ERROR.value) {
            loggerOf(this).info("PHOENIX - Channel error")
            this.channel = null
            emitter.emitError(Throwable("PHOENIX - Channel error ${it?.payload?.get("reason")} "))
        }.y(j_2.JOIN.value) {
            loggerOf(this).info("PHOENIX - Channel error")
        }.y(j_2.LEAVE.value) {
            loggerOf(this).info("PHOENIX - Channel leave")
            // Leave only clears the field; unlike close and error it does not end the stream.
            this.channel = null
        }.y(j_2.REPLY.value) {
            loggerOf(this).info("PHOENIX - Channel reply: ${it?.payloadJson}")
        }.y(STATE_UPDATED) {
            loggerOf(this).info("PHOENIX - MESSAGE: ${System.identityHashCode(emitter)} ${it?.payloadJson}")
            // A malformed payload parses to null and is skipped, so one bad message does not
            // terminate the stream.
            val state = parseState(it?.payloadJson)
            state?.let {
                loggerOf(this).error("PHOENIX - Emitter disposed:${System.identityHashCode(emitter)}: ${emitter.isDisposed}")
                emitter.emitNext(state)
            }
        }
    }

    private fun parseState(rawPayload: String?): StateApiModel? {
        return try {
            // Only JsonSyntaxException is caught here; any other exception thrown by Gson
            // propagates into the event handler.
            gson.fromJson(rawPayload, StateApiModel::class.java).also {
                loggerOf(gson).info("NewState --> $it")
            }
        } catch (e: JsonSyntaxException) {
            loggerOf(gson).error(e, "Error parsing incoming socket message")
            null
        }
    }

    private fun leaveAndClose() {
        try {
            // If either call throws IOException the two assignments below are skipped and the
            // error is only logged.
            channel?.v()
            socket?.u()
            socket = null
            channel = null
        } catch (e: IOException) {
            loggerOf(this).error("Error leaving/closing the channel/socket ${e.localizedMessage}")
        }
    }

    private fun openSocketConnection(emitter: ObservableEmitter<StateApiModel>) {
        // Does nothing when the socket field is null or x() returns true; createStateStream
        // assigns the field just before calling this.
        socket?.let {
            if (!it.x()) {
                try {
                    it.t()
                    it.E {
                            loggerOf(this).info("PHOENIX - open socket")
                            joinChannel(emitter)
                            // onStop is notified only if joining actually produced a channel.
                            channel?.let { socketConnectivityObserver.onStop() }
                        }
                        .B {
                            socketConnectivityObserver.onStart()
                            loggerOf(this).info("PHOENIX - close socket")
                        }
                        .C {
                            socketConnectivityObserver.onError(it)
                            loggerOf(this).info("PHOENIX - error socket: ${it?.toString()}")
                        }
                        .D {
                            loggerOf(this).info("PHOENIX - message: $it")
                            socketConnectivityObserver.onEvent(it?.event)
                            // Any socket message, not only a state update, marks the sync as
                            // successful.
                            connectionState = SyncResult.SyncSuccess()
                        }.G(false)
                } catch (e: IOException) {
                    loggerOf(this).info("Can't connect to socket ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * The header values, including the access token and device position, are read once when the
     * socket is built; LoggerAdapter2 is passed as its listener.
     */
    private fun createSocket() = r_2(
        endPoint = getSocketUrl(),
        headers = mapOf(
            "x-authorization" to accessToken,
            "user-agent" to publicHeadersResource.userAgent,
            "accept-language" to publicHeadersResource.acceptLanguage,
            "bundle-id" to publicHeadersResource.bundleId,
            "x-device-uuid" to publicHeadersResource.deviceUUID,
            "geolocation" to "geo:${publicHeadersResource.getDevicePosition()};cgen=gps"
        ),
        listener = LoggerAdapter2()
    )

    private val accessToken: String
        get() = authorizationRepositoryInterface.load()!!.accessToken

    private fun nowMillis() = System.currentTimeMillis()

    private val stateChannelTopic: String
        get() = "$STATE_CHANNEL:${userResource.getCurrentUserFiltered().id}"

    private fun joinChannel(emitter: ObservableEmitter<StateApiModel>) {
        // Joins again when there is no channel or r(topic) returns false for the current one.
        if (channel == null || channel?.r(stateChannelTopic) != true) {
            try {
                channel = socket?.s(stateChannelTopic)
                channel?.let { joinedChannel ->
                    joinedChannel.t().receive("ok") { loggerOf(this).info("PHOENIX - Joined with: $it") }
                    socketConnectivityObserver.onChannelChanged(stateChannelTopic)
                    bindChannelEvents(joinedChannel, emitter)
                }
            } catch (e: IOException) {
                loggerOf(this).error("Can't join to channel -> ${e.localizedMessage}")
                channel = null
            }
        }
    }

    /**
     * Each subscription assigns a new socket to the shared field before connecting.
     */
    private fun createStateStream(): Observable<StateApiModel> {
        return Observable.create<StateApiModel>({ emitter ->
            socket = createSocket()
            openSocketConnection(emitter)

            // This Disposable is what closes the channel and socket when the subscriber disposes
            // or the stream terminates with an error.
            emitter.setDisposable(object : Disposable {
                var disposed = false
                override fun dispose() {
                    leaveAndClose()
                    disposed = true
                }

                override fun isDisposed(): Boolean = disposed
            })
        })
            .doOnDispose {
                loggerOf(this).error("PHOENIX - Emmiter dispossed")
                connectionState = SyncResult.SyncInProgress()
                lastSyncTime = null
            }
            .doOnError { error ->
                loggerOf(this).error("PHOENIX - Emmiter onError $error")
                loggerOf(this).error(error.toString())
                connectionState = SyncResult.SyncInProgress()
                lastSyncTime = null
            }
            .doOnNext {
                // Stamps each emitted state; isConnected measures elapsed time from this value.
                lastSyncTime = nowMillis()
            }
    }

    fun getSocketUrl(): String {
        return env.websocketUrl
            .replace("ws://", "http://")
            .replace("wss://", "https://")
    }
}
