/*
 * Presents payment-method selection as a bottom-sheet dialog whose body is a Compose screen driven
 * by a PaymentMethodsPresenter. The presenter's factory is set in onAttach, before the lazy
 * viewModel is first read from composition. Each time the lifecycle reaches RESUMED, the
 * presenter's streams are bound. Its state flow renders the screen, and its one-off effects become
 * snackbars, the credit info popup or dismissal. Every dismissal reports the credit outcome to the
 * presenter through the callback given to create.
 */
package app.analytics.checkout

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.TextWrapper
import app.imageloader.applyBottomSheetOnShow
import app.imageloader.setSystemBarsLight
import app.mvi.collectEvents
import app.paymentmethod.select.PaymentMethodEffect
import app.paymentmethod.select.SelectPaymentMethodScreen
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import theme3.AppTheme

class SelectPaymentMethodFragment: BottomSheetDialogFragment() {

  companion object {
    /**
     * Builds the fragment and stores both callbacks as plain properties, not in the arguments
     * Bundle.
     */
    fun create(paymentChangedAction: () -> Unit, creditChangedAction: () -> Unit) = SelectPaymentMethodFragment().also {
      it.paymentChangedAction = paymentChangedAction
      it.creditChangedAction = creditChangedAction
    }
  }

  /**
   * The lazy delegate reads viewModelFactory on first access, so it must not be touched before
   * onAttach has run.
   */
  private val viewModel: PaymentMethodsPresenter by viewModels { viewModelFactory }
  lateinit var viewModelFactory: RiderViewModelFactory
  /**
   * Both callbacks default to no-ops, so a fragment built without create still works.
   */
  private var paymentChangedAction: () -> Unit = {}
  private var creditChangedAction: () -> Unit = {}

  override fun onAttach(context: Context) {
    super.onAttach(context)

    viewModelFactory = getRiderViewModelFactoryOwner()
        .viewModelFactory()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only takes effect when called before the dialog is created, which is why it sits in
    // onCreate.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullBottomSheetTheme)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.applyBottomSheetOnShow()
    setSystemBarsLight()
    return dialog
  }

  @Composable
  private fun CreateContent(view: ComposeView) {
    val darkTheme = view.resources.getBoolean(R.bool.dark_theme_enabled)

    AppTheme(darkTheme) {
      PaymentMethodContent()
    }
  }

  @Composable
  private fun PaymentMethodContent() {
    // The lifecycle state is collected as Compose state, so the effect below restarts on every
    // transition.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // Reload the payment methods whenever the screen comes back to the resumed state
    LaunchedEffect(lifecycleState) {
      // Keying on the state and checking for RESUMED means bindStreams runs again after each pause
      // and resume, not only once.
      if (lifecycleState == Lifecycle.State.RESUMED) {
        viewModel.bindStreams()
      }
    }

    // Every effect maps to exactly one action; the two update and load errors share the generic
    // short message, while a failed credit toggle has its own text.
    viewModel.eventFlow.collectEvents(onEach = { event ->
      when (event) {
        PaymentMethodEffect.ErrorLoadingPaymentMethodWhisper -> showGenericError()
        PaymentMethodEffect.ErrorUpdatingPaymentMethodWhisper -> showDefaultError()
        PaymentMethodEffect.ErrorUpdatingCreditEnabledWhisper -> showCreditToggleError()

        PaymentMethodEffect.Dismiss -> dismiss()
        PaymentMethodEffect.ShowCreditInfoDialog -> showCreditPopup()
      }
    })

    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

    SelectPaymentMethodScreen(
        state = uiState,
        onClickPaymentMethod = { viewModel.onPaymentMethodSelected(it, paymentChangedAction) },
        onClickAddPaymentMethod = viewModel::addPaymentMethod,
        onClickClose = ::dismiss,
        onToggleCredit = viewModel::toggleCredit,
        onClickCreditInfo = viewModel::onAddCardClicked
    )
  }

  private fun showGenericError() {
    // When the fragment has no view, for example after it was destroyed, the error is dropped
    // silently.
    view?.let { view ->
      SnackbarHost.show(view, SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR))
    }
  }

  private fun showCreditToggleError() {
    view?.let { view ->
      SnackbarHost.show(
          view,
          SnackbarMessage(
              TextWrapper(R.string.credit_checkout_toggle_error),
              SnackbarType.ERROR
          )
      )
    }
  }

  private fun showDefaultError() {
    view?.let { view ->
      SnackbarHost.show(view, SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR))
    }
  }

  private fun showCreditPopup() {
    val configuration = BottomSheetDialogConfiguration(
        title = getString(R.string.credit_title),
        description = getString(R.string.credit_checkout_popup_message),
        image = null,
        actions = listOf(
            BottomSheetDynamicOptionItem(
                text = getString(R.string.generic_got_it),
                style = ActionStyle.PRIMARY
            )
        ),
    )

    (activity as? AppCompatActivity)?.let { activity ->
      whenResumed(activity) {
        activity.runOnUiThread {
          VerticalBottomSheetDialog
              .create(configuration)
              .show(activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = ComposeView(requireContext()).apply {
      // Disposes the composition when the view tree's lifecycle owner is destroyed, so collectors
      // stop with the view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        CreateContent(view = this)
      }
    }
    return view
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs on every dismissal path, whether the close button, the Dismiss effect or a swipe, so
    // the presenter decides whether creditChangedAction fires.
    viewModel.onCreditChanged(creditChangedAction)
  }
}
