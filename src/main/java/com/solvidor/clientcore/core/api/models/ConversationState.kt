/*
 * Lists the lifecycle states a Conversation's state field can hold.
 */
package com.solvidor.clientcore.core.api.models

enum class ConversationState {
    ACTIVE,
    INACTIVE,
    DELETED
}
