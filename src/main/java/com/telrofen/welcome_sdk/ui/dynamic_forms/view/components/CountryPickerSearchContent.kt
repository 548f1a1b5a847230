/*
 * Draws the frame around a single-line, always-enabled country search field. Invoked with the
 * field's inner text element, it wraps that element in an outlined-field decoration box. The box
 * reads the current search text from the shared state. Its trailing element is built from that
 * same state, the change callback and the focus manager, so the field and that element work on one
 * search value.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountryPickerSearchContent(
	private val state: FormsCountrySelectorUiState,
	private val interactionSource: MutableInteractionSource,
	private val rowScope: RowScope,
	private val onValueChange: (String) -> Unit,
	private val focusManager: FocusManager,
) {

	@Composable
	operator fun invoke(innerTextField: @Composable () -> Unit) {
		// The placeholder and container lambdas are empty, so nothing extra is drawn behind or
		// inside the field. Start padding is zero, so the text begins at the box's leading edge.
		OutlinedTextFieldDefaults.DecorationBox(
			value = state.searchedText,
			innerTextField = innerTextField,
			enabled = true,
			singleLine = true,
			visualTransformation = VisualTransformation.None,
			interactionSource = interactionSource,
			placeholder = {},
			trailingIcon = CountryPickerDialogInput(
				rowScope = rowScope,
				state = state,
				keyIconClear = 6,
				onValueChange = onValueChange,
				focusManager = focusManager,
			),
			contentPadding = PaddingValues(
				top = 16.dp,
				start = 0.dp,
				end = 16.dp,
				bottom = 16.dp
			),
			container = {},
		)
	}
}
