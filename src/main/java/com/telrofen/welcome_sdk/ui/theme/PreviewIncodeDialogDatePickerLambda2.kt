/*
 * Provides one shared callback that takes a nullable Long and ignores it, reachable through
 * INSTANCE for preview use.
 */
package com.telrofen.welcome_sdk.ui.theme

@Suppress("UNUSED")
internal class PreviewIncodeDialogDatePickerLambda2 : Function1<Long?, Unit> {
        
    override fun invoke(p1: Long?) {
        // No-op for preview
    }

    companion object {
        @JvmField
        val INSTANCE = PreviewIncodeDialogDatePickerLambda2()
    }
}
