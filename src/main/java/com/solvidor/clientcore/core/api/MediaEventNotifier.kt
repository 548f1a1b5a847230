/*
 * Reads the MediaEventReducer state and forwards only the event whose id is stored as lastModified
 * to the voice API listener. Media error events go through toSolvidorError to onCallMediaError,
 * and RTC stats updates go to onRtcStatsUpdate, both keyed by that id. Other event types are
 * ignored. Nothing happens when no event was modified, the id has no stored event, or no listener
 * is set.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.MediaEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.api.errors.toSolvidorError
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.core.reducers.call.MediaEventState

/**
 * Notifies the listener of the most recently modified media event in the store.
 */
internal class MediaEventNotifier(private val voiceApi: VoiceAPIImpl): () -> Unit {
    override fun invoke() {
        (voiceApi.store.getState(MediaEventReducer::class) as MediaEventState).let { state ->
            state.lastModified?.let { id ->
                state.mediaEvents[id]?.let { mediaEvent ->
                    when (mediaEvent) {
                        is MediaErrorEvent -> mediaEvent.takeIf {
                            // Checking for a listener first skips the error conversion when nobody
                            // listens, and a null conversion result also skips the listener call.
                            voiceApi._listener != null
                        }?.error?.toSolvidorError()?.let { error ->
                            voiceApi._listener?.onCallMediaError(
                                callId = id,
                                error = error
                            )
                        }
                        is RTCStatsUpdate -> voiceApi._listener?.onRtcStatsUpdate(
                            rtcStats = mediaEvent.rtcStats,
                            legId = id
                        )
                    }
                }
            }
        }
    }
}
