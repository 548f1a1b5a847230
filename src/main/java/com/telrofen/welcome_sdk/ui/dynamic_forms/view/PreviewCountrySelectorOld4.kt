/*
 * Takes a string and a country state, discards both and does nothing, acting as an inert
 * two-argument callback.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private object PreviewCountrySelectorOld4 : (String, FormsCountrySelectorUiState.CountryUiState) -> Unit {
    override fun invoke(query: String, currentValue: FormsCountrySelectorUiState.CountryUiState) {}
}
