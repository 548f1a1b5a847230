/*
 * Renders a tappable rounded card for the next loyalty level, with a logo for the level, a title,
 * an optional description and a trailing chevron. The state's loyaltyLevelUI picks both the logo
 * drawable and the logo's test tag, and state.title and state.description fill the text column. A
 * tap anywhere on the card calls onClick, which does nothing by default.
 */
package loyalty.currentlevel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cydaza.design.system.modifiers.brandShadow
import com.cydaza.rider.R

import app.loyalty.benefits.BenefitLevel

import theme.CydazaTheme

@Composable
fun NextLevelEntryPointView(
    modifier: Modifier = Modifier,
    state: NextLevelEntryPointState,
    onClick: () -> Unit = {},
) {
    // The logo and tag are worked out again only when the level's ordinal changes, not on every
    // recomposition with the same level.
    val (logoId, testTag) = remember(state.loyaltyLevelUI.ordinal) {
        when (state.loyaltyLevelUI) {
            BenefitLevel.BRONZE -> R.drawable.ic_loyalty_bronze to
                    "loyalty_next_level_entry_point_bronze"

            BenefitLevel.SILVER -> R.drawable.ic_loyalty_silver to
                    "loyalty_next_level_entry_point_silver"

            BenefitLevel.GOLD -> R.drawable.ic_loyalty_gold to
                    "loyalty_next_level_entry_point_gold"

            else -> R.drawable.ic_loyalty_unknown to
                    "loyalty_next_level_entry_point_unknown"
        }
    }

    val shadow = CydazaTheme.shadows.brand
    val colors = CydazaTheme.colors
    val typography = CydazaTheme.typography

    // Modifier order matters here: the shadow comes before the clip, so the rounded corners don't
    // cut it off. The clip comes before the background and click handling, so both the fill and
    // the bounded ripple follow the 16dp corners. Padding comes last, so the padded edge still
    // responds to taps.
    Row(
        modifier = modifier
            .brandShadow(shadow, 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick,
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The level-specific test tag sits on the logo, so tests can read the shown level from it.
        // The logo has no content description.
        Image(
            modifier = Modifier
                .testTag(testTag)
                .size(48.dp)
                .align(Alignment.Top),
            painter = painterResource(logoId),
            contentDescription = null,
        )
        // Weight 1f gives the text column all the width left between the 48dp logo and the
        // chevron, so long text wraps instead of pushing the chevron out.
        Column(
            modifier = Modifier.weight(1f)
                .align(Alignment.Top),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                modifier = Modifier.testTag(
                    "loyalty_next_level_entry_point_title"
                ),
                color = colors.text,
                style = typography.titleStyle,
            )
            // A null description adds no second Text, and with 0dp spacing no gap is left.
            state.description?.let {
                Text(
                    text = it,
                    modifier = Modifier.testTag(
                        "loyalty_next_level_entry_point_description"
                    ),
                    color = colors.text,
                    style = typography.descriptionStyle,
                )
            }
        }
        // The chevron is centred vertically, while the logo and text stay aligned to the top.
        Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = colors.icon,
        )
    }
}
