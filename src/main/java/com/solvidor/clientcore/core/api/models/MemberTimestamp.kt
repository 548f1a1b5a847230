/*
 * Serializable invite, join and leave times for a member, each optional and null by default.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MemberTimestamp(
    val invited: String? = null,
    val joined: String? = null,
    val left: String? = null,
)
