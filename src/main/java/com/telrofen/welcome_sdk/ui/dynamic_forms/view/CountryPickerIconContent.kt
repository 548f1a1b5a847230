/*
 * Draws a clear icon button for the country picker. Tapping it runs a CountryPickerClearAction
 * built from this instance's callback, state and focus manager.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class CountryPickerIconContent(
    private val onSelect: (String) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A new CountryPickerClearAction is built each time this runs, so a tap uses whatever
        // callback, state and focus manager this instance holds.
        IconButton(
            onClick = CountryPickerClearAction(onSelect, state, focusManager),
            // The clear icon, as FormsCountrySelectorScreen draws it
            content = { Icon(imageVector = Icons.Default.Clear, contentDescription = "") }
        )
    }
}
