/*
 * Turns ConversationKit's listener callbacks into a Flow: each collector registers its own
 * listener, and that listener is removed when collection ends.
 */
package app.coroutines2

import app.conversationkit.ConversationKit
import app.conversationkit.Event2
import app.conversationkit.EventListener2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun ConversationKit.eventFlow(): Flow<Event2> = callbackFlow {
    val listener = EventListener2 { event: Event2 ->
        trySend(event)
    }
    addEventListener(listener)
    // callbackFlow requires awaitClose to keep the producer open until cancellation.
    awaitClose { removeEventListener(listener) }
}
