/*
 * Adapts a string-valued form field to the design system's switch by turning isDisabled into its
 * enabled flag and forwarding value changes unchanged.
 */
package galnotro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SwitchFormField(
    modifier: Modifier = Modifier,
    id: String,
    onValueChange: (String) -> Unit,
    value: String,
    label: String,
    description: String?,
    isDisabled: Boolean
) {
    design.forms.SwitchField(
        modifier = modifier,
        value = value,
        labelText = label,
        helperText = description,
        enabled = !isDisabled,
        onClick = onValueChange
    )
}
