package com.solvidor.clientcore.core.api.models

/**
 * Embedded information related to user [From].
 *
 * @property memberId The ID of the member.
 * @property user The user information of the member.
 */
data class EmbeddedInfo(
    val memberId: String?,
    val user: User,
) : From
