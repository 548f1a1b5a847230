/*
 * Serializable optional code and text pair; missing fields default null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class MemberLeftReason(
    val code: String? = null,
    val text: String? = null,
)
