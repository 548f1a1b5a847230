/*
 * Sealed set of leg states in which every state except None carries a non-null id, and Completed
 * also records a hangup reason.
 */
package com.solvidor.clientcore.core.conversation

sealed class LegState {
    abstract val id: String?

    object None : LegState() {
        // None is the only state whose id is null.
        override val id: String? = null
    }

    data class Prewarm(override val id: String) : LegState()
    data class Started(override val id: String) : LegState()
    data class Ringing(override val id: String) : LegState()
    data class Answered(override val id: String) : LegState()
    data class Completed(override val id: String, val hangupReason: RTCHangupReason) : LegState()
}
