/*
 * Draws the checkout's bottom sheet bar: caller-supplied content sits above a row holding the main
 * action button and an optional reserve button. CheckoutBottomBar owns the surface, meaning the
 * rounded top corners, background and shadow, and passes its flags and callbacks down unchanged to
 * CheckoutButtonsRow. That row decides from reservationState whether the reserve button shows and
 * whether it is in edit mode. ReserveButton builds its own clickable box, with accessibility
 * semantics, and animates between a calendar icon and edit text.
 */
package app.checkout.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.nordavan.CheckoutV5State
import com.cydaza.rider.R
import theme4.AppTheme

/**
 * isPrimaryEnabled is a lambda, not a Boolean, because it is read inside the graphicsLayer block;
 * if it reads Compose state, a change only updates the layer's shadow without recomposing the bar.
 */
@Composable
fun CheckoutBottomBar(
    modifier: Modifier = Modifier,
    primaryButtonText: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    reservationState: CheckoutV5State.ReservationState,
    topContent: @Composable ColumnScope.() -> Unit,
    isPrimaryEnabled: () -> Boolean = { true },
    onPrimaryButtonClick: () -> Unit,
    onReserveButtonClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                // No shadow while isPrimaryEnabled() returns true
                shadowElevation = if (isPrimaryEnabled()) {
                    0f
                } else {
                    // When the primary action is not enabled, the bar lifts with a 16 dp shadow,
                    // converted to pixels with the layer's density.
                    16.dp.toPx()
                }
            }
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(AppTheme.colors.surface())
            .padding(16.dp),
    ) {
        // topContent runs in the same ColumnScope, so anything it emits stacks above the buttons
        // inside the 16 dp padded surface.
        topContent()

        CheckoutButtonsRow(
            modifier = Modifier,
            primaryButtonText = primaryButtonText,
            isLoading = isLoading,
            isEnabled = isEnabled,
            reservationState = reservationState,
            onPrimaryButtonClick = onPrimaryButtonClick,
            onReserveButtonClick = onReserveButtonClick,
        )
    }
}

@Composable
private fun CheckoutButtonsRow(
    modifier: Modifier = Modifier,
    primaryButtonText: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    reservationState: CheckoutV5State.ReservationState,
    onPrimaryButtonClick: () -> Unit,
    onReserveButtonClick: () -> Unit,
) {
    // The primary button takes weight 1f, so it fills whatever width the reserve button leaves,
    // including the gap while the reserve button animates in or out.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrimaryButton(
            text = primaryButtonText,
            modifier = Modifier
                .testTag("cv5_main_button")
                .weight(1f),
            enabled = isEnabled,
            loading = isLoading,
            onClick = onPrimaryButtonClick,
        )

        // The reserve button is shown for every state except Unavailable. It slides in from the
        // right by its full width (offset = it) while its width grows from the end edge, and
        // leaves the same way in reverse.
        AnimatedVisibility(
            visible = reservationState != CheckoutV5State.ReservationState.Unavailable,
            enter = slideInHorizontally(initialOffsetX = { it }) + expandHorizontally(expandFrom = Alignment.End),
            exit = slideOutHorizontally(targetOffsetX = { it }) + shrinkHorizontally(shrinkTowards = Alignment.End),
        ) {
            // Example: Selected shows the edit label; any other visible state shows the calendar
            // icon. The button is also disabled while isLoading is true, even if isEnabled is
            // true.
            ReserveButton(
                modifier = Modifier
                    .testTag("cv5_reserve_button")
                    .padding(start = 16.dp),
                isEdit = reservationState == CheckoutV5State.ReservationState.Selected,
                isEnabled = isEnabled && !isLoading,
                onClick = onReserveButtonClick,
            )
        }
    }
}

@Composable
private fun ReserveButton(
    modifier: Modifier = Modifier,
    isEdit: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // ButtonDefaults colors give the enabled and disabled pairs used below; backgroundColor and
    // contentColor return State, so .value picks the colour for the current isEnabled.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AppTheme.colors.buttonSecondary(),
        contentColor = AppTheme.colors.onButtonSecondary(),
        disabledBackgroundColor = AppTheme.colors.buttonDisabled(),
        disabledContentColor = AppTheme.colors.onButtonDisabled(),
    )
    // The spoken description follows the mode, so screen readers hear the edit label in edit mode
    // and the reserve tooltip when only the icon is visible.
    val tooltip = if (isEdit) {
        stringResource(R.string.edit_button)
    } else {
        stringResource(R.string.torsaria_reserve_box_tooltip)
    }

    Box(
        modifier = modifier
            .testTag("co_reserve_button")
            .semantics(mergeDescendants = false) {
                role = Role.Button
                contentDescription = tooltip
                // disabled() is added only when not enabled, matching the clickable's enabled flag
                // below, so semantics and touch handling agree.
                if (!isEnabled) {
                    disabled()
                }
            }
            .height(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = AppTheme.colors.rippleColor(),
                ),
                enabled = isEnabled,
                onClick = onClick,
            )
            .background(colors.backgroundColor(isEnabled).value)
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The edit text and the calendar icon are both coloured through the same ButtonColors, so
        // a disabled button dims whichever one is showing.
        AnimatedContent(
            targetState = isEdit,
            label = "reserveButtonContent",
        ) { state ->
            if (state) {
                Text(
                    text = stringResource(R.string.edit_button),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = colors.contentColor(isEnabled).value,
                    style = AppTheme.typography.button(),
                )
            } else {
                // The icon has no description of its own; the Box's semantics above already
                // describe the button.
                Icon(
                    painter = painterResource(R.drawable.ic_calendar),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.contentColor(isEnabled).value,
                )
            }
        }
    }
}
