/*
 * Renders a loyalty challenges section: a title, then either an empty-state card or a grid of
 * tappable challenge cards with at most two per row. LoyaltyExtraChallengesView reads the window
 * width once. It passes that width, the caller's horizontal padding and the click callback through
 * ChallengesContent into ChallengesFlowContent, which sizes each cell. With an odd count, one
 * challenge takes a full row so the rest pair up. Each cell takes its label colors from
 * getExtraChallengeColors.
 */
package loyalty.nextlevel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.design.modifiers.systemBorder
import app.loyalty.ChallengeConversionLabel
import app.loyalty.benefits.BadgeStyle
import com.cydaza.rider.R
import image.RemoteImage
import semantics.setFeatured
import theme.ThemeAccess
import ui.extensions.toDpInt

/**
 * Places the cells in a FlowRow of at most two per row with 8dp gaps, centered. The cells get
 * their widths from ChallengesFlowContent.
 */
@Composable
internal fun ChallengesContent(
    state: ExtraChallengesState,
    modifier: Modifier = Modifier,
    width: Dp,
    horizontalPadding: Dp,
    onChallengeClick: (ExtraChallengeState) -> Unit
) {
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        maxItemsInEachRow = 2
    ) {
        ChallengesFlowContent(state, horizontalPadding, onChallengeClick, width)
    }
}

/**
 * Half-width cells use width / 2 - 4dp - horizontalPadding, so a pair plus the 8dp gap equals
 * width minus twice the padding. For example, 360dp with 16dp padding gives 160dp cells: 160 + 8 +
 * 160 = 328, leaving a centered 16dp on each side.
 */
@Composable
private fun FlowRowScope.ChallengesFlowContent(
    state: ExtraChallengesState,
    horizontalPadding: Dp,
    onChallengeClick: (ExtraChallengeState) -> Unit,
    width: Dp
) {
    // The odd branch calls last(), which throws on an empty list. LoyaltyExtraChallengesView only
    // calls this when challenges is not empty.
    if (state.hasEvenCount) {
        state.challenges.forEach { challenge ->
            ExtraChallengeCell(
                modifier = Modifier.width(width / 2 - 4.dp - horizontalPadding),
                challenge = challenge,
                onClick = onChallengeClick
            )
        }
    } else {
        // With an odd count the last challenge is shown first, across the full row
        ExtraChallengeCell(
            modifier = Modifier
                .semantics(mergeDescendants = false) { setFeatured() }
                .padding(horizontal = horizontalPadding),
            challenge = state.challenges.last(),
            onClick = onChallengeClick
        )
        // take drops the last challenge because it is already shown in the full row. For example,
        // A, B, C renders C alone and then A and B side by side.
        state.challenges.take(state.challenges.size - 1).forEach { challenge ->
            ExtraChallengeCell(
                modifier = Modifier.width(width / 2 - 4.dp - horizontalPadding),
                challenge = challenge,
                onClick = onChallengeClick
            )
        }
    }
}

/**
 * A bordered, rounded card with a decorative icon (no content description) and a centered
 * secondary-color caption.
 */
@Composable
private fun EmptyChallengesState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .systemBorder(16.dp)
            .clip(RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_loyalty_challenges_empty_state),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Text(
            text = stringResource(R.string.loyalty_program_extra_challenges_empty_state_description),
            color = ThemeAccess.colors.textSecondary,
            style = ThemeAccess.typography.caption,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * colors defaults from subtitleClass but callers may override it. The caller's width modifier
 * comes first, so fillMaxWidth only fills a fixed width when one is given; the featured cell has
 * none and spans the row. Clipping before clickable keeps the ripple inside the rounded corners.
 * Padding after clickable makes the whole card tappable.
 */
@Composable
private fun ExtraChallengeCell(
    modifier: Modifier = Modifier,
    challenge: ExtraChallengeState,
    colors: ExtraChallengeColors = getExtraChallengeColors(challenge.subtitleClass),
    onClick: (ExtraChallengeState) -> Unit
) {
    // Remembered so the same interaction source is kept across recompositions of this cell.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .systemBorder(16.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = { onClick(challenge) }
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RemoteImage(
            challenge.icon,
            null,
            modifier = Modifier
                .padding(top = 16.dp)
                .size(72.dp)
        )
        // Shows the challenge's points in the cell's colors, between the icon and the title.
        ChallengeConversionLabel(colors = colors, conversionLabel = challenge.points)
        Text(
            text = challenge.title,
            modifier = Modifier.padding(top = 16.dp),
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.body
        )
        // The progress text uses the color set's progressLabel, so it changes with the badge
        // style, while the title always uses the primary text color.
        Text(
            text = challenge.progressText,
            modifier = Modifier.padding(top = 4.dp),
            color = colors.progressLabel,
            style = ThemeAccess.typography.body
        )
    }
}

/**
 * Public entry point. Padding defaults to none and clicks default to a no-op. The padding insets
 * the title, the empty card and the cells alike.
 */
@Composable
fun LoyaltyExtraChallengesView(
    state: ExtraChallengesState,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
    onChallengeClick: (ExtraChallengeState) -> Unit = {}
) {
    // Uses the window's container width, not this view's measured width. Cell sizes therefore
    // assume the section spans the full window.
    val width = LocalWindowInfo.current.containerSize.width.toDpInt().dp
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.title,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.title
        )
        // The two test tags let tests tell the empty card apart from the challenge grid.
        if (state.challenges.isEmpty()) {
            EmptyChallengesState(
                modifier = Modifier
                    .testTag("loyalty_extra_challenges_view_empty_view")
                    .padding(
                        start = horizontalPadding,
                        top = 16.dp,
                        end = horizontalPadding
                    ),
            )
        } else {
            ChallengesContent(
                state = state,
                modifier = Modifier.testTag("loyalty_extra_challenges_view_content"),
                width = width,
                horizontalPadding = horizontalPadding,
                onChallengeClick = onChallengeClick
            )
        }
    }
}

/**
 * Only BadgeStyle.POSITIVE selects the positive colors; null and every other style get the regular
 * ones.
 */
@Composable
internal fun getExtraChallengeColors(badgeStyle: BadgeStyle?) =
    if (badgeStyle == BadgeStyle.POSITIVE) {
        ExtraChallengeColors.positive()
    } else {
        ExtraChallengeColors.regular()
    }
