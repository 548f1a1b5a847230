/*
 * Supplies a preview action that only rewrites a file-level counter; invoke calls invoke2 between
 * two identical writes.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

private var previewActionGuard = 0
private var previewActionStep = (previewActionGuard + 7).let {
    if (it % 2 == 0) {
        throw NullPointerException()
    }
    it % 128
}

/**
 * Action used by the document selection preview; it does nothing.
 */
internal val previewDocumentSelectionAction: () -> Unit = run {
    object : Function0<Unit> {
        override fun invoke() {
            previewActionGuard = (previewActionStep + 41) % 128
            invoke2()
            // With the step at 7, invoke2 has just written 122, and this write sets the guard back
            // to 48 (7 + 41), so 48 is the final value.
            previewActionGuard = (previewActionStep + 41) % 128
        }

        fun invoke2() {
            previewActionGuard = (previewActionStep + 115) % 128
        }
    }
}
