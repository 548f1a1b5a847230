/*
 * Draws the checkout bar that shows the chosen payment method, an optional work/personal profile
 * switch, an optional credit line and a trailing arrow or text. CheckoutPaymentsBar reads a
 * CheckoutBarState, sets disabled and loading semantics, and shows either a placeholder or
 * PaymentOrWorkProfileBlock. That block builds one clickable row with three slots: a leading
 * switch or icon, a weighted middle column with the descriptor and credit label, and a trailing
 * item. Row clicks go to onPaymentMethodClicked, toggle changes go to onJourneyModeChanged, and
 * clicks outside the tooltip go to onTooltipDismiss.
 */
package checkout3

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.modifiers.clickableOnce
import app.ui.compose.previewPlaceholder
import app.tooltip.Tooltip
import tooltip.tooltip
import design.icons.ResourceIcon
import image.RemoteImage
import semantics.setLoading
import theme.CydazaTheme
import placeholder.Placeholder

/**
 * The tooltipState default is remembered, so it lasts across recompositions of this call site. A
 * caller that needs to show or hide the tooltip itself must pass its own instance.
 */
@Composable
internal fun CheckoutPaymentsBar(
        modifier: Modifier = Modifier,
        state: CheckoutBarState,
        tooltipState: Tooltip = remember { Tooltip() },
        onPaymentMethodClicked: () -> Unit,
        onJourneyModeChanged: (Boolean) -> Unit,
        onTooltipDismiss: () -> Unit = {}
) {
    Column(
            modifier = modifier
                    .semantics {
                        // These semantics come straight from the state flags, whatever content is
                        // drawn below. During loading, accessibility and tests still see disabled
                        // when isEnabled is false.
                        if (!state.isEnabled) {
                            disabled()
                        }

                        if (state.isLoading) {
                            setLoading()
                        }
                    }
                    .background(CydazaTheme.colors.backgroundPrimary())
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
    ) {
        when {
            // While loading, only a fixed 16 by 104 dp placeholder is drawn. No callback is wired
            // in that case, so nothing in the bar can be clicked.
            state.isLoading -> Placeholder(height = 16.dp, width = 104.dp)
            else -> {
                PaymentOrWorkProfileBlock(
                        isEnabled = state.isEnabled,
                        paymentMethodState = state.paymentMethodState,
                        creditState = state.creditState,
                        isWorkProfileAvailable = state.isWorkProfileAvailable,
                        isWorkProfileEnabled = state.isWorkProfileEnabled,
                        ralnoRioText = state.ralnoRioText,
                        workProfileTooltipState = tooltipState,
                        onPaymentMethodClicked = onPaymentMethodClicked,
                        onJourneyModeChanged = onJourneyModeChanged,
                        onTooltipDismiss = onTooltipDismiss
                )
            }
        }
    }
}

/**
 * The arrow wins over the text. If isPaymentActionAvailable is false and ralnoRioText is "x", "x"
 * is shown. If it is false and the text is null, the slot stays empty.
 */
@Suppress("MagicNumber")
@Composable
private fun PaymentsBarTrailingItem(
        modifier: Modifier = Modifier,
        isPaymentActionAvailable: Boolean,
        ralnoRioText: String?
) {
    when {
        isPaymentActionAvailable -> ResourceIcon(
                modifier = modifier
                        .size(24.dp)
                        .padding(4.dp),
                resId = R.drawable.ic_arrow_down,
                contentDescription = null,
                tint = CydazaTheme.colors.contentPrimary()
        )

        ralnoRioText != null -> {
            Text(
                    modifier = modifier,
                    text = ralnoRioText,
                    style = CydazaTheme.typography.body(),
                    color = CydazaTheme.colors.contentPrimary()
            )
        }
    }
}

@Composable
fun PaymentOrWorkProfileBlock(
        modifier: Modifier = Modifier,
        isEnabled: Boolean = true,
        paymentMethodState: PaymentMethodState?,
        creditState: CheckoutCreditViewState?,
        isWorkProfileAvailable: Boolean,
        isWorkProfileEnabled: Boolean,
        ralnoRioText: String?,
        workProfileTooltipState: Tooltip,
        onPaymentMethodClicked: () -> Unit,
        onJourneyModeChanged: (Boolean) -> Unit,
        onTooltipDismiss: () -> Unit
) {

    // The interaction source is remembered so the ripple keeps its press state across
    // recompositions of the row.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole row is the target for the payment method click and is disabled together with the
    // switch when isEnabled is false.
    Row(
            modifier = modifier
                    .clickableOnce(
                            enabled = isEnabled,
                            interactionSource = interactionSource,
                            indication = ripple(
                                    color = CydazaTheme.colors.ripple()
                            ),
                            onClick = onPaymentMethodClicked
                    )
                    .testTag("co_payment_method"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
    ) {
        // When a work profile is available, the switch takes the leading slot and the payment
        // method icon is not drawn, even if paymentMethodState is present. When neither applies,
        // the slot is empty.
        if (isWorkProfileAvailable) {
            WorkProfileSwitch(
                    modifier = Modifier
                            .testTag("co_work_profile_toggle")
                            .tooltip(
                                    message = stringResource(R.string.work_profile_checkout_tooltip),
                                    showCloseButton = false,
                                    tooltipState = workProfileTooltipState,
                                    position = Alignment.Start,
                                    anchorAlignment = Alignment.BottomStart,
                                    dismissOnClick = false,
                                    showOverlay = false,
                                    animateAppearance = false,
                                    onClickOutside = { onTooltipDismiss() }
                            ),
                    checked = isWorkProfileEnabled,
                    enabled = isEnabled,
                    onModeChanged = onJourneyModeChanged
            )
        } else if (paymentMethodState != null) {
            PaymentMethodIcon(
                    iconUrl = paymentMethodState.icon,
                    isAvailable = paymentMethodState.isAvailable
            )
        }

        // This spacer is always added, so a row with no leading item still starts with 8 dp of
        // space.
        Spacer(Modifier.size(8.dp))
        // weight(1f) gives this column all the width left over, which pushes the trailing item to
        // the end of the row.
        Column(
                modifier = Modifier
                        .wrapContentHeight(Alignment.CenterVertically)
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {

            // A null paymentMethodState gives an empty descriptor rather than skipping the text.
            val descriptor = paymentMethodState?.descriptor.orEmpty()
            // The tag follows the toggle. If a work profile is available and enabled, the work tag
            // is used, otherwise the personal tag. Without a work profile no tag is added.
            val pmDescription = when {
                isWorkProfileAvailable -> {
                    if (isWorkProfileEnabled) stringResource(R.string.work_profile_work_tag)
                    else stringResource(R.string.work_profile_personal_tag)
                }
                else -> null
            }

            PaymentMethodInformation(
                    modifier = Modifier,
                    paymentMethodDescriptor = descriptor,
                    paymentMethodDescription = pmDescription
            )
            // The credit label is drawn under the descriptor only when a credit state is given.
            creditState?.let {
                CheckoutCreditLabel(
                        modifier = Modifier.fillMaxWidth(),
                        state = it
                )
            }
        }

        Spacer(Modifier.size(8.dp))
        // A missing paymentMethodState counts as editable. In that case the arrow is shown and
        // ralnoRioText is never displayed.
        PaymentsBarTrailingItem(
                isPaymentActionAvailable = paymentMethodState?.isEditable ?: true,
                ralnoRioText = ralnoRioText
        )
    }
}

/**
 * It shows the formatted credit available info and an indication on its context.
 */
@Composable
fun CheckoutCreditLabel(modifier: Modifier = Modifier, state: CheckoutCreditViewState) {
    // Colour and string are picked as a pair, so an enabled credit always uses the positive colour
    // with the enabled banner text, and a disabled credit uses the negative colour with the
    // disabled text.
    val (color, resId) = if (state.isEnabled) {
        CydazaTheme.colors.positive() to R.string.credit_checkout_enabled_banner
    } else {
        CydazaTheme.colors.negative() to R.string.credit_checkout_disabled_banner
    }
    // A null amountFormatted is passed to the format string as an empty string. The label is
    // limited to one line and ellipsized when it overflows.
    Text(
            modifier = modifier.testTag("co_credit_label"),
            text = stringResource(resId, state.amountFormatted.orEmpty()),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CydazaTheme.typography.body()
    )
}

@Composable
private fun PaymentMethodIcon(modifier: Modifier = Modifier, iconUrl: String?, isAvailable: Boolean) {
    // Unavailability wins over the URL and always shows the alert icon. An available method with a
    // null URL draws nothing.
    if (!isAvailable) {
        Icon(
                modifier = modifier
                        .size(24.dp)
                        .padding(4.dp),
                painter = painterResource(R.drawable.ic_pm_alert_icon),
                contentDescription = null,
                tint = CydazaTheme.colors.alert()
        )
    } else if (iconUrl != null) {
        // The remote icon gets the same 24 dp size as the alert icon, so the leading slot keeps
        // its width.
        RemoteImage(
                url = iconUrl,
                contentDescription = null,
                placeholder = previewPlaceholder(R.drawable.ic_mastercard),
                modifier = modifier
                        .size(24.dp)
        )
    }
}

@Composable
fun PaymentMethodInformation(
        modifier: Modifier = Modifier,
        paymentMethodDescriptor: String,
        paymentMethodDescription: String?
) {
    // The description goes in parentheses after the descriptor. "Visa 1234" with "Work" gives
    // "Visa 1234 (Work)", and with null it stays "Visa 1234".
    val text = paymentMethodDescription?.let {
        "$paymentMethodDescriptor ($it)"
    } ?: paymentMethodDescriptor

    return Text(
            modifier = modifier,
            text = text,
            style = CydazaTheme.typography.body(),
            color = CydazaTheme.colors.contentPrimary()
    )
}
