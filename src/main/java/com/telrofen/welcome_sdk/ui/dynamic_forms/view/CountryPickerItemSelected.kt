/*
 * Callback object for choosing a country: when invoked with the chosen country, it passes the
 * selector's id and that country to the callback, then clears focus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountryPickerItemSelected(
	private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
	private val uiState: FormsCountrySelectorUiState,
	private val focusManager: FocusManager,
) : (FormsCountrySelectorUiState.CountryUiState) -> Unit {

	override fun invoke(state: FormsCountrySelectorUiState.CountryUiState) {
		this.onSelect(this.uiState.id, state)
		// Clearing with force set drops focus even if the focused element would keep it.
		this.focusManager.clearFocus(true)
	}
}
