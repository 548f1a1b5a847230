/*
 * Builds the checkout screen's centered top app bar: a fixed title with an optional subtitle that
 * fades in and out, a back button on the left, and an optional route action on the right.
 * CheckoutToolbar picks the bar height from whether a subtitle is present. It passes one enabled
 * flag to both buttons, so disabling the toolbar blocks back and route taps together. Colors and
 * typography come from CydazaThemeAccess, and the caller handles all clicks.
 */
package app.checkout.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme3.CydazaThemeAccess

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutToolbar(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showRouteButton: Boolean,
    enabled: Boolean,
    onBackClick: () -> Unit,
    onRouteButtonClick: () -> Unit
) {
    // Taller toolbar when a subtitle is shown
    val height = if (subtitle != null) 60.dp else 40.dp
    // The same container color is used whether or not the subtitle is shown, so only the height
    // changes between the two states.
    val backgroundColor = CydazaThemeAccess.colors.containerBackground()

    CenterAlignedTopAppBar(
        expandedHeight = height,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = backgroundColor),
        modifier = modifier,
        title = {
            ToolbarContent(subtitle)
        },
        navigationIcon = {
            BackButton(onBackClick, enabled)
        },
        actions = {
            RouteButton(showRouteButton, enabled, onRouteButtonClick)
        }
    )
}

@Composable
private fun ToolbarContent(subtitle: String?) {
    // Top arrangement keeps the title pinned at the top while the subtitle row grows or shrinks
    // beneath it.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = R.string.checkout_v5_toolbar_title),
            color = CydazaThemeAccess.colors.textPrimary(),
            textAlign = TextAlign.Center,
            style = CydazaThemeAccess.typography.toolbarTitle()
        )

        // The height switch between 40.dp and 60.dp happens at once, while the subtitle itself
        // animates.
        AnimatedVisibility(visible = subtitle != null) {
            AnimatedSubtitle(subtitle)
        }
    }
}

@Composable
private fun AnimatedVisibilityScope.AnimatedSubtitle(subtitle: String?) {
    // While the exit animation runs, the content is recomposed with the current subtitle, which is
    // already null, so an empty string is drawn as it fades out.
    val text = subtitle ?: ""

    Text(
        text = text,
        color = CydazaThemeAccess.colors.textSecondary(),
        textAlign = TextAlign.Center,
        style = CydazaThemeAccess.typography.toolbarSubtitle()
    )
}

@Composable
private fun BackButton(onClick: () -> Unit, enabled: Boolean) {
    // The icon content comes from CheckoutToolbarComposables.
    val content = CheckoutToolbarComposables.backIconLambda
    IconButton(onClick = onClick, enabled = enabled, content = content)
}

@Composable
private fun RowScope.RouteButton(showRouteButton: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // When false, nothing is emitted and the actions slot stays empty.
    if (showRouteButton) {
        // Remembered so that pressed and ripple state survive recomposition.
        var interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(color = CydazaThemeAccess.colors.rippleColor())
        // The end padding sits outside the clip and the click area, and the clip comes before
        // clickable so the ripple is bounded to the circle. The inner 8.dp padding then enlarges
        // the tappable area inside it.
        var modifier = Modifier.padding(end = 8.dp).clip(CircleShape)

        Row(
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClick
            ).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp)
        ) {
            // The adjacent text labels the action, so the icon has no content description.
            Icon(
                painter = painterResource(id = com.cydaza.rider.R.drawable.ic_map_16),
                contentDescription = null,
                modifier = Modifier,
                tint = CydazaThemeAccess.colors.actionContent()
            )
            Text(
                text = stringResource(id = com.cydaza.rider.R.string.generic_route),
                color = CydazaThemeAccess.colors.actionContent(),
                style = CydazaThemeAccess.typography.actionLabel()
            )
        }
    }
}
