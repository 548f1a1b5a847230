/*
 * Serializable holder for three optional timestamp strings, each defaulting to null when the key
 * is absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class CSEventTimestamp(
    val created: String? = null,
    val updated: String? = null,
    val deleted: String? = null
)
