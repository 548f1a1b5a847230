/*
 * Marks a Compose semantics node as an assertive live region, so accessibility services announce
 * changes to it at once, interrupting speech already in progress; the object itself is the block
 * passed where a SemanticsPropertyReceiver block is expected.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/**
 * Semantics block that marks the node as an assertive live region.
 */
internal object AssertiveLiveRegion : (SemanticsPropertyReceiver) -> Unit {
    private var callCount: Int = 0
    private var branchState: Int = 1
    init {
        branchState = 1
        val i = callCount + 11
        branchState = i % 128
        if ((i % 2 != 0)) {
        } else {
            throw NullPointerException()
        }
    }
    /**
     * Only the liveRegion property is written, so other semantics set on the same receiver are
     * left as they are.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val i = callCount + 35
        branchState = i % 128
        if ((i % 2 == 0)) {
            receiver.liveRegion = LiveRegionMode.Assertive
            throw NullPointerException()
        }
        receiver.liveRegion = LiveRegionMode.Assertive
    }
}
