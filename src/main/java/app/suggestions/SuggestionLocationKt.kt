/*
 * Draws one location suggestion as a clickable row: a type-based icon, a title and subtitle, and
 * optionally a favorite toggle. The row click goes to onClick and the toggle click to onAddFav.
 * The toggle crossfades between its selected and unselected icons when isFavorite changes, and
 * tells accessibility services its on/off and disabled state. TextWithSuffix draws single-line
 * text; when a suffix is given, it shortens the text one character per layout pass, ending it with
 * "… suffix", and draws nothing until the text fits.
 */
package app.suggestions

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import theme.ThemeAccess

@Composable
fun SuggestionLocation(
    modifier: Modifier = Modifier,
    element: LocationElement,
    onClick: () -> Unit,
    onAddFav: () -> Unit,
) {
    // Remembered so the same press and ripple state is kept across recompositions of the row.
    val interactionSource = remember { MutableInteractionSource() }

    // Clip comes before clickable and background, so both the ripple and the fill are cut to the
    // 8dp rounded corners; the padding sits inside the clickable area.
    Row(
        modifier = modifier
            .testTag("s_suggestion_location_item")
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = ThemeAccess.colors.rippleColor()),
                onClick = onClick,
            )
            .background(ThemeAccess.colors.backgroundColor())
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keyed on the type, so the drawable is looked up again only when the type changes; the
        // when needs no else because it lists all five types.
        val iconRes = remember(element.type) {
            when (element.type) {
                LocationElement.LocationType.Home -> AppDrawables.homeIcon
                LocationElement.LocationType.Work -> AppDrawables.workIcon
                LocationElement.LocationType.Favorite -> AppDrawables.favoriteIcon
                LocationElement.LocationType.Search -> AppDrawables.searchIcon
                LocationElement.LocationType.Default -> AppDrawables.locationIcon
            }
        }

        // Not remembered, so theme color changes show on the next recomposition; Search and
        // Default fall through to the secondary color.
        val iconTint = when (element.type) {
            LocationElement.LocationType.Home -> ThemeAccess.colors.primaryIconColor()
            LocationElement.LocationType.Work -> ThemeAccess.colors.primaryIconColor()
            LocationElement.LocationType.Favorite -> ThemeAccess.colors.favoriteColor()
            else -> ThemeAccess.colors.secondaryIconColor()
        }

        // A 32dp box minus 8dp padding on each side leaves a 16dp glyph.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = iconTint,
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
        )
        // weight(1f) gives the text column only the width left after the icon and the toggle, so
        // long titles cannot push the toggle out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title may wrap to three lines, while the subtitle below is held to one line
            // ending in an ellipsis.
            Text(
                text = element.title,
                style = ThemeAccess.typography.titleStyle(),
                color = ThemeAccess.colors.textColor(),
                maxLines = 3,
            )
            Text(
                text = element.subtitle,
                style = ThemeAccess.typography.subtitleStyle(),
                color = ThemeAccess.colors.textColor(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Crossfade animates on isFavorite; inside the lambda, isFav is the state that child
        // renders, so the outgoing and incoming icons can show both states at once.
        if (element.showFavorite) {
            Crossfade(targetState = element.isFavorite) { isFav ->
                FavoriteToggleIcon(element, onAddFav, isFav)
            }
        }
    }
}

@Composable
private fun FavoriteToggleIcon(
    element: LocationElement,
    onAddFav: () -> Unit,
    isFav: Boolean,
) {
    // Icon and tint follow isFav, the crossfade's state, not element.isFavorite.
    val iconRes = if (isFav) AppDrawables.favoriteSelectedIcon else AppDrawables.favoriteUnselectedIcon
    val iconTint = if (isFav) ThemeAccess.colors.favoriteColor() else ThemeAccess.colors.secondaryIconColor()
    // The click is turned off when element.enabled is false, but the icon is still shown.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = iconTint,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeAccess.colors.rippleColor()),
                enabled = element.enabled,
                onClick = onAddFav,
            )
            .semantics {
                applyToggleSemantics(element)
            }
            .size(32.dp)
            .padding(8.dp),
    )
}

private fun SemanticsPropertyReceiver.applyToggleSemantics(element: LocationElement) {
    // The reported state comes from element.isFavorite, so both crossfading children report the
    // current value: true gives On, false gives Off.
    toggleableState = ToggleableState(element.isFavorite)
    if (!element.enabled) {
        disabled()
    }
}

@Composable
fun TextWithSuffix(
    modifier: Modifier = Modifier,
    text: String,
    suffix: String?,
    style: TextStyle,
    color: Color,
) {
    if (suffix != null) {
        // Both states are keyed on text, so new text restarts the trimming from the full string,
        // hidden again.
        var state by remember(text) { mutableStateOf(text) }
        // Stays false until a layout fits, so the partly trimmed strings are never drawn.
        var isContentVisible by remember(text) { mutableStateOf(false) }
        Text(
            modifier = modifier.drawWithContent {
                if (isContentVisible) drawContent()
            },
            text = state,
            color = color,
            softWrap = false,
            maxLines = 1,
            onTextLayout = {
                // Trim one character before the suffix on each overflowing layout; draw only once it fits.
                if (it.didOverflowWidth) {
                    // Example with suffix "2": an overflowing "Hello world" becomes "Hello worl…
                    // 2"; if that still overflows, "… 2" is removed, one more character is
                    // dropped, and it is added back, giving "Hello wor… 2". Each change brings a
                    // new layout and calls this again. Text that fits on the first layout is drawn
                    // as it is, without the suffix.
                    state = state.removeSuffix("… $suffix").dropLast(1).plus("… $suffix")
                } else {
                    isContentVisible = true
                }
            },
            style = style,
        )
    } else {
        // Without a suffix, this is a plain single-line Text that ends in an ellipsis when it
        // overflows.
        Text(
            modifier = modifier,
            text = text,
            style = style,
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
