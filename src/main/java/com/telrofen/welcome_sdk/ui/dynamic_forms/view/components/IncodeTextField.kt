/*
 * Wraps OutlinedTextField so the form's text fields share an 8 dp rounded shape and full width.
 * Callers still pass the value, the change handler, single-line mode, keyboard options and
 * placeholder.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The forms' outlined text field: a rounded box as wide as the form, with a placeholder. */
@Composable
internal fun IncodeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: @Composable () -> Unit = {},
) {
    // fillMaxWidth is chained after the caller's modifier and does not replace it. The value is
    // fully controlled: the field shows only what the caller passes back.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = singleLine,
        keyboardOptions = keyboardOptions,
        placeholder = placeholder,
        shape = RoundedCornerShape(8.dp),
    )
}
