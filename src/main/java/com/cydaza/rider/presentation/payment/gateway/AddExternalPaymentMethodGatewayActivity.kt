/*
 * Hosts a Compose screen that starts an external payment-gateway flow and handles the deep-link
 * callback that comes back to it. onCreate injects dependencies if the graph is ready, then shows
 * either the gateway screen or an expired-session error screen. The gateway screen asks
 * GatewayViewModel to open the gateway once, and a CloseScreen effect ends the activity with
 * RESULT_OK. A callback delivered to onNewIntent is parsed into an ExternalPaymentMethod and
 * passed to retryUpload. The resultReceived flag is set on first composition and cleared by
 * onNewIntent, so onResume closes the activity when the user returns without a callback.
 */
package com.cydaza.rider.presentation.payment.gateway

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import edgetoedge.enableEdgeToEdgeLight
import app.injector2.asDependencyGraphProvider
import app.design.modifiers.safeDrawingVerticalPadding
import mvi.collectEvents
import payment.ExternalPaymentMethod
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

public class AddExternalPaymentMethodGatewayActivity : BaseActivity2() {

    @Inject
    public lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Both extras are re-read from the current intent on every access; the delegate does not cache
     * them.
     */
    private val gateway: String by extra<String>(KEY_GATEWAY_TYPE)
    private val trackProfileVerificationEvent: Boolean by extra<Boolean>(KEY_TRACK_PROFILE_VERIFICATION_EVENT)
    /**
     * viewModels is lazy, so the factory is only read when GatewayScreen takes the injected
     * branch; reading it before injection would throw on the lateinit field.
     */
    private val viewModel: GatewayViewModel by viewModels { viewModelFactory }
    /**
     * null before first composition, true once the gateway has been opened, false after a callback
     * arrives.
     */
    private var resultReceived: Boolean? = null

    private fun parseCallbackUri(data: Uri): ExternalPaymentMethod {
        val gatewayType = data.getQueryParameter("code").orEmpty()
        val kind = data.getQueryParameter("gateway_type").orEmpty()
        val mobileAnchor = data.getQueryParameter("mobile_anchor").orEmpty()
        // If agreement_id is absent, it is taken from the redirect parameter: "a?agreement_id=42"
        // gives "42". A redirect without that marker yields the whole redirect value, and a
        // missing redirect yields "".
        val agreementId = data.getQueryParameter("agreement_id")
            ?: data.getQueryParameter("redirect")?.split("?agreement_id=")?.lastOrNull().orEmpty()
        val error = data.getQueryParameter("error")
        return ExternalPaymentMethod(gatewayType, kind, mobileAnchor, agreementId, error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        val ready = asDependencyGraphProvider().isDependencyGraphReady
        // Injection runs before super.onCreate so viewModelFactory is set before anything can
        // create the view model; when the graph is not ready, the error screen is shown instead.
        if (ready) RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { ThemedContent(ready) }
    }

    override fun onNewIntent(intent: Intent) {
        // Cleared before onResume runs, so the returning callback keeps the activity open for the
        // upload retry.
        resultReceived = false
        super.onNewIntent(intent)
        val callbackUri = intent.data ?: return
        viewModel.retryUpload(parseCallbackUri(callbackUri), trackProfileVerificationEvent)
    }

    override fun onResume() {
        super.onResume()
        // If the result is already received, close the activity
        if (resultReceived == true) {
            finish()
        }
    }

    @Composable
    private fun ThemedContent(injectionSucceeded: Boolean) {
        CydazaTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
            GatewayScreen(injectionSucceeded)
        }
    }

    @Composable
    private fun GatewayScreen(injectionSucceeded: Boolean) {
        // A blank gateway counts like a failed injection and shows the expired-session screen.
        if (injectionSucceeded && gateway.isNotBlank()) {
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            collectEvents(viewModel.eventFlow) { event ->
                when (event) {
                    GatewayEffect.CloseScreen -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Waits 2.5 seconds before returning; lifecycleScope cancels this if
                            // the activity is destroyed first, and then no result is set.
                            delay(2_500)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
            AddExternalPaymentMethodGatewayScreen(
                modifier = Modifier.safeDrawingVerticalPadding(),
                state = state,
                onRetryGettingUrl = { viewModel.openGateway(gateway, trackProfileVerificationEvent) },
                onRetryAddingPayment = { paymentMethod -> viewModel.submitPaymentMethod(paymentMethod, trackProfileVerificationEvent) },
            )
            // Keyed on Unit, so the gateway opens only once while this composable stays in
            // composition.
            LaunchedEffect(Unit) {
                resultReceived = true
                viewModel.openGateway(gateway, trackProfileVerificationEvent)
            }
        } else {
            ExternalPaymentMethodErrorScreen(
                modifier = Modifier.safeDrawingVerticalPadding(),
                iconRes = R.drawable.il_error_credit,
                title = stringResource(id = R.string.add_payment_error_expired_session_title),
                subtitle = stringResource(id = R.string.add_payment_error_expired_session_subtitle),
                buttonText = stringResource(id = R.string.generic_begin),
                onClick = ::finish,
            )
        }
    }

    public companion object {
        public const val KEY_GATEWAY_TYPE: String = "extra_gateway_type"
        public const val KEY_TRACK_PROFILE_VERIFICATION_EVENT: String = "extra_track_profile_verification_event"

        /**
         * Its keys match the ones the extra delegates read.
         */
        public fun createBundle(
            gateway: String,
            trackProfileVerificationEvent: Boolean,
        ): Bundle = bundleOf(
            KEY_GATEWAY_TYPE to gateway,
            KEY_TRACK_PROFILE_VERIFICATION_EVENT to trackProfileVerificationEvent,
        )
    }
}

// Reads an intent extra of the given type; a missing string extra becomes "".
private inline fun <reified T> Activity.extra(key: String): ReadOnlyProperty<Any, T> =
    object : ReadOnlyProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val type: KClass<*> = T::class
            return when (type) {
                Boolean::class -> intent?.getBooleanExtra(key, false) as T
                // A missing string extra becomes "", as does a missing intent. Missing Boolean,
                // Long and Int extras fall back to false or 0, and any other type throws.
                String::class -> (intent?.getStringExtra(key) ?: "") as T
                Long::class -> intent?.getLongExtra(key, 0L) as T
                Int::class -> intent?.getIntExtra(key, 0) as T
                else -> throw IllegalStateException("Argument type no defined yet")
            }
        }
    }
