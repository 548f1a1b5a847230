package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * The reason the call completed
 */
@Serializable
public enum class CallCompleteReason {
    /**
     * The local user hungup or rejected the call
     */
    LocalHangup,

    /**
     * The local user cancelled before the call was answered
     */
    LocalCancel,

    /**
     * The remote user hungup, rejected or was otherwise unavailable
     */
    RemoteHangup,

    /**
     * The call went over the max length
     */
    MaxLength,

    /**
     * The call timed out waiting for the remote user
     */
    RingTimeout,

    /**
     * The call failed
     */
    Failed,

    /**
     * Unknown state
     */
    Unknown;
}
