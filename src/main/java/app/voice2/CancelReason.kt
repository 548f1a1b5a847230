/*
 * Maps the client library's invite cancel reasons one to one onto four app values.
 */
package app.voice2

import com.solvidor.clientcore.core.api.VoiceInviteCancelReason

enum class CancelReason {

    ANSWERED_ELSEWHERE, REJECTED, CANCELLED, MISSED;

    companion object {

        /**
         * There is no else branch, so this when compiles only if these four cases cover every
         * reason.
         */
        fun fromInviteCancelReason(reason: VoiceInviteCancelReason): CancelReason = when (reason) {

            VoiceInviteCancelReason.AnsweredElsewhere -> ANSWERED_ELSEWHERE
            VoiceInviteCancelReason.RejectedElsewhere -> REJECTED
            VoiceInviteCancelReason.RemoteCancel -> CANCELLED
            VoiceInviteCancelReason.RemoteTimeout -> MISSED
        }
    }
}
