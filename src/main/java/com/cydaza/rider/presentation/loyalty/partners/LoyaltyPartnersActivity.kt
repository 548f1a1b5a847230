/*
 * Shows a Compose loyalty partners screen backed by one of two view models, chosen by the boolean
 * "is_alliance" extra that createArguments writes. Both view models come lazily from the injected
 * factory, so that field must be set before either is first read. The screen collects the chosen
 * model's state flow, forwards back, retry and partner clicks, and calls onStart once when the
 * content enters composition.
 */
package com.cydaza.rider.presentation.loyalty.partners

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import edgetoedge.enableEdgeToEdgeLight
import app.loyalty.partners2.DefaultLoyaltyPartnersViewModel
import app.loyalty.partners2.LoyaltyPartnersScreen
import app.loyalty.partners2.LoyaltyPartnersViewModel
import app.loyalty.partners.state.LoyaltyPartnersState
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import loyalty.partners.LoyaltyPartnersPresenter
import theme3.CydazaTheme

class LoyaltyPartnersActivity : BaseActivity2() {

  @Inject
  lateinit var viewModelFactory: RiderViewModelFactory

  private val partnersViewModel: DefaultLoyaltyPartnersViewModel by viewModels {
    viewModelFactory
  }

  private val allianceViewModel: LoyaltyPartnersPresenter by viewModels {
    viewModelFactory
  }

  companion object {
    /**
     * The key must match the one getIsAlliance reads; an absent extra falls back to the partners
     * model.
     */
    fun createArguments(isAlliance: Boolean) = bundleOf(
      "is_alliance" to isAlliance
    )
  }

  // Throws when the activity has no intent
  private fun getIsAlliance(): Boolean = intent?.getBooleanExtra("is_alliance", false) as Boolean

  @JvmName("allianceViewModelOf")
  fun getAllianceViewModel(): LoyaltyPartnersPresenter = allianceViewModel

  @JvmName("partnersViewModelOf")
  fun getPartnersViewModel(): DefaultLoyaltyPartnersViewModel = partnersViewModel

  /**
   * The extra is re-read on each call, so every callback resolves the same model while the intent
   * is unchanged; since the delegates are lazy, only the chosen model is ever created.
   */
  fun getActiveViewModel(): LoyaltyPartnersViewModel =
    if (getIsAlliance()) getAllianceViewModel() else getPartnersViewModel()

  private fun setupContent() {
    setContent {
      ThemedContent()
    }
  }

  @Composable
  private fun ThemedContent() {
    CydazaTheme(darkTheme = booleanResource(R.bool.dark_theme_enabled)) {
      LoyaltyContent()
    }
  }

  @Composable
  private fun LoyaltyContent() {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val uiState = getActiveViewModel().stateFlow.collectAsStateWithLifecycle().toUiState()

    LoyaltyPartnersScreen(
      state = uiState,
      onBackClicked = { finish() },
      onRetryClicked = { getActiveViewModel().refresh() },
      onPartnerClicked = { partner ->
        getActiveViewModel().openPartner(partner)
      }
    )

    // The constant Unit key keeps this from rerunning on recomposition; it runs again only when
    // the content is composed anew.
    LaunchedEffect(Unit) {
      getActiveViewModel().onStart()
    }
  }

  private fun State<LoyaltyPartnersState>.toUiState(): LoyaltyPartnersState = value

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeLight(this)
    // This runs before super.onCreate and setupContent, which first reads the lateinit factory.
    RiderApplication.getActivityInjector(this)
    super.onCreate(savedInstanceState)
    setupContent()
  }
}
