/*
 * Renders featured loyalty benefits as cards, at most two per row, each with a remote icon, a
 * title and an optional coloured subtitle. FeaturedBenefitsView takes the benefit list from
 * FeaturedBenefitsState and lays it out in a FlowRow. It sizes each paired cell from the window
 * width so that two cells and their gap fit on one line. When hasEvenCount is false, the first
 * benefit gets its own full-width row and is marked featured in semantics. Each card passes its
 * own BenefitEntry to the shared onClick unchanged.
 */
package loyalty.currentlevel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.loyalty.benefits.BenefitEntry
import app.loyalty.benefits.loyaltyColor
import app.design.modifiers.systemBorder
import image.RemoteImage
import semantics.setFeatured
import theme4.AppTheme
import ui.extensions.toDpInt

/**
 * Clip comes after the border so the ripple stays inside the rounded corners. Padding comes after
 * clickable, so the whole card, padding included, responds to taps.
 */
@Composable
fun FeaturedBenefitCell(
    benefit: BenefitEntry,
    modifier: Modifier = Modifier,
    onClick: (BenefitEntry) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .systemBorder(radius = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = { onClick(benefit) }
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RemoteImage(
            url = benefit.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )
        Text(
            text = benefit.title,
            color = AppTheme.colors.text,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp)
        )
        // With no subtitle the Text is skipped entirely, so the card is one line shorter rather
        // than showing an empty line.
        if (benefit.subtitle != null) {
            // The colour comes from the benefit's subtitleClass through loyaltyColor, not from the
            // theme.
            Text(
                text = benefit.subtitle,
                color = benefit.subtitleClass.loyaltyColor(),
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeaturedBenefitsView(
    state: FeaturedBenefitsState,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
    onClick: (BenefitEntry) -> Unit = {}
) {
    // The window container width is converted to dp. For example, a 360dp window with 16dp
    // horizontalPadding gives paired cells of 360/2 - 4 - 16 = 160dp.
    val width = LocalWindowInfo.current.containerSize.width.toDpInt().dp
    // The 8dp gap is why each paired cell subtracts 4dp, half the gap per cell.
    val horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp, Alignment.CenterHorizontally)
    val verticalArrangement = Arrangement.Absolute.spacedBy(16.dp)
    // maxItemsInEachRow = 2 forces a wrap after every pair, whatever the measured widths.
    FlowRow(
        modifier = modifier
            .testTag("loyalty_current_level_content_featured_benefits_view")
            .fillMaxWidth(),
        maxItemsInEachRow = 2,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement
    ) {
        // Only this branch adds fillMaxRowHeight, so the two cards in a row match the taller one.
        if (state.hasEvenCount) {
            state.benefits.forEach { benefit ->
                FeaturedBenefitCell(
                    modifier = Modifier
                        .width(width = width / 2 - 4.dp - horizontalPadding)
                        .fillMaxRowHeight(),
                    benefit = benefit,
                    onClick = onClick
                )
            }
        } else {
            // With an odd count the first benefit takes a whole row, the rest go in pairs.
            FeaturedBenefitCell(
                modifier = Modifier
                    .semantics { setFeatured() }
                    .padding(horizontal = horizontalPadding),
                benefit = state.benefits.first(),
                onClick = onClick
            )
            // The first benefit is already drawn above, so the pairs start from the second entry.
            // Here first() needs at least one benefit, because it throws on an empty list.
            state.benefits.drop(1).forEach { benefit ->
                FeaturedBenefitCell(
                    modifier = Modifier.width(width = width / 2 - 4.dp - horizontalPadding),
                    benefit = benefit,
                    onClick = onClick
                )
            }
        }
    }
}
