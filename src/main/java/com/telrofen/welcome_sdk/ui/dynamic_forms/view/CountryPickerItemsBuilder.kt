/*
 * Supplies the items of a lazy list for the country options in a selector state, passing each
 * item's content and content type the filtered country list, the selection callback, the state and
 * the focus manager.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountryPickerItemsBuilder(
    private val state: FormsCountrySelectorUiState,
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val focusManager: FocusManager,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val countries = state.filteredOptions
        val onCountrySelected = onCountrySelected
        val state = state
        val focusManager = focusManager
        // Adds one item per entry in filteredOptions, so an empty filtered list adds no rows; with
        // a null key, Compose identifies items by their position.
        scope.items(
            count = countries.size,
            key = null,
            contentType = CountryItemContentType(
                CountryItemTypes.instance,
                countries
            ),
            itemContent = CountryItemContent(
                countries,
                onCountrySelected,
                state,
                focusManager
            )
        )
    }
}
