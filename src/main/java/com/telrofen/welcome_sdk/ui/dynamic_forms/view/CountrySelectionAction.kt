/*
 * Turns a callback that takes a string into a no-argument action that always passes the id of the
 * state it was built with.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountrySelectionAction(
    private val onCountrySelected: (String) -> Unit,
    private val state: FormsCountrySelectorUiState,
) : () -> Unit {
    override fun invoke() {
        onCountrySelected(state.id)
    }
}
