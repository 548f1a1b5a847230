/*
 * Draws a clickable, outlined chip by decorating BaseChip with a rounded border, ripple, themed
 * background and padding. The text and optional leading icon pass straight through, while the
 * trailing slot is always filled with ActionableChipSingletons.baseChipContent. The order of the
 * modifier chain decides what gets clipped and where the padding sits.
 */
package chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.modifiers.applyIf
import theme3.DesignThemeAccess as DesignTheme

@Composable
internal fun ActionableChip(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition and keeps feeding press
    // state to the ripple of the clickable below.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes first, so the ripple and the background are cut to the 8 dp corners. The
    // padding comes last, so it sits inside the filled, clickable area. With no icon, the start
    // padding is 8 + 8 = 16 dp against 8 dp at the end; with an icon, both sides get 8 dp.
    BaseChip(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, color = DesignTheme.colors.border(), shape = RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = DesignTheme.colors.highlight()),
                onClick = onClick
            )
            .background(color = DesignTheme.colors.background())
            // Without a leading icon the text gets extra start padding
            .applyIf(
                condition = leadingIcon == null,
                onTrue = { padding(start = 8.dp) }
            )
            .padding(horizontal = 8.dp),
        text = text,
        leadingIcon = leadingIcon,
        trailingIcon = ActionableChipSingletons.baseChipContent
    )
}
