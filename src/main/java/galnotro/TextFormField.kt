/*
 * Adapts a string-valued form field to the design system's labeled edit text. It turns isDisabled
 * into its enabled flag and passes the keyboard options, actions, error state and required state
 * straight through.
 */
package galnotro

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TextFormField(
    modifier: Modifier = Modifier,
    id: String,
    onValueChange: (String) -> Unit,
    value: String,
    label: String,
    description: String? = null,
    isError: Boolean,
    isRequired: Boolean,
    isDisabled: Boolean,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default
) {
    // The description is passed as the placeholder here, while the switch field passes it as
    // helper text.
    design.forms.LabeledEditText(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        keyboardOptions = options,
        keyboardActions = actions,
        enabled = !isDisabled,
        placeholder = description,
        isError = isError,
        isRequired = isRequired,
        labelText = label
    )
}
