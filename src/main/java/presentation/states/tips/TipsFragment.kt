/*
 * Hosts the tips screen as Compose content inside a map-state fragment. onAttach fetches the view
 * model factory before the lazily created view model is first read. onViewCreated then asks the
 * view model to load the tips state and installs the Compose content. That content collects the
 * state flow, forwards tip selection and sending back to the view model, and turns each success
 * effect into a snackbar on the compose view.
 */
package presentation.states.tips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.databinding.ViewComposeBinding
import app.imageloader.TextWrapper
import app.map.overlay.MarkerType
import mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.slideup.SliderContainer
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import mapstate.BaseStateFragment
import theme3.CydazaTheme
import viewbinding.FragmentViewBindingProperty

class TipsFragment : BaseStateFragment() {

    /**
     * Assigned in onAttach; reading viewModel before then fails because this lateinit is still
     * unset.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    override val viewModel: TipsViewModel by viewModels { viewModelFactory }

    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    private val sliderConfig9 = SliderContainer.HandlerState(cornerRadius = 12f)

    private val defaultTabs = listOf(MarkerType.JOURNEY_END, MarkerType.JOURNEY_START)

    /**
     * Evaluated once during construction by calling getMarkers, which reads defaultTabs. This only
     * works because defaultTabs is declared above; otherwise it would still be null here.
     */
    private val currentTabs = getMarkers()

    /**
     * Anchors a success snackbar with the drop-off tips text to the compose view.
     */
    fun showSuccessWhisper() = this.binding
        .composedView
        .let { composedView ->
            SnackbarHost.show(
                composedView,
                SnackbarMessage(
                    message = TextWrapper(R.string.drop_off_tips_success),
                    type = SnackbarType.SUCCESS
                )
            )
        }

    override fun isExpandable() = viewModel.quasaDexAndExit()

    /**
     * Returns the list captured at construction, so route markers match getMarkers: journey end,
     * then journey start.
     */
    override fun getRouteMarkers(): List<MarkerType> = currentTabs

    override fun getMarkers(): List<MarkerType> = defaultTabs

    /**
     * Hands back the same HandlerState instance, with a 12f corner radius, on every read.
     */
    override val sliderConfig: SliderContainer.HandlerState get() = sliderConfig9

    /**
     * Sets the factory right after super.onAttach, so it is ready before onViewCreated first
     * touches viewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    /**
     * Inflates without attaching to the container; the view binding is bound from this view
     * afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.view_compose, container, false)

    override fun onStop() {
        super.onStop()
        viewModel.reload()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is started before the Compose content is installed and begins collecting state.
        viewModel.loadTipsState()
        setupComposedViews()
    }

    private fun setupComposedViews() = binding.composedView.setContent {
        CydazaTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
            // Collects the state only while the lifecycle is at least STARTED, and recomposes on
            // each new state.
            val uiState by this.viewModel.stateFlow.collectAsStateWithLifecycle()
            // The when has a single branch because TipsEffect has only the ShowSuccessWhisper
            // subtype.
            viewModel.eventFlow.collectEvents(onEvent = { effect ->
                when (effect) {
                    is TipsEffect.ShowSuccessWhisper -> showSuccessWhisper()
                }
            })
            TipsScreen(
                driverName = uiState.driverName ?: getString(R.string.previous_journeys_driver_label),
                driverAvatar = uiState.driverAvatar,
                isLoading = uiState.isLoading,
                tipAmounts = uiState.tipAmounts,
                selectedAmount = uiState.selectedAmount,
                onTipClicked = this.viewModel::selectTip,
                onSendTipClicked = this.viewModel::sendTip
            )
        }
    }
}
