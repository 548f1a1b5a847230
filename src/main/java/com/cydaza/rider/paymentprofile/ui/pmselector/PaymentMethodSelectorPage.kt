/*
 * Hosts the add-payment-method selector. PaymentMethodSelectorPage renders the selector view
 * model's state as a list of options and forwards selects and retries through eventHandler. At the
 * same time it collects one-off view events, either to start a gateway's add activity for a result
 * or to finish the activity. extractPaymentOption reads the option to add from the launching
 * intent. DisableRotationDuringTransition locks the orientation for the length of the platform's
 * medium animation.
 */
package com.cydaza.rider.paymentprofile.ui.pmselector

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import com.cydaza.rider.presentation.payment.gateway.AddExternalPaymentMethodGatewayActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import theme3.CydazaTheme
import unnamed.PaymentMethodOption
import unnamed.PaymentMethodSelectorEvent
import unnamed.PaymentMethodSelectorViewEvent
import unnamed.PaymentMethodSelectorViewModel

/**
 * The payment option to add that the selector's arguments carry, if any.
 */
@Suppress("DEPRECATION")
internal fun extractPaymentOption(activity: Activity): PaymentMethodOption? {
    // A missing intent, missing extras, a missing key or a value of another type all give null;
    // extras.get is the deprecated untyped getter.
    val arguments = activity.intent?.extras?.get("arguments") as? PaymentMethodSelectorArguments
    // Copies the option's fields positionally, so this order must match PaymentMethodOption's
    // constructor.
    return arguments?.paymentOptionToAdd?.let {
        PaymentMethodOption(it.id, it.key, it.title, it.subtitle, it.gatewayType, it.iconUrl, it.alternativeIconUrl)
    }
}

/**
 * Keeps the screen's orientation while its enter transition runs, then gives it back.
 */
@Composable
fun DisableRotationDuringTransition() {
    val activity = LocalContext.current as Activity
    // Keyed on the activity, so the lock runs once per activity instance, not on every
    // recomposition.
    LaunchedEffect(activity) {
        // The requested orientation is saved so it can be restored unchanged afterwards.
        val previous = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        try {
            // The platform's medium animation duration, in milliseconds, is how long the lock
            // lasts.
            delay(activity.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        } finally {
            // finally restores the orientation even when leaving composition cancels the delay
            // early.
            activity.requestedOrientation = previous
        }
    }
}

/**
 * The options to add, each tapped to add it; a gateway's own add screen is opened for request
 * 1001, which the activity answers with [PaymentMethodSelectorEvent.Result].
 */
@Suppress("DEPRECATION")
@Composable
fun PaymentMethodSelectorPage(
    viewModel: PaymentMethodSelectorViewModel,
    eventHandler: (PaymentMethodSelectorEvent) -> Unit,
    events: Flow<PaymentMethodSelectorViewEvent>
) {
    val activity = LocalContext.current as Activity
    // Collects only while the lifecycle is at least STARTED, so a backgrounded screen does no
    // work.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on events, so collection survives recompositions and restarts only for a new flow.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is PaymentMethodSelectorViewEvent.OpenGateway -> activity.startActivityForResult(
                    Intent(activity, AddExternalPaymentMethodGatewayActivity::class.java)
                        .putExtras(AddExternalPaymentMethodGatewayActivity.createBundle(event.gatewayType.value, false)),
                    1001
                )
                is PaymentMethodSelectorViewEvent.Close -> {
                    // Without resultOk, the result stays whatever it was before, which by default
                    // is RESULT_CANCELED.
                    if (event.resultOk) activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
    CydazaTheme(darkTheme = booleanResource(R.bool.dark_theme_enabled)) {
        LazyColumn(modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
            item {
                Text(
                    text = stringResource(R.string.add_payment_method),
                    style = MaterialTheme.typography.h5,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
            // Keys by option id, so rows keep their identity when the list changes.
            items(state.options, key = { it.id }) { option ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = state.addingOptionId == null) { eventHandler(PaymentMethodSelectorEvent.Select(option.id)) }
                        .padding(vertical = 12.dp)
                ) {
                    Text(text = option.title)
                    option.subtitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
                }
                Divider()
            }
            item {
                // A single spinner covers both the initial load and an add in progress.
                if (state.isLoading || state.addingOptionId != null) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                // The error and its retry button sit after the list and can appear together with
                // the spinner.
                state.error?.let { error ->
                    Column {
                        Text(text = error, color = MaterialTheme.colors.error)
                        Button(onClick = { eventHandler(PaymentMethodSelectorEvent.Retry) }) {
                            Text(text = stringResource(R.string.general_retry))
                        }
                    }
                }
            }
        }
    }
}
