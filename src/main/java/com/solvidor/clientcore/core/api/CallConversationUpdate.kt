/*
 * A CallEvent pairing an rtcId with a name; equality compares both fields.
 */
package com.solvidor.clientcore.core.api

internal data class CallConversationUpdate(val rtcId: String, val name: String) : CallEvent
