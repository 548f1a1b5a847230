/*
 * Shows a clickable loyalty banner for one benefit, or nothing when the benefit has no banner
 * text. LoyaltyBanner first asks getDisplayText for the benefit's label. It then builds a single
 * styled line: an inline icon, the program title with a colon, and a body sentence that embeds the
 * label. That line is drawn centered in a rounded box with a gradient border.
 */
package app.loyalty.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cydaza.rider.R
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit

import theme.CydazaTheme

@Composable
fun LoyaltyBanner(
    modifier: Modifier = Modifier,
    benefit: LoyaltyBenefit,
    onClick: () -> Unit = {},
) {
    // When the label is null nothing is emitted, so the banner takes no space and the caller's
    // modifier and onClick go unused.
    val benefitText = getDisplayText(benefit)
    if (benefitText != null) {
        val text = buildAnnotatedString {
            // This id must match the key in inlineContent below so the Text can find what to draw
            // at this spot.
            appendInlineContent(
                id = "inlineIcon",
                alternateText = "[loyalty icon]",
            )
            withStyle(style = CydazaTheme.typography.titleStyle.toSpanStyle()) {
                append(stringResource(id = R.string.loyalty_program_title))
                append(":")
            }
            append(" ")
            withStyle(style = CydazaTheme.typography.bodyStyle.toSpanStyle()) {
                // The benefit label fills the format argument of this resource string.
                append(stringResource(id = R.string.loyalty_program_benefit_already_yours, benefitText))
            }
        }
        // The placeholder is sized in sp, so the icon area scales with the user's font size.
        // Center keeps it vertically aligned with the line of text.
        val inlineContent = mapOf(
            "inlineIcon" to InlineTextContent(
                Placeholder(
                    width = 24.sp,
                    height = 16.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                ),
                LoyaltyBannerSingletons.imageLambda,
            ),
        )
        // With no start or end given, the gradient runs from the top-left to the bottom-right of
        // the area it paints.
        val gradientLoyaltyColors = Brush.linearGradient(
            0f to Color(0xFFB696FF),
            1f to Color(0xFF5B39A8),
        )
        // Modifier order matters. Clipping comes before background so the fill is rounded under
        // the border. Clickable comes before padding so taps on the padded edge still trigger
        // onClick. indication = null shows no press feedback.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(CydazaTheme.colors.background)
                .border(
                    width = 2.dp,
                    brush = gradientLoyaltyColors,
                    shape = RoundedCornerShape(8.dp),
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testTag("loyalty_banner"),
            contentAlignment = Alignment.TopStart,
        ) {
            // Filling the width lets TextAlign.Center center the line, since TopStart alignment
            // would otherwise pin narrow text to the left.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = CydazaTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                inlineContent = inlineContent,
            )
        }
    }
}

// Returns null for benefits that have no banner text, in which case no banner is shown.
@Composable
fun getDisplayText(
    benefit: LoyaltyBenefit,
): String? {
    // The else branch returns null for every other benefit.
    return when (benefit) {
        LoyaltyBenefit.PRIORITY_PASS -> stringResource(id = R.string.loyalty_program_priority_pass)
        LoyaltyBenefit.PREMIUM_SUPPORT -> stringResource(id = R.string.loyalty_program_premium_support)
        else -> null
    }
}
