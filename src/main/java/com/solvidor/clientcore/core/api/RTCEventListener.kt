/*
 * Receives call and leg events; every method has an empty default body, so implementers override
 * only the callbacks they need.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.RTCHangup

public interface RTCEventListener {
    public fun onRTCAnswered() {

    }

    public fun onRTCAnswer() {

    }

    public fun onRTCTransfer(conversationId: String, legId: String) {

    }

    public fun onRTCHangup(conversationId: String, legId: String?, hangup: RTCHangup) {

    }

    public fun onLegStatusUpdate(conversationId: String?, legId: String, fromUserId: String, status: String) {

    }
}
