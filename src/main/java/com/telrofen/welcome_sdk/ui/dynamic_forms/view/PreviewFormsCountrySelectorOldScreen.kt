/*
 * A design-time preview of the country question built from the state's preview data, with every
 * callback doing nothing. Taps therefore change nothing in the preview.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/** The country question with nothing chosen yet, its list closed. */
@RestrictTo(RestrictTo.Scope.TESTS)
@Composable
@Preview(showSystemUi = true)
internal fun Preview_FormsCountrySelectorOldScreen_Default() {
    // Empty lambdas match each callback's arity: two parameters for the search and selection
    // callbacks, one for the others.
    FormsCountrySelectorScreen(
        state = FormsCountrySelectorUiState.previewData(),
        onSearchTextChanged = { _, _ -> },
        onOpenSelector = {},
        onCountrySelected = { _, _ -> },
        onDismissSelector = {},
        onClearSearch = {},
    )
}
