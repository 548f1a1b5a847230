package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.utils.CustomExportEnum

/**
 * Represents the reason for hanging up a call.
 */
@CustomExportEnum
enum class HangupReason {
    /** Remote party rejected the call. */
    remoteReject,

    /** Remote party hung up. */
    remoteHangup,

    /** No answer from the remote party within a timeout period. */
    remoteNoAnswerTimeout,

    /** Local user hung up the call. */
    localHangup,

    /** Media connection timed out. */
    mediaTimeout
}
