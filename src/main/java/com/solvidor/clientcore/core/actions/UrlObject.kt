/*
 * Serializable wrapper around one url string, keyed "url" in JSON.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class UrlObject(
    val url: String
)
