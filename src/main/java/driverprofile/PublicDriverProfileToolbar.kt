/*
 * Draws the header bar of the public driver profile: a 48dp strip with rounded top corners, with a
 * circular close button at the start, the driver's name in the middle and a divider along the
 * bottom edge. Only the close button reacts to taps, by calling onBackClick; the name is
 * display-only text.
 */
package driverprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import divider.RiderDivider
import theme4.AppTheme

@Composable
internal fun PublicDriverProfileToolbar(
    modifier: Modifier = Modifier,
    driverName: String,
    onBackClick: () -> Unit
) {
    // Clipping before background makes the surface color follow the 16dp rounded top corners. The
    // Box's default TopStart alignment puts the close button at the left, while the text and
    // divider override it with their own align.
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .fillMaxWidth()
            .background(AppTheme.colors.surface())
    ) {
        // Remembered so the same interaction source is kept across recompositions instead of being
        // recreated with lost ripple state.
        val backInteractionSource = remember { MutableInteractionSource() }
        // The 48dp circle is the touch target for a 14dp icon; because clip comes before
        // clickable, the unbounded ripple is still cut to the circle.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = backInteractionSource,
                    indication = ripple(
                        bounded = false,
                        color = AppTheme.colors.ripple()
                    ),
                    onClick = onBackClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close_big),
                contentDescription = stringResource(R.string.accessibilitylabel_close),
                modifier = Modifier.size(14.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.onSurface())
            )
        }
        // Centered in the whole bar width, not in the space beside the button, so the name stays
        // centered on screen.
        Text(
            text = driverName,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Center),
            color = AppTheme.colors.onSurface(),
            style = AppTheme.typography.headline(),
        )
        // Aligned to the bottom center, the divider marks the bar's lower edge.
        RiderDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter),
        )
    }
}
