/*
 * Draws one tappable row of the rider selector: a round avatar, the name with a suffix for the
 * current user, a phone line for guests only, and a check mark that reflects isSelected. A tap
 * anywhere on the row calls onRiderSelected. The row keeps no selection state of its own, so the
 * check mark only changes when the caller passes new PrileVanData.
 */
package app.prilevan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import image.RemoteImage
import prilevan.PrileVanData
import theme4.AppTheme

@Composable
fun RiderDataView(modifier: Modifier = Modifier, prileVanData: PrileVanData, onRiderSelected: () -> Unit) {
    // Remembered so the same interaction source, and so its ripple, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding, so the 16dp inset lies inside the tappable, rippled area,
    // and the background comes first so it fills the whole row.
    Row(
        modifier = modifier.fillMaxWidth()
            .background(AppTheme.colors.backgroundPrimary)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onRiderSelected,
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both fallback and placeholder use the same guest avatar drawable.
        RemoteImage(
            url = prileVanData.profileUrl,
            contentDescription = null,
            modifier = Modifier.size(48.dp, 48.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.backgroundSecondary),
            fallback = painterResource(id = R.drawable.ic_guest_rider_avatar_placeholder),
            placeholder = painterResource(id = R.drawable.ic_guest_rider_avatar_placeholder),
        )
        // weight(1f) gives the text column the leftover width, which pushes the check mark to the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val you = stringResource(R.string.edit_journey_rider_bottom_selector_selected_you)
            // Only the current user's row gets the localized suffix, joined by one space.
            val name = prileVanData.name + (if (prileVanData.isYou) " $you" else "")
            Text(
                text = name,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.title,
            )
            if (!prileVanData.isYou) {
                // The country code always shows exactly one leading plus: a ccNumber that prints
                // as 44 or as +44 both give +44, then a space and the phone.
                Text(
                    text = "+${prileVanData.ccNumber.toString().removePrefix("+")} ${prileVanData.phone}",
                    modifier = Modifier.testTag("rsd_phone"),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption,
                )
            }
        }
        // The icon has no content description, so its selected semantics carry the state for
        // accessibility and for tests that find rsd_indicator.
        Image(
            painter = painterResource(
                if (prileVanData.isSelected) {
                    R.drawable.ic_new_check_on
                } else {
                    R.drawable.ic_check_off
                },
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
                .testTag("rsd_indicator")
                .semantics { selected = prileVanData.isSelected },
        )
    }
}
