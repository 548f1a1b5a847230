/*
 * Draws one loyalty discount entry as a notched, bordered card, with a pending-activation badge
 * tucked under it when the discount is AVAILABLE. The card picks its colors from the status, and
 * it only becomes clickable and shows a trailing arrow when isUsable is true. DiscountItemLayout
 * stacks the card and badge so that they overlap by a spacing. The badge pads its top by the
 * corner radius so that its text clears the overlapped strip.
 */
package loyalty.discount.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.modifiers.applyIf
import app.vouchers.NotchedShape
import com.cydaza.rider.R
import loyaltydiscount.DiscountStatus
import loyaltydiscount.LoyaltyDiscountItemUI
import theme3.CydazaThemeAccess

@Composable
fun LoyaltyDiscountItem(
    modifier: Modifier = Modifier,
    discount: LoyaltyDiscountItemUI,
    onClick: () -> Unit
) {
    // The same radius shapes the card notch and the badge's bottom corners. It also equals
    // DiscountItemLayout's default 16.dp spacing, so the badge's top padding covers exactly the
    // strip hidden under the card.
    val cornerRadius = 16.dp
    DiscountItemLayout(modifier = modifier) {
        DiscountInfo(
            discount = discount,
            cornerRadius = cornerRadius,
            onClick = onClick
        )
        // Only AVAILABLE adds a second child. CLAIMED and USED leave a single child, so the layout
        // takes its one-child path.
        if (discount.status == DiscountStatus.AVAILABLE) {
            DiscountPendingActivationBadge(cornerRadius = cornerRadius)
        }
    }
}

@Composable
fun DiscountInfo(
    modifier: Modifier = Modifier,
    discount: LoyaltyDiscountItemUI,
    cornerRadius: Dp,
    onClick: () -> Unit
) {
    val cornerShape = NotchedShape(cornerRadius, cornerRadius)
    // AVAILABLE and CLAIMED share one palette and USED gets muted colors. Because this when is
    // used as a value it must cover every status, so a new status needs a branch here.
    val (backgroundColor, iconColor, titleColor) = when (discount.status) {
        DiscountStatus.AVAILABLE, DiscountStatus.CLAIMED -> Triple(
            CydazaThemeAccess.colors.availableBackground,
            CydazaThemeAccess.colors.availableIcon,
            CydazaThemeAccess.colors.textPrimary
        )

        DiscountStatus.USED -> Triple(
            CydazaThemeAccess.colors.usedBackground,
            CydazaThemeAccess.colors.usedIcon,
            CydazaThemeAccess.colors.textSecondary
        )
    }
    // Clipping comes before border and background so both follow the notched shape. Clickable
    // comes after the clip, so the ripple stays inside it.
    val clickableModifier = modifier
        .fillMaxWidth()
        .clip(cornerShape)
        .border(
            width = 1.dp,
            color = CydazaThemeAccess.colors.outline,
            shape = cornerShape
        )
        .background(backgroundColor)
        .applyIf(discount.isUsable) {
            // The remembered interaction source keeps press state across recompositions.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = CydazaThemeAccess.colors.outline),
                role = Role.Button,
                onClick = onClick
            )
        }

    // Padding is applied after the clickable modifier, so taps on the padded area also trigger
    // onClick.
    Row(
        modifier = clickableModifier
            .padding(vertical = 16.dp, horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_ticket_16),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconColor
        )
        Spacer(Modifier.width(16.dp))
        // The weight gives the text column all leftover width, pushing the optional arrow to the
        // far end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = discount.title,
                color = titleColor,
                style = CydazaThemeAccess.typography.titleStyle
            )
            // With a null subtitle only the title line is shown.
            discount.subtitle?.let {
                Text(
                    text = it,
                    color = CydazaThemeAccess.colors.textSecondary,
                    style = CydazaThemeAccess.typography.subtitleStyle
                )
            }
        }
        // The arrow uses the same condition as the clickable modifier, so only tappable entries
        // show it.
        if (discount.isUsable) {
            Icon(
                painter = painterResource(id = R.drawable.ic_right_small_arrow),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = CydazaThemeAccess.colors.accentColor
            )
        }
    }
}

/**
 * Stacks a main item and an optional second child, pulling the second up by spacing so that it
 * tucks under the first. Any other child count throws.
 */
@Composable
fun DiscountItemLayout(
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraint ->
        when (measurables.size) {
            // A lone child is measured with the incoming constraints and the layout takes its
            // exact size.
            1 -> {
                measurables[0].measure(constraint).run {
                    layout(width, height) {
                        this@run.placeRelative(0, 0)
                    }
                }
            }

            2 -> {
                // The badge is pulled up by the spacing so it sits under the main item
                val spacingPx = spacing.roundToPx()
                // For example, with a main item 100px tall, a badge 40px tall and a spacing of
                // 32px, the height is 100 + 40 - 32 = 108 and the badge sits at y = 68. The width
                // is the wider of the two.
                val mainItem = measurables[0].measure(constraint)
                val badge = measurables[1].measure(constraint)
                layout(
                    maxOf(
                        mainItem.width,
                        badge.width
                    ), mainItem.height + badge.height - spacingPx
                ) {
                    // A z-index of 1f draws the main item over the badge, so the overlapping top
                    // of the badge is hidden beneath it.
                    mainItem.placeRelative(0, 0, 1f)
                    badge.placeRelative(0, mainItem.height - spacingPx)
                }
            }

            else -> throw IllegalArgumentException("Only 1 or 2 children supported, got ${measurables.size}")
        }

    }
}

@Composable
fun DiscountPendingActivationBadge(
    cornerRadius: Dp
) {
    // Only the bottom corners are rounded, since the top edge sits under the card.
    val shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = cornerRadius,
        bottomStart = cornerRadius
    )
    // The test tag lets UI tests find the badge. The top padding of cornerRadius keeps the text
    // out of the overlapped region.
    Box(
        modifier = Modifier
            .testTag("loyalty_discount_pending_activation_badge")
            .fillMaxWidth()
            .clip(shape)
            .border(
                width = 1.dp,
                color = CydazaThemeAccess.colors.outline,
                shape = shape
            )
            .background(CydazaThemeAccess.colors.badgeBackground)
            .padding(top = cornerRadius),
        contentAlignment = Alignment.TopStart
    ) {
        // Bottom-center alignment keeps the label in the visible part of the badge below the
        // card's edge.
        Text(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 4.dp),
            text = stringResource(id = R.string.voucher_activation_pending).uppercase(),
            style = CydazaThemeAccess.typography.badgeStyle,
            color = CydazaThemeAccess.colors.accentColor
        )
    }
}
