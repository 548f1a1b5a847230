package invitations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.isNotNullOrBlank
import com.cydaza.rider.R
import loyalty.ui.backIconButton
import theme.AppTheme

/**
 * A TopBar composable whose appearance depends on [hasBackground].
 *
 * @param modifier The modifier to be applied to the TopBar.
 * @param hasBackground A boolean indicating whether the TopBar should have a solid background and visible elements like the title.
 * @param showDivider A boolean to control whether the divider is visible when hasBackground is true.
 * @param helpIconRes The drawable resource ID for the help icon.
 * @param onBackClick The callback to be invoked when the back button is clicked.
 * @param onHelpClick The callback to be invoked when the help button is clicked.
 * @param title The title to be displayed in the TopBar when hasBackground is true.
 */
@Composable
public fun InvitationsCollapsableActionBar(
    modifier: Modifier = Modifier,
    hasBackground: Boolean,
    showDivider: Boolean = true,
    helpIconRes: Int? = null,
    onBackClick: () -> Unit,
    onHelpClick: (() -> Unit)? = null,
    title: String? = null
) {
    // When hasBackground is false, everything behind the bar shows through.
    Column(
        modifier = modifier.background(if (hasBackground) AppTheme.colors.backgroundPrimary else Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Its height is the status bar inset, so the row below starts under the status bar. It is
        // coloured like the bar or left transparent.
        Divider(
            modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
            color = if (hasBackground) AppTheme.colors.backgroundPrimary else Color.Transparent
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (hasBackground) AppTheme.colors.backgroundPrimary else Color.Transparent)
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The circle is always backgroundPrimary. Over a transparent bar it gets 2dp elevation
            // to stand out; on a solid bar it lies flat.
            Surface(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
                    .size(40.dp),
                shape = CircleShape,
                color = AppTheme.colors.backgroundPrimary,
                elevation = if (hasBackground) 0.dp else 2.dp
            ) {
                BackButtonContent(onBackClick = onBackClick)
            }

            // The title shows only on a solid bar and only when it is non-blank. Otherwise the
            // weighted Spacer fills the same width, so the help icon stays at the end.
            if (hasBackground && title.isNotNullOrBlank()) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.headline,
                    textAlign = TextAlign.Center
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            // The icon needs both a resource and a callback. Without either, 40dp is reserved at
            // the end instead.
            if (helpIconRes != null && onHelpClick != null) {
                // The tint is backgroundPrimary over a transparent bar, matching the back button
                // circle.
                Image(
                    painter = painterResource(id = helpIconRes),
                    contentDescription = stringResource(id = R.string.help_title),
                    modifier = Modifier.padding(end = 16.dp).testTag("invitation_help_button").clickable(onClick = {
                        onHelpClick()
                    }),
                    colorFilter = ColorFilter.tint(
                        color = if (hasBackground) AppTheme.colors.iconPrimary else AppTheme.colors.backgroundPrimary
                    )
                )
            } else {
                Spacer(modifier = Modifier.width(40.dp))
            }
        }
        // This divider is always laid out but stays transparent unless there is a background and
        // showDivider is true, so the bar height never changes between states.
        Divider(
            color = if (hasBackground && showDivider) AppTheme.colors.divider else Color.Transparent
        )
    }
}

@Composable
private fun BackButtonContent(onBackClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        backIconButton(
            modifier = Modifier.testTag("loyalty_action_bar_back_button"),
            tint = AppTheme.colors.contentPrimary,
            onBackClick = onBackClick
        )
    }
}
