/*
 * Draws a bottom-to-top payment method picker: a header with a close button, then either a
 * skeleton while loading or the scrollable list of methods, an "add" row and an optional credit
 * block. The screen holds no state of its own. Everything it shows comes from
 * SelectPaymentMethodState, and every tap is passed up through the callback parameters, so the
 * caller must feed updated state back in for a selection or toggle to appear. Rows in the list and
 * the loading skeleton share the same shape, a 48dp icon and a 16dp gap, so the skeleton fits
 * where the loaded rows will land.
 */
package app.paymentmethod.select

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.analytics.checkout.SelectPaymentMethodUI
import app.design.modifiers.safeDrawingVerticalPadding
import app.imageloader.ImageSource
import divider.RiderDivider
import image.RemoteImage
import progress.CircularProgressIndicator
import theme4.AppTheme
import ui.placeholder.Placeholder
import androidx.compose.material.Switch

@Composable
fun SelectPaymentMethodScreen(
    state: SelectPaymentMethodState,
    onClickPaymentMethod: (SelectPaymentMethodUI) -> Unit,
    onClickAddPaymentMethod: () -> Unit,
    onClickClose: () -> Unit,
    onToggleCredit: (Boolean) -> Unit,
    onClickCreditInfo: () -> Unit,
) {
    // The test tag lets UI tests find the screen root. Background comes before the safe-drawing
    // padding in the modifier chain, so the colour also fills the padded area.
    Column(
        modifier = Modifier
            .testTag("pms_root")
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .safeDrawingVerticalPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each child sets its own align, which overrides the Box's TopStart content alignment. The
        // title is centred across the full width while the close button sits at the start, on top
        // of the same row.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(id = R.string.payments_list_available_options_title),
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
            IconButton(
                onClick = onClickClose,
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
        // The whole body is swapped on isLoading, so the real list and the skeleton are never
        // shown together. The header stays visible in both cases.
        if (!state.isLoading) {
            SelectPaymentMethodContent(
                state = state,
                onClickPaymentMethod = onClickPaymentMethod,
                onClickAddPaymentMethod = onClickAddPaymentMethod,
                onToggleCredit = onToggleCredit,
                onClickCreditInfo = onClickCreditInfo,
            )
        } else {
            SelectPaymentMethodLoading()
        }
    }
}

@Composable
private fun SelectPaymentMethodContent(
    state: SelectPaymentMethodState,
    onClickPaymentMethod: (SelectPaymentMethodUI) -> Unit,
    onClickAddPaymentMethod: () -> Unit,
    onToggleCredit: (Boolean) -> Unit,
    onClickCreditInfo: () -> Unit
) {
    // Only the loaded content scrolls. A long list of methods plus the credit block can exceed the
    // screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two padding calls add up to 16dp on each side and 8dp on top with no bottom padding.
        // The loading skeleton repeats the same title padding so the heading does not shift when
        // loading ends.
        Text(
            text = stringResource(id = R.string.payments_list_title),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .padding(top = 8.dp, bottom = 0.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.heading,
        )
        // Each row's click lambda captures its own paymentMethod. The tapped item's model, not an
        // index, is what reaches onClickPaymentMethod.
        for (paymentMethod in state.paymentMethods) {
            PaymentMethodItem(item = paymentMethod) {
                onClickPaymentMethod(paymentMethod)
            }
        }
        // The add row is always shown after the list, even when paymentMethods is empty.
        AddPaymentMethodItem(onClickAddPaymentMethod)
        // The credit block appears only when creditState is non-null. With null nothing is drawn
        // after the add row, not even the divider.
        state.creditState?.let {
            SelectPaymentCreditBlock(
                creditState = it,
                onToggleCredit = onToggleCredit,
                onClickCreditInfo = onClickCreditInfo,
            )
        }
    }
}

/**
 * Builds a fixed skeleton of three rows whatever the final list length turns out to be, under the
 * same heading as the loaded content.
 */
@Composable
private fun SelectPaymentMethodLoading() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.payments_list_title),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .padding(top = 8.dp, bottom = 0.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.heading,
        )

        for (index in 0 until 3) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The 48dp square stands where PaymentMethodIcon will draw. The 16dp spacer
                // matches the gap used in PaymentMethodItem.
                Placeholder(height = 48.dp, width = 48.dp)
                Spacer(modifier = Modifier.width(16.dp))
                // SpaceBetween inside a fixed 48dp height puts one 16dp bar at the top and one at
                // the bottom, leaving a 16dp gap. This mimics a title line above a subtitle line.
                Column(
                    modifier = Modifier
                        .height(48.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Placeholder(
                        height = 16.dp,
                        width = 56.dp
                    )
                    Placeholder(
                        height = 16.dp,
                        width = 104.dp,
                    )
                }
            }
        }
    }
}

@Composable
private fun AddPaymentMethodItem(onClick: () -> Unit) {
    // The interaction source is remembered, so the ripple state survives recomposition of this
    // row.
    val source = remember { MutableInteractionSource() }
    // clickable comes before padding, so the whole padded row, not just its contents, takes taps
    // and shows the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = ripple(color = AppTheme.colors.ripple),
                onClick = onClick,
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_add_icon_item),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(id = R.string.payments_selector_add_payment_method),
            modifier = Modifier,
            color = AppTheme.colors.textLink,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun PaymentMethodItem(
    item: SelectPaymentMethodUI,
    onClick: () -> Unit
) {
    // Accessibility services see the row as selected exactly when the item is the current method,
    // independently of whether it can be clicked.
    val modifier = Modifier.semantics {
        this.selected = item.isCurrent
    }
    // A row is clickable only if it is enabled and not unavailable. For example, isEnabled = true
    // with isUnavailable = true gives false, so taps are ignored and no ripple is drawn.
    val enabled = item.isEnabled && !item.isUnavailable
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .clickable(
                interactionSource = source,
                indication = ripple(color = AppTheme.colors.ripple),
                enabled = enabled,
                onClick = onClick,
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PaymentMethodIcon(icon = item.icon)
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.title,
                modifier = Modifier,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            // The subtitle line is omitted entirely when null, so single-line rows are shorter
            // than two-line ones.
            if (item.subtitle != null) {
                Text(
                    text = item.subtitle,
                    modifier = Modifier,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            }
        }
        // The weighted spacer takes all remaining width, pushing the trailing indicator to the
        // row's end. Weight is only available because this code runs inside a Row.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // Is called inside the Row so that the RowScope extension can be used. The 24dp size
        // applies to the spinner and check images.
        PaymentMethodCheckbox(
            modifier = Modifier.size(24.dp),
            item = item,
        )
    }
}

@Composable
private fun PaymentMethodIcon(
    modifier: Modifier = Modifier,
    icon: ImageSource,
) {
    // A resource id is drawn from local drawables, while a URL is loaded by RemoteImage. Both are
    // forced to 48dp, so rows keep the same height whichever source is used.
    when (icon) {
        is ImageSource.ResourceSource -> Image(
            painter = painterResource(id = icon.resId),
            contentDescription = null,
            modifier = modifier.size(48.dp),
        )

        is ImageSource.UrlSource -> RemoteImage(
            url = icon.url,
            contentDescription = null,
            modifier = modifier.size(48.dp),
        )
    }
}

/**
 * Is an extension on RowScope, so in the unavailable case its several children are placed straight
 * into the caller's Row.
 */
@Composable
private fun RowScope.PaymentMethodCheckbox(
    modifier: Modifier = Modifier,
    item: SelectPaymentMethodUI,
) {
    // The branches are checked in order, so the first true flag wins: unavailable, then loading,
    // then current, then unchecked. For example, an item that is both current and loading shows
    // the spinner, not the check mark.
    when {
        // This branch draws a 16dp warning icon, an 8dp gap and a text label at their own sizes.
        // It does not use the modifier passed by the caller.
        item.isUnavailable -> {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_sign),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.warning
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.payment_method_unavailable),
                modifier = Modifier,
                color = AppTheme.colors.warning,
                style = AppTheme.typography.body,
            )
        }

        item.isLoading -> {
            CircularProgressIndicator(
                modifier = modifier,
            )
        }

        item.isCurrent -> {
            Image(
                painter = painterResource(id = R.drawable.ic_check_on),
                contentDescription = null,
                modifier = modifier,
            )
        }

        else -> {
            Image(
                painter = painterResource(id = R.drawable.ic_check_off),
                contentDescription = null,
                modifier = modifier,
            )
        }
    }
}

/**
 * Is an internal extension on ColumnScope, so it emits its children straight into the caller's
 * Column, one after another, instead of wrapping them in a new container.
 */
@Composable
internal fun ColumnScope.SelectPaymentCreditBlock(
    creditState: CreditState,
    onToggleCredit: (Boolean) -> Unit,
    onClickCreditInfo: () -> Unit,
) {
    // The divider's 8dp top padding plus the 24dp spacer separate the credit section from the add
    // row above it.
    RiderDivider(modifier = Modifier.padding(top = 8.dp))
    Spacer(modifier = Modifier.height(24.dp))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The weighted title takes all free width, which pushes the "more info" link to the row's
        // end.
        Text(
            text = stringResource(id = R.string.credit_title),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.heading,
            textAlign = TextAlign.Start,
        )
        // The link has no ripple arguments, so it uses the default clickable indication, unlike
        // the list rows.
        Text(
            text = stringResource(id = R.string.generic_more_info),
            modifier = Modifier.clickable(
                onClick = onClickCreditInfo
            ),
            color = AppTheme.colors.textLink,
            style = AppTheme.typography.body,
        )
    }
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp),
        text = stringResource(id = R.string.credit_checkout_hint),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
    )

    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_credit_bound),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        // The weight lets the text column absorb the free width between the image and the trailing
        // control. Its horizontal padding supplies the gaps on both sides.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.credit_title),
                modifier = Modifier,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            // Without a formatted amount only the title line is shown. The column is vertically
            // centred, so that single line still lines up with the image.
            creditState.amountFormatted?.let {
                Text(
                    text = it,
                    modifier = Modifier,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            }
        }
        // When credit is unavailable the switch is replaced by a warning, so it cannot be toggled
        // at all in that state.
        if (creditState.unavailable) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_sign),
                contentDescription = null,
                tint = AppTheme.colors.warning
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.payment_method_unavailable),
                modifier = Modifier,
                color = AppTheme.colors.textUnavailable,
                style = AppTheme.typography.body,
            )
        } else {
            // The switch only shows creditState.enabled and passes the requested new value to
            // onToggleCredit. It flips on screen only after the caller supplies state with the
            // changed value.
            Switch(
                checked = creditState.enabled,
                onCheckedChange = onToggleCredit,
            )
        }
    }
}
