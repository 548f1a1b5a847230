/*
 * Draws a tappable rounded banner from a LoyaltyLinkAccountViewState. The view returns early for
 * UNAVAILABLE. Otherwise it gets a color triple keyed on status from getLoyaltyLinkAccountColors,
 * picks a headline string by status, and shows the email below it when one is present. Taps
 * anywhere on the row go to onClick, and test tags mark the banner, headline and email for UI
 * tests.
 */
package app.loyalty.linkaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme.AppTheme

@Composable
fun LoyaltyLinkAccountView(
    state: LoyaltyLinkAccountViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Nothing is shown while linking is not offered
    if (state.status == LinkAccountStatus.UNAVAILABLE) return
    // The third color feeds only the ripple; the arrow icon is tinted with contentColor instead.
    val (backgroundColor, contentColor, iconColor) = getLoyaltyLinkAccountColors(state.status)
    // remember keeps one interaction source across recompositions so the ripple state is not reset
    // on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // Order matters: clip comes first so both the ripple and the background stay inside the
    // rounded corners, and padding comes after background so the color also fills the padded area
    // while only the children are inset.
    val containerModifier = modifier
        .clip(shape = RoundedCornerShape(16.dp))
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(color = iconColor),
            onClick = onClick
        )
        .background(backgroundColor)
        .padding(16.dp)
        .testTag("loyalty_next_level_screen_link_corporate_account_banner")
    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            modifier = Modifier.size(48.dp),
            painter = painterResource(id = R.drawable.ic_work_profile_entry_point),
            contentDescription = null
        )
        // weight(1f) gives the text column all width left after the 48dp image and 24dp arrow,
        // keeping the arrow at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bold copy of the body style for the headline; the email line below uses the plain
            // body style.
            val style = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold)
            Text(
                modifier = Modifier.testTag("loyalty_next_level_screen_link_corporate_account_disclaimer"),
                text = when (state.status) {
                    LinkAccountStatus.PENDING_VERIFICATION -> stringResource(
                        id = R.string.loyalty_next_level_corporate_link_account_pending_verify
                    )

                    LinkAccountStatus.LINKED -> stringResource(
                        id = R.string.loyalty_next_level_corporate_link_account_linked
                    )

                    else -> stringResource(
                        id = R.string.loyalty_next_level_corporate_link_account_available
                    )
                },
                color = contentColor,
                style = style
            )
            // The email line is skipped only when email is null; an empty string still adds a
            // Text.
            state.email?.let { email ->
                Text(
                    modifier = Modifier.testTag("loyalty_next_level_screen_link_corporate_account_email"),
                    text = email,
                    color = contentColor,
                    style = AppTheme.typography.body
                )
            }
        }
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.ic_right_small_arrow),
            contentDescription = null,
            tint = contentColor
        )
    }
}

// Background, content and ripple colors for the given status
@Composable
fun getLoyaltyLinkAccountColors(status: LinkAccountStatus): Triple<Color, Color, Color> {
    val colors = AppTheme.colors
    // Only PENDING_VERIFICATION gets pending colors; AVAILABLE and LINKED share the card colors.
    return if (status == LinkAccountStatus.PENDING_VERIFICATION) {
        // In the pending state the ripple uses the pending content color.
        Triple(colors.pendingBackgroundColor, colors.pendingContentColor, colors.pendingContentColor)
    } else {
        Triple(colors.cardBackgroundColor, colors.cardContentColor, colors.rippleColor)
    }
}
