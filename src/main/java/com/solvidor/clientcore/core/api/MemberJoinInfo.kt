/*
 * Data pair of a conversation id and a member id, both required.
 */
package com.solvidor.clientcore.core.api

data class MemberJoinInfo(
    val conversationId: String,
    val memberId: String
)
