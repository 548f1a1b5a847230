/*
 * Turns a two-argument field callback into a one-argument country-code handler by fixing the field
 * id from the state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountrySelectedAction(
    private val onCountrySelected: (fieldId: String, countryCode: String) -> Unit,
    private val state: FormsCountrySelectorUiState
) : (String) -> Unit {
    override fun invoke(countryCode: String) {
        // The field id goes first, then the chosen code, e.g. ("country", "DE").
        onCountrySelected(state.id, countryCode)
    }
}
