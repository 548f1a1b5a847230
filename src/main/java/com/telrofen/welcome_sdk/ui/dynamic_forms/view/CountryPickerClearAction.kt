/*
 * Turns a selection callback into a no-argument click handler that reports the field's id from the
 * state and then clears focus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class CountryPickerClearAction(
    private val onSelect: (String) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(state.id)
        // Focus is cleared after the callback, and passing true forces the clear even when a
        // focused item is capturing focus.
        focusManager.clearFocus(true)
    }
}
