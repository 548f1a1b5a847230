/*
 * Builds the onboarding screen where a new user picks a payment method, laid out top to bottom as
 * a fixed-height header, a content area that takes the remaining height, and a footer with skip
 * and continue buttons. Every composable reads from one PaymentMethodsState and holds no screen
 * state of its own; the caller supplies a new state to change what is shown and reacts through the
 * three callbacks. The content area shows a title, the already-selected method as a non-clickable
 * row when there is one, and then either three skeleton rows while loading or the list of methods.
 * Tapping a method in that list reports its id through onOptionClick.
 */
package app.evbetec

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton

import divider.RiderDivider

import image.RemoteImage

import theme4.AppThemeAccess

import placeholder.Placeholder

@Composable
fun NewUserOnboardingPaymentScreen(
    modifier: Modifier = Modifier,
    state: PaymentMethodsState,
    onSkipClick: () -> Unit,
    onContinueClick: () -> Unit,
    onOptionClick: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("nuo_payment_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header, Content and Footer are composed in this order. Content is the only child given
        // weight(1f), so it absorbs the spare height and keeps Footer at the bottom of the screen.
        Header(state = state)
        Content(
            state = state,
            onOptionClick = onOptionClick,
        )
        Footer(
            state = state,
            onSkipClick = onSkipClick,
            onContinueClick = onContinueClick,
        )
    }
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    state: PaymentMethodsState,
) {
    Column(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header Column keeps its 48dp height even when the breadcrumb is hidden, so the
        // content below starts at the same offset either way. The breadcrumb string is formatted
        // with the fixed arguments 1 and 2.
        if (state.showBreadcrumb) {
            Text(
                modifier = Modifier
                    .testTag("nuo_payment_step_indicator")
                    .padding(horizontal = 16.dp),
                color = AppThemeAccess.colors.contentTertiary,
                style = AppThemeAccess.typography.caption,
                text = stringResource(
                    R.string.onboarding_nu_pm_breadcrumb,
                    1,
                    2,
                ),
            )
        }
    }
}

@Composable
private fun ColumnScope.Content(
    modifier: Modifier = Modifier,
    state: PaymentMethodsState,
    onOptionClick: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .weight(1f)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ContentTitle()
        // The non-null check lets the selected method be passed on directly. The selected method
        // is drawn above the list as a disabled row with a check mark rather than being taken out
        // of state.paymentMethods.
        if (state.selectedPaymentMethod != null) {
            ContentSelected(option = state.selectedPaymentMethod)
        }
        ContentAdd(
            state = state,
            onOptionClick = onOptionClick,
        )
        ContentFooter()
    }
}

@Composable
private fun ColumnScope.ContentAdd(
    modifier: Modifier = Modifier,
    state: PaymentMethodsState,
    onOptionClick: (String) -> Unit,
) {
    // The "add others" heading appears only when a method is already selected, so the list beneath
    // it reads as alternatives to that selection.
    if (state.selectedPaymentMethod != null) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppThemeAccess.colors.contentPrimary,
            style = AppThemeAccess.typography.sectionTitle,
            text = stringResource(R.string.onboarding_nu_pm_add_others),
        )
    }

    // While loading, three skeleton rows stand in for the list. Each has the same divider as a
    // real row, so the switch to real rows keeps a similar rhythm.
    if (state.isLoading) {
        LoadingItem()
        // The 64dp start inset is 16dp row padding plus a 32dp icon plus a 16dp spacer. This lines
        // the divider up with the start of the method name.
        RiderDivider(modifier = Modifier.padding(
            start = 64.dp,
            end = 16.dp,
        ))
        LoadingItem()
        RiderDivider(modifier = Modifier.padding(
            start = 64.dp,
            end = 16.dp,
        ))
        LoadingItem()
        RiderDivider(modifier = Modifier.padding(
            start = 64.dp,
            end = 16.dp,
        ))
    } else {
        LazyColumn(
            modifier = modifier
                .testTag("nuo_payment_payment_method_items"),
        ) {
            // With key = null, items are identified by their position. If state.paymentMethods is
            // reordered, rows are reused by index rather than following each option.
            items(
                items = state.paymentMethods,
                key = null,
            ) { option ->
                PaymentMethodOption(
                    option = option,
                    enabled = true,
                    onClick = onOptionClick,
                )
                RiderDivider(modifier = Modifier.padding(
                    start = 64.dp,
                    end = 16.dp,
                ))
            }
        }
    }
}

@Composable
private fun ColumnScope.ContentFooter() {
    // In the disclaimer row, the 16dp horizontal padding, the 32dp icon box and the 16dp spacer
    // add up to 64dp. The disclaimer text therefore starts at the same 64dp as the method names
    // above it.
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp,
            )
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A 32dp box with 8dp padding draws the lock glyph at 16dp while the box keeps the 32dp
        // width of the row icons.
        Icon(
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
            painter = painterResource(R.drawable.ic_lock),
            contentDescription = null,
            tint = AppThemeAccess.colors.contentTertiary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            modifier = Modifier.weight(1f),
            color = AppThemeAccess.colors.contentSecondary,
            style = AppThemeAccess.typography.caption,
            text = stringResource(R.string.onboarding_nu_pm_disclaimer),
        )
    }
}

/**
 * Reuses the option row with enabled = false and no callback, so it cannot be tapped and shows a
 * check instead of a chevron. An 8dp tinted band then separates it from the rest of the content.
 */
@Composable
private fun ContentSelected(
    modifier: Modifier = Modifier,
    option: AppIcons2,
) {
    Column(
        modifier = modifier.testTag("nuo_payment_current_payment_method"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PaymentMethodOption(
            option = option,
            enabled = false,
        )
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(AppThemeAccess.colors.backgroundSeparator),
        )
    }
}

@Composable
private fun ContentTitle(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            color = AppThemeAccess.colors.contentPrimary,
            style = AppThemeAccess.typography.title,
            text = stringResource(R.string.onboarding_nu_pm_header_title),
        )
        Text(
            color = AppThemeAccess.colors.contentSecondary,
            style = AppThemeAccess.typography.body,
            text = stringResource(R.string.onboarding_nu_pm_header_subtitle),
        )
    }
}

@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    state: PaymentMethodsState,
    onSkipClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    // Padding comes before background in the chain, so backgroundPrimary fills only the area
    // inside the 16dp margin around the buttons.
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(AppThemeAccess.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The skip button is always shown, whatever the loading or selection state.
        TertiaryButton(
            onClick = onSkipClick,
            text = stringResource(R.string.onboarding_nu_pm_not_now),
        )
        // When continueEnabled is false, the continue button and its spacer are left out of the
        // layout entirely rather than shown disabled.
        if (state.continueEnabled) {
            Spacer(modifier = Modifier.height(8.dp))
            PrimaryButton(
                modifier = Modifier.testTag("nuo_payment_continue_button"),
                onClick = onContinueClick,
                text = stringResource(R.string.onboarding_nu_pm_continue),
            )
        }
    }
}

/**
 * The skeleton row copies the option row's geometry: 16dp padding, a 32dp icon square, a 16dp gap
 * and a 128 by 18dp bar for the name. A weighted spacer then pushes a 16dp square to the end,
 * where the chevron sits on real rows.
 */
@Composable
private fun LoadingItem(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Placeholder(32.dp, 32.dp)
        Spacer(modifier = Modifier.width(16.dp))
        Placeholder(128.dp, 18.dp)
        Spacer(modifier = Modifier.weight(1f))
        Placeholder(16.dp, 16.dp)
    }
}

/**
 * A row that can be tapped reports option.id through onClick. When onClick is null, the safe call
 * makes a tap do nothing, and enabled = false turns off both clicks and the ripple.
 */
@Composable
private fun PaymentMethodOption(
    modifier: Modifier = Modifier,
    option: AppIcons2,
    enabled: Boolean,
    onClick: ((String) -> Unit)? = null,
) {
    // The remembered interaction source keeps each row's press state across recompositions, and
    // every row instance gets its own.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(
        bounded = true,
        color = AppThemeAccess.colors.rippleColor,
    )

    // clickable is placed before padding, so the ripple and the tap target cover the whole row
    // including its 16dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = {
                    onClick?.invoke(option.id)
                }
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        RemoteImage(
            modifier = Modifier.size(32.dp),
            placeholder = null,
            url = option.icon,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The name takes weight(1f) and is limited to one line with an ellipsis. A long name is
        // cut short instead of pushing the trailing icon out of the row.
        Text(
            modifier = Modifier.weight(1f),
            color = AppThemeAccess.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppThemeAccess.typography.body,
            text = option.name,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Enabled rows end in a 16dp chevron. The disabled row, used only for the selected method,
        // ends in a 24dp check in the active icon colour.
        if (enabled) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_chevron_right_16),
                contentDescription = null,
                tint = AppThemeAccess.colors.iconDefault,
            )
        } else {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.ic_check_on),
                contentDescription = null,
                tint = AppThemeAccess.colors.iconActive,
            )
        }
    }
}
