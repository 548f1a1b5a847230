/*
 * Accepts a string and a country state, ignores both and returns without effect, giving an inert
 * callback for this two-argument signature.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private object PreviewCountryPickerDefault3 : (
    String,
    FormsCountrySelectorUiState.CountryUiState,
) -> Unit {
    override fun invoke(
        currentValue: String,
        country: FormsCountrySelectorUiState.CountryUiState,
    ) {
    }
}
