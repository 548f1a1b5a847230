/*
 * Calls the listener's hangup callback with the hangup action's quality and whatever reason the
 * shared reference holds at call time.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.RTCHangup
import kotlin.jvm.internal.Ref

internal class CallHangupNotification(
    private val action: RTCHangup,
    private val error: Ref.ObjectRef<HangupReason>
) : (TelnoTixListener, String) -> Unit {
    override fun invoke(listener: TelnoTixListener, callId: String) {
        listener.onCallHangup(callId, action.quality, error.element)
    }
}
