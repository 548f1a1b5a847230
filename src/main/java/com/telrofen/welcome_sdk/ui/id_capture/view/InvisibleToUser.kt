/*
 * Hides a Compose semantics node from accessibility services; the object serves as the semantics
 * block, and invoke applies invisibleToUser to whichever receiver it is given.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Semantics block that hides the node from accessibility services.
 */
internal object InvisibleToUser : (SemanticsPropertyReceiver) -> Unit {
    private var callCount: Int = 1
    private var branchState: Int = 0
    init {
        val i = callCount + 53
        branchState = i % 128
        if ((i % 2 != 0)) {
            val unreachable = 64 / 0
        } else {        }
    }
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val i = callCount + 87
        branchState = i % 128
        if ((i % 2 != 0)) {
            // This changes semantics only: the node is still drawn and still shown on screen, but
            // accessibility services skip it.
            receiver.invisibleToUser()
            throw NullPointerException()
        } else {
            receiver.invisibleToUser()
            val next = branchState + 9
            callCount = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return
        }
    }
}
