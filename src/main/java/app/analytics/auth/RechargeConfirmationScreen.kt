/*
 * Renders a wallet recharge confirmation screen in Jetpack Compose. It shows either a payment
 * error page or a summary with a price breakdown, the payment method and a pay button, and
 * everything it shows comes from a RechargeConfirmationState passed in by the caller.
 * RechargeConfirmationScreen picks the branch from state.isPaymentError and lays a snackbar host
 * over both branches. RechargePriceBreakDown stacks four RechargePriceBreakDownItem rows, and each
 * row takes its style from its BalanceType. User actions leave only through the lambda parameters:
 * continue passes state.rechargeId, a tap on the terms link passes state.tosUrl, and back, retry
 * and other-payment pass nothing. The screen keeps no state of its own beyond the scroll position
 * and the divider color derived from it.
 */
package app.analytics.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.wallet.ui.RechargeToolbar
import app.wallet.ui.SnackbarController
import app.wallet.ui.showWhisper
import paymentmethod.PaymentMethodState
import paymentmethod.showPaymentMethod
import theme4.AppTheme
import com.cydaza.rider.R

/**
 * Stateless screen: the caller owns the state and the callbacks, and must supply a whisperDelegate
 * whose snackbarHostState is non-null before the first composition.
 */
@Composable
fun RechargeConfirmationScreen(
        state: RechargeConfirmationState,
        whisperDelegate: SnackbarController,
        onContinueClicked: (String) -> Unit,
        onBackClicked: () -> Unit,
        onOtherPaymentMethodClicked: () -> Unit,
        onRetryClicked: () -> Unit,
        onTosClicked: (String) -> Unit
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // The Box lets the bottom panel and the snackbar align over the content. The snackbar host is
    // declared after both branches, so it draws on top of whichever branch is shown.
    Box(modifier = Modifier.fillMaxSize()) {
        // The error page replaces the whole summary, including the toolbar, so the two bottom
        // buttons are its only in-screen actions.
        if (state.isPaymentError) {
            Column(
                modifier =
                    Modifier.testTag(tag = ERROR_PAGE_KEY)
                        .padding(
                            top =
                                192.dp
                        )
            ) {
                Image(
                    painter = painterResource(R.drawable.il_credit_back_error),
                    contentDescription = null,
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                )
                Text(
                    text = stringResource(R.string.kash_top_ups_confirmation_error_title),
                    modifier =
                        Modifier.align(alignment = Alignment.CenterHorizontally)
                            .padding(
                                start =
                                    16.dp,
                                top =
                                    24.dp,
                                end =
                                    16.dp
                            ),
                    color = colors.textPrimary,
                    style = typography.titleLarge
                )
                Text(
                    text = stringResource(R.string.kash_top_ups_confirmation_error_description),
                    modifier =
                        Modifier.align(alignment = Alignment.CenterHorizontally)
                            .padding(
                                start =
                                    16.dp,
                                top =
                                    8.dp,
                                end =
                                    16.dp
                            ),
                    color = colors.textSecondary,
                    style = typography.body,
                    textAlign = TextAlign.Center
                )
            }
            // This column is aligned to the bottom of the Box, separate from the error content, so
            // the buttons stay at the bottom whatever the height of the message above them.
            Column(modifier = Modifier.align(alignment = Alignment.BottomCenter)) {
                TertiaryButton(
                    modifier =
                        Modifier.padding(
                            start =
                                16.dp,
                            top =
                                16.dp,
                            end =
                                16.dp
                        ),
                    text =
                        stringResource(
                            R.string.kash_top_ups_confirmation_error_other_payment_button_text
                        ),
                    onClick = {
                        onOtherPaymentMethodClicked()
                    }
                )
                PrimaryButton(
                    modifier =
                        Modifier.padding(
                            start =
                                16.dp,
                            top =
                                8.dp,
                            end =
                                16.dp,
                            bottom =
                                16.dp
                        ),
                    text =
                        stringResource(
                            R.string.kash_top_ups_confirmation_error_retry_button_text
                        ),
                    onClick = { onRetryClicked() }
                )
            }
        } else {
            // One scroll state is shared between the scrolling Column and the derived divider
            // color below, so both follow the same scroll position.
            val scrollState = rememberScrollState()
            val backgroundColor = colors.divider
            // Shows the divider above the bottom panel only while there is content left to scroll
            val background: State<Color> =
                remember<State<Color>> {
                    // Before the first layout, ScrollState.maxValue is Int.MAX_VALUE, so that case
                    // counts as having nothing to show. value equals maxValue at the end of the
                    // content, and also when the content fits, since both are then 0. Example:
                    // with maxValue 300 and value 120 the divider uses the divider color; at value
                    // 300 it turns transparent. Because remember has no keys, backgroundColor is
                    // the one captured in the first composition.
                    derivedStateOf {
                        if (scrollState.maxValue == Int.MAX_VALUE ||
                            scrollState.value == scrollState.maxValue
                        ) Color.Transparent else
                            backgroundColor
                    }
                }
            // Fills the width but not the height. The bottom panel, declared later in the same
            // Box, draws over the lower part of this content.
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)
            ) {
                // Passes an empty title, so the toolbar shows only the back icon wired to
                // onBackClicked.
                RechargeToolbar(onBackClicked, title = "", iconRes = R.drawable.ic_back)
                Image(
                    painter = painterResource(R.drawable.il_document_checklist_wallet),
                    contentDescription = null,
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // All four amounts are Strings passed by position, so the compiler would not catch
                // a swap. The order must stay total, bonus, current balance, final balance to
                // match the parameters of RechargePriceBreakDown.
                RechargePriceBreakDown(
                    state.totalToPayFormatted,
                    state.bonusFormatted,
                    state.actualBalanceFormatted,
                    state.finalBalanceFormatted
                )
                Text(
                    text = stringResource(R.string.kash_top_ups_details_expiration_time_text),
                    modifier =
                        Modifier.align(alignment = Alignment.Start)
                            .padding(
                                start =
                                    16.dp,
                                end =
                                    16.dp,
                                bottom =
                                    24.dp
                            ),
                    color = colors.textSecondary,
                    style = typography.caption
                )
                Spacer(
                    modifier =
                        Modifier.height(1.dp)
                            .fillMaxWidth()
                            .background(color = colors.divider)
                )
                // Maps state.paymentMethodUrl to the icon and state.paymentMethodName to the value
                // shown under the localized title.
                showPaymentMethod(
                    modifier =
                        Modifier.align(alignment = Alignment.CenterHorizontally)
                            .padding(
                                horizontal =
                                    16.dp,
                                vertical =
                                    24.dp
                            ),
                    state =
                        PaymentMethodState(
                            icon = state.paymentMethodUrl,
                            value = state.paymentMethodName
                        ),
                    title =
                        stringResource(R.string.payment_method_journey_detail)
                )
                // Together with the divider above the payment method, this frames the payment
                // method section.
                Spacer(
                    modifier =
                        Modifier.height(1.dp)
                            .fillMaxWidth()
                            .background(color = colors.divider)
                )
            }
            // The opaque backgroundPrimary background hides the scrolled content that passes
            // beneath the panel.
            Column(
                modifier =
                    Modifier.align(alignment = Alignment.BottomCenter)
                        .background(color = colors.backgroundPrimary)
            ) {
                // Reads background.value here, so this spacer recomposes only when the derived
                // color flips between transparent and the divider color.
                Spacer(
                    modifier =
                        Modifier.height(1.dp)
                            .fillMaxWidth()
                            .background(color = background.value)
                )
                // The disclaimer appears only while the terms are not yet accepted. The pay button
                // below appears either way.
                if (!state.tosAccepted) {
                    // This is the visible link text, not the address that opens. The address comes
                    // from state.tosUrl when the link is tapped.
                    val termsAndServiceUrl = stringResource(R.string.kash_top_ups_tos_title)
                    val text =
                        stringResource(
                            R.string.kash_top_ups_tos_disclaimer,
                            termsAndServiceUrl
                        )
                    // Splits the disclaimer around the first occurrence of the link text. Example:
                    // "Accept the Terms now" with "Terms" gives "Accept the " and " now". If the
                    // link text is absent, substringBefore and substringAfter each return the
                    // whole text.
                    val firstPart = text.substringBefore(termsAndServiceUrl)
                    val secondPart = text.substringAfter(termsAndServiceUrl)
                    // Builds three spans: body-colored text, the link-colored title and
                    // body-colored text again. Only the middle span carries the click annotation.
                    val annotatedString =
                        buildAnnotatedString {
                            pushStyle(style = SpanStyle(color = colors.textBody))
                            append(text = firstPart)
                            pop()
                            // The annotation is pushed before the link style and popped after it,
                            // so its range covers exactly the link text. The two pops below close
                            // the style first and then the annotation, in reverse order of
                            // pushing.
                            pushStringAnnotation(
                                tag = TERMS_AND_SERVICES_TAG,
                                annotation = TERMS_AND_SERVICES_TAG
                            )
                            pushStyle(style = SpanStyle(color = colors.textLink))
                            append(text = termsAndServiceUrl)
                            pop()
                            pop()
                            pushStyle(style = SpanStyle(color = colors.textBody))
                            append(text = secondPart)
                            pop()
                        }
                    // ClickableText passes the character offset of the tap to the trailing lambda
                    // as it.
                    ClickableText(
                        text = annotatedString,
                        modifier =
                            Modifier.testTag(
                                    tag =
                                        TERMS_SERVICES_BUTTON_KEY
                                )
                                .fillMaxWidth()
                                .padding(
                                    start =
                                        16.dp,
                                    top =
                                        16.dp,
                                    end =
                                        16.dp
                                ),
                        style =
                            typography.caption
                                .copy(
                                    textAlign =
                                        TextAlign
                                            .Center
                                )
                    ) {
                        // Queries annotations over the single offset it..it. The list is non-empty
                        // only when the tap lands on the link text, and the annotation's own value
                        // is ignored in favor of state.tosUrl. Taps on the surrounding text do
                        // nothing.
                        annotatedString.getStringAnnotations(
                            tag = TERMS_AND_SERVICES_TAG,
                            start = it,
                            end = it
                        )
                            .firstOrNull()?.let { onTosClicked(state.tosUrl) }
                    }
                }
                // While isConfirming is true the button shows its loading state and is disabled,
                // so onContinueClicked cannot be fired again with the same rechargeId until the
                // state changes.
                PrimaryButton(
                    modifier =
                        Modifier.testTag(tag = CONFIRM_BUTTON_KEY)
                            .padding(
                                all =
                                    16.dp
                            ),
                    text = stringResource(R.string.kash_top_ups_details_pay_button_text),
                    onClick = { onContinueClicked(state.rechargeId) },
                    loading = state.isConfirming,
                    enabled = !state.isConfirming
                )
            }
        }

        // The !! throws a NullPointerException during composition if the host state is null. The
        // snackbar lambda ignores snackbarData and reads the message again from the host's
        // currentSnackbarData, using an empty string when there is none; the icon comes from
        // whisperDelegate.iconRes.
        SnackbarHost(
            hostState = whisperDelegate.snackbarHostState!!,
            modifier = Modifier.align(alignment = Alignment.TopCenter),
            snackbar = { snackbarData ->
                val message =
                    whisperDelegate.snackbarHostState?.currentSnackbarData?.message ?: ""
                showWhisper(text = message, iconRes = whisperDelegate.iconRes)
            }
        )
    }
}

/**
 * Shows a bold header and then four rows with 8.dp gaps. The amounts are preformatted strings
 * shown unchanged, so no arithmetic happens here.
 */
@Composable
fun RechargePriceBreakDown(
    totalPrice: String,
    bonus: String,
    actualBalance: String,
    finalBalance: String
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(all = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.kash_top_ups_details_header_text),
            style = AppTheme.typography.bodyBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The amount paid and the current balance use NORMAL, the bonus uses BONUS and only the
        // final balance uses FINAL_BALANCE. The kind controls both the styling and whether the
        // gift icon appears.
        RechargePriceBreakDownItem(
            text = stringResource(R.string.kash_top_ups_details_pay_amount_text),
            price = totalPrice,
            kind = BalanceType.NORMAL
        )
        Spacer(modifier = Modifier.height(8.dp))
        RechargePriceBreakDownItem(
            text = stringResource(R.string.kash_top_ups_details_gift_text),
            price = bonus,
            kind = BalanceType.BONUS
        )
        Spacer(modifier = Modifier.height(8.dp))
        RechargePriceBreakDownItem(
            text = stringResource(R.string.kash_top_ups_details_current_balance_text),
            price = actualBalance,
            kind = BalanceType.NORMAL
        )
        Spacer(modifier = Modifier.height(8.dp))
        RechargePriceBreakDownItem(
            text = stringResource(R.string.kash_top_ups_details_final_balance_text),
            price = finalBalance,
            kind = BalanceType.FINAL_BALANCE
        )
    }
}

/**
 * Puts the label on the left and the price on the right. Both texts share the style and color
 * chosen from kind, and the optional modifier applies only to the outer Row.
 */
@Composable
fun RechargePriceBreakDownItem(
    modifier: Modifier = Modifier,
    text: String,
    price: String,
    kind: BalanceType
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // NORMAL and BONUS share the body style, so only FINAL_BALANCE is bold.
    val style =
        when (kind) {
            BalanceType.NORMAL -> typography.body
            BalanceType.BONUS -> typography.body
            BalanceType.FINAL_BALANCE -> typography.bodyBold
        }
    // Only BONUS uses the accent text color. NORMAL and FINAL_BALANCE both use textPrimary and
    // differ only by weight.
    val textColor =
        when (kind) {
            BalanceType.NORMAL -> colors.textPrimary
            BalanceType.BONUS -> colors.textAccent
            BalanceType.FINAL_BALANCE -> colors.textPrimary
        }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Grouping the label and the optional gift icon in one inner Row makes SpaceBetween treat
        // them as a single left-hand item against the price.
        Row(verticalAlignment = Alignment.Top) {
            Text(
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                text = text,
                color = textColor,
                style = style
            )
            // The gift icon is 16.dp, tinted with iconAccent and placed after an 8.dp gap. It
            // appears only on BONUS rows.
            if (kind == BalanceType.BONUS) {
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.drawable.ic_gift),
                    contentDescription = null,
                    modifier =
                        Modifier.size(16.dp)
                            .align(alignment = Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(color = colors.iconAccent)
                )
            }
        }

        Text(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            text = price,
            color = textColor,
            style = style
        )
    }
}

/**
 * The three *_KEY values are test tags that UI tests use to find the error page, the terms text
 * and the confirm button. TERMS_AND_SERVICES_TAG is the annotation tag, and it must match between
 * pushStringAnnotation and getStringAnnotations for link taps to register.
 */
private const val ERROR_PAGE_KEY = "as_wallet_recharge_confirmation_error"
private const val TERMS_AND_SERVICES_TAG = "RechargeConfirmation"
private const val TERMS_SERVICES_BUTTON_KEY = "as_wallet_recharge_confirmation_tos"
private const val CONFIRM_BUTTON_KEY = "av_confirm_button"
