/*
 * Draws a single-line label with optional helper text on the left and a Switch on the right,
 * inside a rounded, padded row. The caller owns the state: the switch shows value.isChecked(), and
 * a toggle turns the new Boolean back into a string with toValue() and passes it to onClick. If
 * the caller does not then pass an updated value, the switch stays as it was. The helper text
 * fades in or out depending on hideSupportingText and its content.
 */
package design.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Switch
import design.switches.isChecked
import design.switches.toValue
import theme3.ThemeAccess

/**
 * Switch Field
 */
@Composable
fun SwitchField(
    modifier: Modifier = Modifier,
    value: String,
    labelText: String,
    helperText: String?,
    enabled: Boolean = true,
    hideSupportingText: Boolean = false,
    onClick: (String) -> Unit
) {
    // The caller's modifier goes only on this outer column, not on the inner row.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The clip comes before padding, so the 8 dp rounded corners cover the full width,
        // including the 16 dp side padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // weight(1f) gives the text column all the width the switch does not use, so the
            // switch stays at its natural size at the end of the row.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 6.dp, bottom = 6.dp)
            ) {
                // One line with ellipsis, so a long label cannot wrap and grow the row.
                Text(
                    text = labelText,
                    style = ThemeAccess.typography.label(),
                    color = ThemeAccess.colors.label(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Shows only when the text is not hidden and contains non-whitespace; for example,
                // helperText "  " or null keeps it hidden.
                AnimatedVisibility(visible = !hideSupportingText && !helperText.isNullOrBlank()) {
                    // The text may already be null while the exit animation still runs
                    supportingText(value = helperText.orEmpty())
                }
            }
            // When enabled is false, the switch cannot be toggled, so onClick is not called from
            // it.
            Switch(
                checked = value.isChecked(),
                onCheckedChange = { isChecked: Boolean ->
                    onClick(isChecked.toValue())
                },
                enabled = enabled
            )
        }
    }
}

/**
 * The receiver restricts calls to an AnimatedVisibility content block, as used above.
 */
@Composable
fun AnimatedVisibilityScope.supportingText(value: String) {
    Text(
        text = value,
        style = ThemeAccess.typography.helper(),
        color = ThemeAccess.colors.helper()
    )
}
