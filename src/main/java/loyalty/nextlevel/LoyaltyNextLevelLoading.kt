/*
 * Draws a loading skeleton for the loyalty next-level screen. At the top, the hero view shows an
 * unknown level with the action bar over it, and rows of placeholder bars sit below. LoadingBlock
 * draws two fixed-width bars aligned as the caller asks. LoyaltyNextLevelLoading stacks three such
 * blocks under that header.
 */
package loyalty.nextlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.loyalty.benefits.BenefitLevel
import com.cydaza.rider.R
import loyalty.ui.BackButtonType
import loyalty.ui.LoyaltyActionTextColor
import loyalty.ui.LoyaltyHeroRevampView
import loyalty.ui.loyaltyActionBar
import theme.AppTheme
import ui.placeholder.Placeholder

// Two placeholder lines standing in for a block of text while loading.
@Composable
fun LoadingBlock(horizontalAlignment: Alignment.Horizontal) {
    // The alignment passed in sets where both bars sit across the full width, inside 32dp side
    // padding with 16dp between them.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = horizontalAlignment,
    ) {
        // The bars have different widths, so the chosen alignment is visible in how their ends
        // line up.
        Placeholder(width = 279.dp, height = 16.dp)
        Placeholder(width = 191.dp, height = 16.dp)
    }
}

@Composable
fun LoyaltyNextLevelLoading(
    backButtonType: BackButtonType,
    onBackClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The action bar is drawn after the hero view inside the Box, so it lies on top of the
        // hero view from the top start corner.
        Box(contentAlignment = Alignment.TopStart) {
            // No real level is passed to this view, so the hero view is given
            // BenefitLevel.UNKNOWN.
            LoyaltyHeroRevampView(loyaltyLevel = BenefitLevel.UNKNOWN)
            // The bar is not expanded, and both colors passed to LoyaltyActionTextColor are the
            // same action bar content color.
            loyaltyActionBar(
                backButtonType = backButtonType,
                expanded = false,
                title = stringResource(R.string.loyalty_program_title),
                textColor = LoyaltyActionTextColor(
                    AppTheme.colors.actionBarContent,
                    AppTheme.colors.actionBarContent,
                ),
                onBackClick = onBackClick,
            )
        }
        // The first block is centered and the next two are start aligned, with a 16dp gap after
        // the first.
        LoadingBlock(Alignment.CenterHorizontally)
        Spacer(Modifier.height(16.dp))
        LoadingBlock(Alignment.Start)
        LoadingBlock(Alignment.Start)
        // The weighted spacer takes the remaining height, so the blocks stay packed at the top of
        // the full-size column.
        Spacer(Modifier.weight(1f))
    }
}
