/*
 * Enumerates push kinds: incoming call, conversation invite, new message, custom, unknown.
 */
package com.solvidor.android_core

enum class PushType {
    INCOMING_CALL,
    CONVERSATION_INVITE,
    NEW_MESSAGE,
    CUSTOM,
    UNKNOWN,
    ;
}
