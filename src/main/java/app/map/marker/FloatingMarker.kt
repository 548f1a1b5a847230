package app.map.marker

import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberMarkerState

import map.marker.MarkerAnchor

import resources.AppDrawables

import theme.ThemeAccess

/**
 * A floating marker that displays the marker icon and text.
 *
 * @param modifier The modifier for the marker.
 * @param key The key for the marker.
 * @param state The state of the marker.
 * @param anchorProvider The anchor provider for the marker.
 * @param iconType The type of the marker.
 * @param text The text of the marker.
 */
@GoogleMapComposable
@Composable
fun FloatingMarker(
    modifier: Modifier = Modifier,
    key: String,
    state: MarkerState = rememberMarkerState(),
    anchorProvider: () -> MarkerAnchor? = { null },
    iconType: Int,
    text: String,
) {
    // A null anchor targets Offset.Zero. Any change in the anchor glides over 500 ms instead of
    // jumping, so a marker moving to another corner slides there.
    val offset by animateOffsetAsState(
        targetValue = anchorProvider()?.calculateOffset() ?: Offset.Zero,
        animationSpec = tween(500),
        label = "markerAnchorAnimation"
    )

    MarkerComposable(
        key,
        state = state,
        anchor = offset,
    ) {
        FloatingMarkerContent(
            modifier = modifier,
            iconType = iconType,
            text = text,
        )
    }
}

@Composable
internal fun FloatingMarkerContent(
    modifier: Modifier = Modifier,
    iconType: Int,
    text: String,
) {
    // Clip comes before background so the fill takes the pill shape. Padding comes after, so the
    // content sits inside the fill.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(ThemeAccess.colors.surface)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                remember(iconType) {
                    // Only 1 to 4 have their own icons. Any other value, including 0 or a
                    // negative, shows defaultPositionIcon. remember recomputes the choice only when
                    // iconType changes.
                    when (iconType) {
                        1 -> AppDrawables.firstPositionIcon
                        2 -> AppDrawables.secondPositionIcon
                        3 -> AppDrawables.thirdPositionIcon
                        4 -> AppDrawables.fourthPositionIcon
                        else -> {
                            AppDrawables.defaultPositionIcon
                        }
                    }
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(ThemeAccess.colors.onSurface)
                .size(24.dp),
            colorFilter = ColorFilter.tint(ThemeAccess.colors.surface)
        )

        Spacer(Modifier.width(4.dp))
        Text(
            text = text,
            color = ThemeAccess.colors.onSurface,
            style = ThemeAccess.typography.body
        )
        // With the row's 4 dp padding, this leaves 8 dp after the text against 4 dp before the
        // icon. That keeps the text clear of the rounded end.
        Spacer(Modifier.width(4.dp))
    }
}
