/*
 * Draws one suggestion row with a leading icon, then a text that fills the remaining width, then a
 * trailing icon that appears only when a click handler is given. The row is clipped to rounded
 * corners before the click and background modifiers, so the ripple and fill stay inside the
 * rounded shape. Padding comes last, so the whole 48dp height stays clickable.
 */
package app.suggestions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import theme4.AppThemeAccess

/**
 * A null onClick disables clicking and hides the trailing icon. clickable still needs a lambda, so
 * a no-op is remembered in that case, and it is rebuilt only when onClick changes.
 */
@Composable
fun SingleLineSuggestion(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = AppThemeAccess.colors.textPrimary,
    @DrawableRes icon: Int,
    iconTint: Color = AppThemeAccess.colors.iconPrimary,
    trailingIconTint: Color = AppThemeAccess.colors.iconPrimary,
    onClick: (() -> Unit)? = null,
)
        =
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .height(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppThemeAccess.colors.ripple),
                enabled = onClick != null,
                onClick = remember(onClick) { onClick ?: {} },
            )
            .background(
                color = AppThemeAccess.colors.background,
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 32dp box minus 8dp padding on each side leaves 16dp for the drawn icon. A null
        // contentDescription leaves the text to carry the meaning.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
            tint = iconTint,
        )
        // weight(1f) gives the text the width left after the fixed 32dp icons and 8dp gaps, which
        // pushes the trailing icon to the end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = AppThemeAccess.typography.body,
        )
        // The trailing icon matches the enabled flag above, so only rows that can be tapped show
        // it.
        if (onClick != null) {
            Icon(
                painter = painterResource(AppDrawables.suggestionTrailingIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(8.dp),
                tint = trailingIconTint,
            )
        }
    }
