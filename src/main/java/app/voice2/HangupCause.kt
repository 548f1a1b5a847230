/*
 * Converts the library's hang-up reasons into the app's HangupCause for onCallHungUp.
 */
package app.voice2

import com.solvidor.clientcore.core.api.HangupReason

enum class HangupCause {
    REJECTED, REMOTE, LOCAL, BUSY, CANCELLED, UNKNOWN;

    companion object {
        /**
         * Any reason not matched here becomes UNKNOWN. For example, remoteNoAnswerTimeout gives
         * CANCELLED and mediaTimeout gives BUSY.
         */
        fun fromReason(reason: HangupReason): HangupCause = when (reason) {
            HangupReason.remoteReject -> REJECTED
            HangupReason.remoteHangup -> REMOTE
            HangupReason.localHangup -> LOCAL
            HangupReason.mediaTimeout -> BUSY
            HangupReason.remoteNoAnswerTimeout -> CANCELLED
            else -> UNKNOWN
        }
    }
}
