/*
 * Holds a serializable map of string keys to string values under self.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class Links(
    val self: Map<String, String>
)
