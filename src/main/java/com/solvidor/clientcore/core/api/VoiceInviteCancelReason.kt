/*
 * Reasons given to onCallInviteCancel when an inbound call invite ends.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.utils.CustomExportEnum

@CustomExportEnum
enum class VoiceInviteCancelReason {
    AnsweredElsewhere,
    RejectedElsewhere,
    RemoteCancel,
    RemoteTimeout
}
