/*
 * Draws one benefit row in Compose from a BenefitEntry and two flags the caller supplies.
 * benefit.hasAction controls both the click handling and the trailing chevron, so the two always
 * agree. isBlocked changes the icon's opacity and the title colour, while isCurrent changes only
 * the subtitle colour. A tap passes the same BenefitEntry back through onClick, so one handler can
 * serve every row of a block.
 */
package loyalty.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.loyalty.benefits.BenefitEntry
import app.loyalty.benefits.loyaltyColor
import com.cydaza.rider.R
import image.RemoteImage
import theme.AppTheme

/**
 * One entry of a BenefitsBlockView: the benefit's icon, its title and optional subtitle. Only an
 * entry with an action is clickable and shows the chevron. Blocked entries are drawn dimmed; the
 * current level's entries show their subtitle in the subtitle class colour.
 */
@Composable
fun BenefitItemView(
    modifier: Modifier = Modifier,
    benefit: BenefitEntry,
    isBlocked: Boolean,
    isCurrent: Boolean,
    onClick: (BenefitEntry) -> Unit = {},
) {
    // Rows without an action get the bare Modifier, which adds nothing to the chain, so they
    // neither react to taps nor show a ripple.
    val clickModifier =
        if (benefit.hasAction) {
            // The interaction source is remembered so the same instance, and its press state,
            // survives recomposition instead of being recreated on each pass.
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick(benefit) },
            )
        } else {
            Modifier
        }
    // Modifier order matters here: the click modifier comes before the vertical padding, so the
    // 16dp above and below the content is part of the tap target and the ripple area. Every row
    // carries the same test tag.
    Row(
        modifier = modifier
            .testTag("loyalty_benefits_block_view_item")
            .fillMaxWidth()
            .then(clickModifier)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blocked entry still shows its icon, drawn at 0.5 alpha. The null content description
        // leaves the icon out of accessibility output.
        RemoteImage(
            url = benefit.iconUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .alpha(if (isBlocked) 0.5f else 1f),
        )
        // weight(1f) gives the text column all the width the icon and the optional chevron leave
        // over, so the chevron keeps its place at the end.
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = benefit.title,
                color = if (isBlocked) AppTheme.colors.textSecondary else AppTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.bodyStyle,
            )
            // A null subtitle leaves only the title in the column, and no empty line is reserved
            // for it.
            benefit.subtitle?.let {
                // Only entries of the current level colour the subtitle by its subtitleClass;
                // entries of any other level use the secondary text colour.
                Text(
                    text = it,
                    color = if (isCurrent) benefit.subtitleClass.loyaltyColor() else AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.caption,
                )
            }
        }
        // This is the same hasAction check as the click modifier, so the chevron appears exactly
        // on the rows that react to taps.
        if (benefit.hasAction) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_16),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp).size(24.dp),
                tint = AppTheme.colors.accent,
            )
        }
    }
}
