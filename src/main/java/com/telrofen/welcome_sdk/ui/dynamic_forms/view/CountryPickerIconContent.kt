package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountryPickerIconContent(
    private val onSelect: (String) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        IconButton(
            onClick = CountryPickerClearAction(onSelect, state, focusManager),
            content = `ComposableSingletons$FormsCountrySelectorScreenKt`.`getLambda_3$onboard_recogKitFullRelease`()
        )
    }
}
