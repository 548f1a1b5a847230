/*
 * Shows the full-screen views for adding an external payment method through a gateway. It picks
 * one of three layouts from a GatewayState and cross-fades between them when the state changes.
 * The entry composable maps each state to an error layout with a retry button, a spinner layout
 * with status text, or a success layout. Retry callbacks go straight to the button, so the caller
 * decides what a retry does. All three layouts share the same background, vertical safe-area
 * padding, 16dp side padding and horizontal centring.
 */
package com.cydaza.rider.presentation.payment.gateway

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingVerticalPadding
import progress.CircularProgressIndicator
import theme.ThemeAccess
import com.cydaza.rider.R
import payment.ExternalPaymentMethod

@Composable
fun AddExternalPaymentMethodGatewayScreen(
    modifier: Modifier = Modifier,
    state: GatewayState,
    onRetryGettingUrl: () -> Unit,
    onRetryAddingPayment: (ExternalPaymentMethod) -> Unit,
) {
    // Crossfade fades whenever targetState changes. During a fade the lambda runs for both the
    // outgoing and the incoming state, so each branch reads target rather than state. That way the
    // fading-out view keeps its own content.
    Crossfade(
        modifier = modifier,
        targetState = state,
        label = "cross_fade",
    ) { target ->
        when (target) {
            // Both error states show the same icon and text and differ only in which retry they
            // run. A connection error retries fetching the URL with no argument.
            GatewayState.ConnectingError -> {
                ExternalPaymentMethodErrorScreen(
                    iconRes = R.drawable.il_error_credit,
                    title = stringResource(R.string.psd2_add_payment_error_alert_title),
                    subtitle = stringResource(R.string.psd2_add_payment_error_alert_subtitle),
                    buttonText = stringResource(R.string.psd2_add_payment_error_alert_button),
                    onClick = onRetryGettingUrl,
                )
            }

            GatewayState.Success -> {
                SuccessScreen()
            }

            is GatewayState.UploadingError -> {
                // The click handler passes the failed state's data back to onRetryAddingPayment,
                // so the same ExternalPaymentMethod that failed to upload is submitted again.
                ExternalPaymentMethodErrorScreen(
                    iconRes = R.drawable.il_error_credit,
                    title = stringResource(R.string.psd2_add_payment_error_alert_title),
                    subtitle = stringResource(R.string.psd2_add_payment_error_alert_subtitle),
                    buttonText = stringResource(R.string.psd2_add_payment_error_alert_button),
                    onClick = {
                        onRetryAddingPayment((target as GatewayState.UploadingError).data)
                    },
                )
            }

            // Idle, Connecting and Operating all show the authentication loading text, so the user
            // sees no difference between them.
            GatewayState.Connecting, GatewayState.Idle, GatewayState.Operating -> {
                OperatingScreen(
                    title = stringResource(R.string.psd2_authentication_loading_title),
                    subtitle = stringResource(R.string.psd2_authentication_loading_subtitle),
                )
            }

            // Uploading reuses the spinner layout but swaps in the payment-adding status text.
            GatewayState.Uploading -> {
                OperatingScreen(
                    title = stringResource(R.string.payments_add_status_title),
                    subtitle = stringResource(R.string.payments_add_status_subtitle),
                )
            }
        }
    }
}

/**
 * onClick defaults to a no-op, so a caller that omits it gets a button that does nothing when
 * pressed.
 */
@Composable
fun ExternalPaymentMethodErrorScreen(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    subtitle: String,
    buttonText: String,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(ThemeAccess.colors.background)
            .fillMaxSize()
            .safeDrawingVerticalPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weight-1 spacer and the one below the subtitle split the leftover height evenly.
        // That centres the icon and text block in the space above the button.
        Spacer(modifier = Modifier.weight(1f))

        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it. The title and subtitle carry the message.
        Image(
            modifier = Modifier
                .fillMaxWidth(),
            painter = painterResource(id = iconRes),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = title,
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.body,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = subtitle,
            color = ThemeAccess.colors.textSecondary,
            style = ThemeAccess.typography.body,
            textAlign = TextAlign.Center,
        )

        // This pushes the button toward the bottom, with a fixed 16dp gap beneath it.
        Spacer(modifier = Modifier.weight(1f))

        PrimaryButton(
            text = buttonText,
            onClick = onClick,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * This is the same frame as the error layout, but with a 24dp spinner instead of an image and no
 * button. There is also no spacer between the title and the subtitle.
 */
@Composable
fun OperatingScreen(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier
            .background(ThemeAccess.colors.background)
            .fillMaxSize()
            .safeDrawingVerticalPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Equal weights above and below centre the spinner and text vertically.
        Spacer(modifier = Modifier.weight(1f))

        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = title,
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.body,
        )

        Text(
            text = subtitle,
            color = ThemeAccess.colors.textSecondary,
            style = ThemeAccess.typography.body,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * The success layout takes no callback and offers no action. It only shows a fixed image and
 * message.
 */
@Composable
fun SuccessScreen(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(ThemeAccess.colors.background)
            .fillMaxSize()
            .safeDrawingVerticalPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weights here centre the image and message, as in the other layouts.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            modifier = Modifier
                .fillMaxWidth(),
            painter = painterResource(id = R.drawable.ic_creditcard_success),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.payments_add_payment_method_success),
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.body,
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}
