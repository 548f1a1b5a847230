/*
 * Lays out a chip as one row of fixed height: an optional leading slot, a themed label, then an
 * optional trailing slot, all vertically centred with 8 dp gaps.
 */
package chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme3.DesignThemeAccess as DesignTheme

@Composable
internal fun BaseChip(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
    color: Color = DesignTheme.colors.content()
) {
    // The height is appended after the caller's modifier, so any vertical padding the caller adds
    // would make the chip taller than 48 dp.
    Row(
        modifier = modifier.height(48.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null slot emits no child, and spacedBy only spaces emitted children, so a missing icon
        // leaves no stray 8 dp gap.
        leadingIcon?.invoke(this)
        // The explicit color overrides any colour in the label style.
        Text(
            text = text,
            color = color,
            style = DesignTheme.typography.label()
        )
        trailingIcon?.invoke(this)
    }
}
