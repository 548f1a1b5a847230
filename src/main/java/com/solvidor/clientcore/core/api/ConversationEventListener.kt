/*
 * The callback has an empty default body, so overriding it is optional.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.ConversationEvent

interface ConversationEventListener {
    fun onConversationEvent(event: ConversationEvent) {}
}
