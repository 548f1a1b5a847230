/*
 * Renders a titled block of loyalty award actions, each shown as a card with a tinted icon, a
 * points badge, a title and a button. LoyaltyAwardedActionsView places AwardedActionCell cards in
 * a FlowRow of at most two per row, sizing half-width cards from the window container width. When
 * hasEvenCount is false, the first action gets its own full-width row and is marked featured in
 * semantics. Each card's button passes its own AwardedActionState to the one shared onClick
 * callback.
 */
package loyalty.nextlevel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import app.design.buttons.PrimaryButton
import app.design.modifiers.systemBorder
import ui.extensions.toDpInt
import image.RemoteImage
import semantics.setFeatured
import theme4.AppThemeAccess

/**
 * Card for one action. The caller's modifier comes before fillMaxWidth, so a caller-set width
 * fixes the constraint that fillMaxWidth then fills, while caller-set padding sits outside the
 * border.
 */
@Composable
fun AwardedActionCell(
    modifier: Modifier = Modifier,
    state: AwardedActionState,
    onClick: (AwardedActionState) -> Unit = {},
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .systemBorder(16.dp)
        .clip(RoundedCornerShape(16.dp))
        .padding(16.dp),
    verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The tint recolours the remote icon with iconPrimary whatever colours the image itself has.
    RemoteImage(
        url = state.icon,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(color = AppThemeAccess.colors.iconPrimary)
    )

    val backgroundColor = AppThemeAccess.colors.backgroundAccent
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(start = 4.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spark is decorative (no content description), so accessibility reads only the points
        // text next to it.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_loyalty_spark),
            contentDescription = null,
            modifier = Modifier.padding(end = 5.dp),
            tint = AppThemeAccess.colors.iconAccent,
        )
        Text(
            text = state.points,
            color = AppThemeAccess.colors.textAccent,
            style = AppThemeAccess.typography.labelMedium,
        )
    }

    Text(
        text = state.title,
        color = AppThemeAccess.colors.textPrimary,
        style = AppThemeAccess.typography.bodyMedium,
    )

    // The lambda binds this card's state, so the shared callback can tell which action was
    // pressed.
    PrimaryButton(
        text = state.actionText,
        onClick = { onClick(state) },
        style = AppThemeAccess.typography.buttonMedium,
        height = 44.dp
    )
}

/**
 * Shows the section title, then the action cards, with horizontalPadding narrowing both the title
 * and the cards.
 */
@Composable
fun LoyaltyAwardedActionsView(
    state: AwardedActionsState,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
    onClick: (AwardedActionState) -> Unit = {},
) {
    // The window container width is converted with toDpInt and then wrapped as Dp, so half-width
    // cards follow the window rather than the parent's width.
    val containerWidth = LocalWindowInfo.current.containerSize.width.toDpInt().dp
    // The functions inside resolve against the caller's modifier, so fillMaxWidth() extends it and
    // the caller's modifier reaches the Column.
    with(modifier) {
        Column(
            modifier = fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                text = state.title,
                color = AppThemeAccess.colors.textPrimary,
                style = AppThemeAccess.typography.titleMedium,
            )

            // Two 8dp-spaced cards per row; a full-width card leaves no room, so it sits alone.
            FlowRow(
                modifier = Modifier
                    .testTag("loyalty_awarded_actions_view_flow_view")
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Absolute.spacedBy(space = 8.dp, alignment = Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
                maxItemsInEachRow = 2,
            ) {
                // Half the container minus 4dp (half the 8dp gap) minus the padding. For a 400dp
                // width and 16dp padding, each card is 200 - 4 - 16 = 180dp.
                if (state.hasEvenCount) {
                    state.actions.forEach { action ->
                        AwardedActionCell(
                            modifier = Modifier.width((containerWidth / 2 - 4.dp) - horizontalPadding),
                            state = action,
                            onClick = onClick,
                        )
                    }
                } else {
                    // the first action spans a whole row
                    state.actions.first().let { action ->
                        AwardedActionCell(
                            modifier = Modifier.semantics { setFeatured() }.padding(horizontal = horizontalPadding),
                            state = action,
                            onClick = onClick,
                        )
                    }

                    // the remaining actions are laid out two per row
                    state.actions.takeLast(state.actions.size - 1).let { actions ->
                        actions.forEach { action ->
                            AwardedActionCell(
                                modifier = Modifier.width((containerWidth / 2 - 4.dp) - horizontalPadding) ,
                                state = action,
                                onClick = onClick,
                            )
                        }
                    }
                }
            }
        }
    }
}
