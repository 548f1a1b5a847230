/*
 * Captures the three actions and the flags of one HelpScreen call so the Compose runtime can run
 * that call again when recomposing; each invoke passes the actions in their captured order with
 * the runtime's composer.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recompose block that calls [HelpScreen] again with the captured actions.
 */
internal class HelpScreenLambda(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The runtime's changed argument goes unused; the branches differ only in whether the lowest
     * bit is ORed into the captured flags, so 4 becomes 5 in the second.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val i = branchState + 121
        callCount = i % 128
        return if ((i % 2 == 0)) {
            HelpScreen(
                firstAction,
                secondAction,
                thirdAction,
                composer,
                updateChangedFlags(changedFlags)
            )
        } else {
            HelpScreen(
                firstAction,
                secondAction,
                thirdAction,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
    private companion object { private var branchState: Int = 0
        private var callCount: Int = 1 }}
