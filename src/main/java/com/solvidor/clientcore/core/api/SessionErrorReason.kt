package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.utils.CustomExportEnum

/**
 * Reason for solvidor client session being terminated.
 */
@CustomExportEnum
enum class SessionErrorReason {
    /**
     * The token used for the session has expired.
     */
    TokenExpired,

    /**
     * The transport used for the session has closed.
     */
    TransportClosed,

    /**
     * A ping timed out.
     */
    PingTimeout
}
