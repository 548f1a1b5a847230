/*
 * Shows or hides the country picker's search-field content in a row, animated by whether search
 * text exists, and passes the change callback and focus manager on to it.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/**
 * Keeps the RowScope so the RowScope overload of AnimatedVisibility is used, which by default
 * expands and shrinks horizontally.
 */
private class CountryPickerSearchContent(
    private val scope: RowScope,
    private val uiState: FormsCountrySelectorUiState,
    private val onValueChange: (String) -> Unit,
    private val focusManager: FocusManager
) {
    @Composable
    fun Content() {
        // Only shown while the user has typed a search query
        scope.AnimatedVisibility(
            visible = uiState.searchedText.isNotEmpty()
        ) {
            // The value built here is called with the AnimatedVisibilityScope as its argument.
            CountryPickerIconContent(onValueChange, uiState, focusManager)(this)
        }
    }
}
