/*
 * Serializable API response carrying an AudioSayBody with its timestamp kept as a string; from,
 * _embedded and _links decode as null when their keys are absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioSay(
    val id: Int,
    val type: String,
    val timestamp: String,
    val body: AudioSayBody,
    val from: String? = null,
    val _embedded: Embedded? = null,
    val _links: Links? = null
): ApiResponse
