/*
 * Supplies the document button's semantics block, which sets no properties and only updates a
 * file-level counter.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private var documentButtonGuard = 0
private var documentButtonStep = (documentButtonGuard + 21).let {
    if (it % 2 == 0) {
        throw NullPointerException()
    }
    it % 128
}

/**
 * Semantics block of the document button; it sets no properties.
 */
internal val documentButtonSemantics: SemanticsPropertyReceiver.() -> Unit = run {
    fun SemanticsPropertyReceiver.() {
        // With the step fixed at 21 (0 + 21, odd, so initialisation passes), this is 24: even, so
        // no exception and the guard becomes 24.
        val step = documentButtonStep + 3
        documentButtonGuard = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
