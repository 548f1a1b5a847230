/*
 * Provides one shared no-argument callback that does nothing, reachable through INSTANCE for
 * preview use.
 */
package com.telrofen.welcome_sdk.ui.theme

@Suppress("UNUSED")
internal class PreviewIncodeDialogDatePickerLambda1 : Function0<Unit> {
        
    override fun invoke() {
        // No-op for preview
    }

    companion object {
        @JvmField
        val INSTANCE = PreviewIncodeDialogDatePickerLambda1()
    }
}
