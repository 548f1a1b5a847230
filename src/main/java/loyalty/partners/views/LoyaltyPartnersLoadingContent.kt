/*
 * Draws a loading skeleton for the loyalty partnerships screen: an expanded action bar with the
 * real title and back handler, then fixed-size Placeholder bars for the description and subtitle,
 * then two partner card skeletons. LoyaltyPartnersLoadingContent builds the layout and calls
 * PartnerPlaceholder for each card. Each card uses the theme's placeholder color for its outline,
 * its image block and the block's fade highlight. No state is held; the back lambda is the only
 * input and goes straight to the action bar.
 */
package loyalty.partners.views

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder

import loyalty.ui.loyaltyActionBar

import theme4.AppThemeAccess

import ui.placeholder.Placeholder

@Composable
fun LoyaltyPartnersLoadingContent(onBackClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("loyalty_partners_loading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // App bar
        loyaltyActionBar(
            expanded = true,
            title = stringResource(R.string.loyalty_program_partnerships),
            showDivider = false,
            onBackClick = onBackClicked
        )

        // Content placeholder
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Description placeholder
            Placeholder(width = 270.dp, height = 16.dp)

            Spacer(Modifier.height(16.dp))

            // Sub title placeholder
            Placeholder(width = 104.dp, height = 16.dp)

            Spacer(Modifier.height(24.dp))

            // Partner rows placeholders
            repeat(2) {
                PartnerPlaceholder()
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

@Composable
fun PartnerPlaceholder() {
    // Read once so the border, the image fill and the highlight all share one theme color.
    val placeholderColor = AppThemeAccess.colors.placeholder
    val shape = RoundedCornerShape(8.dp)

    // The Box sets no width itself; the inner Column's fillMaxWidth stretches the card to the
    // padded parent width. The clip after the border rounds the image block's corners to match the
    // 8dp outline.
    Box(
        modifier = Modifier
            .border(1.dp, placeholderColor, shape)
            .clip(shape),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image block's base color is this color at 60% alpha, with the full-strength
            // color as the fade highlight, so the block visibly pulses.
            val highlight = PlaceholderHighlight.fade(
                highlightColor = placeholderColor
            )

            // Image placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .placeholder(
                        visible = true,
                        color = placeholderColor.copy(alpha = 0.6f),
                        highlight = highlight
                    )
            )

            // Content placeholders
            Box(
                modifier = Modifier.padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Same 270x16dp bar as the description line above, standing in for the partner's
                // text.
                Placeholder(width = 270.dp, height = 16.dp)
            }
        }
    }
}
