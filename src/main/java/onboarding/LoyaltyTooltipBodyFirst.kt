package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * First step of a tooltip sequence, under the name the next level screen calls it: the same body
 * as LoyaltyTooltipBody, whose next action moves on (onArrowRightPointerClick).
 */
@Composable
fun LoyaltyTooltipBodyFirst(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    onArrowRightPointerClick: () -> Unit = {}
) {
    LoyaltyTooltipBody(
        title = title,
        description = description,
        modifier = modifier,
        onClick = onArrowRightPointerClick
    )
}
