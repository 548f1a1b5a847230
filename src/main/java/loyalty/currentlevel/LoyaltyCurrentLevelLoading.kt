/*
 * Draws the skeleton shown while the loyalty current-level screen loads: a hero header with an
 * unknown level under an action bar titled with the program name, then grey text-line
 * placeholders, and a card-shaped placeholder pinned to the bottom. LoyaltyCurrentLevelLoading
 * stacks these in a full-size column, calling LoadingBlock three times and BottomLoadingBlock
 * once. The only interaction is the back click, which is passed through to the action bar.
 */
package loyalty.currentlevel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.modifiers.safeDrawingBottomPadding
import app.loyalty.benefits.BenefitLevel
import com.cydaza.rider.R
import loyalty.ui.BackButtonType
import loyalty.ui.LoyaltyActionTextColor
import loyalty.ui.LoyaltyHeroRevampView
import loyalty.ui.loyaltyActionBar
import theme4.ThemeAccess
import ui.placeholder.Placeholder

@Composable
fun LoyaltyCurrentLevelLoading(
    backButtonType: BackButtonType,
    onBackClick: () -> Unit = { },
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both children are anchored top-start, so the action bar, drawn second, sits over the top
        // of the hero view.
        Box(contentAlignment = Alignment.TopStart) {
            LoyaltyHeroRevampView(loyaltyLevel = BenefitLevel.UNKNOWN)
            // The collapsed and expanded colors are the same header color and expanded is false,
            // so the title color here never changes with the bar's state.
            loyaltyActionBar(
                backButtonType = backButtonType,
                expanded = false,
                title = stringResource(id = R.string.loyalty_program_title),
                textColor = LoyaltyActionTextColor(
                    collapsedColor = ThemeAccess.colors.headerText,
                    expandedColor = ThemeAccess.colors.headerText,
                ),
                onBackClick = onBackClick,
            )
        }
        // One centered block, then two start-aligned ones; the spacer adds 16dp between them on
        // top of each block's own 16dp vertical padding.
        LoadingBlock(horizontal = Alignment.CenterHorizontally)
        Spacer(modifier = Modifier.height(16.dp))
        repeat(2) {
            LoadingBlock(horizontal = Alignment.Start)
        }
        // This weighted spacer takes all the leftover height of the full-size column, which pushes
        // the bottom block to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        BottomLoadingBlock()
    }
}

/**
 * Two placeholder lines, 279dp and 191dp wide and 16dp apart; horizontal decides whether the
 * shorter line is centered under the longer one or flush with its start.
 */
@Composable
fun LoadingBlock(horizontal: Alignment.Horizontal) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = horizontal
    ) {
        Placeholder(width = 279.dp, height = 16.dp)
        Placeholder(width = 191.dp, height = 16.dp)
    }
}

@Composable
fun BottomLoadingBlock() {
    Box(
        modifier = Modifier
            .padding(16.dp)
            .safeDrawingBottomPadding(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Card-shaped placeholder behind the row content
        Placeholder(
            height = 80.dp,
            cornerRadius = 16.dp,
        )
        // CenterStart on the enclosing Box centers this row vertically within the 80dp card.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Padding comes before clip and background, so it insets the 48dp rounded square from
            // the card's edge instead of shrinking it.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(color = ThemeAccess.colors.loadingBackground)
                    .size(48.dp)
            )
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(color = ThemeAccess.colors.loadingBackground)
                    .height(16.dp)
                    .width(104.dp)
            )
        }
    }
}
