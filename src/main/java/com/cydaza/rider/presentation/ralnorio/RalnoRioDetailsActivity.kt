/*
 * Hosts the Compose screen where the user enters a name and phone number, with
 * RalnoRioDetailsPresenter as the ViewModel that holds the state. The screen's callbacks go to the
 * presenter; its stateFlow redraws the screen, and its eventFlow drives one-off actions through
 * RalnoRioNavigator: picking a phone code, closing, or opening the terms. A code chosen in the
 * picker flows back into the presenter. Injection must finish before setContent first reads the
 * ViewModel.
 */
package com.cydaza.rider.presentation.ralnorio

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.enableEdgeToEdgeLight
import mvi.collectEvents
import app.presentation.base.BasePresenter2
import app.ui.base.BaseActivity2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.mobiledata.MobileData
import javax.inject.Inject
import javax.inject.Provider
import theme4.CydazaTheme
import app.design.modifiers.safeDrawingVerticalPadding
import app.ralnorio.RalnoRioDetailsPresenter
import app.ralnorio.RalnoRioDetailsScreen
import app.ralnorio.RalnoRioNavigator
import app.ralnorio.model.RalnoRioEvent
import app.ralnorio.model.RalnoRioState

class RalnoRioDetailsActivity : BaseActivity2(), PresenterProvider {

  @Inject
  lateinit var viewModelFactory: RiderViewModelFactory

  @Inject
  override lateinit var presenters: @JvmSuppressWildcards Map<Class<out StatefulView>, Provider<BasePresenter2<*>>>

  @Inject
  lateinit var navigator: RalnoRioNavigator

  override fun getPresenterProviders(): Map<Class<out StatefulView>, Provider<BasePresenter2<*>>> {
    return presenters
  }

  /**
   * Created lazily on first read through the injected factory, so viewModelFactory must already be
   * set by then.
   */
  private val viewModel: RalnoRioDetailsPresenter by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeLight()
    RiderApplication.getActivityInjector(this)
    super.onCreate(savedInstanceState)

    setContent {
      // RalnoRioState() is shown until stateFlow emits. Collection follows the lifecycle.
      val state by viewModel.stateFlow.collectAsStateWithLifecycle(RalnoRioState())

      // Events are one-off actions, unlike state, and go straight to the navigator or the phone
      // picker.
      viewModel.eventFlow.collectEvents(onEvent = { event ->
        when (event) {
          is RalnoRioEvent.ShowMobileDataDialog -> showMobileDataDialog(event.mobileData, event.current)
          is RalnoRioEvent.Close -> navigator.close()
          is RalnoRioEvent.OpenTerms -> navigator.openTermsAndConditions(event.url)
        }
      })

      CydazaTheme(booleanResource(R.bool.dark_theme_enabled)) {
        // The close button finishes the activity directly, while a Close event from the presenter
        // goes through the navigator. The phone field passes the current prefix from state to
        // onPrefixChanged.
        RalnoRioDetailsScreen(
          modifier = Modifier.safeDrawingVerticalPadding(),
          state = state,
          onNameChange = viewModel::onNameChanged,
          onPhoneChange = viewModel::onPhoneNumberChanged,
          onCloseClick = ::finish,
          onConfirmClick = viewModel::submit,
          onPhoneClick = { viewModel.onPrefixChanged(state.prefix) },
          onTermsClick = ::termsAndConditionsClicked
        )

        // Keyed on Unit, so phone information loads once when this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) { viewModel.loadPhoneInformation() }
      }
    }
  }

  private fun showMobileDataDialog(
    mobileCountryCodes: MobileData,
    currentPrefix: String
  ) {
    // The chosen country sends both its prefix and its flag URL to the presenter.
    navigator.showPhoneCodePicker(mobileCountryCodes, currentPrefix) { countryItem ->
      viewModel.onPhoneCodeChanged(countryItem.prefix, countryItem.flagUrl)
    }
  }

  private fun termsAndConditionsClicked() {
    viewModel.onTermsRequested()
  }
}
