/*
 * Wraps a call to Preview_FormsCountrySelectorOldScreen_Default as a composable lambda that takes
 * no arguments and adds nothing around it.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composable

private object PreviewCountrySelectorOldContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Preview_FormsCountrySelectorOldScreen_Default()
    }
}
