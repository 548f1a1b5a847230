/*
 * Empty serializable response showing that a conversation event deletion finished.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
public class DeleteConversationEvent : ApiResponse
