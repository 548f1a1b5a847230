/*
 * Shows a bottom sheet about contacting the authorities, where the user can confirm a call or
 * cancel. The phone number travels in the fragment arguments, and onCreate hands it to the view
 * model. The view model's state drives the Compose content, and its Dismiss events close the
 * sheet. The factory must be set in onAttach before the viewModels delegate is first read in
 * onCreate.
 */
package renveno.contactauthorities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.BackPressHandler
import app.imageloader.setSystemBarsLight
import mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import renveno.ContactAuthoritiesAction
import t10.RenveNoContactAuthoritiesInfoDialog
import theme3.AppTheme

class RenveNoContactAuthoritiesInfoDialogFragment : BottomSheetDialogFragment(), BackPressHandler {

  companion object {
    private const val PARAM_PHONE_NUMBER = "param_phone_number"

    fun newInstance(phoneNumber: String): RenveNoContactAuthoritiesInfoDialogFragment =
      RenveNoContactAuthoritiesInfoDialogFragment().apply {
        arguments = bundleOf(PARAM_PHONE_NUMBER to phoneNumber)
      }
  }

  /**
   * Assigned in onAttach; reading the view model before then would hit this unset lateinit.
   */
  lateinit var viewModelFactory: RiderViewModelFactory

  private val viewModel by viewModels<RenveNoContactViewModel> { viewModelFactory }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    // Runs on every creation, including recreation while the view model survives, so the display
    // event can be tracked more than once.
    viewModel.onPhoneNumberReceived(getPhoneNumber())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      // Ties the composition to the fragment's view lifecycle, not the window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        AppTheme(isDark = resources.getBoolean(R.bool.dark_theme_enabled)) {
          val state = viewModel.stateFlow.collectAsStateWithLifecycle()
          // Dismiss is the only event, emitted after both cancel and confirm.
          viewModel.eventFlow.collectEvents { event ->
            when (event) {
              is ContactAuthoritiesAction.Dismiss -> dismiss()
            }
          }
          RenveNoContactAuthoritiesInfoDialog(
            state = state.value,
            confirmAction = { viewModel.onConfirm(getPhoneNumber()) },
            cancelAction = viewModel::onCancelTap,
          )
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    setSystemBarsLight()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Treats the Compose view's parent as the sheet container and forces it fully open instead of
    // at peek height.
    val bottomSheet = view.parent as View
    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
  }

  /**
   * Fails with this message if the fragment was built without newInstance, because the arguments
   * then lack the number.
   */
  private fun getPhoneNumber() =
    requireNotNull(arguments?.getString(PARAM_PHONE_NUMBER)) {
      "Fragment created without phoneNumber"
    }
}
