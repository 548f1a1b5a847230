/*
 * Turns a GetConversationLegs response into a LegsPage for the callback, and reports any other
 * response as an error. Each leg's media flags are ORed with the conversation's flags, so a flag
 * set on either side is set in the result. A leg with no media state takes the conversation's
 * state unchanged. The previous and next cursors come from the response's paging links.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationLegs
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import com.solvidor.clientcore.core.api.models.MediaState
import com.solvidor.clientcore.core.api.models.getCursor

/**
 * Maps a conversation legs response to a [LegsPage], merging each leg's media state
 * with the conversation's media state.
 */
internal class CallLegsHandler(
    private val callback: (Exception?, LegsPage?) -> Unit,
    private val conversationMedia: MediaState
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if(it !is GetConversationLegs) {
            invokeCallbackWithError(it, callback)
            return
        }
        // Example: conversation mute=true, earmuff=false with leg mute=false, earmuff=true gives
        // mute=true, earmuff=true.
        it._embedded.legs.map {
                leg ->
            val mediaState = leg.media_state?.let { legMedia ->
                MediaState(
                    mute = conversationMedia.mute || legMedia.mute,
                    earmuff = conversationMedia.earmuff || legMedia.earmuff,
                    playStream = conversationMedia.playStream || legMedia.playStream,
                    tts = conversationMedia.tts || legMedia.tts,
                    recording = conversationMedia.recording || legMedia.recording,
                    transcribing = conversationMedia.transcribing || legMedia.transcribing
                )
            } ?: conversationMedia
            // copy builds a new leg with the merged state and leaves the response's leg object as
            // it was.
            Leg(leg.copy(media_state = mediaState))
        }.let { legs ->
            val previousCursor = it._links.prev?.href?.getCursor()
            // A missing link at either level of the chain gives a null cursor for that direction.
            val nextCursor = it._links.next?.href?.getCursor()
            callback(
                null,
                LegsPage(legs, previousCursor, nextCursor)
            )
        }
    }
}
