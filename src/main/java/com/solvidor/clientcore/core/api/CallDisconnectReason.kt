package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.utils.CustomExportEnum

/**
 * Represents reasons for a call disconnection.
 */
@CustomExportEnum
enum class CallDisconnectReason {
    /** Network changed. */
    networkChange
}
