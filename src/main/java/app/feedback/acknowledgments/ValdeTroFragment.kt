/*
 * Shows the rating feedback acknowledgment as a Compose dialog inside a slide-up map state
 * fragment. newInstance stores the action as serializable arguments, and onViewCreated hands them
 * to the view model before rendering its state flow with the dialog. Button and banner clicks
 * route back to the view model. Each size change of the dialog triggers a state update and slider
 * animation after the next layout.
 */
package app.feedback.acknowledgments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.databinding.ViewComposeBinding
import app.map.overlay.MarkerType as ButtonLabel
import app.ui.utils.ViewLayoutListeners
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.slideup.SliderContainer
import valdetro.ValdeTroDialog
import mapstate.BaseStateFragment
import evsavia.EvsaViaAction
import theme3.CydazaTheme
import viewbinding.FragmentViewBindingProperty

class ValdeTroFragment : BaseStateFragment() {

    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    /**
     * Set in onAttach; the viewModels delegate reads it lazily on first viewModel access, so
     * touching viewModel before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: RiderViewModelFactory
    override val viewModel: ValdeTroViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Null when there is no arguments bundle or the stored value is not ValdeTroArguments; API 33
     * and up use the typed getSerializable, older versions use a safe cast.
     */
    private val feedbackArguments: ValdeTroArguments?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_FEEDBACK_ARGUMENTS, ValdeTroArguments::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(EXTRA_FEEDBACK_ARGUMENTS) as? ValdeTroArguments
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_compose, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        showActionButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments reach the view model before the Compose content starts collecting its state.
        viewModel.loadRatingArguments(feedbackArguments)
        setupComposedViews()
    }

    private fun setupComposedViews() {
        with(binding) {
            composedView.setContent {
                CydazaTheme(isDarkMode = resources.getBoolean(R.bool.dark_theme_enabled)) {
                    // Collection follows the lifecycle, so updates stop while it is below STARTED.
                    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
                    ValdeTroDialog(
                        modifier = Modifier.onSizeChanged { updateSize() },
                        state = uiState,
                        onActionClicked = viewModel::onActionSelected,
                        onLoyaltyBannerClicked = viewModel::trackPremiumSupportShown
                    )
                }
            }
        }
    }

    private fun updateSize() {
        // Waits for the next layout of composedView, so updateState and the slider animation run
        // after the new size is applied.
        ViewLayoutListeners.runOnNextLayoutChange(binding.composedView) {
            updateState()
            sliderListener?.initStopToStopAnimation(999)
        }
    }

    companion object {
        private const val EXTRA_FEEDBACK_ARGUMENTS = "feedback_acknowledgments_arguments"

        /**
         * toArguments keeps only the action's type string and help URL, alongside isDropOff.
         */
        fun newInstance(evsaViaAction: EvsaViaAction, isDropOff: Boolean): ValdeTroFragment {
            return ValdeTroFragment().apply {
                arguments = bundleOf(EXTRA_FEEDBACK_ARGUMENTS to evsaViaAction.toArguments(isDropOff))
            }
        }
    }

    override fun getRouteMarkers(): List<ButtonLabel> = listOf(ButtonLabel.JOURNEY_END, ButtonLabel.JOURNEY_START)

    /**
     * Map markers reuse the route list of journey end and start.
     */
    override fun getMarkers(): List<ButtonLabel> = getRouteMarkers()

    /**
     * Returns whatever the view model's onBackPressed returns, so each query also runs that
     * handler.
     */
    override fun isExpandable(): Boolean =
        viewModel.onBackPressed()

    override fun onExpanded() {
        super.onExpanded()
        setupBackButton()
    }

    override fun onHidden() {
        super.onHidden()
        clearMapOverlays()
    }

    override val sliderConfig: SliderContainer.HandlerState = SliderContainer.HandlerState(cornerRadius = 12F)
}
