/*
 * Draws a single tappable row that reports the places load failure: an error icon followed by a
 * one-line title and a one-line accent-coloured retry caption. The whole row is clickable and
 * calls onRetry, with a themed ripple as press feedback. The retry test tag sits on this row.
 */
package app.members

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme3.CydazaThemeAccess

@Composable
internal fun PlaceErrorView(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    val horizontalPaddingValue = 16.dp
    // The gap between the icon and the text column reuses the 16.dp side padding, so the icon sits
    // as far from the text as from the row's edge.
    val spacedHorizontalByValue = horizontalPaddingValue
    val horizontalArrangement = Arrangement.spacedBy(spacedHorizontalByValue)
    // remember keeps one MutableInteractionSource across recompositions, so the ripple tracks the
    // same press state from frame to frame.
    val interactionSource = remember { MutableInteractionSource() }
    // The padding modifier comes after clickable in the chain, so the 16.dp by 8.dp inset lies
    // inside the touch and ripple area rather than around it.
    Row(
        modifier = modifier
            .testTag("mps_retry_button")
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = CydazaThemeAccess.colors.rippleColor),
                onClick = onRetry
            )
            .padding(horizontal = horizontalPaddingValue, vertical = 8.dp),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.bound_icon_error),
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterVertically),
            contentDescription = null
        )
        // weight(1f) gives the text column the width left after the 32.dp icon and the 16.dp gap.
        // That bounded width is what lets the title's maxLines = 1 with Ellipsis cut long text.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.my_places_error_load_places_title),
                color = CydazaThemeAccess.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                style = CydazaThemeAccess.typography.body,
                maxLines = 1
            )
            // The caption sets maxLines = 1 without an overflow value, so Text's default Clip
            // applies here, while the title above ends with an ellipsis.
            Text(
                text = stringResource(R.string.my_places_get_places_error_retry),
                color = CydazaThemeAccess.colors.accent,
                style = CydazaThemeAccess.typography.caption,
                maxLines = 1
            )
        }
    }
}
