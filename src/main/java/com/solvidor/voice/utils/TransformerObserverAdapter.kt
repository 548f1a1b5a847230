/*
 * Receives audio transformer callbacks tagged with a leg id: errors go to the delegate as
 * AudioTransformerError, and warnings go to the logger.
 */
package com.solvidor.voice.utils

import com.solvidor.clientcore.core.api.errors.AudioTransformerError
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate

internal class TransformerObserverAdapter(
    private val legId: String,
    private val logger: TopicLoggerAdapter,
    private val delegate: MediaClientDelegate?
) {
    fun onError(message: String) {
        // When delegate is null, the error is not forwarded anywhere.
        delegate?.onMediaError(legId, AudioTransformerError(legId, message))
    }

    fun onWarning(message: String) {
        logger.w("Audio Transformer Warning for Leg ID $legId: $message")
    }
}
