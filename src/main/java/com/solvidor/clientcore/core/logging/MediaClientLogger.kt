/*
 * Wraps a MediaClient so that each method call is logged at info level under the media client
 * topic and then passed unchanged, with the same arguments and callback, to the wrapped client.
 * The delegate setter wraps any non-null delegate in MediaClientDelegateLogger, so events coming
 * back from the client pass through the same topic logger. The getter reads the wrapped client, so
 * it returns that logging wrapper rather than the delegate that was assigned. Only
 * getMediaConnectionState logs after the call, because its message includes the returned state.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState

@OptIn(InternalCoreApi::class)
internal class MediaClientLogger(
    val client: MediaClient,
    logger: LoggerAdapter
) : MediaClient {

    /**
     * Shadows the constructor's logger with a topic-scoped one, and every member below logs
     * through it.
     */
    private val logger = logger.withTopic(Topic.Media.Client)

    override var delegate: MediaClientDelegate?
        get() = client.delegate
        set(value) {
            logger.i { "setMediaClientDelegate() params: $value" }
            // A null value stays null and clears the client's delegate instead of being wrapped.
            client.delegate = value?.let {
                MediaClientDelegateLogger(it, logger)
            }
        }

    override fun enableMediaOutbound(
        closure: (e: Exception?, rtcId: String?, onAnswer: (String) -> Unit) -> Unit
    ) {
        logger.i { "enableMediaOutbound()" }
        client.enableMediaOutbound(closure)
    }

    override fun enableMediaInbound(
        rtcId: String,
        offerSDP: String,
        closure: (e: Exception?, answerSDP: String?) -> Unit
    ) {
        logger.i { "enableMediaInbound() $offerSDP" }
        client.enableMediaInbound(rtcId, offerSDP, closure)
    }

    override fun processAnswer(
        id: String,
        sdp: String,
        closure: (e: MediaClientError?) -> Unit
    ) {
        logger.i { "processAnswer() $id" }
        client.processAnswer(id, sdp, closure)
    }

    override fun disableMedia(
        id: String,
        closure: (e: MediaClientError?) -> Unit
    ) {
        logger.i { "disableMedia() $id" }
        client.disableMedia(id, closure)
    }

    override fun unmute(
        id: String,
        closure: (e: MediaClientError?) -> Unit
    ) {
        logger.i { "unmute() $id" }
        client.unmute(id, closure)
    }

    override fun mute(
        id: String,
        closure: (e: MediaClientError?) -> Unit
    ) {
        logger.i { "mute() $id" }
        client.mute(id, closure)
    }

    /**
     * `also` logs the state and returns it unchanged, so callers get exactly what the wrapped
     * client reported.
     */
    override fun getMediaConnectionState(id: String): MediaConnectionState =
        client.getMediaConnectionState(id).also {
            logger.i { "getMediaConnectionState() $id: $it" }
        }

    override fun enableNoiseSuppression(
        id: String,
        closure: (e: MediaClientError?) -> Unit
    ) {
        logger.i { "enableNoiseSuppression() $id" }
        client.enableNoiseSuppression(id, closure)
    }

    override fun disableNoiseSuppression(
        id: String,
        closure: (e: MediaClientError?) -> Unit
    ) {
        logger.i { "disableNoiseSuppression() $id" }
        client.disableNoiseSuppression(id, closure)
    }

    /**
     * The interval is forwarded without being checked or logged; only the id appears in the
     * message.
     */
    override fun enableRtcStatsCollection(
        id: String,
        interval: Number,
        closure: (e: MediaClientError?) -> Unit
    ) {
        logger.i { "enableRtcStatsCollection() $id" }
        client.enableRtcStatsCollection(id, interval, closure)
    }
}
