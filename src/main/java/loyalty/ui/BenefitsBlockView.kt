/*
 * Renders a loyalty benefits block as a full-width Compose column. The block has an optional title
 * above a rounded, bordered card that lists the state's benefit entries. The state's block type
 * decides the card background and the blocked/current flags passed to every entry. Only a BLOCKED
 * block adds a trailing row for viewing all benefits. Clicks leave through the two callbacks: each
 * entry view receives onBenefitSelected as its click handler, and the trailing row calls
 * onAllBenefitsClick.
 */
package loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.loyalty.benefits.BenefitEntry
import com.cydaza.rider.R
import app.design.modifiers.systemBorder
import loyalty.ui.BenefitsBlockState.BenefitsBlockType
import theme.AppTheme

/**
 * A fixed 64dp full-width tappable row with a star icon, a label and a chevron, all tinted from
 * the theme; the caller's modifier comes first, so its own constraints apply before the test tag
 * and sizing.
 */
@Composable
public fun AllBenefitsRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The background is set before clickable, so the ripple draws on top of it. The interaction
    // source is remembered so the same instance survives recomposition instead of resetting the
    // press state.
    Row(
        modifier = modifier
            .testTag("loyalty_benefits_block_view_all_benefits")
            .fillMaxWidth()
            .height(64.dp)
            .background(AppTheme.colors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_loyalty_star),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp).size(24.dp),
            tint = AppTheme.colors.accent,
        )
        // weight(1f) gives the label all width left over after the icon and chevron, which keeps
        // the chevron at the end edge whatever the label length.
        Text(
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            text = stringResource(R.string.loyalty_program_all_benefits),
            color = AppTheme.colors.textColor,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.bodyStyle,
        )
        // ContentScale.None draws the chevron drawable at its intrinsic size inside the 24dp box
        // rather than scaling it to fill the box.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right_16),
            modifier = Modifier.padding(end = 16.dp).height(24.dp).width(24.dp)
                .align(alignment = Alignment.CenterVertically),
            contentDescription = null,
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(AppTheme.colors.accent),
        )
    }
}

@Composable
public fun BenefitsBlockView(
    state: BenefitsBlockState,
    modifier: Modifier = Modifier,
    onBenefitSelected: (BenefitEntry) -> Unit = {},
    onAllBenefitsClick: () -> Unit = {},
) {
    // Only BLOCKED switches to blockedBackground; every other type, CURRENT included, uses the
    // normal background.
    val blockColor =
        when (state.benefitsBlockType) {
            BenefitsBlockType.BLOCKED -> AppTheme.colors.blockedBackground
            else -> AppTheme.colors.background
        }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When the title is null, nothing is emitted, including its 24dp top spacing, so the card
        // becomes the first child of the column.
        state.title?.let {
            Text(
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 24.dp,
                        bottom = 16.dp,
                    ),
                text = it,
                color = AppTheme.colors.titleColor,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.titleStyle,
            )
        }
        // The outer 16dp horizontal padding insets the card. The border and clip then share the
        // 16dp radius, and because background comes after clip, the fill and any child drawing
        // stay inside the rounded corners.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 0.dp,
                        bottom = 0.dp,
                    )
                    .systemBorder(radius = 16.dp)
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(blockColor)
                    .padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = 0.dp,
                        bottom = 0.dp,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val entries = state.entries
            // Both flags depend only on the block type, so every entry in one block gets identical
            // values. With an empty entry list the card has no items, though a BLOCKED block still
            // shows the all-benefits row.
            entries.forEachIndexed { index, item ->
                val isBlocked = state.benefitsBlockType == BenefitsBlockType.BLOCKED
                val isCurrent = state.benefitsBlockType == BenefitsBlockType.CURRENT
                BenefitItemView(
                    modifier =
                        Modifier.padding(
                            start = 0.dp,
                            end = 0.dp,
                            top = 0.dp,
                            bottom = 0.dp,
                        ),
                    benefit = item,
                    isBlocked = isBlocked,
                    isCurrent = isCurrent,
                    onClick = onBenefitSelected,
                )
                // Dividers only between entries, not after the last one
                if (index < state.entries.lastIndex) {
                    // With three entries lastIndex is 2, so dividers follow indices 0 and 1 only;
                    // each is inset 56dp at the start and 16dp at the end.
                    Divider(
                        modifier = Modifier.padding(start = 56.dp, end = 16.dp),
                        color = AppTheme.colors.dividerColor,
                        thickness = 1.dp,
                    )
                }
            }

            // The row is appended inside the clipped card with no divider before it, so its
            // background and ripple follow the card's rounded bottom corners.
            if (state.benefitsBlockType == BenefitsBlockType.BLOCKED) {
                AllBenefitsRow(onClick = onAllBenefitsClick)
            }
        }
    }
}
