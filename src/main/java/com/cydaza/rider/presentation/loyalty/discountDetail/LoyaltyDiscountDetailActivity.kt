/*
 * Shows the detail screen for one loyalty discount with Compose. The discount id comes from an
 * intent extra and is passed to an injected factory that builds the view model. The UI renders the
 * view model's state through BenefitItemView and turns each claim result event into a short
 * success or error message. Injection must run in onCreate before composition first reads the view
 * model.
 */
package com.cydaza.rider.presentation.loyalty.discountDetail

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.imageloader.enableEdgeToEdgeLight
import app.design.modifiers.safeDrawingTopPadding
import app.mvi.collectEvents
import app.ui.base.BaseActivity2
import benefits.BenefitItemView
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import loyalty2.ClaimResult
import loyalty2.LoyaltyDiscountViewState
import theme3.CydazaTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class LoyaltyDiscountDetailActivity : BaseActivity2() {
    /**
     * The delegate re-reads the intent on every access instead of caching the value.
     */
    private val discountId: String by intentExtra<String>(DISCOUNT_ID)

    @Inject
    lateinit var viewModelFactoryBuilder: LoyaltyDiscountDetailViewModel.DiscountDetailFactory

    /**
     * The viewModels lazy calls this factory only when the view model is first created. That
     * happens during composition, after onCreate has injected viewModelFactoryBuilder.
     */
    private val viewModel: LoyaltyDiscountDetailViewModel by viewModels {
        viewModelFactoryBuilder.createFactory(discountId)
    }

    /**
     * createArguments writes the id under the same DISCOUNT_ID key that discountId reads. Callers
     * must use it or that key for the extra to be found.
     */
    companion object ArgsFactory {
        const val DISCOUNT_ID = "discount_id"

        fun createArguments(discountId: String) =
            bundleOf(
                DISCOUNT_ID to discountId
            )
    }

    @Composable
    private fun DiscountDetailContent() {
        val whisperHostState = remember { WhisperHostState() }
        // Each emitted ClaimResult maps to exactly one message: success or error.
        viewModel.eventFlow.collectEvents {
            when (it) {
                ClaimResult.ClaimSuccess -> whisperHostState.showSuccessWhisper()
                ClaimResult.ClaimError -> whisperHostState.showErrorWhisper()
            }
        }
        // The state stays Loading until stateFlow emits, and it is collected only while the
        // lifecycle is active.
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle(LoyaltyDiscountViewState.Loading)

        CydazaTheme(isDark = booleanResource(id = R.bool.dark_theme_enabled)) {
            DiscountDetailLayout(uiState, whisperHostState)
        }
    }

    @Composable
    private fun DiscountDetailLayout(
        uiState: LoyaltyDiscountViewState,
        whisperHostState: WhisperHostState
    ) {
        // with(viewModel) binds the callbacks to view model members. finish still resolves to the
        // activity because the view model has no such member.
        with(viewModel) {
            BenefitItemView(
                uiState = uiState,
                onActivate = ::claimDiscount,
                onOrderJourney = ::onHomeClicked,
                onClose = ::finish,
                onRetry = ::onRetryClicked
            )
        }

        // The Unit key runs refresh once each time this composition is created, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.refresh()
        }

        Whisper(modifier = Modifier.safeDrawingTopPadding(), hostState = whisperHostState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Injection precedes super.onCreate so the factory is set before anything can reach the
        // view model.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setContent {
            DiscountDetailContent()
        }
    }

    private fun WhisperHostState.showSuccessWhisper() {
        // Launched in lifecycleScope, so a pending message is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            showSuccess(getString(R.string.loyalty_discount_activation_whisper_success))
        }
    }

    private fun WhisperHostState.showErrorWhisper() {
        lifecycleScope.launch {
            showError(getString(R.string.loyalty_discount_activation_whisper_error))
        }
    }

    // Reads an intent extra of the reified type; a missing String extra yields "".
    private inline fun <reified T> Activity.intentExtra(key: String): ReadOnlyProperty<Any, T> =
        object : ReadOnlyProperty<Any, T> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T =
                when (T::class) {
                    Boolean::class -> intent?.getBooleanExtra(key, false) as T
                    String::class -> (intent?.getStringExtra(key) ?: "") as T
                    Long::class -> intent?.getLongExtra(key, 0L) as T
                    Int::class -> intent?.getIntExtra(key, 0) as T
                    else -> throw IllegalStateException("Argument type no defined yet")
                }
        }
}
