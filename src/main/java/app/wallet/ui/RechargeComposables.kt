/*
 * Draws a full-width toolbar row with three parts: a round 40dp clickable button for the left
 * icon, the title, and a matching right button that appears only when rightIconRes is set.
 * Arrangement.SpaceBetween pushes the children to the edges, with a third child in between. Each
 * child centres itself vertically, even though the row aligns to the top. Colours, ripple and text
 * style all come from AppTheme, and both icons are 16dp when no size is passed.
 */
package app.wallet.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Toolbar with a round left icon button, a title and an optional round right icon button.
 */
@Composable
fun RechargeToolbar(
    onLeftIconPressed: () -> Unit,
    onRightIconPressed: (() -> Unit)? = null,
    title: String,
    @DrawableRes iconRes: Int,
    iconSize: Dp? = null,
    @DrawableRes rightIconRes: Int? = null,
    rightIconSize: Dp? = null,
) {
    val theme = AppTheme
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Modifier order matters: clip comes before clickable and background, so the ripple, the
        // touch feedback and the fill all stay inside the circle rather than a square.
        val leftIconShape = CircleShape
        // remember keeps the same interaction source across recompositions, so a press in progress
        // and its ripple are not lost when the toolbar redraws.
        val leftIconInteractionSource = remember { MutableInteractionSource() }
        Box(modifier = Modifier
            .clip(leftIconShape)
            .clickable(
                interactionSource = leftIconInteractionSource,
                indication = ripple(
                    bounded = true,
                    color = theme.colors.rippleColor()
                ),
                onClick = onLeftIconPressed,
            )
            .background(color = theme.colors.iconBackground)
            .size(40.dp)
            .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so accessibility services get no label for this button.
            // This icon has no colour filter, so it keeps the drawable's own colours.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize ?: 16.dp),
            )
        }

        // With no right button the row has only two children, so SpaceBetween puts the title at
        // the far edge instead of the centre.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                    .wrapContentWidth(),
            color = theme.colors.titleColor(),
            style = theme.typography.titleStyle()
        )

        // When rightIconRes is null, rightIconSize and onRightIconPressed are ignored and no right
        // button is composed.
        if (rightIconRes != null) {
            val rightIconShape = CircleShape
            // Because this remember sits inside the conditional, the source is discarded when
            // rightIconRes becomes null and a new one is created when it returns.
            val rightIconInteractionSource = remember {
                MutableInteractionSource()
            }
            Box(modifier = Modifier
                .clip(rightIconShape)
                .clickable(
                    interactionSource = rightIconInteractionSource,
                    indication = ripple(
                        bounded = true,
                        color = theme.colors.rippleColor()
                    ),
                    onClick = onRightIconPressed ?: {}
                )
                .background(color = theme.colors.iconBackground)
                .size(40.dp)
                .align(Alignment.CenterVertically), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = rightIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(rightIconSize ?: 16.dp),
                    colorFilter = ColorFilter.tint(theme.colors.iconTint())
                )
            }
        }
    }
}
