/*
 * Wraps native media routines: SDP rewriting, enabling or disabling insertable streams on a native
 * processor handle, and creating an audio processor that reports back through a
 * TransformerObserverAdapter. Native objects are passed around as raw Long handles.
 */
package com.solvidor.voice.utils

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate

internal object MediaUtils {

    private external fun nativeModifySDP(sdp: String): String

    private external fun nativeEnableInsertableStream(processor: Long, models: Array<String>)

    private external fun nativeDisableInsertableStream(processor: Long)

    private external fun nativeCreateAudioProcessorInternal(pc: Long, track: Long, observer: TransformerObserverAdapter): Long

    fun modifySdp(sdp: String): String = nativeModifySDP(sdp)

    /**
     * audioMlModelFilePaths must be assigned first; reading the unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    fun enableInsertableStream(processor: Long) {
        nativeEnableInsertableStream(processor, audioMlModelFilePaths)
    }

    fun disableInsertableStream(processor: Long) {
        nativeDisableInsertableStream(processor)
    }

    // Model file paths handed to the native side when insertable streams are enabled
    lateinit var audioMlModelFilePaths: Array<String>

    /**
     * Returns the native processor handle; the adapter carries legId, logger and delegate so
     * native callbacks can reach them.
     */
    fun createAudioProcessor(
        legId: String,
        pc: Long,
        track: Long,
        logger: TopicLoggerAdapter,
        delegate: MediaClientDelegate?
    ) = nativeCreateAudioProcessorInternal(pc, track, TransformerObserverAdapter(legId, logger, delegate))

}
