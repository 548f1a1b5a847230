/*
 * Shows one payment method's details and sends the rider's taps to the view model through
 * eventHandler. A LaunchedEffect collects the view model's one-off events: some drive the page's
 * local removing and error flags, and others close the page through callbacks. Both flags live
 * only in this composition, not in the view model. A null paymentMethod shows just the back button
 * and the title.
 */
package com.cydaza.rider.paymentprofile.ui.pmdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.app.Activity
import com.cydaza.rider.R
import kotlinx.coroutines.flow.Flow
import theme3.CydazaTheme
import unnamed.PaymentMethodDetailsCallbacks

/**
 * The payment method's title and description and, when the rider may remove it, the remove
 * button; the view model's answers close the page through [callbacks].
 */
@Composable
fun PaymentMethodDetailsPage(
    paymentMethod: ClientPaymentMethod?,
    eventHandler: (PaymentMethodDetailsEvent) -> Unit,
    events: Flow<PaymentMethodDetailsViewEvent>,
    callbacks: PaymentMethodDetailsCallbacks
) {
    // The page must be hosted directly in an Activity context; the cast fails otherwise. The
    // activity is what the callbacks are handed.
    val activity = LocalContext.current as Activity
    // remember keeps both flags across recompositions but resets them when the page leaves
    // composition.
    var removing by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Keyed on events, so collection restarts only when a different flow is passed, and stops when
    // the page leaves composition.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                // A new attempt clears the message from an earlier failure.
                PaymentMethodDetailsViewEvent.Removing -> { removing = true; error = null }
                // removing stays true here, so the spinner remains until the callback closes the
                // page.
                PaymentMethodDetailsViewEvent.Removed -> callbacks.onPaymentMethodRemoved(activity)
                is PaymentMethodDetailsViewEvent.RemoveFailed -> { removing = false; error = event.message }
                // Back and close taps make a round trip through the view model; the activity is
                // only touched once Closed comes back.
                PaymentMethodDetailsViewEvent.Closed -> callbacks.onClose(activity)
            }
        }
    }
    // The dark theme is chosen by a boolean resource, not by the system setting.
    CydazaTheme(darkTheme = booleanResource(R.bool.dark_theme_enabled)) {
        Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
            // This only dispatches Close; nothing closes until the view model answers with Closed.
            TextButton(onClick = { eventHandler(PaymentMethodDetailsEvent.Close) }) {
                Text(text = stringResource(R.string.general_back))
            }
            Text(text = stringResource(R.string.payment_details_title), style = MaterialTheme.typography.h5)
            // Returns from the Column's lambda, so for a null method nothing below the title is
            // drawn.
            if (paymentMethod == null) return@Column
            Text(text = paymentMethod.title, modifier = Modifier.padding(top = 16.dp))
            paymentMethod.subtitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
            // A failure message stays shown until the next Removing event clears it.
            error?.let { Text(text = it, color = MaterialTheme.colors.error, modifier = Modifier.padding(top = 8.dp)) }
            // While a removal runs, the spinner replaces the button, so the same method cannot be
            // sent twice from this page.
            if (removing) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            } else if (paymentMethod.canBeRemoved) {
                // Sends the id of the wrapped PaymentMethod, not a display value.
                Button(
                    onClick = { eventHandler(PaymentMethodDetailsEvent.Remove(paymentMethod.paymentMethod.id)) },
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
                ) {
                    Text(text = stringResource(R.string.general_delete))
                }
            }
        }
    }
}
