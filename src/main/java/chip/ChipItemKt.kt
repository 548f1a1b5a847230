/*
 * Draws one text chip whose border, background and text colors depend on `selected`. It clips and
 * borders the chip to an 8dp rounded shape and makes it clickable with a themed ripple. The chip
 * also exposes selection, disabled and toggle state to accessibility services. The visuals and the
 * semantics come from the same `selected` and `enabled` flags, so they stay in sync.
 */
package chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import theme3.DesignSystemTheme

@Composable
internal fun ChipItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Remembered so the same interaction source, and with it the press and ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // A selected chip uses the accent color for both its border and its text; otherwise it uses
    // the neutral border and primary text colors.
    val borderChip = when {
        selected -> DesignSystemTheme.colors.accent
        else -> DesignSystemTheme.colors.border
    }

    val backgroundChip = when {
        selected -> DesignSystemTheme.colors.accentBackground
        else -> DesignSystemTheme.colors.background
    }

    val contentColor = when {
        selected -> DesignSystemTheme.colors.accent
        else -> DesignSystemTheme.colors.textPrimary
    }

    val style = DesignSystemTheme.typography.body

    // Clip runs before `clickable`, so the ripple stays inside the rounded corners. Background
    // comes after `clickable`, so the ripple draws over it. Padding comes last, so the 16dp by
    // 12dp inset lies inside both the colored and the tappable area.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                applySemantics(selected, enabled)
            }
            .clip(RoundedCornerShape(size = 8.dp))
            .border(
                width = 1.dp,
                color = borderChip,
                shape = RoundedCornerShape(size = 8.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = DesignSystemTheme.colors.ripple),
                enabled = enabled,
                onClick = onClick
            )
            .background(color = backgroundChip)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = contentColor,
            style = style
        )
    }
}

/**
 * Sets the accessibility properties for the chip from its two flags.
 */
private fun SemanticsPropertyReceiver.applySemantics(
    selected: Boolean,
    enabled: Boolean
) {
    this.selected = selected
    // The disabled property is added only when the chip is not enabled; an enabled chip leaves it
    // unset.
    if (!enabled) {
        this.disabled()
    }

    // Mirrors `selected` as On or Off, so the chip reads as a toggle and is never Indeterminate.
    this.toggleableState = when {
        selected -> ToggleableState.On
        else -> ToggleableState.Off
    }
}
