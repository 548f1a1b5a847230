/*
 * Renders a payment summary from a PaymentMethodPriceState: a top row with either the payment
 * method icon and title or the price title on the left, and the formatted price on the right, then
 * an optional description and link text below. The composable holds no state of its own; which
 * elements appear depends on which state fields are non-null, and isLoading is passed to every
 * systemPlaceholder call. Taps leave through two callbacks: the info icon sends the formatted
 * price, and the link text calls onPriceLinkClick.
 */
package paymentmethod

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import image.RemoteImage
import androidx.compose.ui.res.painterResource as drawableSource
import app.design.modifiers.systemPlaceholder
import resources.AppDrawables
import theme4.AppTheme

/**
 * Both callbacks default to no-ops, so a caller that passes neither gets an info icon and a link
 * that do nothing when tapped.
 */
@Composable
fun QuaneVanPaymentPriceView(
    modifier: Modifier = Modifier,
    state: PaymentMethodPriceState,
    onPriceLinkClick: () -> Unit = {},
    onPriceClick: (String) -> Unit = {}
) {
    // Only this outer Column takes the caller's modifier; every inner element starts from a fresh
    // Modifier.
    Column(
        modifier = modifier.testTag("js_payment_view"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 112dp minimum keeps this left block wide even when neither branch below emits
            // anything.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .widthIn(min = 112.dp)
                    .systemPlaceholder(16.dp, state.isLoading)
            ) {
                // The payment method takes priority: when paymentMethodTitle and priceFormatted
                // are both set, priceTitle is not shown. When both are null, this block stays
                // empty.
                if (state.paymentMethodTitle != null) {
                    // Payment Method Case
                    RemoteImage(
                        url = state.paymentMethodIconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("jspv_payment_method_icon")
                            .size(24.dp),
                        placeholder = drawableSource(AppDrawables.paymentMethodPlaceholder)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = state.paymentMethodTitle,
                        modifier = Modifier.testTag("jspv_payment_method_title"),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.primaryText
                    )
                } else if (state.priceFormatted != null) {
                    // Price Title Case
                    Text(
                        text = state.priceTitle,
                        modifier = Modifier.testTag("jspv_price_title"),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.primaryText
                    )
                }
            }
            // Weight 1 gives all the remaining row width to this spacer, which pushes the price
            // block to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The check smart-casts priceFormatted to String for the click lambda and the Text
            // below, because it is a val of a class in the same module.
            if (state.priceFormatted != null) {
                // wrapContentWidth with a 92dp minimum lets the price block grow with a long price
                // but never be narrower than 92dp.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .wrapContentWidth()
                        .widthIn(min = 92.dp)
                        .systemPlaceholder(16.dp, state.isLoading)
                ) {
                    // The icon has no indication, so a tap shows no ripple; the tap hands
                    // onPriceClick the same string shown in the Text beside it.
                    if (state.shouldShowInfoIcon) {
                        Icon(
                            painter = painterResource(AppDrawables.infoIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        onPriceClick(state.priceFormatted)
                                    }
                                ),
                            tint = AppTheme.colors.iconTint
                        )
                    }
                    Text(
                        text = state.priceFormatted,
                        modifier = Modifier.testTag("jspv_price_formatted"),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.primaryText,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
        // The spacer sits inside the check, so no 8dp gap is left when there is no description.
        if (state.priceDescription != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // Shown in caption style and secondary color across the full width, under the test tag
            // for a price change reason.
            Text(
                text = state.priceDescription,
                modifier = Modifier
                    .testTag("jspv_price_change_reason")
                    .fillMaxWidth()
                    .systemPlaceholder(16.dp, state.isLoading),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Start
            )
        }
        if (state.priceLinkTitle != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // Unlike the info icon, this link shows a ripple in the theme's ripple color, and its
            // taps go to onPriceLinkClick with no argument.
            Text(
                text = state.priceLinkTitle,
                modifier = Modifier
                    .testTag("jspv_price_link_title")
                    .systemPlaceholder(16.dp, state.isLoading)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = AppTheme.colors.rippleColor),
                        onClick = onPriceLinkClick
                    ),
                style = AppTheme.typography.body,
                color = AppTheme.colors.linkText,
                textAlign = TextAlign.Start
            )
        }
    }
}

// True when there is a non-blank payment method title or a non-blank formatted price to show.
fun PaymentMethodPriceState?.hasPaymentOrPrice(): Boolean =
    !this?.paymentMethodTitle.isNullOrBlank() || !this?.priceFormatted.isNullOrBlank()
