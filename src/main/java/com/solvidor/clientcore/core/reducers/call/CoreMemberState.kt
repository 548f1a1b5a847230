/*
 * Closed set of member states: Knocking under a single id, None, or Invited, Joined and Left,
 * which share the cid, mid and changeable conversationName of CoreMemberStateWithCid.
 */
package com.solvidor.clientcore.core.reducers.call

sealed interface CoreMemberState {

    data class Knocking(
        val id: String
    ) : CoreMemberState

    data class Invited(
        override val cid: String,
        override val mid: String,
        override var conversationName: String? = null
    ) : CoreMemberStateWithCid

    /**
     * Only Left carries a reason code, which is null when none is given.
     */
    data class Left(
        override val cid: String,
        override val mid: String,
        override var conversationName: String? = null,
        val reasonCode: String? = null
    ) : CoreMemberStateWithCid

    object None : CoreMemberState

    data class Joined(
        override val cid: String,
        override val mid: String,
        override var conversationName: String? = null
    ) : CoreMemberStateWithCid
}
