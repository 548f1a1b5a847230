/*
 * Renders a rounded, bordered card that summarizes invitation earnings: a tinted panel with one or
 * two amount columns above a clickable action row made of an icon, a label and a chevron.
 * EarningsCard builds the layout and hands each amount to AmountColumn, which stacks a muted title
 * over a bold value. Every color and text style is read from AppThemeAccess, so the card follows
 * the active theme. Callers pass already-formatted amount strings and receive taps through
 * onActionClick, since neither composable keeps state.
 */
package invitations.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.AppThemeAccess

/**
 * Fills whatever width its modifier allows, so inside the amount Row the weight passed by the
 * caller decides its slot. Each Text aligns itself to CenterHorizontally, overriding the Column's
 * Start alignment, so title and value are centered in that slot.
 */
@Composable
internal fun AmountColumn(
    modifier: Modifier = Modifier,
    title: String,
    value: String
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val xxSmallMedium = AppThemeAccess.typography.xxSmallMedium
        Text(
            title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = xxSmallMedium,
            color = AppThemeAccess.colors.textSecondary
        )
        // Copies the theme's small style with bold weight, leaving the shared theme style itself
        // unchanged.
        val smallBold: TextStyle = AppThemeAccess.typography.small.copy(fontWeight = FontWeight.Bold)
        Text(
            value,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = smallBold,
            color = AppThemeAccess.colors.textPrimary
        )
    }
}

/**
 * Passing null for toEarnAmount drops the second amount column entirely. iconRes must name a
 * drawable resource because painterResource loads it.
 */
@Composable
fun EarningsCard(
    modifier: Modifier = Modifier,
    earnedAmount: String,
    toEarnAmount: String?,
    actionTitle: String,
    @DrawableRes iconRes: Int,
    onActionClick: () -> Unit,
) {
    // The border uses the same 16dp shape as the clip, and background comes after clip, so the
    // surface color stays inside the rounded corners instead of bleeding past them.
    Box(
        modifier
            .testTag("invitation_earning_module")
            .fillMaxWidth()
            .border(1.dp, AppThemeAccess.colors.border, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(AppThemeAccess.colors.surface),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Background is applied before padding, so the tinted rounded panel includes the 16dp
            // inner padding around the amounts.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppThemeAccess.colors.surfaceSecondary, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Each column gets weight 1f, so with both present they split the row equally. For
                // example, 280dp of content width gives 140dp each, while a lone earned column
                // takes all 280dp.
                AmountColumn(
                    Modifier.weight(1f),
                    title = stringResource(id = R.string.invitations_main_progress_earned),
                    value = earnedAmount
                )
                toEarnAmount?.let { toEarn ->
                    AmountColumn(
                        Modifier.weight(1f),
                        title = stringResource(id = R.string.invitations_main_progress_to_earn),
                        value = toEarn
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // clickable comes before padding, so the touch target includes the top and bottom
            // padding. The test tag lets UI tests find and tap this row.
            Row(modifier = Modifier
                .testTag("invitation_earning_button")
                .fillMaxWidth()
                .clickable(onClick = onActionClick)
                .padding(top = 12.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // The tint recolors the drawable with iconPrimary whatever its own colors are. No
                // content description is set, so screen readers skip the image.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppThemeAccess.colors.iconPrimary),
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.CenterVertically)
                )
                Spacer(Modifier.width(8.dp))
                // Weight 1f makes this row take the remaining width, and SpaceBetween then pushes
                // the chevron to the far end, away from the label.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        actionTitle,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = AppThemeAccess.typography.small,
                        color = AppThemeAccess.colors.textAction
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = AppThemeAccess.colors.textAction,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}
